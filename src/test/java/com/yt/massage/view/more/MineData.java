/*
 * Test helpers that create a signed-in user, an address and an order through RequestFactory calls
 * wrapped in TestSupport.call, and that read texts and toasts from screens. user must come first,
 * because address reads the user id that user stores in LocalUserData.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.PayOrderResponse;
import com.yt.massage.bean.classity.responseBean.VerifyResponse;
import com.yt.massage.request.RequestFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Puts a user's data into the API stand-in through the app's own requests. */
public final class MineData {

	public static final Context APP = RuntimeEnvironment.getApplication();

	public static boolean toast(String text) {
		// Calling equals on the given text means a null latest toast gives false instead of
		// throwing.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** Starts the stand-in afresh and signs in a new user with this phone. */
	public static String user(String phone) {
		TestSupport.startApi();
		// The phone is passed twice and the code is the fixed "1234"; the returned user id is
		// stored so later requests run for this user.
		VerifyResponse reply = TestSupport.call(cb -> RequestFactory.verifyPhone(APP, phone, "1234", phone, cb));
		LocalUserData.getInstance().setUserId(reply.prmOut.userId);
		return reply.prmOut.userId;
	}

	public static String address(String contacts, String place) {
		// The user id comes from LocalUserData, so this only works after user has run.
		AddressResponse reply = TestSupport.call(cb -> RequestFactory.addAddress(APP, LocalUserData.getInstance().getUserId(),
				contacts, "13900000000", place, "1号", "116.4597", "39.9088", cb));
		// The new address id is taken from the first entry of the reply's data list.
		return reply.prmOut.data.get(0).addressId;
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Books neck massage (98 yuan) for tomorrow 10:00, paid on the spot. */
	public static String order(String addressId) {
		// The start time is tomorrow's ISO date (yyyy-MM-dd, from LocalDate.toString) with "
		// 10:00" appended.
		PayOrderResponse reply = TestSupport.call(cb -> RequestFactory.createPayOrder(APP, "1021", "102", 1, addressId,
				LocalDate.now().plusDays(1) + " 10:00", "", 3, "", null, cb));
		return reply.prmOut.orderId;
	}
}
