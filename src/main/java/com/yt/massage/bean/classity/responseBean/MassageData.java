/*
 * Payload of MassageResponse: a list of MassageInfo entries held under data.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.MassageInfo;

import java.util.ArrayList;

public class MassageData {
	public ArrayList<MassageInfo>	data;
}
