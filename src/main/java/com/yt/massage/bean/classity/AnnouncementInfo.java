/*
 * Holds one announcement: a title, the content, a start time and an end time kept as strings, and
 * two integer fields, Row and RowID. Each field has its own getter and setter pair.
 */
package com.yt.massage.bean.classity;

public class AnnouncementInfo {
    private String AnnouncementContent;
    private String AnnouncementTitle;
    /**
     * Start and end times are plain strings; nothing here parses them or checks that the end comes
     * after the start.
     */
    private String EndTime;
    /**
     * Row and RowID are independent ints that default to 0; setting one leaves the other
     * unchanged.
     */
    private int Row;
    private int RowID;
    private String StartTime;
    
    
    public String getAnnouncementContent() {
        return AnnouncementContent;
    }
    public String getAnnouncementTitle() {
        return AnnouncementTitle;
    }
    public String getEndTime() {
        return EndTime;
    }

    public int getRow() {
        return Row;
    }
    public int getRowID() {
        return RowID;
    }
    public String getStartTime() {
        return StartTime;
    }
    public void setAnnouncementContent(String announcementContent) {
        AnnouncementContent = announcementContent;
    }
    public void setAnnouncementTitle(String announcementTitle) {
        AnnouncementTitle = announcementTitle;
    }
    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
    public void setRow(int row) {
        Row = row;
    }
    public void setRowID(int rowID) {
        RowID = rowID;
    }
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
    
    
}
