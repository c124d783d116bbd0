/*
 * Holds a charge string with its order id; PayForMyOrder keeps a list of these.
 */
package com.yt.massage.bean.classity;

public class Charge {
    
    public String charge,orderId;

}
