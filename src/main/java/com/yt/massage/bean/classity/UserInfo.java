/*
 * Holds one user's profile and session values as plain fields behind getters and setters. No
 * setter checks its input, so any value, null included, is stored as given, and unset fields keep
 * Java defaults (null, 0 or 0.0). getUserSexString is the only method that derives a value rather
 * than returning a field.
 */
package com.yt.massage.bean.classity;

import java.util.Date;

/**
 * @des 用户信息
 */

public class UserInfo {
    private String Session;
    private String UserAddress;
    private int UserAge;
    private int UserArea;
    /**
     * The setter stores the Date reference it is given and the getter returns that same object, so
     * changing the Date outside also changes this user's birthday.
     */
    private Date UserBrithday;
    private String UserId;
    /**
     * Latitude and longitude are 0.0 until set, so an unset position cannot be told apart from a
     * real point at 0,0.
     */
    private double UserLatitude;
    private double UserLongitude;
    private String UserName;
    private String UserPic;
    private String UserPwd;
    private int UserSex;
    private int UserStatus;
    private String UserTel;

    public String getSession() {
        return this.Session;
    }

    public String getUserAddress() {
        return this.UserAddress;
    }

    public int getUserAge() {
        return this.UserAge;
    }

    public int getUserArea() {
        return this.UserArea;
    }

    public Date getUserBrithday() {
        return this.UserBrithday;
    }

    public String getUserId() {
        return this.UserId;
    }

    public double getUserLatitude() {
        return this.UserLatitude;
    }

    public double getUserLongitude() {
        return this.UserLongitude;
    }

    public String getUserName() {
        return this.UserName;
    }

    public String getUserPic() {
        return this.UserPic;
    }

    public String getUserPwd() {
        return this.UserPwd;
    }

    public int getUserSex() {
        return this.UserSex;
    }

    /**
     * Only a stored value of 1 gives "男"; every other value, including the unset default 0, gives
     * "女".
     */
    public String getUserSexString() {
        return getUserSex() == 1 ? "男" : "女";
    }

    public int getUserStatus() {
        return this.UserStatus;
    }

    public String getUserTel() {
        return this.UserTel;
    }

    public void setSession(String session) {
        this.Session = session;
    }

    public void setUserAddress(String userAddress) {
        this.UserAddress = userAddress;
    }

    public void setUserAge(int userAge) {
        this.UserAge = userAge;
    }

    public void setUserArea(int userArea) {
        this.UserArea = userArea;
    }

    public void setUserBrithday(Date userBrithday) {
        this.UserBrithday = userBrithday;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setUserLatitude(double userLatitude) {
        this.UserLatitude = userLatitude;
    }

    public void setUserLongitude(double userLongitude) {
        this.UserLongitude = userLongitude;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public void setUserPic(String userPic) {
        this.UserPic = userPic;
    }

    public void setUserPwd(String userPwd) {
        this.UserPwd = userPwd;
    }

    public void setUserSex(int userSex) {
        this.UserSex = userSex;
    }

    public void setUserStatus(int userStatus) {
        this.UserStatus = userStatus;
    }

    public void setUserTel(String userTel) {
        this.UserTel = userTel;
    }

}
