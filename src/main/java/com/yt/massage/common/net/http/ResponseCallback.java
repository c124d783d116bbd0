package com.yt.massage.common.net.http;

/**
 * Receives the outcome of an AsyncRequest on the main thread: either the parsed reply or the
 * error that kept it from arriving.
 */
public interface ResponseCallback<T> {

	/**
	 * Called only with a reply that is not null; failures go to onError.
	 */
	void onResponse(T response);

	/**
	 * @param httpErrorCode the HTTP status of the failed call, or 0 when no answer came back
	 */
	void onError(RequestError error, int httpErrorCode);
}
