package com.yt.massage.bean.classity;

import java.io.Serializable;

/**
 * Price and count are strings, so a total needs both parsed first. levelType defaults to 0.
 */
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String address, startTime;

    public String contacts, // 预约人
            levelName, // 预约等级
            mobile, // 手机号码
            name; // 预约技师
    public int levelType; //技师等级
    public String number, // 订单号
            price, // 单价
            count; // 数量
    public String orderId, // 订单标识
            orderStatus, //订单状态
            projectName; // 项目名称
}
