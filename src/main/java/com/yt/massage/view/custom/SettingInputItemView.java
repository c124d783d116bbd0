/*
 * Compound form row that inflates a label, an edit field, a selection text and a clear button,
 * then sets them up from styled attributes read in the constructor. Attributes can make the field
 * a password, set hints, or swap the edit field for the selection text, and one of them also turns
 * off clear-button tracking. onFinishInflate runs after the constructor when the view is inflated
 * from XML. It wires the clear button and, unless tracking is off, attaches the watcher and focus
 * listener that show the button only while there is text.
 */
package com.yt.massage.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.StyleableIds;

public class SettingInputItemView extends LinearLayout{
	ImageButton clearButton;
	private EditText editText;
	private boolean watchEnabled = true;
	private TextView selectText;
	private TextWatcher textWatcher = new InputClearWatcher(this);
	private Context context;
	public SettingInputItemView(Context context) {
		// With null attributes the other constructor finds no attribute indices, so the row keeps
		// its layout defaults.
		this(context, null);
		this.context = context;
	}

	public SettingInputItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.setting_input_item, this,
				true);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				StyleableIds.settingInputItem);
		int count = typedArray.getIndexCount();
		// The loop ends only through the return, which recycles the TypedArray first and also ends
		// the constructor.
		for (int j = 0;; j++) {
			if (j >= count) {
				typedArray.recycle();
				return;
			}
			int k = typedArray.getIndex(j);
			// Cases are indices into StyleableIds.settingInputItem as reported by getIndex; only
			// attributes set in XML are visited.
			switch (k) {
			default:
				break;
			case 0:
				((TextView) findViewById(R.id.inputLable))
						.setText(typedArray.getString(k));
				break;
			case 2:
				// Clearing the flag stops onFinishInflate from attaching the watcher and focus
				// listener; case 3 makes the same swap but keeps tracking.
				watchEnabled = false;
				// falls through: a selection item also hides the input field
			case 3:
				getEditText().setVisibility(View.GONE);
				getSelectText().setVisibility(View.VISIBLE);
				break;
			case 1:
				// Masks the typed characters as a text password.
				getEditText().setInputType(
						InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			case 4:
				// The same hint goes to both views, so it shows whichever one is visible.
				getEditText().setHint(typedArray.getString(k));
				getSelectText().setHint(typedArray.getString(k));
				break;
			}

		}
	}

	/**
	 * Looked up once and cached, like getEditText.
	 */
	private TextView getSelectText(){
		if(selectText == null)
			selectText = ((TextView) findViewById(R.id.selectText));
		return selectText;
	}
	public final EditText getEditText() {
		if (editText == null)
			editText = ((EditText) findViewById(R.id.inputText));
		return editText;
	}

	public final void setText2(String text) {
		// Null or empty text is ignored, so this never clears the field. Otherwise the cursor goes
		// after the last character, for example selection 3 for "abc".
		if(!TextUtils.isEmpty(text)){
		getEditText().setText(text);
		getEditText().setSelection(text.length());
		}
	}

	/**
	 * Never null; an empty field gives an empty string.
	 */
	public final String getText2() {
		return getEditText().getText().toString();
	}

	protected void onFinishInflate() {
		clearButton = ((ImageButton) findViewById(R.id.clearBtn));
		clearButton.setOnClickListener(new InputClearClickListener(this));
		// The constructor has already run, so watchEnabled is final by this point.
		if (watchEnabled){
			getEditText().addTextChangedListener(textWatcher);
			getEditText().setOnFocusChangeListener(new InputClearFocusListener(this));
		}
		super.onFinishInflate();
	}

	

}
