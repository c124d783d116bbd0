/*
 * Declares an empty final class with no fields or methods.
 */
package com.yt.massage;

public final class ResourceHolder {
}
