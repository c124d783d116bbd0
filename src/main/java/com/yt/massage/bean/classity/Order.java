/*
 * Serializable order summary: id, flag, number, time, pay amount and a status code, all stored as
 * strings and reached through plain getters and setters.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class Order implements Serializable{
    
    private static final long serialVersionUID = 1L;
    private String id;
    private String orderFlag;
    private String orderNo;
    private String orderTime;
    private String payAmount;
    private String status; //0 预约完成  // 1 支付成功  // 2 支付失败
    
    public String getId() {
        return id;
    }
    public String getOrderFlag() {
        return orderFlag;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getOrderTime() {
        return orderTime;
    }
    public String getPayAmount() {
        return payAmount;
    }
    /**
     * Returns the status as text, so compare it with "1" rather than the int 1; null until set.
     */
    public String getStatus() {
        return status;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
    /**
     * Takes any string; no numeric format is checked.
     */
    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
    public void setStatus(String status) {
        this.status = status;
    }

}
