/*
 * A three-step booking screen: service address, time slot, then order summary and payment. The
 * steps are tabs switched by highlightTab. onCreate reads the product extras and loads the address
 * from LocalUserData or by request. btn_next1 requests technician free times, and onResponse
 * stores them in timeSlots, pads them in fillTimeSlots and shows one day at a time through the
 * date radios. btn_next2 takes the chosen slot, fixes the technician and fills in the prices, and
 * bt_submit sends the order built from address, date, timeText, technicianId, payType and
 * selectedCoupon. onResponse dispatches on response.act, and a payment charge is handed to a
 * separate activity whose result returns under request code 1.
 */
package com.yt.massage.view.homepage;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yt.massage.R;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AddressInfo;
import com.yt.massage.bean.classity.CouponInfo;
import com.yt.massage.bean.classity.FreeMesageInfo;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.FreeMessageResponse;
import com.yt.massage.bean.classity.responseBean.PayOrderResponse;
import com.yt.massage.common.util.CollectionUtils;
import com.yt.massage.common.util.DateUtil;
import com.yt.massage.common.util.Navigator;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.homepage.adapter.TimeSlotAdapter;
import com.yt.massage.view.login.RegisterActicity;
import com.yt.massage.view.more.CouponActivity;
import com.yt.massage.view.more.MyAddActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预约类
 */
