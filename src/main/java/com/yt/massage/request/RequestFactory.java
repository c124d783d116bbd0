package com.yt.massage.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.responseBean.AccountResponse;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.CardOrderResponse;
import com.yt.massage.bean.classity.responseBean.CouponResponse;
import com.yt.massage.bean.classity.responseBean.DepositResponse;
import com.yt.massage.bean.classity.responseBean.FreeMessageResponse;
import com.yt.massage.bean.classity.responseBean.HealthRecordResponse;
import com.yt.massage.bean.classity.responseBean.MassageResponse;
import com.yt.massage.bean.classity.responseBean.OrderListResponse;
import com.yt.massage.bean.classity.responseBean.PayOrderResponse;
import com.yt.massage.bean.classity.responseBean.ProductsResponse;
import com.yt.massage.bean.classity.responseBean.VerifyResponse;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.common.net.http.AsyncRequest;
import com.yt.massage.common.net.http.RequestParams;
import com.yt.massage.common.net.http.ResponseCallback;

/**
 * Every factory method here builds a body {"version":1,"act":N,"prmIn":{...}}, binds a response
 * class, and starts the request at once on THREAD_POOL_EXECUTOR.
 */
@SuppressLint({"InlinedApi"})
public final class RequestFactory {
    // Public, mutable and static, so any caller can overwrite it for the whole process.
    public static String apiKey = "44CED1F51681A0FC0E7794BD51049071";

