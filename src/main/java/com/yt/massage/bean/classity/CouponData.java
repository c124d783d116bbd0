/*
 * Wraps a list of CouponInfo entries in a single data field.
 */
package com.yt.massage.bean.classity;

import java.util.ArrayList;

public class CouponData {
    public ArrayList<CouponInfo> data;
}
