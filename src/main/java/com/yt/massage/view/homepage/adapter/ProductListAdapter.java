/*
 * Shows products as list rows, each with a seating label, name, starting price, minimum time,
 * minimum head count and an image fetched by Universal Image Loader. setProducts replaces the
 * adapter's own list and redraws. getView recycles rows through ProductViewHolder and loads each
 * image with one shared set of display options.
 */
package com.yt.massage.view.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.yt.massage.R;
import com.yt.massage.bean.classity.ProductInfo;
import com.yt.massage.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <项目列表适配器>
 * 
 * 
 */
public final class ProductListAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter: setProducts copies entries into it, so a caller's later edits to its
	 * own list do not reach the rows.
	 */
	private List<ProductInfo> products = new ArrayList();
	private LayoutInflater inflater;

	/**
	 * Holds only the product most recently bound in getView; nothing outside getView reads it.
	 */
	private ProductInfo currentProduct;

	private DisplayImageOptions displayOptions;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();

	public ProductListAdapter(Context context) {
		super();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The pro_item drawable stands in while loading, for an empty URI and on failure; loaded
		// bitmaps are cached in memory and on disk.
		displayOptions = new Builder()
				.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.showImageOnLoading(R.drawable.pro_item)
				.showImageForEmptyUri(R.drawable.pro_item)
				.showImageOnFail(R.drawable.pro_item).cacheInMemory().cacheOnDisc().build();
	}

	public final void setProducts(List<ProductInfo> pros) {
		// An empty input just clears the rows; otherwise old entries are dropped before the new
		// ones are added, never merged.
		if (!CollectionUtils.isEmpty(pros)) {
			this.products.clear();
			this.products.addAll(pros);
		} else {
			this.products.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return products.size();
	}

	@Override
	public final Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_list_item, null);
			holder = new ProductViewHolder();
			holder.stateText = (TextView) convertView
					.findViewById(R.id.tv_state);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_pro_name);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.minTimeText = (TextView) convertView
					.findViewById(R.id.tv_min_time);
			holder.peopleCountText = (TextView) convertView
					.findViewById(R.id.tv_pepo_numb);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_pro_ioc);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		currentProduct = products.get(position);

		// Type "1" shows 坐 (sitting); any other value, null included, shows 卧 (lying), since the
		// literal is the receiver of equals.
		if ("1".equals(currentProduct.projectType)) {
			holder.stateText.setText("坐");
		} else {
			holder.stateText.setText("卧");
		}
		holder.nameText.setText(currentProduct.projectName);
		// The suffixes mark lower bounds: price "98" gives "98起", time "60" gives "60分钟起", and
		// count 2 gives "（2人订起）".
		holder.priceText.setText(currentProduct.price + "起");
		holder.minTimeText.setText(currentProduct.time + "分钟起");
		holder.peopleCountText.setText("（" + currentProduct.count + "人订起）");

		// With no image URL the placeholder replaces what a recycled row showed before.
		if (!TextUtils.isEmpty(currentProduct.projectImg)) {
			imageLoader.displayImage(currentProduct.projectImg, holder.iconView,
					displayOptions);
		} else {
			// Cancelling first stops an image load started for this view's previous row from later
			// overwriting the placeholder.
			imageLoader.cancelDisplayTask(holder.iconView);
			holder.iconView.setImageResource(R.drawable.pro_item);
		}
		return convertView;
	}
}
