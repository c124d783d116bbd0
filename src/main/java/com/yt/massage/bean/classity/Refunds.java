/*
 * Describes a refund listing: whether more entries exist, an object type and a URL, all as
 * strings; MyOrder holds one.
 */
package com.yt.massage.bean.classity;

public class Refunds {
    
    private String hasMore;     //是否还有更多
    private String object;      //list
    private String URL;         //获取所有refund api地址

    /**
     * hasMore is text, so compare it as a string rather than as a boolean.
     */
    public String getHasMore() {
        return hasMore;
    }

    public String getObject() {
        return object;
    }

    public String getURL() {
        return URL;
    }

    public void setHasMore(String hasMore) {
        this.hasMore = hasMore;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

}
