/*
 * Wraps a list of HealthRecordInfo entries in a single data field.
 */
package com.yt.massage.bean.classity;

import java.util.ArrayList;

public class HealthRecordData {

    public ArrayList<HealthRecordInfo> data;
}
