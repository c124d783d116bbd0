/*
 * Runs AsyncRequest end to end against the local API server. A request whose act the server
 * answers with 404 must reach the activity's onError and never its onResponse, with the code in
 * both the RequestError and the httpErrorCode argument, and LoadingDialogHelper's loading count
 * must be back at zero afterwards.
 */
package com.yt.massage.common.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.AsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.LoadingDialogHelper;
import com.yt.massage.view.custom.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AsyncRequestTest {

    /** Records what reaches it, as a screen does. */
    public static class RecordingActivity extends BaseActivity {
        /**
         * These stay null and zero until the request calls back, and the assertions read them only
         * after finishRequests has delivered that callback.
         */
        BaseResponse response;
        RequestError error;
        int httpErrorCode;

        @Override
        public void onResponse(BaseResponse response) {
            this.response = response;
        }

        @Override
        public void onError(RequestError error, int httpErrorCode) {
            this.error = error;
            this.httpErrorCode = httpErrorCode;
        }
    }

    @Test
    public void errorReplyReachesTheErrorMethodAndClosesTheLoadingDialog() {
        // startApi starts and resets the server and installs the counting executor that
        // finishRequests waits on.
        TestSupport.startApi();
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        RequestParams params = new RequestParams();
        params.hintResId = R.string.request_hint_register;
        params.body = "{\"version\":1,\"act\":99,\"prmIn\":{}}";
        params.responseType = BaseResponse.class;
        AsyncRequest request = new AsyncRequest(activity, activity);
        request.addParams(params);
        // The task runs on real threads. finishRequests blocks until the counted work is done and
        // the main looper has run the callback, so the fields below hold the result.
        request.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, params);
        TestSupport.finishRequests();

        assertNull(activity.response);
        assertEquals(404, activity.error.code);
        assertEquals(404, activity.httpErrorCode);
        // A count of zero after the error shows that the error path leaves no loading dialog
        // counted as open.
        assertEquals(0, LoadingDialogHelper.loadingCount);
    }
}
