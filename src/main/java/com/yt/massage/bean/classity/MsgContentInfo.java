/*
 * Serializable comment entry: user name, phone, content and time, plus a commentType code.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class MsgContentInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    public String username, phoneNo, content, commentTime;
    public int commentType; //0. 好评，1. 中评，2. 差评;
}
