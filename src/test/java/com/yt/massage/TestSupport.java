package com.yt.massage;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;

import apiserver.ApiServer;

/**
 * Runs the API stand-in on the port of the api_url setting, and lets requests finish: AsyncRequest
 * works on real threads, its callback waits in the main looper.
 */
public final class TestSupport {

    /** Requests handed to the executor and not yet through (their result is posted by then). */
    private static final AtomicInteger running = new AtomicInteger();

    /**
     * The count rises when the task is handed over, before a pool thread takes it. finishRequests
     * therefore never sees zero while a task is only queued.
     */
    private static final Executor countingExecutor = command -> {
        running.incrementAndGet();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                command.run();
            } finally {
                // The decrement is in finally so a task that throws does not hold waiters until
                // the 20 s deadline.
                running.decrementAndGet();
            }
        });
    };

    public static void startApi() {
        // The port comes from the api_url setting, so the app's own requests reach this server.
        ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort());
        ApiServer.reset();
        // From here on, AsyncTask work goes through countingExecutor, so running reflects pending
        // requests.
        ShadowPausedAsyncTask.overrideExecutor(countingExecutor);
    }

    /** Waits until no request runs and the main looper has delivered every callback. */
    public static void finishRequests() {
        waitFor(() -> {
            if (running.get() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // A callback may have started the next request.
            return running.get() == 0;
        });
    }

    /** Sends one request through RequestFactory, waits for its reply and gives it. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResponse> T call(Consumer<ResponseCallback<BaseResponse>> request) {
        // This is a one-element array because the anonymous callback can only capture effectively
        // final locals.
        BaseResponse[] reply = new BaseResponse[1];
        request.accept(new ResponseCallback<BaseResponse>() {
            public void onResponse(BaseResponse response) {
                reply[0] = response;
            }

            public void onError(RequestError error, int code) {
                // Any error fails the test. It is thrown while the looper idles inside waitFor, so
                // it surfaces from call.
                throw new AssertionError(error.message);
            }
        });
        waitFor(() -> reply[0] != null);
        // The cast is unchecked: a T that does not match the parsed reply type fails only at the
        // caller's assignment.
        return (T) reply[0];
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 20000 ms of wall-clock time, polled about every 20 ms, so roughly 1000
        // rounds at most.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met after 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // This restores the interrupt flag. Polling continues until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }
}
