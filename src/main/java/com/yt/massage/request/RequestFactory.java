/*
 * Builds JSON requests for a backend API and starts them in the background. Each static method
 * creates an AsyncRequest tied to the caller's callback and Context. It then fills a RequestParams
 * with a hint string resource, a body of the form {version:1, act:N, prmIn:{...}}, and the
 * response class to parse into. Finally it registers the params and runs them on AsyncTask's
 * shared thread pool. The act number picks the operation and prmIn carries its arguments. Some
 * methods read the user id from LocalUserData or the region from SharedPrefsHelper instead of
 * taking them as parameters.
 */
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

@SuppressLint({"InlinedApi"})
public final class RequestFactory {
    public static String apiKey = "4414A92387952E861E24164B1976E3BA";

    // Sends act 3 with only the stored region. If no "city" preference has been saved, "11001" is
    // sent, so results are for that region until a city is stored. The reply is meant for
    // ProductsResponse.
    public static AsyncRequest queryProducts(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        // Every method in this class sets this same hint resource, whatever its operation.
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 3);
        JSONObject prmIn = new JSONObject();
        prmIn.put("region", SharedPrefsHelper.readStringOrDefault(context, "city", "11001"));
        reqObj.put("prmIn", prmIn);
        // The body is serialized to a string here, so changes made to reqObj or prmIn after this
        // line would not reach the request.
        requestParams.body = reqObj.toString();
        // responseType names the BaseResponse subclass the reply is meant to be read as. It has to
        // match the act being sent.
        requestParams.responseType = ProductsResponse.class;
        // The same RequestParams object is registered here and then passed again to executeWith.
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 5 with the user id from LocalUserData plus the order fields unchanged. count and
    // payType go in as JSON numbers and the rest as strings. A null argument is handed to put as
    // is, and fastjson's default serialization then leaves that key out of the body.
    public static AsyncRequest createPayOrder(Context context, String levelId, String projectId, int count, String addressId, String startTime, String technicianId, int payType, String payStatus, String couponId, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 5);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", LocalUserData.getInstance().getUserId());
        prmIn.put("levelId", levelId);
        prmIn.put("projectId", projectId);
        prmIn.put("count", count);
        prmIn.put("addressId", addressId);
        prmIn.put("startTime", startTime);
        prmIn.put("technicianId", technicianId);
        prmIn.put("payType", payType);
        prmIn.put("payStatus", payStatus);
        prmIn.put("couponId", couponId);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = PayOrderResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 10 carrying only the current user's id from LocalUserData, with no caller-supplied
    // filter.
    public static AsyncRequest queryCoupons(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 10);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", LocalUserData.getInstance().getUserId());
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = CouponResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 14. Unlike queryCoupons, the userId comes from the caller, and isDefault is sent
    // as a number. The reply uses AddressResponse, the same class as updateAddress and addAddress.
    public static AsyncRequest queryAddresses(Context context, String userId, int isDefault, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 14);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", userId);
        prmIn.put("isDefault", isDefault);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AddressResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 22 with the LocalUserData user id as the only argument, parsed as
    // HealthRecordResponse.
    public static AsyncRequest queryHealthRecords(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 22);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", LocalUserData.getInstance().getUserId());
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = HealthRecordResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 28 with the LocalUserData user id as the only argument, parsed as AccountResponse.
    public static AsyncRequest queryAccount(Context context, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 28);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", LocalUserData.getInstance().getUserId());
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AccountResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 27 with a caller-supplied userId and cardNo. The reply is parsed as
    // CardOrderResponse, the same class createCardOrder uses.
    public static AsyncRequest sendCardNo(Context context, String userId, String cardNo, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 27);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", userId);
        prmIn.put("cardNo", cardNo);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = CardOrderResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 26. Callers must pass longitude before latitude. Each value is written under its
    // own key, so the order of puts here does not change the body. Coordinates and startTime are
    // sent as strings.
    public static AsyncRequest queryTechnicianFreeMessage(Context context, String projectId, String longitude, String latitude, String technicianId, String startTime, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        // Act 26 uses the same response class as act 41 in queryProjectFreeMessage; act 26 adds
        // technicianId and startTime.
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 26);
        JSONObject prmIn = new JSONObject();
        prmIn.put("projectId", projectId);
        prmIn.put("latitude", latitude);
        prmIn.put("longitude", longitude);
        prmIn.put("technicianId", technicianId);
        prmIn.put("startTime", startTime);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = FreeMessageResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 2 with the phone number, the verification code and the mobile value exactly as
    // given.
    public static AsyncRequest verifyPhone(Context context, String phoneNo, String verifyCode, String mobile, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 2);
        JSONObject prmIn = new JSONObject();
        prmIn.put("phoneNo", phoneNo);
        prmIn.put("verifyCode", verifyCode);
        prmIn.put("mobile", mobile);
        // model and osVer are always empty strings, and imsi and imei are fixed literals in every
        // call, not values read from the device.
        prmIn.put("model", "");
        prmIn.put("osVer", "");
        prmIn.put("imsi", "12345678901223456788");
        prmIn.put("imei", "12345678901223456788");
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = VerifyResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 15 keyed by addressId and carries no user id. Every field is a string, including
    // isDefault, which queryAddresses sends as a number. The operate value is passed through
    // without being checked here.
    public static AsyncRequest updateAddress(Context context, String addressId, String operate, String address, String contacts, String mobile, String isDefault, String number, String longitude, String latitude, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 15);
        JSONObject prmIn = new JSONObject();
        prmIn.put("addressId", addressId);
        prmIn.put("operate", operate);
        prmIn.put("address", address);
        prmIn.put("contacts", contacts);
        prmIn.put("mobile", mobile);
        prmIn.put("isDefault", isDefault);
        prmIn.put("number", number);
        prmIn.put("longitude", longitude);
        prmIn.put("latitude", latitude);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AddressResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 24 with a caller-supplied userId. The signature order (contacts, mobile, address,
    // number, longitude, latitude) differs from the order the keys are written, so callers must
    // follow the signature.
    public static AsyncRequest addAddress(Context context, String userId, String contacts, String mobile, String address, String number, String longitude, String latitude, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 24);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", userId);
        prmIn.put("address", address);
        prmIn.put("number", number);
        prmIn.put("longitude", longitude);
        prmIn.put("latitude", latitude);
        prmIn.put("contacts", contacts);
        prmIn.put("mobile", mobile);
        // isDefault is always the number 0 here, so this request never marks the new address as
        // default.
        prmIn.put("isDefault", 0);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = AddressResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 12 with userId and cardsType as given, parsed as DepositResponse.
    public static AsyncRequest queryDeposits(Context context, String userId, String cardsType, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 12);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", userId);
        prmIn.put("cardsType", cardsType);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = DepositResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 41 with only projectId and the two coordinates, both as strings. Longitude comes
    // before latitude in the parameters.
    public static AsyncRequest queryProjectFreeMessage(Context context, String projectId, String longitude, String latitude, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 41);
        JSONObject prmIn = new JSONObject();
        prmIn.put("projectId", projectId);
        prmIn.put("latitude", latitude);
        prmIn.put("longitude", longitude);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = FreeMessageResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 6 with the stored region (default "11001"), the given coordinates, userId and
    // isUsed, and an empty projectId.
    public static AsyncRequest queryMassages(Context context, String longitude, String latitude, String userId, String isUsed, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 6);
        JSONObject prmIn = new JSONObject();
        String region = SharedPrefsHelper.readStringOrDefault(context, "city", "11001");
        // Logs the value with "region" appended, for example "11001region" when no city has been
        // stored.
        Log.d("dev_user", region + "region");
        prmIn.put("region", region);
        prmIn.put("projectId", "");
        prmIn.put("longitude", longitude);
        prmIn.put("latitude", latitude);
        prmIn.put("userId", userId);
        prmIn.put("isUsed", isUsed);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = MassageResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 7. This is the only method that sets cacheFlag, and it takes it from isCacheable.
    // orderStatus is sent under the key "status", not "orderStatus".
    public static AsyncRequest queryOrders(Context context, boolean isCacheable, String userId, String orderStatus, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        // cacheFlag keeps the RequestParams default in every other method; only here is it set.
        requestParams.cacheFlag = isCacheable;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 7);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", userId);
        prmIn.put("status", orderStatus);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = OrderListResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 13, with every argument sent as a string. payType here is a String, whereas
    // createPayOrder sends payType as a number. Key order in prmIn does not follow the parameter
    // order, but each value goes under its own name.
    public static AsyncRequest createCardOrder(Context context, String userId, String depositId, String orderType, String technicianNo, String cardsType, String invoiceTitle, String invoiceContent, String contacts, String mobile, String addr, String payType, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 13);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", userId);
        prmIn.put("depositId", depositId);
        prmIn.put("technicianNo", technicianNo);
        prmIn.put("cardsType", cardsType);
        prmIn.put("invoiceTitle", invoiceTitle);
        prmIn.put("invoiceContent", invoiceContent);
        prmIn.put("contacts", contacts);
        prmIn.put("mobile", mobile);
        prmIn.put("addr", addr);
        prmIn.put("payType", payType);
        prmIn.put("orderType", orderType);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = CardOrderResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }

    // Sends act 20 with the LocalUserData user id plus orderId, commentType and content. The reply
    // is parsed as OrderListResponse, the same class queryOrders uses.
    public static AsyncRequest commentOrder(Context context, String orderId, String commentType, String content, ResponseCallback<BaseResponse> callback) {
        AsyncRequest asyncHttpRequest = new AsyncRequest(callback, context);
        RequestParams requestParams = new RequestParams();
        requestParams.hintResId = R.string.request_hint_register;
        JSONObject reqObj = new JSONObject();
        reqObj.put("version", 1);
        reqObj.put("act", 20);
        JSONObject prmIn = new JSONObject();
        prmIn.put("userId", LocalUserData.getInstance().getUserId());
        prmIn.put("orderId", orderId);
        prmIn.put("commentType", commentType);
        prmIn.put("content", content);
        reqObj.put("prmIn", prmIn);
        requestParams.body = reqObj.toString();
        requestParams.responseType = OrderListResponse.class;
        asyncHttpRequest.addParams(requestParams);
        asyncHttpRequest.executeWith(AsyncTask.THREAD_POOL_EXECUTOR, requestParams);
        return asyncHttpRequest;
    }
}
