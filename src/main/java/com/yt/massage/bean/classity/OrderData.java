/*
 * Wraps a list of OrderInfo entries in a single data field.
 */
package com.yt.massage.bean.classity;

import java.util.ArrayList;

public class OrderData {
    public ArrayList<OrderInfo> data;
}
