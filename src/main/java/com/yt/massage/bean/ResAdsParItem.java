package com.yt.massage.bean;

/**
 * One advertisement entry; the operate codes below decide what happens when it is tapped.
 */
public class ResAdsParItem {
    /**
     * ADS 的 url
     */
    public String advImgUrl;
    /**
     * 0 没有动作
     * 1 跳转到相应的按摩店
     * 2 需要呼叫相应的师傅
     */
    public int operate;
    public String action;
}
