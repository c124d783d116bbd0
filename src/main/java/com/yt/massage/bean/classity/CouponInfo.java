/*
 * Serializable coupon entry: id, name, price, creation and expiration dates and a remark, all
 * strings.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class CouponInfo implements Serializable {

    public String couponId;
    public String couponName;
    public String couponPrice;
    public String createDate;
    public String expirationDate;
    public String remark;

}
