/*
 * Holds one review message: content, time, an int message type, a reply id, its own row id, user
 * id, name and picture, and a VidID. The fields are public and also have getters and setters, so
 * code may use either route, and both reach the same field.
 */
package com.yt.massage.bean.classity;

public class ReviewInfo {
    public String MsgContent;
    public String MsgTime;
    public int MsgType;
    /**
     * ReplyID and RowID are separate ints that default to 0, so an unset reply id reads as 0
     * rather than null.
     */
    public int ReplyID;
    public int RowID;
    public String UserID;
    public String UserName;
    public String UserPic;
    public int VidID;

    public String getMsgContent() {
        return MsgContent;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public int getMsgType() {
        return MsgType;
    }

    public int getReplyID() {
        return ReplyID;
    }

    public int getRowID() {
        return RowID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public int getVidID() {
        return VidID;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public void setReplyID(int replyID) {
        ReplyID = replyID;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public void setVidID(int vidID) {
        VidID = vidID;
    }
}
