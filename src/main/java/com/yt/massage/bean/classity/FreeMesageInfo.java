/*
 * Serializable booking data: technician id and name, a start time, plus a fastjson JSONObject
 * carrying extra data.
 */
package com.yt.massage.bean.classity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class FreeMesageInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String technicianId, technicianName, startTime; // 预约时间
    public JSONObject data;
}
