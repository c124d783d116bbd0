/*
 * Robolectric tests drive FeedbackActivity by clicking its buttons by their visible text, then
 * read the message of the dialog Robolectric recorded last. One test expects the loading dialog
 * after a non-empty submit. The other expects a warning once the clear button has emptied the
 * text, and a no-network message after the shadow ConnectivityManager reports no active network.
 */
package com.yt.massage.view.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.common.LoadingDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	/** Clicks the button with this text (the layout binds them by android:onClick). */
	private static void click(FeedbackActivity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// A view counts as a match when its text contains this string, ignoring case, and the
		// first match in tree order is clicked.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// With no match, get(0) throws IndexOutOfBoundsException, so a button whose text changed
		// fails the test here.
		found.get(0).performClick();
	}

	private static String shownText(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails when the latest dialog has already been dismissed, so the text read below is from
		// a dialog still on screen.
		assertTrue(dialog.isShowing());
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void submittedTextShowsTheLoadingDialog() {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		((EditText) activity.findViewById(R.id.edit_feedback_content)).setText("技师很准时");
		click(activity, "提交");
		assertEquals("提交反馈中,请稍候", shownText(R.id.tipTextView));
		// Closes the loading dialog through the helper's static dismissLoading before the test
		// ends.
		LoadingDialogHelper.dismissLoading();
	}

	@Test
	public void clearedTextWarnsAndNoNetworkIsReported() {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		EditText content = activity.findViewById(R.id.edit_feedback_content);
		content.setText("技师很准时");
		click(activity, "清空");
		assertEquals("", content.getText().toString());
		click(activity, "提交");
		assertEquals(activity.getString(R.string.msg_const_isnull), shownText(R.id.tv_DlogMsg));

		content.setText("技师很准时");
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Setting a null active network makes the next submit run with no connection, and the
		// expected message changes accordingly.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(activity, "提交");
		assertEquals(activity.getString(R.string.error_nonet_again), shownText(R.id.tv_DlogMsg));
	}
}
