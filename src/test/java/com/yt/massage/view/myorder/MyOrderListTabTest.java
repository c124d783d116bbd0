/*
 * Robolectric tests for MyOrderListTab. One test walks an order row through folding out its
 * details, refusing an empty comment, sending a comment and reloading the list. The other checks
 * that, without a signed-in user, the registration screen opens once and not again on resume. The
 * comments helper counts health records through RequestFactory to tell whether a comment reached
 * the server. MyOrderListTab.orderStatus is a static field that the first test sets before opening
 * the tab and checks afterward.
 */
package com.yt.massage.view.myorder;

import static com.yt.massage.view.more.MineData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.bean.classity.responseBean.HealthRecordResponse;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.login.RegisterActicity;
import com.yt.massage.view.more.MineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListTabTest {

	private static int comments() {
		HealthRecordResponse records = TestSupport.call(cb -> RequestFactory.queryHealthRecords(MineData.APP, cb));
		// The number of health records stands for the number of comments the server holds for this
		// user.
		return records.prmOut.data.size();
	}

	@Test
	public void ordersFoldOutAndEvaluateRefusesEmptyThenCommentReloadsList() {
		MineData.user("13800000001");
		String orderId = MineData.order(MineData.address("王先生", "北京市朝阳区国贸大厦"));
		// The static status is cleared before the tab starts, so the listing does not depend on a
		// value left from elsewhere.
		MyOrderListTab.orderStatus = "";
		MyOrderListTab tab = Robolectric.setupActivity(MyOrderListTab.class);
		ListView list = tab.findViewById(android.R.id.list);
		Adapter orders = list.getAdapter();
		TestSupport.waitFor(() -> orders.getCount() == 1);
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals(orderId, text(row, R.id.tvOrderNo));
		assertEquals("肩颈按摩", text(row, R.id.tvProjectName));
		assertEquals("王先生", text(row, R.id.tvContacts));

		row.findViewById(R.id.btnShowMessage).performClick();
		// Rows are populated again after the click, so the asserted row reflects the refreshed
		// list.
		shadowOf(list).populateItems();
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.lyOrderMessage).getVisibility());

		list.getChildAt(0).findViewById(R.id.tvEvaluation).performClick();
		// Submitting with no comment text is expected to show no toast text and send nothing,
		// which the comment count of 0 confirms.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmmit).performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertEquals(0, comments());

		list.getChildAt(0).findViewById(R.id.tvEvaluation).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etCommentContents)).setText("手法很专业");
		dialog.findViewById(R.id.btnSubmmit).performClick();
		// Waits until the reloaded list still holds the one order, now with status "5".
		TestSupport.waitFor(() -> orders.getCount() == 1 && ((OrderInfo) orders.getItem(0)).orderStatus.equals("5"));
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, comments());
		// The static filter is expected to remain empty after the reload.
		assertTrue(MyOrderListTab.orderStatus.isEmpty());
		shadowOf(list).populateItems();
		TextView done = list.getChildAt(0).findViewById(R.id.tvOrderState5);
		// A commented order's state text is expected in the orange colour from resources.
		assertEquals(tab.getResources().getColor(R.color.orange), done.getCurrentTextColor());

		// another tab empties the list at once; a layout pass may come before its reply
		tab.findViewById(R.id.tvUnEvaluation).performClick();
		// Shifting the top by one pixel forces layout to run on the list, and with the list
		// already emptied no child rows may remain.
		list.layout(list.getLeft(), list.getTop() + 1, list.getRight(), list.getBottom());
		assertEquals(0, list.getChildCount());
		TestSupport.finishRequests();
		// Once the pending requests finish, the adapter holds the one order again.
		assertEquals(1, orders.getCount());
	}

	@Test
	public void withoutLoginRegistrationOpensOnceNotAgainOnReturn() {
		// Clears the stored user, so the tab starts without a login.
		LocalUserData.setInstant(null);
		ActivityController<MyOrderListTab> controller = Robolectric.buildActivity(MyOrderListTab.class).setup();
		assertEquals(RegisterActicity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity above already took the first intent, so a new start after pause
		// and resume would show up here.
		controller.pause().resume();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