    // Sends act 3 with only the region, so the result depends on the stored "city" preference.
    public static AsyncRequest queryProducts(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        // Every method reuses the same hint string resource, whatever the operation.
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 3);
        JSONObject prmIn = new JSONObject();
        // Falls back to region "11001" when no "city" preference is stored; queryMassages uses the
        // same key and default, so change both together.
        prmIn.put("region", (Object) SharedPrefsHelper.readStringOrDefault(context, "city", "11001"));
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = ProductsResponse.class;
        // The same RequestParams object is both registered and passed to the executor; later
        // changes to it would affect both uses.
        asyncHttpRequest.addParams(requestParams);
        // Returns right away; the callback runs when the task finishes, and the returned
        // AsyncRequest is the handle callers keep.
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 5 and reads the userId from LocalUserData, not from a parameter, so a user must be
    // loaded first.
    public static AsyncRequest createPayOrder(Context context, String levelId, String projectId, int count, String addressId, String startTime, String technicianId, int payType, String payStatus, String couponId, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 5);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) LocalUserData.getInstance().getUserId());
        prmIn.put("levelId", (Object) levelId);
        prmIn.put("projectId", (Object) projectId);
        // count and payType are boxed as JSON numbers, while payStatus and couponId go as strings;
        // the server reads each field by its JSON type.
        prmIn.put("count", (Object) Integer.valueOf(count));
        prmIn.put("addressId", (Object) addressId);
        prmIn.put("startTime", (Object) startTime);
        prmIn.put("technicianId", (Object) technicianId);
        prmIn.put("payType", (Object) Integer.valueOf(payType));
        prmIn.put("payStatus", (Object) payStatus);
        // A null couponId is still put into the map; whether fastjson writes it out depends on its
        // serializer settings.
        prmIn.put("couponId", (Object) couponId);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = PayOrderResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 10 for the user held in LocalUserData.
    public static AsyncRequest queryCoupons(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 10);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) LocalUserData.getInstance().getUserId());
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = CouponResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 14; isDefault goes as a JSON number, unlike updateAddress, which sends it as a
    // string.
    public static AsyncRequest queryAddresses(Context context, String userId, int isDefault, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 14);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) userId);
        prmIn.put("isDefault", (Object) Integer.valueOf(isDefault));
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        // updateAddress and addAddress parse their replies with this same AddressResponse class.
        requestParams.responseType = AddressResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 22 for the current LocalUserData user.
    public static AsyncRequest queryHealthRecords(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 22);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) LocalUserData.getInstance().getUserId());
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = HealthRecordResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 28; the userId comes from LocalUserData.
    public static AsyncRequest queryAccount(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 28);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) LocalUserData.getInstance().getUserId());
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AccountResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 27 and parses the reply as CardOrderResponse, the same class createCardOrder uses.
    public static AsyncRequest sendCardNo(Context context, String userId, String cardNo, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 27);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) userId);
        prmIn.put("cardNo", (Object) cardNo);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = CardOrderResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 26; the order of the longitude and latitude parameters differs from the order they
    // are put in, so callers must pass them by position, not by the put order.
    public static AsyncRequest queryTechnicianFreeMessage(Context context, String projectId, String longitude, String latitude, String technicianId, String startTime, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 26);
        JSONObject prmIn = new JSONObject();
        prmIn.put("projectId", (Object) projectId);
        // Coordinates go as strings; no number conversion or range check is done here.
        prmIn.put("latitude", (Object) latitude);
        prmIn.put("longitude", (Object) longitude);
        prmIn.put("technicianId", (Object) technicianId);
        prmIn.put("startTime", (Object) startTime);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        // Shares FreeMessageResponse with queryProjectFreeMessage, which sends the same fields
        // without technicianId and startTime.
        requestParams.responseType = FreeMessageResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 2; both phoneNo and mobile are taken from the caller, and the device fields below
    // are fixed values, not read from the device.
    public static AsyncRequest verifyPhone(Context context, String phoneNo, String verifyCode, String mobile, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 2);
        JSONObject prmIn = new JSONObject();
        prmIn.put("phoneNo", (Object) phoneNo);
        prmIn.put("verifyCode", (Object) verifyCode);
        prmIn.put("mobile", (Object) mobile);
        // model and osVer are always sent as empty strings.
        prmIn.put("model", (Object) "");
        prmIn.put("osVer", (Object) "");
        prmIn.put("imsi", (Object) "12345678901223456788");
        prmIn.put("imei", (Object) "12345678901223456788");
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = VerifyResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 15; operate selects the action the server takes on addressId, and every field,
    // isDefault included, goes as a string.
    public static AsyncRequest updateAddress(Context context, String addressId, String operate, String address, String contacts, String mobile, String isDefault, String number, String longitude, String latitude, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 15);
        JSONObject prmIn = new JSONObject();
        prmIn.put("addressId", (Object) addressId);
        prmIn.put("operate", (Object) operate);
        prmIn.put("address", (Object) address);
        prmIn.put("contacts", (Object) contacts);
        prmIn.put("mobile", (Object) mobile);
        prmIn.put("isDefault", (Object) isDefault);
        prmIn.put("number", (Object) number);
        prmIn.put("longitude", (Object) longitude);
        prmIn.put("latitude", (Object) latitude);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AddressResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 24 for a new address; unlike updateAddress it carries a userId and no addressId.
    public static AsyncRequest addAddress(Context context, String userId, String contacts, String mobile, String address, String number, String longitude, String latitude, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 24);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) userId);
        prmIn.put("address", (Object) address);
        prmIn.put("number", (Object) number);
        prmIn.put("longitude", (Object) longitude);
        prmIn.put("latitude", (Object) latitude);
        prmIn.put("contacts", (Object) contacts);
        prmIn.put("mobile", (Object) mobile);
        // A new address is always sent with isDefault 0, as a number; making it the default needs
        // a separate updateAddress call.
        prmIn.put("isDefault", (Object) 0);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AddressResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 12; cardsType is passed as a string, with the same field name createCardOrder
    // uses.
    public static AsyncRequest queryDeposits(Context context, String userId, String cardsType, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 12);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) userId);
        prmIn.put("cardsType", (Object) cardsType);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = DepositResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 41 with only the project and location, and no technician or start time.
    public static AsyncRequest queryProjectFreeMessage(Context context, String projectId, String longitude, String latitude, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 41);
        JSONObject prmIn = new JSONObject();
        prmIn.put("projectId", (Object) projectId);
        prmIn.put("latitude", (Object) latitude);
        prmIn.put("longitude", (Object) longitude);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = FreeMessageResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 6; the region comes from the "city" preference with the same "11001" fallback as
    // queryProducts.
    public static AsyncRequest queryMassages(Context context, String longitude, String latitude, String userId, String isUsed, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 6);
        JSONObject prmIn = new JSONObject();
        String region = SharedPrefsHelper.readStringOrDefault(context, "city", "11001");
        // Logs the region under tag "dev_user" on every call.
        Log.d("dev_user", String.valueOf(region) + "region");
        prmIn.put("region", (Object) region);
        // projectId is always sent empty, so the list is never narrowed by project here.
        prmIn.put("projectId", (Object) "");
        prmIn.put("longitude", (Object) longitude);
        prmIn.put("latitude", (Object) latitude);
        prmIn.put("userId", (Object) userId);
        prmIn.put("isUsed", (Object) isUsed);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = MassageResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 7; the caller's orderStatus goes in the "status" field, not "orderStatus".
    public static AsyncRequest queryOrders(Context context, boolean isCacheable, String userId, String orderStatus, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        // Only this method sets cacheFlag; every other request keeps the RequestParams default.
        requestParams.cacheFlag = isCacheable;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 7);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) userId);
        prmIn.put("status", (Object) orderStatus);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = OrderListResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 13; the parameter order differs from the order the fields are put in, so callers
    // must match the method signature, not the JSON layout.
    public static AsyncRequest createCardOrder(Context context, String userId, String depositId, String orderType, String technicianNo, String cardsType, String invoiceTitle, String invoiceContent, String contacts, String mobile, String addr, String payType, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 13);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) userId);
        prmIn.put("depositId", (Object) depositId);
        prmIn.put("technicianNo", (Object) technicianNo);
        prmIn.put("cardsType", (Object) cardsType);
        prmIn.put("invoiceTitle", (Object) invoiceTitle);
        prmIn.put("invoiceContent", (Object) invoiceContent);
        prmIn.put("contacts", (Object) contacts);
        prmIn.put("mobile", (Object) mobile);
        prmIn.put("addr", (Object) addr);
        // payType is a string here, while createPayOrder sends it as a number.
        prmIn.put("payType", (Object) payType);
        prmIn.put("orderType", (Object) orderType);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = CardOrderResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }

    // Sends act 20; the userId comes from LocalUserData while orderId comes from the caller.
    public static AsyncRequest commentOrder(Context context, String orderId, String commentType, String content, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", (Object) 1);
        reqObj.put("act", (Object) 20);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", (Object) LocalUserData.getInstance().getUserId());
        prmIn.put("orderId", (Object) orderId);
        prmIn.put("commentType", (Object) commentType);
        prmIn.put("content", (Object) content);
        reqObj.put("prmIn", (Object) prmIn);
        requestParams.body = reqObj.toString();
        // The reply is parsed as OrderListResponse, so the comment result has to fit that class.
        requestParams.responseType = OrderListResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParams[]{requestParams});
        return asyncHttpRequest;
    }
}