public class OrderTimeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Free-time data keyed "1" to "4", one object per day from today onward; each holds slot keys
     * "1" to "25". fillTimeSlots changes it in place.
     */
    public JSONObject timeSlots;
    RadioButton weixinPayRadio, cardPayRadio, alipayRadio;
    /**
     * lineViews, tabViews and panelViews are parallel lists filled in the same step order in
     * onCreate (address, time, order), so one index selects the same step in all three.
     */
    private List<View> lineViews = new ArrayList<View>();
    private List<View> tabViews = new ArrayList<View>();
    private List<View> panelViews = new ArrayList<View>();
    private TextView orderContactsText, orderPhoneText, orderAddressText,
            orderMarkText;
    private TextView contactsText, mobileText, markText, addressText;
    private View addressLayout;
    private TextView productNameText, messageNameText, summaryProductName,
            countText, currentTimeText;
    private TextView priceDetailText, totalPriceText, couponText, discountText;
    private String levelId;
    private String projectId;
    /**
     * Quantity from the "count" extra, defaulting to 1; it multiplies the unit price in both price
     * calculations.
     */
    private int count;
    /**
     * Unit price kept as text and parsed with Integer.valueOf wherever a total is computed, so it
     * must hold a whole number.
     */
    private String currentPrice;
    private CheckBox payCardCheck;
    private TextView timeTab1, timeTab2, timeTab3, timeTab4;
    private RadioButton timeRadio1, timeRadio3, timeRadio4;

    private TimeSlotAdapter timeAdapter;
    private GridView timeGrid;

    private AddressInfo address;
    private PayOrderResponse payOrderResponse;
    private String productName;
    private String date;
    private CouponInfo selectedCoupon;
    private FreeMesageInfo freeMessageInfo;

    /**
     * Empty until a technician is known, from the preselected FreeMesageInfo or from a free-time
     * reply; sent as-is on submit.
     */
    private String technicianId = "", technicianName = "";

    /**
     * Replaced by the chosen slot's time in btn_next2; bt_submit joins it with date.
     */
    private String timeText = "10:00";

    /**
     * Starts at 3, the same value as defaultPayType; the pay radios switch it to 0, 1 or 2.
     */
    int payType = 3;// 支付方式
    private int cardPayType = 0;// 储蓄卡
    private int alipayPayType = 1;// 支付宝
    private int weixinPayType = 2;// 微信

    int defaultPayType = 3;// 到付
    /**
     * Service length from the "counttime" extra; fillTimeSlots uses it to decide how many slots a
     * booking occupies.
     */
    private int durationMinutes = 0;

    @Override
    public final void onResponse(BaseResponse response) {
        if (response != null) {
            // The err text is shown for every act 5 reply, whether it succeeded or not.
            if (response.act == 5) {
                // 提交成功后的错误提示
                ToastUtils.showLong(response.err);

                if (response.isSuccess()) {
                    payOrderResponse = (PayOrderResponse) response;

                    // A non-empty charge starts the app's WXPayEntryActivity with the charge under
                    // the ping++ extra key, for request code 1. Without a charge, an order id
                    // alone opens the user center.
                    if (!TextUtils.isEmpty(payOrderResponse.prmOut.charge)) {
                        String charge = payOrderResponse.prmOut.charge;

                        Intent intent = new Intent();
                        String packageName = getPackageName();

                        ComponentName componentName = new ComponentName(
                                packageName, packageName
                                + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                        startActivityForResult(intent, 1);

                    } else if (!TextUtils.isEmpty(payOrderResponse.prmOut.orderId)) {
                        Navigator.openUserCenter(this);
                    }
                } else if (response.rtnCode == 21) {
                    Navigator.openUserCenter(this);
                }
            } else if (response.act == 14) {
                AddressResponse result = (AddressResponse) response;
                if (CollectionUtils.isEmpty(result.prmOut.data) == false) {
                    // Only the first returned address is used; it is cached in LocalUserData so
                    // that onResume and later visits pick it up.
                    address = result.prmOut.data.get(0);
                    LocalUserData.getInstance().setAddressInfo(address);
                    fillAddressViews();
                }
            } else if (response.act == 26) {
                FreeMessageResponse result = (FreeMessageResponse) response;
                if (response.isSuccess() && (result.prmOut != null)) {
                    technicianId = result.prmOut.technicianId;
                    technicianName = result.prmOut.technicianName;

                    // Shown on the order summary step.
                    messageNameText.setText("" + technicianName);

                    // 预约按摩师时间面板
                    if ((freeMessageInfo == null)
                            || (result.prmOut.data == null)) {
                        highlightTab(2);
                    } else {
                        timeSlots = result.prmOut.data;
                        fillTimeSlots();
                        timeAdapter.setSlots(timeSlots.getJSONObject("1"),
                                1);
                        highlightTab(1);
                    }
                } else {
                    ToastUtils.showLong(response.err);
                }
            } else if (response.act == 41) {

                // Same reply type as act 26, but it only refreshes the slots and leaves the
                // technician fields unchanged.
                FreeMessageResponse result = (FreeMessageResponse) response;
                if (response.isSuccess() && (result.prmOut != null)) {
                    if (result.prmOut.data != null) {
                        timeSlots = result.prmOut.data;
                        fillTimeSlots();
                        timeAdapter.setSlots(timeSlots.getJSONObject("1"),
                                1);
                        highlightTab(1);
                    }
                } else {
                    ToastUtils.showLong(response.err);
                }
            }
        }
    }

    /**
     * Marks start slots as unbookable when a booking starting there would run into a zero slot.
     * The length is durationMinutes plus 60, rounded up to units of 30. For example, 45 minutes
     * gives 105, so 4 slots. In each day, at every zero that follows a non-zero value, the slots-1
     * keys before it are set to 0. With 4 slots and the first zero at key 10, keys 7 to 9 become
     * 0. before starts at 1, so a zero at key 1 also counts, and the j-k > 0 check keeps writes
     * from going below key 1.
     */
    private void fillTimeSlots() {
        // 补足服务时间
        int time = durationMinutes + 60;
        int half = time % 30;
        int slots = 0;
        if (half == 0) {
            slots = time / 30;
        } else {
            slots = time / 30 + 1;
        }

        for (int i = 1; i < 5; i++) {
            JSONObject jsonObject = timeSlots
                    .getJSONObject((i) + "");
            int before = 1;
            for (int j = 1; j < 26; j++) {
                // fastjson's getIntValue reads a missing key as 0.
                int current = jsonObject.getIntValue(j + "");
                if ((current == 0) && (current != before)) {
                    for (int k = 1; k < slots; k++) {
                        if (j - k > 0) {
                            jsonObject.put((j - k) + "", 0);
                        }
                    }
                }

                // Only earlier keys are written, so this re-read equals current.
                before = jsonObject.getIntValue(j + "");
            }
        }
    }

    /**
     * Expects an index from 0 to 2. The chosen step's line and panel are shown; the other lines
     * become INVISIBLE, keeping their space, and the other panels become GONE.
     */
    private void highlightTab(int index) {
        for (int i = 0; i < lineViews.size(); i++) {
            if (index == i) {
                lineViews.get(i).setVisibility(View.VISIBLE);
                tabViews.get(i).setBackgroundResource(
                        R.drawable.choice_panl);
                panelViews.get(i).setVisibility(View.VISIBLE);
            } else {
                lineViews.get(i).setVisibility(View.INVISIBLE);
                tabViews.get(i).setBackgroundResource(
                        R.drawable.unknow_choice_panl);
                panelViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        /**
         * 处理来自ping++的交易结果
         */
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /**
                 * 处理返回值 "success" - 支付成功
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.d("", result + "--result--" + errorMsg + "---" + extraMsg);

                // Only the exact string "success" counts as paid; any other result, or a cancel,
                // shows the failure dialog.
                if (!TextUtils.isEmpty(result) && "success".equals(result)) {// 如果成功
                    Navigator.openUserCenter(this);

                } else {
                    // 弹出失败弹出窗
                    showErrorDialog();
                }

            } else if (resultCode == RESULT_CANCELED) {
                // 弹出失败弹出窗
                showErrorDialog();
            }
        }
        // Checked on resultCode alone, independent of requestCode, so this only runs if the coupon
        // screen replies with result code 1001.
        if (resultCode == 1001) {
            selectedCoupon = (CouponInfo) data.getSerializableExtra("mInfo");
            if (selectedCoupon != null) {
                couponText.setText("" + selectedCoupon.couponPrice + "");
                discountText.setText("-" + selectedCoupon.couponPrice);

                // Example: count 2, price "80", coupon "20" gives 160 - 20, displayed as "140.0".
                float price = count * Integer.valueOf(currentPrice);
                float current = price
                        - Integer.valueOf(selectedCoupon.couponPrice);
                totalPriceText.setText("" + current + "");
            }
        }

    }

    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderTimeActivity.this);
        builder.setMessage("");
        builder.setTitle("");
        builder.setPositiveButton("", null);
        builder.create().show();
    }

    /**
     * Writes the same address to the address step and to the order summary. contactsText set here
     * is what btn_next1 checks before going on.
     */
    private void fillAddressViews() {
        contactsText.setText("" + address.contacts);
        mobileText.setText("" + address.mobile);
        addressText.setText("" + address.address);
        markText.setText("" + address.number);

        orderContactsText.setText("" + address.contacts + "");
        orderPhoneText.setText("" + address.mobile + "");
        orderAddressText.setText("" + address.address + "");
        orderMarkText.setText("" + address.number + "");
    }

    @Override
    public final void onError(RequestError error, int httpErrorCode) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups report here: the four date buttons and the three pay buttons.
        switch (checkedId) {
            case R.id.rbt_1:
                // The date buttons set date to today or 1 to 3 days ahead and show the matching
                // key "1" to "4" in timeSlots. Without slot data, the adapter gets null with 0 for
                // today and 5 for the later days.
                date = DateUtil.getTodayDate();
                if (timeSlots != null) {
                    timeAdapter.setSlots(timeSlots.getJSONObject("1"), 1);
                } else {
                    timeAdapter.setSlots(null, 0);
                }
                break;
            case R.id.rbt_2:
                date = DateUtil.getDateAfter(1);
                if (timeSlots != null) {
                    timeAdapter.setSlots(timeSlots.getJSONObject("2"), 2);
                } else {
                    timeAdapter.setSlots(null, 5);
                }
                break;
            case R.id.rbt_3:
                date = DateUtil.getDateAfter(2);
                if (timeSlots != null) {
                    timeAdapter.setSlots(timeSlots.getJSONObject("3"), 3);
                } else {
                    timeAdapter.setSlots(null, 5);
                }
                break;
            case R.id.rbt_4:
                date = DateUtil.getDateAfter(3);
                if (timeSlots != null) {
                    timeAdapter.setSlots(timeSlots.getJSONObject("4"), 4);
                } else {
                    timeAdapter.setSlots(null, 5);
                }
                break;

            case R.id.rbtnBD:
                // Each pay button acts only when it is the checked one; it clears payCardCheck and
                // sets payType to its code.
                if (cardPayRadio.isChecked()) {
                    payCardCheck.setChecked(false);
                    payType = cardPayType;
                }
                break;
            case R.id.rbWeiXinPayFor:
                if (weixinPayRadio.isChecked()) {
                    payCardCheck.setChecked(false);
                    payType = weixinPayType;
                }
                break;
            case R.id.rbZhiFuBaoPayFor:
                if (alipayRadio.isChecked()) {
                    payCardCheck.setChecked(false);
                    payType = alipayPayType;
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyAddress:
                startActivity(new Intent(this, MyAddActivity.class));
                break;

            case R.id.btn_next1: // 第一步，选择服务地点（下一步）
                // contactsText is filled only from an address, so an empty value means no address
                // has been loaded yet.
                if (TextUtils.isEmpty(contactsText.getText())) {
                    ToastUtils.showLong("请先设置服务地址");
                } else {
                    // With a preselected technician from the "obj2" extra, only that technician's
                    // free times are requested, with an empty time. Otherwise the project-wide
                    // free times are requested. Both use the address coordinates.
                    if (freeMessageInfo != null) {
                        RequestFactory.queryTechnicianFreeMessage(this, projectId,
                                address.longitude, address.latitude, freeMessageInfo.technicianId, "", this);
                    } else {
                        // 查询按摩师
                        RequestFactory.queryProjectFreeMessage(this, projectId,
                                address.longitude, address.latitude, this);
                    }

                    // Switches to the time step at once, before the reply arrives.
                    highlightTab(1);
                }
                break;
            case R.id.tvCoupon1: // 优惠券
                Intent couponIntent = new Intent(this,
                        CouponActivity.class);
                // The picked coupon returns through onActivityResult, which matches result code
                // 1001.
                startActivityForResult(couponIntent, 1001);
                break;
            case R.id.tv_servise_place: // 第一步，服务地点
                // Checking the today button fires onCheckedChanged, which resets date and the slot
                // grid to today.
                timeRadio1.setChecked(true);// 默认选择今天
                highlightTab(0);
                break;
            case R.id.btn_next2: // 下一步，选择时间
                // A negative selectedIndex means no slot has been picked.
                if (timeAdapter.selectedIndex < 0) {
                    ToastUtils.showLong("请选择预约时间！");
                } else {

                    timeText = timeAdapter.getTime(timeAdapter.selectedIndex);
                    // With a preselected technician, no request is made and the screen moves to
                    // the order step directly. Otherwise the step change waits for the free-time
                    // reply.
                    if (freeMessageInfo != null) { // 用户手动按摩师
                        technicianId = freeMessageInfo.technicianId;
                        technicianName = freeMessageInfo.technicianName;
                        highlightTab(2);
                        messageNameText.setText("" + technicianName);

                    } else {
                        Calendar calendar = Calendar.getInstance();
                        // date has no year, so one is added: the current year, plus one when date
                        // compares lower than today's date string.
                        int year = calendar.get(Calendar.YEAR) + (date.compareTo(DateUtil.getTodayDate()) < 0 ? 1 : 0);
                        // 查询按摩师
                        String time = year + "-" + date + " " + timeText;
                        RequestFactory.queryTechnicianFreeMessage(this, projectId,
                                address.longitude, address.latitude, technicianId, time, this);
                    }

                    productNameText.setText("" + productName);
                    currentTimeText.setText("" + date + timeText);
                    countText.setText("" + count);
                    summaryProductName
                            .setText(productName + "*" + count);
                    // Example: count 2, price "80" shows "80*2=160.0"; with a 20 coupon the total
                    // shows "140.0", and 160.0 without one.
                    float price = count * Integer.valueOf(currentPrice);
                    priceDetailText.setText(currentPrice + "*" + count + "="
                            + price);
                    // a coupon chosen earlier stays with the order, so it stays in the total too
                    int discount = selectedCoupon == null ? 0 : Integer.valueOf(selectedCoupon.couponPrice);
                    discountText.setText("-" + discount);
                    totalPriceText.setText((price - discount) + "");
                }
                break;
            case R.id.bt_submit: // 提交订单
                Calendar calendar = Calendar.getInstance();
                // Builds the year the same way as btn_next2, so the submitted time matches the one
                // used to pick the technician.
                int currentYear = calendar.get(Calendar.YEAR) + (date.compareTo(DateUtil.getTodayDate()) < 0 ? 1 : 0);

                String currentTime = currentYear + "-" + date + " " + timeText;// 当前选择的日期
                String couponId = "";
                if (selectedCoupon != null) {
                    couponId = selectedCoupon.couponId;
                }
                // An empty couponId is sent when no coupon was chosen; payType is whatever the pay
                // radios last set.
                RequestFactory.createPayOrder(this, levelId, projectId, count, address.addressId, currentTime, technicianId, payType, "", couponId, this);
                break;

            case R.id.bt_order:
                startActivity(new Intent(this, OrderTimeActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_time_activity);

        // Product details arrive as extras; count defaults to 1 and counttime to 0.
        levelId = getIntent().getStringExtra("levelId");
        projectId = getIntent().getStringExtra("projectId");
        count = getIntent().getIntExtra("count", 1);
        currentPrice = getIntent().getStringExtra("current_price");
        productName = getIntent().getStringExtra("productname");
        durationMinutes = getIntent().getIntExtra("counttime", 0);

        // Tab order here fixes the step indexes used by highlightTab: 0 address, 1 time, 2 order.
        tabViews.add(findViewById(R.id.tv_servise_place));
        tabViews.add(findViewById(R.id.tv_servise_time));
        tabViews.add(findViewById(R.id.tv_sub_order));

        tabViews.get(0).setOnClickListener(this);
        tabViews.get(1).setOnClickListener(this);
        tabViews.get(2).setOnClickListener(this);

        lineViews.add(findViewById(R.id.iv_line1));
        lineViews.add(findViewById(R.id.iv_line2));
        lineViews.add(findViewById(R.id.iv_line3));

        panelViews.add(findViewById(R.id.view_addres));
        panelViews.add(findViewById(R.id.view_select_time));
        panelViews.add(findViewById(R.id.view_payfor));

        findViewById(R.id.btn_next2).setOnClickListener(this);
        findViewById(R.id.btn_next1).setOnClickListener(this);

        addressLayout = findViewById(R.id.lyAddress);
        couponText = (TextView) findViewById(R.id.tvCoupon1);
        contactsText = (TextView) findViewById(R.id.tvContacts);
        mobileText = (TextView) findViewById(R.id.tvMobile);
        markText = (TextView) findViewById(R.id.tvMark);
        addressText = (TextView) findViewById(R.id.tvAddress);
        mobileText.setText("请设置服务地址");
        addressLayout.setVisibility(View.VISIBLE);
        addressLayout.setOnClickListener(this);
        couponText.setOnClickListener(this);// 优惠券
        // 订单确认
        orderContactsText = (TextView) findViewById(R.id.tv_contacts);
        orderPhoneText = (TextView) findViewById(R.id.tv_phone);
        orderAddressText = (TextView) findViewById(R.id.tv_address);
        orderMarkText = (TextView) findViewById(R.id.tv_mark);
        productNameText = (TextView) findViewById(R.id.tv_productname);
        messageNameText = (TextView) findViewById(R.id.tv_messagename);
        countText = (TextView) findViewById(R.id.tv_count);
        currentTimeText = (TextView) findViewById(R.id.tv_current_time);
        summaryProductName = (TextView) findViewById(R.id.tv_productname1);
        priceDetailText = (TextView) findViewById(R.id.tv_show_prices);
        totalPriceText = (TextView) findViewById(R.id.tv_all_price);
        discountText = (TextView) findViewById(R.id.tv_coupon);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        payCardCheck = (CheckBox) findViewById(R.id.cb_pay_card);
        weixinPayRadio = (RadioButton) findViewById(R.id.rbWeiXinPayFor);
        cardPayRadio = (RadioButton) findViewById(R.id.rbtnBD);
        alipayRadio = (RadioButton) findViewById(R.id.rbZhiFuBaoPayFor);
        timeRadio1 = (RadioButton) findViewById(R.id.rbt_1);
        payCardCheck
                .setOnCheckedChangeListener(new OrderTimeCheckListener(this));
        // A FreeMesageInfo under "obj2" means the technician was chosen beforehand, which changes
        // the btn_next1 and btn_next2 paths.
        if (getIntent().hasExtra("obj2")) {
            freeMessageInfo = (FreeMesageInfo) getIntent().getSerializableExtra(
                    "obj2");
        }
        // Without a user id the register screen opens and no address is loaded; otherwise a cached
        // address is shown, or the first page of addresses is requested.
        if (TextUtils.isEmpty(LocalUserData.getInstance()
                .getUserId())) {
            startActivity(new Intent(this, RegisterActicity.class));
        } else {

            address = LocalUserData.getInstance()
                    .getAddressInfo();
            if (address == null) {
                RequestFactory.queryAddresses(this, LocalUserData
                                .getInstance().getUserId(), 0,
                        this);
            } else {
                fillAddressViews();
            }
        }

        timeTab1 = (TextView) findViewById(R.id.tv_1);
        timeTab2 = (TextView) findViewById(R.id.tv_2);
        timeTab3 = (TextView) findViewById(R.id.tv_3);
        timeTab4 = (TextView) findViewById(R.id.tv_4);

        // The labels show the same dates that onCheckedChanged assigns to date for each button.
        timeTab1.setText("(" + DateUtil.getTodayDate() + ")");
        timeTab2.setText("(" + DateUtil.getDateAfter(1) + ")");
        timeTab3.setText("(" + DateUtil.getDateAfter(2) + ")");
        timeTab4.setText("(" + DateUtil.getDateAfter(3) + ")");

        timeRadio3 = (RadioButton) findViewById(R.id.rbt_3);
        timeRadio4 = (RadioButton) findViewById(R.id.rbt_4);

        timeRadio3.setText(DateUtil.getDayLabel(2));
        timeRadio4.setText(DateUtil.getDayLabel(3));

        ((RadioGroup) findViewById(R.id.radioGroup))
                .setOnCheckedChangeListener(this);
        ((RadioGroup) findViewById(R.id.mynewsradiogroup))
                .setOnCheckedChangeListener(this);

        timeGrid = (GridView) findViewById(R.id.gridview_select_time);
        timeAdapter = new TimeSlotAdapter(this);
        timeGrid.setAdapter(timeAdapter);

        // Matches the today button, so bt_submit has a date even if no day was tapped.
        date = DateUtil.getTodayDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so an address set in MyAddActivity shows on return.
        address = LocalUserData.getInstance().getAddressInfo();
        if (address != null) {
            fillAddressViews();
        }
    }

}
