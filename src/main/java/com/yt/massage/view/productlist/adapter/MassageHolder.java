package com.yt.massage.view.productlist.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MassageHolder {
    TextView newView;//显示是否是新技师
    TextView distanceView;//显示距离
    TextView nameView;//显示技师姓名
    TextView numberView;//显示技师编号
    TextView orderCountView;//显示接单量
    TextView levelView;//显示等级
    TextView praiseView;//显示评价率
    TextView areaView;//显示所在地区
    TextView aboutView;//显示简介
    ImageView headView;//显示技师头像
}
