/*
 * Pairs a card number with its balance, both kept as strings.
 */
package com.yt.massage.bean.classity;

public class CardOrderData {

    public String cardNo;
    public String balance;

}
