/*
 * Lists health records, each row showing project, technician, date, content, rating icons and a
 * foldable detail section. replaceRecords copies a non-empty list into the adapter's own list and
 * refreshes. getView binds a HealthHolder, folds the detail section and wires the row's arrow to
 * this adapter. Clicking the arrow runs onClick, which toggles the detail view carried in the
 * arrow's tag. The folded state lives only in view visibility, so it resets whenever a row is
 * bound again.
 */
package com.yt.massage.view.more.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.HealthRecordInfo;
import com.yt.massage.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class HealthRecordAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * The adapter owns this list; replaceRecords copies callers' lists into it instead of keeping
	 * them.
	 */
	private List<HealthRecordInfo> records = new ArrayList<HealthRecordInfo>();

	private HealthRecordInfo currentRecord;

	/**
	 * A field rather than a local, reassigned on every getView call, so it always holds the holder
	 * of the row bound last.
	 */
	HealthHolder holder = null;

	private LayoutInflater inflater;

	public HealthRecordAdapter(final Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * When CollectionUtils.isEmpty reports the input empty, nothing changes, so this method cannot
	 * clear the list; otherwise the contents are replaced wholesale and the list redrawn.
	 */
	public void replaceRecords(List<HealthRecordInfo> newRecords) {
		if (!CollectionUtils.isEmpty(newRecords)) {
			records.clear();
			records.addAll(newRecords);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			view = inflater.inflate(R.layout.health_list_item, null);
			holder = new HealthHolder();

			holder.detailView = view.findViewById(R.id.lear_health);
			holder.arrowView = view.findViewById(R.id.lear_arrows);
			holder.productView = (TextView) view.findViewById(R.id.tv_product);
			holder.technicianView = (TextView) view.findViewById(R.id.tv_name);
			holder.dateView = (TextView) view.findViewById(R.id.tv_date);
			holder.contentView = (TextView) view.findViewById(R.id.tv_conent);
			holder.star1 = (ImageView) view.findViewById(R.id.iv_1);
			holder.star2 = (ImageView) view.findViewById(R.id.iv_2);
			holder.star3 = (ImageView) view.findViewById(R.id.iv_3);
			holder.star4 = (ImageView) view.findViewById(R.id.iv_4);
			holder.star5 = (ImageView) view.findViewById(R.id.iv_5);

			view.setTag(holder);
		} else {
			holder = (HealthHolder) view.getTag();
		}
		// Tagging the arrow with its own row's detail view lets onClick find it without a
		// position; this is set again on every bind.
		holder.arrowView.setTag(holder.detailView);
		holder.arrowView.setOnClickListener(this);
		// a recycled row starts folded, not as the record it showed before
		holder.detailView.setVisibility(View.GONE);

		currentRecord = records.get(position);

		holder.productView.setText(currentRecord.projectName);
		holder.technicianView.setText(currentRecord.technicianName);
		holder.dateView.setText(currentRecord.createTime);
		holder.contentView.setText(currentRecord.content);

		// Each of star2 to star5 is lit when state exceeds its number minus one; for example,
		// state 3 lights star2 and star3 and leaves star4 and star5 unselected. Both branches set
		// an image, so a recycled row never keeps the stars of the record it showed before.
		if (currentRecord.state > 1) {
			holder.star2.setImageResource(R.drawable.health_select_icon);
		} else {
			holder.star2.setImageResource(R.drawable.health_unselect_icon);
		}
		if (currentRecord.state > 2) {
			holder.star3.setImageResource(R.drawable.health_select_icon);
		} else {
			holder.star3.setImageResource(R.drawable.health_unselect_icon);
		}
		if (currentRecord.state > 3) {
			holder.star4.setImageResource(R.drawable.health_select_icon);
		} else {
			holder.star4.setImageResource(R.drawable.health_unselect_icon);
		}
		if (currentRecord.state > 4) {
			holder.star5.setImageResource(R.drawable.health_select_icon);
		} else {
			holder.star5.setImageResource(R.drawable.health_unselect_icon);
		}
		return view;
	}

	@Override
	public void onClick(View view) {
		// the arrow carries its detail view as tag; toggle its visibility
		View detail = (View) view.getTag();
		if (detail != null) {
			// isShown also requires every ancestor to be visible, so a detail view inside a hidden
			// parent counts as not shown and is made VISIBLE.
			if (detail.isShown()) {
				detail.setVisibility(View.GONE);
			} else {
				detail.setVisibility(View.VISIBLE);
			}
		}
	}

}
