package com.yt.massage.common.util;

import java.util.Collection;

/**
 * Holds only static helpers and is final, so it cannot be extended.
 */
public final class CollectionUtils {

	/**
	 * True for null and for an empty collection.
	 */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
