package com.yt.massage.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yt.massage.R;

/**
 * Title bar of the screens: left text (back by default), centered title and an optional right
 * text. Texts come from the titleText/leftText/rightText attributes or from code.
 */
public class ActivityTitle extends RelativeLayout {
	Context context;
	private TextView leftText;
	private TextView titleText;
	private TextView rightText;

	/**
	 * Only the attribute constructor exists, so this view is made from layout XML.
	 */
	public ActivityTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflates into this view itself, so iTvTitleLeft/iTvTitleRight resolve on the screen.
		LayoutInflater.from(context).inflate(R.layout.activity_title, this, true);
		leftText = (TextView) findViewById(R.id.iTvTitleLeft);
		titleText = (TextView) findViewById(R.id.iTvTitleCenter);
		rightText = (TextView) findViewById(R.id.iTvTitleRight);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitle);
		// Without titleText the title is set to null and shows empty.
		titleText.setText(typedArray.getString(R.styleable.ActivityTitle_titleText));
		String left = typedArray.getString(R.styleable.ActivityTitle_leftText);
		// A null check, not an emptiness check: an empty leftText blanks the left text, while a
		// missing one keeps the layout's text.
		if (left != null) {
			leftText.setText(left);
		}
		// Without a right text the right view stays hidden.
		String right = typedArray.getString(R.styleable.ActivityTitle_rightText);
		if (!TextUtils.isEmpty(right)) {
			rightText.setText(right);
			rightText.setVisibility(View.VISIBLE);
		}
		// Recycled after the last read; the array must not be used past this point.
		typedArray.recycle();
		leftText.setOnClickListener(new ActivityTitleBackListener(this));
	}

	/**
	 * These getters let screens restyle or rewire the bar's views.
	 */
	public final TextView getLeftTextView() {
		return leftText;
	}

	public final View getCenterView() {
		return titleText;
	}

	public final View getRightView() {
		return rightText;
	}

	public final void setTitleText(String title) {
		titleText.setText(title);
	}
}
