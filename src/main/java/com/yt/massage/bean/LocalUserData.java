/*
 * Keeps the signed-in user's data in one shared, lazily created object: a user id, an address, an
 * AccountInfo, and separate balance and integral strings. getInstance builds the object on its
 * first call and returns the same one after that, while getInstant only reads it and setInstant
 * swaps it. The user id comes from the "name" preference. getUserId caches it, but
 * isUserRemeberLogin reads it again on every call. The balance and integral here are not linked to
 * the ones inside AccountInfo, so setting one leaves the other unchanged.
 */
package com.yt.massage.bean;

import android.content.Context;
import android.text.TextUtils;

import com.yt.massage.bean.classity.AccountInfo;
import com.yt.massage.bean.classity.AddressInfo;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.ApplicationApp;

public class LocalUserData {

    private static LocalUserData instant;
    private String userId;
    private AddressInfo addressInfo;
    private AccountInfo userLoginData;
    private String balance;
    private String integral;
    
    
    private LocalUserData(){}
    public static LocalUserData getInstance(){
        if(null==instant)
            instant=new LocalUserData();
        return instant;
    }
    
    /**
     * Unlike getInstance, this never creates the instance, so it returns null until one has been
     * created or set.
     */
    public static LocalUserData getInstant() {
        return instant;
    }

    /**
     * Passing null clears the shared instance, so the next getInstance call builds a fresh one
     * with every field empty.
     */
    public static void setInstant(LocalUserData instant) {
        LocalUserData.instant = instant;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }
    
    /**
     * Reads the "name" preference only while userId is null, then keeps the result; an absent
     * preference is kept as "" and not read again.
     */
    public String getUserId() {
        if (null==userId)
            userId=SharedPrefsHelper.readString(ApplicationApp.appContext, "name");
        return userId;
    }

    public AccountInfo getUserLoginData() {
        return userLoginData;
    }

    /**
     * Overwrites any cached userId with a fresh read, so a value stored through setUserId is
     * replaced; returns true only for a non-null, non-empty result.
     */
    public boolean isUserRemeberLogin(Context context){
        userId=SharedPrefsHelper.readString(context, "name");
        return !TextUtils.isEmpty(userId);
    }
    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
    /**
     * Setting null makes the next getUserId read the preference again.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLoginData(AccountInfo userLoginData) {
        this.userLoginData = userLoginData;
    }
    
}
