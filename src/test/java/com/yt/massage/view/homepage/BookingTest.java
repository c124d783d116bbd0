/*
 * Runs the booking flow against the local API server, which is started and reset before each test
 * with the LocalUserData instance cleared. Helpers register a phone through RequestFactory and
 * store it as the login, open the activity that a screen has just started, and pick time slots.
 * reachSummary chains these from the home list through the product detail to the order summary.
 * The tests cover the home list and city switch, the mine button, a recycled product row, the
 * detail's count limits and prices, booking directly, with a coupon and through
 * WXPayEntryActivity, and slots blocked by an existing booking.
 */
package com.yt.massage.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.OrderInfo;
import com.yt.massage.bean.classity.ProductInfo;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.CouponResponse;
import com.yt.massage.bean.classity.responseBean.OrderListResponse;
import com.yt.massage.bean.classity.responseBean.ProductsResponse;
import com.yt.massage.bean.classity.responseBean.VerifyResponse;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.MainTabHost;
import com.yt.massage.view.homepage.adapter.ProductListAdapter;
import com.yt.massage.view.homepage.adapter.TimeSlotAdapter;
import com.yt.massage.view.login.LoginActicity;
import com.yt.massage.view.login.RegisterActicity;
import com.yt.massage.view.more.ChoiceCityActivity;
import com.yt.massage.view.more.CouponActivity;
import com.yt.massage.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * LocalDate.toString gives yyyy-MM-dd, the same form as the date part of a booked start time.
     */
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @Before
    public void setUp() {
        TestSupport.startApi();
        // Resetting the LocalUserData instance means no user carried over from an earlier test in
        // the same JVM can leak into this one.
        LocalUserData.setInstant(null);
    }

    /** Sends one request through RequestFactory and gives its successful reply. */
    public static BaseResponse send(Consumer<ResponseCallback<BaseResponse>> request) {
        // TestSupport.call already fails on onError. Here a reply with a nonzero rtnCode also
        // fails, with err as the message.
        BaseResponse reply = TestSupport.call(request);
        assertEquals(reply.err, 0, reply.rtnCode);
        return reply;
    }

    /** Registers the phone, remembers it as the login, adds its default address; gives the address id. */
    public static String login(String phone, String longitude, String latitude) {
        Context app = RuntimeEnvironment.getApplication();
        // Verifying the phone with code 1234 gives its userId. Storing that under name is what the
        // screens take as a remembered login, and it must happen before the address call uses the
        // id.
        String userId = ((VerifyResponse) send(cb -> RequestFactory.verifyPhone(app, phone, "1234", phone, cb))).prmOut.userId;
        SharedPrefsHelper.writeString(app, "name", userId);
        // The address id is read from the first entry of the reply's data list.
        return ((AddressResponse) send(cb -> RequestFactory.addAddress(app, userId, "王先生", phone, "测试地址", "1号",
                longitude, latitude, cb))).prmOut.data.get(0).addressId;
    }

    public static String text(Object in, int id) {
        // Accepts an Activity or a View, so the same helper reads whole screens and single adapter
        // rows.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Activity from) {
        // Builds the activity from the intent the previous screen last started, so its extras
        // arrive as that screen set them. getNextStartedActivity also removes the intent, so each
        // started screen can be opened once.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static int pickSlot(OrderTimeActivity order, int index) {
        GridView grid = order.findViewById(R.id.gridview_select_time);
        // Clicking a view taken from the adapter runs the slot's own click handling. selectedIndex
        // then tells whether the slot was accepted: it is -1 where it was refused.
        grid.getAdapter().getView(index, null, grid).performClick();
        return ((TimeSlotAdapter) grid.getAdapter()).selectedIndex;
    }

    /** Home -> 肩颈按摩 at 高级技师 for two -> default address -> tomorrow 10:00 -> the summary. */
    static OrderTimeActivity reachSummary(String phone) {
        login(phone, "116.4074", "39.9042");
        HomePageTab home = Robolectric.setupActivity(HomePageTab.class);
        // The home screen requests its products on start, and the list fills only once
        // finishRequests has delivered the reply.
        TestSupport.finishRequests();
        // Row 1 opens 肩颈按摩, the project the booked order later names.
        shadowOf((ListView) home.findViewById(R.id.listView)).performItemClick(1);
        ProduectDetilsActivity detail = open(ProduectDetilsActivity.class, home);
        // rbt_2 picks the level the order later shows as 高级技师, and one iv_add raises the count to
        // the two the order records. With a login stored, bt_order opens OrderTimeActivity rather
        // than registration.
        detail.findViewById(R.id.rbt_2).performClick();
        detail.findViewById(R.id.iv_add).performClick();
        detail.findViewById(R.id.bt_order).performClick();
        OrderTimeActivity order = open(OrderTimeActivity.class, detail);
        // The order screen loads the default address on start; 王先生 is the contact the login helper
        // just added.
        TestSupport.finishRequests();
        assertEquals("王先生", text(order, R.id.tvContacts));
        // Each next button sends a request, so each is followed by finishRequests before the next
        // step is read.
        order.findViewById(R.id.btn_next1).performClick();
        TestSupport.finishRequests();
        // rbt_2 picks tomorrow, and slot 0 is the 10:00 that the booked start time shows.
        order.findViewById(R.id.rbt_2).performClick();
        assertEquals(0, pickSlot(order, 0));
        order.findViewById(R.id.btn_next2).performClick();
        TestSupport.finishRequests();
        // The summary panel appears with technician 张敏 and a total of 276.0.
        assertEquals(View.VISIBLE, order.findViewById(R.id.view_payfor).getVisibility());
        assertEquals("张敏", text(order, R.id.tv_messagename));
        assertEquals("276.0", text(order, R.id.tv_all_price));
        return order;
    }

    @Test
    public void homeListsProductsOfStoredCityAndReloadsOnCityChoice() {
        // The stored city decides which products the home list requests; here it yields three
        // rows.
        SharedPrefsHelper.writeString(RuntimeEnvironment.getApplication(), "city", "11002");
        HomePageTab home = Robolectric.setupActivity(HomePageTab.class);
        TestSupport.finishRequests();
        ListView list = home.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("精油开背", text(row, R.id.tv_pro_name));
        // The price text is the amount with 起 appended.
        assertEquals("198起", text(row, R.id.tv_price));

        // The title's left item opens ChoiceCityActivity. After tvGZ is tapped there, its result
        // is handed back to the home screen by hand, and the home screen then reloads its list.
        home.findViewById(R.id.iTvTitleLeft).performClick();
        Intent choose = shadowOf(home).getNextStartedActivity();
        ChoiceCityActivity city = Robolectric.buildActivity(ChoiceCityActivity.class, choose).setup().get();
        city.findViewById(R.id.tvGZ).performClick();
        // receiveResult passes back the city screen's own result code and intent, as finishing it
        // would on a device.
        shadowOf(home).receiveResult(choose, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        TestSupport.finishRequests();
        assertEquals("足底按摩", ((ProductInfo) list.getAdapter().getItem(1)).projectName);
        shadowOf(list).performItemClick(1);
        // The tapped row's ProductInfo travels to the detail screen as the serializable extra obj.
        assertEquals("103", ((ProductInfo) shadowOf(home).getNextStartedActivity().getSerializableExtra("obj")).projectId);
    }

    @Test
    public void homeMineButtonOpensLoginOnlyWithoutRememberedLogin() {
        HomePageTab home = Robolectric.setupActivity(HomePageTab.class);
        // iTvTitleRight opens LoginActicity while no name is stored; once one is written, it
        // starts nothing.
        home.findViewById(R.id.iTvTitleRight).performClick();
        assertEquals(LoginActicity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        SharedPrefsHelper.writeString(home, "name", "1");
        home.findViewById(R.id.iTvTitleRight).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Row 0 with its picture loaded is bound again after showNoPicture: it must show the placeholder. */
    public static void assertRecycledRowShowsPlaceholder(ListView list, int imageId, int placeholder, Runnable showNoPicture) {
        // getView with no convertView inflates a new row, and the image loader then fills it
        // asynchronously. waitFor polls until a drawable other than the placeholder is set.
        View row = list.getAdapter().getView(0, null, list);
        ImageView image = row.findViewById(imageId);
        TestSupport.waitFor(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != placeholder);
        showNoPicture.run();
        // Passing the old row as convertView reuses it. The binding must reset the image for the
        // item with no picture, or the earlier picture would stay.
        list.getAdapter().getView(0, row, list);
        assertEquals(placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recycledProductRowWithoutImageShowsThePlaceholder() {
        HomePageTab home = Robolectric.setupActivity(HomePageTab.class);
        TestSupport.finishRequests();
        ListView list = home.findViewById(R.id.listView);
        ProductListAdapter adapter = (ProductListAdapter) list.getAdapter();
        ProductInfo pictured = (ProductInfo) adapter.getItem(0);
        pictured.projectImg = "drawable://" + R.drawable.tab1_bg;
        adapter.setProducts(new ArrayList<ProductInfo>(Arrays.asList(pictured)));
        assertRecycledRowShowsPlaceholder(list, R.id.iv_pro_ioc, R.drawable.pro_item,
                () -> adapter.setProducts(new ArrayList<ProductInfo>(Arrays.asList(new ProductInfo()))));
    }

    @Test
    public void detailKeepsCountBetweenMinimumAndSevenAndAsksToRegisterWithoutLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Entry 4 of the server's product list opens the detail with a count of 2, which iv_cut
        // cannot lower.
        ProductInfo twin = ((ProductsResponse) send(cb -> RequestFactory.queryProducts(app, cb))).prmOut.data.get(4);
        ProduectDetilsActivity detail = Robolectric.buildActivity(ProduectDetilsActivity.class,
                new Intent(app, ProduectDetilsActivity.class).putExtra("obj", twin)).setup().get();
        assertEquals("2", text(detail, R.id.tv_nums));
        detail.findViewById(R.id.iv_cut).performClick();
        assertEquals("2", text(detail, R.id.tv_nums));
        // Six more adds take the count from 2 up to its cap of 7, and any further add would leave
        // it there.
        for (int i = 0; i < 6; i++) {
            detail.findViewById(R.id.iv_add).performClick();
        }
        assertEquals("7", text(detail, R.id.tv_nums));
        // For seven people, 826 is seven times 118 and 420 is seven times 60; this product offers
        // no rbt_3 level.
        assertEquals("826", text(detail, R.id.tv_all_prices));
        assertEquals("420", text(detail, R.id.tv_servise_time));
        assertEquals(View.GONE, detail.findViewById(R.id.rbt_3).getVisibility());
        detail.findViewById(R.id.rbt_2).performClick();
        // At the rbt_2 level, the seven come to 1106, which is 158 each.
        assertEquals("1106", text(detail, R.id.tv_all_prices));

        // Without a stored login, ordering starts RegisterActicity instead of the booking screen.
        detail.findViewById(R.id.bt_order).performClick();
        assertEquals(RegisterActicity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void booksOnTheSpotAndTheOrderIsListed() {
        // Submitting without choosing rbWeiXinPayFor books at once and sends the user back to
        // MainTabHost with a TAB_INDEX of 3.
        OrderTimeActivity order = reachSummary("13800000001");
        order.findViewById(R.id.bt_submit).performClick();
        TestSupport.finishRequests();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(MainTabHost.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("TAB_INDEX", 0));

        // Reading the orders back from the server for this user gives the new order first. Its
        // fields joined together must match the project, level, count, technician and start time
        // chosen in reachSummary.
        String userId = LocalUserData.getInstance().getUserId();
        OrderInfo booked = ((OrderListResponse) send(cb -> RequestFactory.queryOrders(order, false, userId, "1", cb)))
                .prmOut.data.get(0);
        assertEquals("肩颈按摩 高级技师 2 张敏 " + TOMORROW + " 10:00", booked.projectName + " " + booked.levelName
                + " " + booked.count + " " + booked.name + " " + booked.startTime);
    }

    @Test
    public void chosenCouponLowersTheTotalAndIsUsedByTheOrder() {
        OrderTimeActivity order = reachSummary("13800000002");
        // tvCoupon1 opens CouponActivity, which loads this user's two coupons. Picking the first
        // finishes the coupon screen, and its result is handed back to the order screen by hand.
        order.findViewById(R.id.tvCoupon1).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        TestSupport.finishRequests();
        ListView list = coupons.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertTrue(coupons.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The chosen coupon takes 20 off: 276.0 becomes 256.0.
        assertEquals("256.0", text(order, R.id.tv_all_price));

        order.findViewById(R.id.bt_submit).performClick();
        TestSupport.finishRequests();
        // One coupon is left after the order, so submitting used the chosen one.
        assertEquals(1, ((CouponResponse) send(cb -> RequestFactory.queryCoupons(order, cb))).prmOut.data.size());
    }

    @Test
    public void unpaidChargeShowsTheErrorDialog() {
        OrderTimeActivity order = reachSummary("13800000003");
        // With rbWeiXinPayFor chosen, the submit starts WXPayEntryActivity. That screen's own
        // result is passed back unchanged, and the order screen answers with an alert dialog and
        // starts no further screen.
        order.findViewById(R.id.rbWeiXinPayFor).performClick();
        order.findViewById(R.id.bt_submit).performClick();
        TestSupport.finishRequests();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        WXPayEntryActivity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        shadowOf(order).receiveResult(pay, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void slotsTooCloseBeforeATakenOneCannotBePicked() {
        Context app = RuntimeEnvironment.getApplication();
        // 李强 is the only one near here offering 双人推拿: book him tomorrow 15:00-17:00
        String addressId = login("13800000004", "116.4436", "39.9219");
        // This booking for two at 15:00 tomorrow is the taken slot that the order screen must
        // later work around.
        send(cb -> RequestFactory.createPayOrder(app, "1051", "105", 2, addressId, TOMORROW + " 15:00", "", 3, "", "", cb));
        // The extras are the ones the detail screen would pass. A counttime of 120 for two is the
        // service length used to keep slots clear before the taken one.
        Intent intent = new Intent(app, OrderTimeActivity.class).putExtra("projectId", "105")
                .putExtra("levelId", "1051").putExtra("count", 2).putExtra("counttime", 120).putExtra("current_price", "118");
        OrderTimeActivity order = Robolectric.buildActivity(OrderTimeActivity.class, intent).setup().get();
        TestSupport.finishRequests();
        order.findViewById(R.id.btn_next1).performClick();
        TestSupport.finishRequests();
        order.findViewById(R.id.rbt_2).performClick();
        // 120 minutes of service and an hour between: 12:30 to 14:30 close, 15:00 is taken
        assertEquals(-1, pickSlot(order, 10));
        assertEquals(-1, pickSlot(order, 5));
        assertEquals(4, pickSlot(order, 4));
        // Switching to the rbt_3 day clears the selection to -1, and index 10, at 15:00, can be
        // picked on that day.
        order.findViewById(R.id.rbt_3).performClick();
        GridView grid = order.findViewById(R.id.gridview_select_time);
        assertEquals(-1, ((TimeSlotAdapter) grid.getAdapter()).selectedIndex);
        assertEquals(10, pickSlot(order, 10));
        // Index 24 is 22:00, which is 24 half-hour steps after 10:00.
        assertEquals("22:00", ((TimeSlotAdapter) grid.getAdapter()).getTime(24));
    }
}
