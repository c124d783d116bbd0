// Stand-in for the location SDK's LocationClientOption (com.baidu.location).
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/**
	 * Stored but never applied, unlike the SDK, which returns fixes in this coordinate type.
	 */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Milliseconds between fixes; below 1000 only one fix is given. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
