package com.yt.massage.bean.classity;

import java.util.ArrayList;

/**
 * The list is typed as HealthRecordInfo, not DepositInfo, so entries are read in that shape.
 */
public class DepositData {

    public ArrayList<HealthRecordInfo> data;
}
