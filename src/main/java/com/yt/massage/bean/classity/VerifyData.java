/*
 * Holds a single public user id and serves as VerifyResponse's prmOut payload.
 */
package com.yt.massage.bean.classity;

public class VerifyData {
	public String	userId;
}
