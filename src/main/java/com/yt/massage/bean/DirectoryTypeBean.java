/*
 * Holds a file string paired with an integer kind code; the eight constants give the codes, and a
 * new bean starts as TYPE_TXT (0).
 */
package com.yt.massage.bean;

public class DirectoryTypeBean {
	public static final int TYPE_TXT = 0;
	public static final int TYPE_DOC = 1;
	public static final int TYPE_DOCX = 2;
	public static final int TYPE_PPT = 3;
	public static final int TYPE_PPTX = 4;
	public static final int TYPE_XLS = 5;
	public static final int TYPE_XLSX = 6;
	public static final int TYPE_PDF = 7;
	private String str_file;
	private int type=TYPE_TXT;
	public String getStr_file() {
		return str_file;
	}
	public int getType() {
		return type;
	}
	public void setStr_file(String str_file) {
		this.str_file = str_file;
	}
	/**
	 * Stores any int without checking it against the TYPE_ constants.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
