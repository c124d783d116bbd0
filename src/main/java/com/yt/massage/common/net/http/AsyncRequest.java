/*
 * Runs one JSON POST per task. onPreExecute shows the loading dialog with the hint from the params
 * given to addParams, so addParams must come before execution. doInBackground posts the body of
 * the first RequestParams passed to execute and parses the reply into its responseType.
 * onPostExecute dismisses the dialog and reports to the callback. Both failure paths store a
 * RequestError in the error field and return null, and onPostExecute reads error.code only when
 * the result is null.
 */
package com.yt.massage.common.net.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.yt.massage.R;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.LoadingDialogHelper;

/**
 * Posts a RequestParams body to the API address (the api_url setting) in the background, shows the
 * loading dialog meanwhile, and hands the parsed reply or the error to the callback on the main
 * thread.
 */
public class AsyncRequest extends AsyncTask<RequestParams, Void, BaseResponse> {
	private final ResponseCallback<BaseResponse>	callback;
	private final Context							context;
	private RequestParams							params;
	private RequestError							error;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public AsyncRequest(ResponseCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	public void addParams(RequestParams params) {
		this.params = params;
	}

	public void executeWith(Executor executor, RequestParams... requestParams) {
		executeOnExecutor(executor, requestParams);
	}

	@Override
	protected void onPreExecute() {
		// Reads the params set by addParams; the params passed to executeWith reach only
		// doInBackground.
		LoadingDialogHelper.showLoading(context, context.getString(params.hintResId));
	}

	@Override
	protected BaseResponse doInBackground(RequestParams... requestParams) {
		// Only the first element is used; any further params are ignored.
		RequestParams request = requestParams[0];
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(context.getString(R.string.api_url)).openConnection();
			// 10 s to connect and 20 s to read; a timeout throws and ends in the catch below with
			// code 0.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(request.body.getBytes("UTF-8"));
			out.close();
			int status = connection.getResponseCode();
			// Any status other than 200 becomes an error carrying that status, which the callback
			// receives as httpErrorCode.
			if (status != HttpURLConnection.HTTP_OK) {
				error = new RequestError(status, connection.getResponseMessage());
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies 4 KB at a time until read stops returning a positive count, which happens at
			// end of stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return JSON.parseObject(bytes.toString("UTF-8"), request.responseType);
		}
		catch (Exception e) {
			Log.w("AsyncRequest", "request failed", e);
			// Code 0 marks a failure with no HTTP status, such as a connect error, a timeout, an
			// I/O error or a parse error.
			error = new RequestError(0, e.toString());
			return null;
		}
		finally {
			// Runs on success and on failure, so the connection is released either way.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(BaseResponse response) {
		LoadingDialogHelper.dismissLoading();
		if (response != null) {
			callback.onResponse(response);
		} else {
			callback.onError(error, error.code);
		}
	}
}
