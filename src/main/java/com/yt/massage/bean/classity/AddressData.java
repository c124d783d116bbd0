/*
 * Wraps a list of AddressInfo entries in a single data field.
 */
package com.yt.massage.bean.classity;

import java.util.ArrayList;

public class AddressData {
    public ArrayList<AddressInfo> data;
}
