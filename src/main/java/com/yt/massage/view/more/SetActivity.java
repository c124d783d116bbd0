/*
 * Settings screen with two parts. The first is a set of file-type and cut-query checkboxes
 * mirrored to boolean preferences: onCreate loads each box from its key and onCheckedChanged
 * writes it back. The second is a wrapping list of keyword chips held in two index-aligned lists,
 * keywords for the text and keywordViews for the views, with each view tagged under
 * R.id.tv_keyword with its index. addToRow packs chips into horizontal rows, new chips arrive
 * through matches, and clicking a chip twice deletes it.
 */
package com.yt.massage.view.more;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.common.util.InputDialogUtil;
import com.yt.massage.menu.ItemFilter;
import com.yt.massage.view.custom.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity implements ItemFilter, CompoundButton.OnCheckedChangeListener {

	private CheckBox cutQueryCheckBox;
	private CheckBox txtCheckBox;
	private CheckBox pptCheckBox;
	private CheckBox xlsCheckBox;
	private CheckBox docCheckBox;
	private CheckBox pptxCheckBox;
	private CheckBox xlsxCheckBox;
	private CheckBox docxCheckBox;
	private CheckBox pdfCheckBox;
	private ImageView addKeywordButton;

	/**
	 * Vertical container whose children are horizontal row layouts. Both addToRow and the delete
	 * path cast every child to LinearLayout.
	 */
	LinearLayout keywordContainer;

	/**
	 * Keyword texts, index-aligned with keywordViews. Items must be added to and removed from both
	 * lists together.
	 */
	List<String> keywords = new ArrayList<String>();

	/**
	 * The saved state is applied before the listener is attached, so restoring a box does not fire
	 * onCheckedChanged and rewrite its preference.
	 */
	private void bindCheckBox(CheckBox checkBox, String key) {
		boolean checked = SharedPrefsHelper.readBoolean(this, key);
		checkBox.setChecked(checked);
		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_activity);

		keywordContainer = (LinearLayout) findViewById(R.id.lear_view);
		
		// Nine initial entries are turned into chips below, and createKeywordView registers each
		// one in keywordViews.
		keywords.add("");
		keywords.add("");
		keywords.add("");
		keywords.add("");
		keywords.add("");
		keywords.add("");
		keywords.add("");
		keywords.add("");
		keywords.add("");

		// This runs in onCreate, before layout, so keywordContainer.getWidth() is still 0 and
		// addToRow falls back to a width of 600 pixels.
		for (int i = 0, j = keywords.size(); i < j; i++) {
			LinearLayout itemView = createKeywordView(keywords.get(i));
			addToRow(itemView);
		}
		addKeywordButton = (ImageView) findViewById(R.id.iv_add_keywords);
		// The activity itself handles this click, in onClick.
		addKeywordButton.setOnClickListener(this);

		// Each checkbox pairs with one preference key. The same key strings appear in
		// onCheckedChanged and must match exactly.
		cutQueryCheckBox = (CheckBox) findViewById(R.id.cb_cut_query);
		bindCheckBox(cutQueryCheckBox, "key_is_open_cut_query");
		txtCheckBox = (CheckBox) findViewById(R.id.cb_txt);
		bindCheckBox(txtCheckBox, "key_is_open_txt");
		pdfCheckBox = (CheckBox) findViewById(R.id.cb_pdf);
		bindCheckBox(pdfCheckBox, "key_is_open_pdf");

		pptCheckBox = (CheckBox) findViewById(R.id.cb_ppt);
		bindCheckBox(pptCheckBox, "key_is_open_ppt");
		pptxCheckBox = (CheckBox) findViewById(R.id.cb_pptx);
		bindCheckBox(pptxCheckBox, "key_is_open_pptx");

		xlsCheckBox = (CheckBox) findViewById(R.id.cb_xls);
		bindCheckBox(xlsCheckBox, "key_is_open_xls");
		xlsxCheckBox = (CheckBox) findViewById(R.id.cb_xlsx);
		bindCheckBox(xlsxCheckBox, "key_is_open_xlsx");

		docCheckBox = (CheckBox) findViewById(R.id.cb_doc);
		bindCheckBox(docCheckBox, "key_is_open_doc");
		docxCheckBox = (CheckBox) findViewById(R.id.cb_docx);
		bindCheckBox(docxCheckBox, "key_is_open_docx");
	}

	/**
	 * UNSPECIFIED specs make a row or chip report its natural width, whatever size the container
	 * currently has.
	 */
	private int unspecifiedWidthSpec = View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED);
	private int unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED);

	// Appends the keyword view to the last row, or starts a new row when it does not fit
	private void addToRow(LinearLayout itemView) {
		LinearLayout row;
		boolean addNew = false;
		int count = keywordContainer.getChildCount();
		if (count == 0) {
			row = new LinearLayout(this);
			addNew = true;
		} else {
			LinearLayout lastRow = (LinearLayout) keywordContainer.getChildAt(count - 1);
			
			// Both views are measured here because the last row may not have been laid out yet.
			lastRow.measure(unspecifiedWidthSpec, unspecifiedHeightSpec);
			
			itemView.measure(unspecifiedWidthSpec, unspecifiedHeightSpec);
			
			int width = keywordContainer.getWidth();
			// Example: with width 600, a 450 pixel row plus a 140 pixel chip gives 590, which is
			// more than 580, so the chip starts a new row. A 120 pixel chip gives 570 and joins
			// the last row.
			if(width == 0) width = 600;
			
			int total = lastRow.getMeasuredWidth()
					+ itemView.getMeasuredWidth();
			
			
			if (total > width-20) {
				addNew = true;
				row = new LinearLayout(this);
			} else {
				addNew = false;
				row = lastRow;
			}
		}

		row.addView(itemView);

		// Only a newly created row is attached, so an existing last row is never added twice.
		if (addNew) {
			keywordContainer.addView(row);
		}
		Log.d("","" +  keywordContainer.getWidth() + "--"
				+ "lear_view");
	}

	/**
	 * Inflates one chip with no parent, sets its text and its click handler, and appends it to
	 * keywordViews.
	 */
	private LinearLayout createKeywordView(String keyword) {
		LinearLayout itemView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.keyword_view, null);

		TextView tvKeyword = (TextView) itemView.findViewById(R.id.tv_keyword);
		tvKeyword.setText(keyword);

		itemView.setOnClickListener(keywordClickListener);
		// The tag is taken from the list size before the append, so the first chip gets 0, the
		// next 1, and so on.
		itemView.setTag(R.id.tv_keyword, keywordViews.size());
		keywordViews.add(itemView);

		return itemView;
	}

	/**
	 * Input dialog result: a non-null obj must be a String, and it is appended as a keyword and
	 * placed as a chip. The method always returns false.
	 */
	@Override
	public final boolean matches(Object obj) {
		if (obj != null) {
			String key = (String) obj;
			keywords.add(key);

			LinearLayout itemView = createKeywordView(key);
			addToRow(itemView);
		}
		return false;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Finds the changed checkbox by reference and writes its state under the same key
		// bindCheckBox read. A view that matches none is ignored.
		if (cutQueryCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_cut_query",
					isChecked);
		} else if (txtCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_txt", isChecked);
		} else if (pptCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_ppt", isChecked);
		} else if (xlsCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_xls", isChecked);
		} else if (docCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_doc", isChecked);
		} else if (pptxCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_pptx", isChecked);
		} else if (pdfCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_pdf", isChecked);
		} else if (xlsxCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_xlsx", isChecked);
		}else if (docxCheckBox == buttonView) {
			SharedPrefsHelper.writeBoolean(this, "key_is_open_docx", isChecked);
		}

	}

	@Override
	public void onClick(View v) {
		// Only the add-keyword button is handled. It opens the input dialog, passing this activity
		// as the last argument.
		int id = v.getId();
		switch (id) {
		case R.id.iv_add_keywords:
			Log.d("", "onlick add---");
			InputDialogUtil.showInputDialog(this, "",
					this);
			break;

		default:
			break;
		}
	}


	/**
	 * Index of the chip whose delete icon is showing, or -1 when no chip is selected.
	 */
	int selectedIndex = -1;

	/**
	 * Chip views in display order; each view's tag under R.id.tv_keyword is its index in this
	 * list.
	 */
	ArrayList<LinearLayout> keywordViews = new ArrayList<LinearLayout>();

	// First click selects a keyword (shows its delete icon), a second click on it removes it
	private View.OnClickListener keywordClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag gives the index into keywordViews, and the size check skips an index past
			// the end of the list.
			int index = (Integer) v.getTag(R.id.tv_keyword);
			if (index < keywordViews.size()) {
				// A second click on the selected chip removes it from both lists, clears the
				// selection, and rebuilds every row from scratch.
				if (selectedIndex == index) {
					keywordViews.remove(index);
					selectedIndex = -1;
					keywords.remove(index);

					if (keywordContainer != null) {
						// Each chip is detached from its row first, because a view that still has
						// a parent cannot be added to a new row.
						for (int i = 0, j = keywordContainer.getChildCount(); i < j; i++) {
							LinearLayout row = (LinearLayout) keywordContainer
									.getChildAt(i);
							row.removeAllViews();
						}
						keywordContainer.removeAllViews();

						// Tags are rewritten so indexes stay contiguous: removing chip 2 of 5
						// retags the old chips 3 and 4 as 2 and 3.
						for (int i = 0, j = keywordViews.size(); i < j; i++) {
							LinearLayout view = keywordViews.get(i);
							view.setTag(R.id.tv_keyword, i);
							addToRow(view);
						}
					}
				} else {
					// A different chip was clicked: hide the previous chip's delete icon if one
					// was showing, show this one's, and make it the selection.
					if (selectedIndex >= 0
							&& selectedIndex < keywordViews.size()) {
						keywordViews.get(selectedIndex)
								.findViewById(R.id.iv_del)
								.setVisibility(View.GONE);
					}

					keywordViews.get(index).findViewById(R.id.iv_del)
							.setVisibility(View.VISIBLE);

					selectedIndex = index;
				}
			}
		}
	};
}
