/*
 * Holds a deposit id, deposit amount and give amount, all as strings.
 */
package com.yt.massage.bean.classity;

public class DepositInfo {

    public String depositId, depositAmount, giveAmount;

}
