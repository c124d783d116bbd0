/*
 * Robolectric tests for the address list and add-address screens, with the user and addresses
 * seeded through MineData. One test edits an address through the intent the list starts, deletes
 * another and selects a third, comparing the screen, LocalUserData and the stored addresses
 * fetched with queryAddresses. Map search is exercised through the suggestion drop-down and by
 * passing a not-found PoiResult straight to onGetPoiResult. Replies arrive asynchronously, so the
 * tests poll with TestSupport.waitFor.
 */
package com.yt.massage.view.more;

import static com.yt.massage.view.more.MineData.APP;
import static com.yt.massage.view.more.MineData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AddressInfo;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.request.RequestFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

	private static List<AddressInfo> stored(String userId) {
		// Fetches page 1 of the user's addresses from the API, bypassing the screens.
		AddressResponse reply = TestSupport.call(cb -> RequestFactory.queryAddresses(APP, userId, 1, cb));
		return reply.prmOut.data;
	}

	private static ListView rows(MyAddActivity activity) {
		ListView list = activity.findViewById(R.id.countdown_listview11);
		// populateItems makes the ListView create its row views, which getChildAt needs when no
		// layout pass has run.
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void addressesAreEditedThroughAddAddressDeletedAndSelected() {
		String userId = MineData.user("13800000011");
		MineData.address("王先生", "北京市朝阳区国贸大厦");
		// Keeps the id of the middle address to check the selection later.
		String second = MineData.address("李女士", "北京市海淀区中关村大厦");
		MineData.address("张先生", "北京市西城区西单大悦城");
		MyAddActivity activity = Robolectric.setupActivity(MyAddActivity.class);
		TestSupport.waitFor(() -> activity.addresses.size() == 3);
		// Rows follow seeding order, so index 1 is the second address.
		assertEquals("李女士", text(rows(activity).getChildAt(1), R.id.tvContacts));

		rows(activity).getChildAt(0).findViewById(R.id.iv_edit).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals("editAddress", edit.getStringExtra("index"));
		// The editor is built from the exact intent the list started, so it gets the editAddress
		// extra and prefilled fields.
		AddAddressActivity editor = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
		assertEquals("北京市朝阳区国贸大厦", text(editor, R.id.etAddress));
		((EditText) editor.findViewById(R.id.etContacts)).setText("王总");
		editor.findViewById(R.id.btnAddress).performClick();
		// Requiring the count to stay at 3 while the first contact changes shows that the save
		// updated the address rather than adding one.
		TestSupport.waitFor(() -> activity.addresses.size() == 3 && activity.addresses.get(0).contacts.equals("王总"));
		assertTrue(editor.isFinishing());
		assertEquals("王总", text(rows(activity).getChildAt(0), R.id.tvContacts));

		// Deleting the third row leaves two, so index 1 below is still the middle address.
		rows(activity).getChildAt(2).findViewById(R.id.iv_del).performClick();
		TestSupport.waitFor(() -> activity.addresses.size() == 2);

		rows(activity).getChildAt(1).findViewById(R.id.lear_frontview).performClick();
		TestSupport.waitFor(activity::isFinishing);
		// Tapping a row's front view selects that address: the list finishes and LocalUserData
		// holds it.
		assertEquals(second, LocalUserData.getInstance().getAddressInfo().addressId);
		List<AddressInfo> left = stored(userId);
		assertEquals(2, left.size());
		// After the selection, the stored list returns the selected address first.
		assertEquals(second, left.get(0).addressId);
	}

	@Test
	public void addAddressRefusesEmptyFieldsAndUnknownPlaceThenSavesTheChosenSuggestion() {
		String userId = MineData.user("13800000012");
		AddAddressActivity activity = Robolectric.setupActivity(AddAddressActivity.class);
		// With every field empty, the contacts message is the one shown.
		activity.findViewById(R.id.btnAddress).performClick();
		assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.etContacts)).setText("王先生");
		((EditText) activity.findViewById(R.id.etMobile)).setText("13900000000");
		((EditText) activity.findViewById(R.id.etDoorNumber)).setText("8层");
		AutoCompleteTextView address = activity.findViewById(R.id.etAddress);
		address.setText("火星基地");
		// Idling lets the suggestion search for the typed text return. An unknown place yields no
		// match, so saving is refused.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btnAddress).performClick();
		assertEquals("请输入正确的地址", ShadowToast.getTextOfLatestToast());

		address.setText("国贸");
		shadowOf(Looper.getMainLooper()).idle();
		// the host never shows the window, so open the drop-down a device would, then tap its first row
		address.showDropDown();
		shadowOf(Looper.getMainLooper()).idle();
		// The drop-down's list is reached through the latest popup window the shadow recorded.
		ListView dropDown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
		dropDown.performItemClick(dropDown.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing the first suggestion replaces the typed text with the full address.
		assertEquals("北京市朝阳区国贸大厦", address.getText().toString());
		activity.findViewById(R.id.btnAddress).performClick();
		TestSupport.waitFor(activity::isFinishing);
		assertEquals("地址已添加", ShadowToast.getTextOfLatestToast());
		AddressInfo saved = stored(userId).get(0);
		assertEquals("北京市朝阳区国贸大厦", saved.address);
		// The saved latitude is a string taken from the chosen place.
		assertEquals("39.9088", saved.latitude);
	}

	@Test
	public void placeNotFoundForAChoiceAsksForTheAddressAgain() {
		AddAddressActivity activity = Robolectric.setupActivity(AddAddressActivity.class);
		((AutoCompleteTextView) activity.findViewById(R.id.etAddress)).setText("火星基地");
		// A RESULT_NOT_FOUND result passed in directly must toast and clear the address field.
		PoiResult notFound = new PoiResult();
		notFound.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		activity.onGetPoiResult(notFound);
		assertEquals("请输入正确的地址", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(activity, R.id.etAddress));
	}
}
