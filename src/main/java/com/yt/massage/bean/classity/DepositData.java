/*
 * Wraps a list of DepositInfo entries in a single data field.
 */
package com.yt.massage.bean.classity;

import java.util.ArrayList;

public class DepositData {

    public ArrayList<DepositInfo> data;
}
