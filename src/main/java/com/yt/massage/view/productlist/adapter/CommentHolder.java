package com.yt.massage.view.productlist.adapter;

import android.widget.TextView;

public final class CommentHolder{
    TextView contentText;//评论内容
    TextView levelText;//好评和差评
    TextView phoneText;//手机号码
    TextView dateText;//评论日期
    TextView nameText;//姓名
}
