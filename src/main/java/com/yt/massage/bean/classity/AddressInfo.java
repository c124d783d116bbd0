/*
 * Serializable address entry with contact, mobile, address text, coordinates as strings and an
 * address id.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class AddressInfo implements Serializable{
    public String number;
    public String contacts;
    public String mobile;
    public String address;
    public String longitude,latitude;
    public String addressId;
}
