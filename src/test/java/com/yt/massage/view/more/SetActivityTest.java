/*
 * Robolectric tests for SetActivity's file-type check boxes and keyword list. The first test
 * expects the check box states to carry over into a second instance of the activity. The second
 * adds a keyword through the add dialog, moves the selection by tapping, and removes the selected
 * keyword with a second tap, reading the activity's keywords and keywordViews fields.
 */
package com.yt.massage.view.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	private static boolean checked(SetActivity activity, int id) {
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	@Test
	public void fileTypeSwitchesAreStoredAndReadBack() {
		SetActivity activity = Robolectric.setupActivity(SetActivity.class);
		assertTrue(checked(activity, R.id.cb_pdf));
		// A click toggles a CheckBox, so pdf ends unchecked, and docx, read back unchecked, must
		// have started checked.
		activity.findViewById(R.id.cb_pdf).performClick();
		activity.findViewById(R.id.cb_docx).performClick();

		// The second instance is a fresh activity, so its states can only come from what the first
		// one stored; doc and cut_query keep their checked defaults.
		SetActivity again = Robolectric.setupActivity(SetActivity.class);
		assertFalse(checked(again, R.id.cb_pdf));
		assertFalse(checked(again, R.id.cb_docx));
		assertTrue(checked(again, R.id.cb_doc));
		assertTrue(checked(again, R.id.cb_cut_query));
	}

	private static int keywordsShown(LinearLayout container) {
		int count = 0;
		for (int i = 0; i < container.getChildCount(); i++) {
			// Each child of the container is a row layout holding keyword views, so the sum counts
			// keywords over all rows; a child that is not a LinearLayout throws
			// ClassCastException.
			count += ((LinearLayout) container.getChildAt(i)).getChildCount();
		}
		return count;
	}

	@Test
	public void keywordIsAddedThenSelectedThenRemovedOnSecondTap() {
		SetActivity activity = Robolectric.setupActivity(SetActivity.class);
		LinearLayout container = activity.findViewById(R.id.lear_view);
		int before = keywordsShown(container);

		activity.findViewById(R.id.iv_add_keywords).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("肩颈");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper, so the new keyword view is in the container before
		// counting.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before + 1, keywordsShown(container));
		// The new keyword is expected at index before in keywordViews, after the existing ones.
		View added = activity.keywordViews.get(before);
		assertEquals("肩颈", ((TextView) added.findViewById(R.id.tv_keyword)).getText().toString());

		View first = activity.keywordViews.get(0);
		// Tapping a keyword shows its delete icon, and tapping another keyword moves the icon to
		// that one.
		first.performClick();
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_del).getVisibility());
		added.performClick();
		assertEquals(View.GONE, first.findViewById(R.id.iv_del).getVisibility());
		assertEquals(View.VISIBLE, added.findViewById(R.id.iv_del).getVisibility());

		// A second tap on the selected keyword removes it both from the container and from
		// keywords.
		added.performClick();
		assertEquals(before, keywordsShown(container));
		assertFalse(activity.keywords.contains("肩颈"));
		// The view that is now last is expected to carry its own index, before - 1, as the
		// tv_keyword tag, so tags stay in step with positions after a removal.
		assertEquals(before - 1, activity.keywordViews.get(before - 1).getTag(R.id.tv_keyword));
	}
}
