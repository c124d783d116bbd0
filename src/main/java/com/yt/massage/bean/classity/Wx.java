package com.yt.massage.bean.classity;

/**
 * Wx channel of a payment credential; nothing reads its contents.
 */
public class Wx {

}
