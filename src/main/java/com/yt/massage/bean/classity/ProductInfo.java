/*
 * Serializable project entry: id, name and image, content, price and time strings, ntk and taboo,
 * an int count, a type, and its list of Level prices.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable{
    
    private static final long serialVersionUID = 1L;
    public String projectId, projectName,projectImg;
    public String content, price, time;
    public String ntk,taboo;
    public int count;
    public String projectType;
    public List<Level> levels;

}
