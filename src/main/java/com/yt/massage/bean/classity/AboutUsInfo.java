/*
 * Holds one about-us record: a row id, a content string and a picture string, each read and
 * written through plain getters and setters.
 */
package com.yt.massage.bean.classity;

public class AboutUsInfo {
    private int RowID;
    private String UsContent;
    private String UsPic;
    public int getRowID() {
        return RowID;
    }
    public String getUsContent() {
        return UsContent;
    }
    public String getUsPic() {
        return UsPic;
    }
    public void setRowID(int rowID) {
        RowID = rowID;
    }
    public void setUsContent(String usContent) {
        UsContent = usContent;
    }
    public void setUsPic(String usPic) {
        UsPic = usPic;
    }

}
