/*
 * Wraps a single Wx value behind a getter and setter; MyOrder holds one.
 */
package com.yt.massage.bean.classity;

public class Credential {
    private Wx wx; // 支付通道
    
    public Wx getWx() {
        return wx;
    }
    public void setWx(Wx wx) {
        this.wx = wx;
    }

}
