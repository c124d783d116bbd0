/*
 * Serializable technician profile: ids, name, about text, order count, a new-person flag, image,
 * sex, distance and rating strings, plus lists of comments (MsgContentInfo) and projects
 * (ProductInfo).
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;
import java.util.List;

public class MassageInfo implements Serializable{
    
    private static final long serialVersionUID = 1L;
    public String technicianId,technicianNo;
    public String technicianName,about;
    public int orderNum;
    public int isNew; // 标示是否是新人 0为不是, 1为是
    public String img;
    public String sex;
    public String distance; // 与目标商店的距离, 单位,千米
    public String praiseRate; // 好评率
    public String isAuth;
    public String levelName;
    public String authUrl;
    public String area;
    public List<MsgContentInfo> comments;
    public List<ProductInfo> projects;
    
}
