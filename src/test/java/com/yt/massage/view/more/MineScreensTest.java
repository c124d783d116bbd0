/*
 * Robolectric tests for the account screens: the account summary on the mine tab, the order list
 * with its comment dialog, order-row recycling, health records, rechargeable cards and gift cards.
 * Tests that need server data first call MineData.user, which calls TestSupport.startApi and signs
 * in a new phone number. They then build data through RequestFactory before opening a screen with
 * Robolectric. Replies that arrive later are awaited with TestSupport.waitFor or
 * TestSupport.finishRequests before asserting, and started screens are read from the shadow
 * activity rather than launched.
 */
package com.yt.massage.view.more;

import static com.yt.massage.view.more.MineData.APP;
import static com.yt.massage.view.more.MineData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.bean.classity.responseBean.AccountResponse;
import com.yt.massage.bean.classity.responseBean.HealthRecordResponse;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.homepage.adapter.OrderListAdapter2;
import com.yt.massage.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

	private static int image(View parent, int id) {
		ImageView view = parent.findViewById(id);
		// Gives the resource id the drawable was created from, or 0 when the view has no drawable,
		// so a test can check both a chosen icon and an empty one.
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String startedClass(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so a second call sees the next
		// start; with none, getComponent on null throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mineTabShowsAccountWithStarsByBalanceAndOpensGiftCard() {
		String userId = MineData.user("13800000002");
		// Redeems this card for the user before the tab opens, which the balance asserted below
		// depends on.
		TestSupport.call(cb -> RequestFactory.sendCardNo(APP, userId, "6600100003", cb));
		MineData.order(MineData.address("王先生", "北京市朝阳区国贸大厦"));
		MineTab tab = Robolectric.setupActivity(MineTab.class);
		// The id text starts empty and is filled when a reply arrives, so the checks wait until it
		// is non-empty.
		TestSupport.waitFor(() -> !text(tab, R.id.tv_id).isEmpty());
		assertEquals("13800000002", text(tab, R.id.tv_id));
		assertEquals("会员卡余额：1000", text(tab, R.id.tv_balance));
		// 98 equals the price of the one order booked above, as described on MineData.order.
		assertEquals("98", text(tab, R.id.tv_integral));
		// For this account the second star is expected to be drawn with xing_down and the third to
		// have no drawable at all.
		assertEquals(R.drawable.xing_down, image(tab.getWindow().getDecorView(), R.id.iv_2));
		assertEquals(0, image(tab.getWindow().getDecorView(), R.id.iv_3));
		tab.findViewById(R.id.lyPressentCard).performClick();
		assertEquals(MyGiftCardActivity.class.getName(), startedClass(tab));
	}

	@Test
	public void myOrdersListsOnlyDoneOrdersAndItsCommentDialogSendsTheComment() {
		MineData.user("13800000003");
		String orderId = MineData.order(MineData.address("王先生", "北京市朝阳区国贸大厦"));
		MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
		TestSupport.finishRequests();
		// The just-booked order starts tomorrow, and the list is expected to show nothing for it.
		assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getCount());

		// Opens the comment dialog straight through the listener, for position 0 and this order
		// id, because the empty list has no row to tap.
		new MyOrderStatusListener(activity).onEvaluate(0, orderId);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The text goes into the activity's commentInput field, which the dialog's submit is
		// expected to send.
		activity.commentInput.setText("准时");
		dialog.findViewById(R.id.btnSubmmit).performClick();
		TestSupport.waitFor(() -> MineData.toast("评价成功"));
		// currentStatus is a static field of MyOrderActivity, and after a comment it is expected
		// to be "2".
		assertEquals("2", MyOrderActivity.currentStatus);
		HealthRecordResponse records = TestSupport.call(cb -> RequestFactory.queryHealthRecords(APP, cb));
		// Reads the comment back through the health records query to confirm that it reached the
		// server with the expected state.
		assertEquals(3, records.prmOut.data.get(0).state);
	}

	@Test
	public void recycledOrderRowShowsEditAgainForAnUnpaidOrderOnTheOpenOrdersStatus() {
		OrderInfo booked = new OrderInfo();
		booked.orderStatus = "1";
		OrderInfo unpaid = new OrderInfo();
		unpaid.orderStatus = "0";
		// A mutable list, because the test replaces its element in place below and expects the
		// adapter to see the change.
		List<OrderInfo> orders = new ArrayList<OrderInfo>(Arrays.asList(booked));
		OrderListAdapter2 adapter = new OrderListAdapter2(APP, orders);
		// The adapter is expected to read this static status, so it is set before the first
		// getView.
		MyOrderActivity.currentStatus = "1";
		View row = adapter.getView(0, null, null);
		assertEquals(View.GONE, row.findViewById(R.id.tvUpdateOrder).getVisibility());
		orders.set(0, unpaid);
		// Passing the earlier row as convertView checks that the recycled row makes the edit-again
		// button visible again, rather than keeping it gone from the booked order.
		adapter.getView(0, row, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.tvUpdateOrder).getVisibility());
	}

	@Test
	public void healthShowsCommentedOrdersWithStarsAndFoldsDetails() {
		MineData.user("13800000004");
		String orderId = MineData.order(MineData.address("王先生", "北京市朝阳区国贸大厦"));
		// Comments the order with type "1" straight through RequestFactory, so the health screen
		// has one record to show.
		TestSupport.call(cb -> RequestFactory.commentOrder(APP, orderId, "1", "肩颈放松了", cb));
		MyHealthActivity activity = Robolectric.setupActivity(MyHealthActivity.class);
		ListView list = activity.findViewById(R.id.listView);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		// populateItems makes the ListView create its child views, so getChildAt(0) returns a real
		// row.
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals("肩颈按摩", text(row, R.id.tv_product));
		assertEquals("肩颈放松了", text(row, R.id.tv_conent));
		// For this comment's rating, the third star is expected to be selected and the fourth
		// unselected.
		assertEquals(R.drawable.health_select_icon, image(row, R.id.iv_3));
		assertEquals(R.drawable.health_unselect_icon, image(row, R.id.iv_4));
		View details = row.findViewById(R.id.lear_health);
		// Two clicks on the arrow toggle the details open, then closed again.
		row.findViewById(R.id.lear_arrows).performClick();
		assertEquals(View.VISIBLE, details.getVisibility());
		row.findViewById(R.id.lear_arrows).performClick();
		assertEquals(View.GONE, details.getVisibility());
	}

	@Test
	public void rechargeableCardChoiceGoesToPayForWhosePayButtonShowsPayFailed() {
		MineData.user("13800000005");
		MyRechargeableCardActivity cards = Robolectric.setupActivity(MyRechargeableCardActivity.class);
		ListView list = cards.findViewById(R.id.listView);
		// Waits for all three deposit rows before choosing the second one with
		// performItemClick(1).
		TestSupport.waitFor(() -> list.getCount() == 3);
		shadowOf(list).performItemClick(1);
		type(cards, R.id.etTechnicianNo, "BJ001");
		cards.findViewById(R.id.btnPay).performClick();
		Intent intent = shadowOf(cards).getNextStartedActivity();
		// The chosen deposit's id is carried to the payment screen as the depositId extra.
		assertEquals("302", intent.getStringExtra("depositId"));

		// PayForActivity is built from the exact intent the card screen started, so it sees the
		// extras that screen put in.
		PayForActivity pay = Robolectric.buildActivity(PayForActivity.class, intent).setup().get();
		assertEquals("充值金额：1000元", text(pay, R.id.tvDepositAmount));
		assertEquals("技师编号：BJ001", text(pay, R.id.tvTechnicianNo));
		pay.findViewById(R.id.btnPay).performClick();
		assertEquals("支付失败", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_DlogMsg));
	}

	@Test
	public void giftCardNumberIsRefusedWhenEmptyOrUnknownAndRedeemedOnce() {
		String userId = MineData.user("13800000006");
		MyGiftCardActivity gift = Robolectric.setupActivity(MyGiftCardActivity.class);
		// btnAddress on the gift card screen is expected to open TechniciansCommissionActivity,
		// where the card number is typed.
		gift.findViewById(R.id.btnAddress).performClick();
		assertEquals(TechniciansCommissionActivity.class.getName(), startedClass(gift));

		TechniciansCommissionActivity card = Robolectric.setupActivity(TechniciansCommissionActivity.class);
		card.findViewById(R.id.btnAddress).performClick();
		// The first tap is made with the card number still empty, and the asserted latest toast
		// text is empty.
		assertEquals("", ShadowToast.getTextOfLatestToast());
		type(card, R.id.etCardNo, "123");
		card.findViewById(R.id.btnAddress).performClick();
		TestSupport.waitFor(() -> MineData.toast("卡号不存在: 123"));
		// An unknown number leaves the screen open; only the valid number below is expected to
		// finish it.
		assertFalse(card.isFinishing());
		type(card, R.id.etCardNo, "6600100002");
		card.findViewById(R.id.btnAddress).performClick();
		TestSupport.waitFor(card::isFinishing);
		AccountResponse account = TestSupport.call(cb -> RequestFactory.queryAccount(APP, cb));
		// The balance is read back through the account query to confirm that the card was credited
		// to this user.
		assertEquals("500", account.prmOut.balance);
	}

	@Test
	public void giftCardOrderChecksFieldsAndShowsThePaymentStandInsUnpaidResult() {
		MineData.user("13800000007");
		// Opens the gift card order screen directly, with depositId 304 as its only extra.
		Intent intent = new Intent(APP, GiftCardUserActivity.class).putExtra("depositId", "304");
		GiftCardUserActivity activity = Robolectric.buildActivity(GiftCardUserActivity.class, intent).setup().get();
		// Submits with every field empty; the invoice title is expected to be the first field
		// checked.
		activity.findViewById(R.id.btnAddress).performClick();
		assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.etInvoiceTitle, "某公司");
		type(activity, R.id.etInvoiceContent, "服务费");
		type(activity, R.id.etContacts, "王先生");
		// With title, content and contacts filled in, the next missing field reported is the
		// contact phone.
		activity.findViewById(R.id.btnAddress).performClick();
		assertEquals("请填写联系人电话", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.etTel, "13900000000");
		type(activity, R.id.etAddress, "北京市朝阳区国贸大厦");
		type(activity, R.id.etTechnicianNo, "XX9");
		activity.findViewById(R.id.btnAddress).performClick();
		TestSupport.waitFor(() -> MineData.toast("技师工号不存在: XX9"));
		// An unknown technician number must not start the payment screen.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		type(activity, R.id.etTechnicianNo, "BJ001");
		activity.findViewById(R.id.btnAddress).performClick();
		// peek leaves the started intent in place, so the get on the next line can still take it.
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(WXPayEntryActivity.class.getName(), payment.intent.getComponent().getClassName());
		// The payment screen is run from the started intent, and its result code and result intent
		// are handed back through receiveResult, as a real return to the calling screen would.
		Activity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class, payment.intent).setup().get();
		shadowOf(activity).receiveResult(payment.intent, shadowOf(payScreen).getResultCode(),
				shadowOf(payScreen).getResultIntent());
		// The result is expected in an alert whose message joins fail and channel_unavailable on
		// two lines, and the order screen stays open afterward.
		assertEquals("fail\nchannel_unavailable", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(activity.isFinishing());
	}
}
