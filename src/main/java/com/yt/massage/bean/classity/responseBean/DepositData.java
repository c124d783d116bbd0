/*
 * Payload of DepositResponse: a balance kept as a String, plus deposit entries.
 */
package com.yt.massage.bean.classity.responseBean;

import com.yt.massage.bean.classity.DepositInfo;

import java.util.List;

public class DepositData {
	public String				balance;
	public List<DepositInfo>	data;
}
