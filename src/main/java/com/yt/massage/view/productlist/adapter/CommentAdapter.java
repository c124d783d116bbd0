/*
 * Adapts a list of MsgContentInfo comments to rows of comment_list_item, reusing recycled rows
 * through a CommentHolder stored in the view tag. setItems replaces the adapter's own copy of the
 * list and redraws. getView fills the name, masked phone, content and time for each row.
 */
package com.yt.massage.view.productlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.MsgContentInfo;
import com.yt.massage.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class CommentAdapter extends BaseAdapter {
    /**
     * The adapter's private copy, refilled by setItems; later changes to the caller's list do not
     * reach the rows until setItems runs again.
     */
    private List<MsgContentInfo> items = new ArrayList<MsgContentInfo>();
    private LayoutInflater inflater;
    private MsgContentInfo currentItem;

    public CommentAdapter(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null or empty argument leaves the adapter empty rather than failing.
     */
    public final void setItems(List<MsgContentInfo> items) {
        this.items.clear();
        if (!CollectionUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        // A fresh row is inflated and its holder attached once; recycled rows reuse the holder
        // from the tag and skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comment_list_item, null);
            holder = new CommentHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_leavel);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_num);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        currentItem = items.get(position);
        holder.nameText.setText(currentItem.username);
        // Every row rebinds all of its text fields, so a recycled row never keeps the previous
        // comment's values.
        holder.phoneText.setText(maskPhone(currentItem.phoneNo, ""));
        if (currentItem.commentType == 1) {
            holder.levelText.setText("");
        } else {
            holder.levelText.setText("");
        }
        holder.contentText.setText(currentItem.content);
        holder.dateText.setText(currentItem.commentTime);
        return convertView;
    }

    /**
     * 替换手机中间的几个数字：保留前3位和后3位，中间用 chr 连接；
     * 号码为空或不超过10位时返回空字符串
     */
    private static String maskPhone(String phone, String chr) {

        String result = "";
        // Eleven characters is the shortest number that gets masked: "13812345678" becomes "138" +
        // chr + "678", while a 10-character number returns an empty result.
        if (TextUtils.isEmpty(phone) || phone.length() <= 10) {
            return result;
        }
        String before = "", after = "";
        try {
            before = phone.substring(0, 3);
            after = phone.substring(phone.length() - 3, phone.length());
        } catch (Exception e) {
        }
        result = new StringBuilder().append(before).append(chr).append(after).toString();
        return result;
    }
}
