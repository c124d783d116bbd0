/*
 * Adapts a list of MassageInfo technicians to rows of massage_list_item, caching each row's views
 * in a MassageHolder on the view tag. setItems swaps in a copy of the list and redraws. getView
 * binds the technician's fields and shows a "new" badge for isNew == 1 unless hideNewBadge was
 * called. It loads the head image through the shared ImageLoader.
 */
package com.yt.massage.view.productlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yt.massage.R;
import com.yt.massage.bean.classity.MassageInfo;
import com.yt.massage.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class MassageAdapter extends BaseAdapter {
    private List<MassageInfo> items = new ArrayList<MassageInfo>();
    private LayoutInflater inflater;
    /**
     * Overwritten on each getView call; it only holds the row currently being bound.
     */
    private MassageInfo currentItem;
    /**
     * Once hideNewBadge sets it, it stays set for this adapter's lifetime.
     */
    private boolean newHidden = false;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions;

    public MassageAdapter(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same placeholder and cache settings as the header image in MassageDetilsActivity.
        imageOptions = new Builder()
                .displayer(new SimpleBitmapDisplayer())
                .showImageOnLoading(R.drawable.messager_head)
                .showImageForEmptyUri(R.drawable.messager_head)
                .showImageOnFail(R.drawable.messager_head)
                .cacheInMemory().cacheOnDisc().build();
    }

    /**
     * Does not call notifyDataSetChanged, so badges already on screen stay until their rows are
     * rebound.
     */
    public final void hideNewBadge() {
        newHidden = true;
    }

    /**
     * Both branches clear and notify, so a null or empty list leaves the adapter with no rows.
     */
    public final void setItems(List<MassageInfo> items) {
        if (!CollectionUtils.isEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            this.items.clear();
            notifyDataSetChanged();
        }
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
        MassageHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.massage_list_item, null);
            holder = new MassageHolder();
            holder.newView = (TextView) convertView.findViewById(R.id.tv_new);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_dstanse);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_technicianNo);
            holder.orderCountView = (TextView) convertView.findViewById(R.id.tv_num_orders);
            holder.levelView = (TextView) convertView.findViewById(R.id.tv_levelName);
            holder.praiseView = (TextView) convertView.findViewById(R.id.tv_praiseRate);
            holder.areaView = (TextView) convertView.findViewById(R.id.tv_area);
            holder.aboutView = (TextView) convertView.findViewById(R.id.tv_about);
            holder.headView = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (MassageHolder) convertView.getTag();
        }
        currentItem = items.get(position);//取出当前位置的技师
        // A null entry leaves the row as it was last bound, since nothing is reset before this
        // check.
        if (currentItem != null) {
            // Resetting to INVISIBLE first matters because rows are recycled. Otherwise a row last
            // used for a new technician would keep its badge when it shows one that is not new.
            holder.newView.setVisibility(View.INVISIBLE);
            if (!newHidden && currentItem.isNew == 1) {
                holder.newView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(currentItem.technicianName);
            // String concatenation keeps setText from reading a numeric value as a resource id.
            holder.distanceView.setText("" + currentItem.distance + "");
            holder.numberView.setText(currentItem.technicianNo);
            holder.orderCountView.setText(currentItem.orderNum + "");
            holder.levelView.setText(currentItem.levelName);
            holder.praiseView.setText("" + currentItem.praiseRate);
            holder.areaView.setText(currentItem.area);
            holder.aboutView.setText(currentItem.about);

            //加载技师头像
            if (!TextUtils.isEmpty(currentItem.img)) {
                imageLoader.displayImage(currentItem.img, holder.headView, imageOptions);
            } else {
                // Cancelling any load still pending for this recycled view stops an earlier
                // technician's image from landing over the placeholder set next.
                imageLoader.cancelDisplayTask(holder.headView);
                holder.headView.setImageResource(R.drawable.messager_head);
            }
        }
        return convertView;
    }
}
