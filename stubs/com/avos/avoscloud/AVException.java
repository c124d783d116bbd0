// Stand-in for the cloud SDK's AVException (com.avos.avoscloud): an error code and message.
package com.avos.avoscloud;

public class AVException extends Exception {
	/**
	 * No getCode() here, unlike the SDK's AVException, which exposes the code.
	 */
	private final int code;

	public AVException(int code, String message) {
		super(message);
		this.code = code;
	}
}
