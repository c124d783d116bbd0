/*
 * Serializable level entry with id, name and price as strings; ProductInfo holds a list of them.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class Level implements Serializable {

    private static final long serialVersionUID = 1L;
    public String levelId;
    public String levelName;
    public String price;
}
