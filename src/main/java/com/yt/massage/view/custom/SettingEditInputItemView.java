package com.yt.massage.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.StyleableIds;

/**
 * Profile row of the same layout and attributes as SettingInputItemView; on focus the cursor goes
 * to the end of the prefilled text, and a selection row shows the chosen value.
 */
public class SettingEditInputItemView extends LinearLayout {
	ImageButton clearButton;
	private EditText editText;
	private TextView selectText;
	private boolean watchEnabled = true;
	private View.OnFocusChangeListener clearFocusListener = new EditClearFocusListener(this);
	private View.OnFocusChangeListener selectEndListener = new EditSelectEndFocusListener(this);

	public SettingEditInputItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.setting_input_item, this, true);
		// Cases are positions in StyleableIds.settingInputItem: 0 label, 1 password, 2 selection
		// without watchers, 3 selection, 4 hint. getIndex returns only attributes that are set.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.settingInputItem);
		int count = typedArray.getIndexCount();
		for (int j = 0; j < count; j++) {
			int k = typedArray.getIndex(j);
			switch (k) {
			case 0:
				((TextView) findViewById(R.id.inputLable)).setText(typedArray.getString(k));
				break;
			case 2:
				// Must be set here, because onFinishInflate reads it after this constructor has
				// run.
				watchEnabled = false;
				// falls through: a selection row also hides the input field
			case 3:
				getEditText().setVisibility(View.GONE);
				getSelectText().setVisibility(View.VISIBLE);
				break;
			case 1:
				// The password variation needs TYPE_CLASS_TEXT alongside it to take effect.
				getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			case 4:
				// Both views get the hint, because the attributes decide which one is visible.
				getEditText().setHint(typedArray.getString(k));
				getSelectText().setHint(typedArray.getString(k));
				break;
			default:
				break;
			}
		}
		typedArray.recycle();
	}

	/**
	 * Looked up on first use and then cached.
	 */
	private TextView getSelectText() {
		if (selectText == null)
			selectText = (TextView) findViewById(R.id.selectText);
		return selectText;
	}

	public final EditText getEditText() {
		if (editText == null)
			editText = (EditText) findViewById(R.id.inputText);
		return editText;
	}

	/**
	 * Empty or null text is ignored. The text goes to the selection view too, so a selection row
	 * shows it.
	 */
	public final void setText2(String text) {
		// Empty text is skipped, so this method cannot clear the field.
		if (!TextUtils.isEmpty(text)) {
			getEditText().setText(text);
			getSelectText().setText(text);
		}
	}

	public final String getText2() {
		// Reads the edit field even for selection rows; setText2 keeps both views in step.
		return getEditText().getText().toString();
	}

	@Override
	protected void onFinishInflate() {
		clearButton = (ImageButton) findViewById(R.id.clearBtn);
		// The clear button is wired for every row, selection rows included.
		clearButton.setOnClickListener(new EditClearClickListener(this));
		if (watchEnabled) {
			getEditText().addTextChangedListener(new EditClearWatcher(this));
			// A view holds only one focus listener, so both are called from this one; the cursor
			// is moved before the clear listener runs.
			getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					selectEndListener.onFocusChange(v, hasFocus);
					clearFocusListener.onFocusChange(v, hasFocus);
				}
			});
		}
		super.onFinishInflate();
	}
}
