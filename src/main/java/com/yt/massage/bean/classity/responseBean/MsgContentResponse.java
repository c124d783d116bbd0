/*
 * Adds only an explicit empty constructor, so only the base status fields are carried.
 */
package com.yt.massage.bean.classity.responseBean;

public class MsgContentResponse extends BaseResponse {
    public MsgContentResponse() {
    }

}
