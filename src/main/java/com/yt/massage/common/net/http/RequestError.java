package com.yt.massage.common.net.http;

/**
 * Why a request brought back no reply: no connection, an HTTP failure or an unreadable body.
 */
public class RequestError {
	/**
	 * The HTTP status, or 0 when the call threw instead.
	 */
	public final int		code;
	public final String	message;

	public RequestError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
