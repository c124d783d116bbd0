/*
 * Serializable account data: a phone number plus balance and integral kept as strings.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String phoneNo;
    public String balance,integral;
}
