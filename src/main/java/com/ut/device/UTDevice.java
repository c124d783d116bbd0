/*
 * getUtdid passes the Context to c.a and returns its string unchanged.
 */
package com.ut.device;

import android.content.Context;

import com.ta.utdid2.device.c;

public class UTDevice {
    public static String getUtdid(Context context) {
        return c.a(context);
    }
}
