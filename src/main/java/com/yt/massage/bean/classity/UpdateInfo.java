/*
 * Holds one app-update record: an int app type, a download URL, a version string, a description, a
 * row id and an update time.
 */
package com.yt.massage.bean.classity;

public class UpdateInfo {
    private int APPType;
    private String APPUrl;
    /**
     * The version is a string, so compareTo orders it lexically and "1.10" sorts before "1.9";
     * split and parse the parts for a numeric comparison.
     */
    private String AppVersion;
    private String Description;
    private int RowID;
    /**
     * The update time is kept as unparsed text.
     */
    private String UpdateTime;
    
    
    public int getAPPType() {
        return APPType;
    }
    public String getAPPUrl() {
        return APPUrl;
    }
    public String getAppVersion() {
        return AppVersion;
    }
    public String getDescription() {
        return Description;
    }
    public int getRowID() {
        return RowID;
    }
    public String getUpdateTime() {
        return UpdateTime;
    }
    public void setAPPType(int aPPType) {
        APPType = aPPType;
    }
    public void setAPPUrl(String aPPUrl) {
        APPUrl = aPPUrl;
    }
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public void setRowID(int rowID) {
        RowID = rowID;
    }
    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
