/*
 * Builds a centered dialog as wide as the screen from a fixed layout and configures it through
 * setters that each return the dialog for chaining. Title, message and left button views are
 * looked up lazily on first use. setItems replaces the button row with a list whose taps reach the
 * shared callback through DialogItemClickListener. Button clicks go through onClick, which passes
 * the button's view id to the callback and then cancels the dialog if it is still showing.
 */
package com.yt.massage.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yt.massage.R;

public final class CommonDialog extends Dialog implements View.OnClickListener {
	private Activity activity;
	private boolean keepOpen = false;
	private Button leftButton;
	private DialogItemAdapter adapter;
	private ListView listView;
	private TextView messageView;
	private View bodyView;
	private Window window;
	DialogCallback callback;
	private TextView titleView;

	public CommonDialog(Activity activity) {
		super(activity, R.style.zzCustomDialog);
		this.activity = activity;
		setContentView(R.layout.dialog_common);
		window = getWindow();
		// 设置大小
		DisplayMetrics dm = new DisplayMetrics();// 取得屏幕尺寸
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams params = window.getAttributes();
		// Width becomes the full display width in pixels, for example 1080 on a screen 1080 pixels
		// wide; height keeps the window's existing value.
		params.width = dm.widthPixels; // 覆盖系统默认的屏幕大小
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		// Runs at construction so the left button is found and wired to onClick before any other
		// setter is called; its text starts empty.
		setLeftText(null);
		setCanceledOnTouchOutside(true);
		findViewById(R.id.iBtn_Close).setOnClickListener(this);
	}

	private CommonDialog setLeftText(String textString) {
		if (leftButton == null) {
			leftButton = (Button) window.findViewById(R.id.btn_DlogLeft);
			leftButton.setOnClickListener(this);
		}
		if (leftButton != null)
			leftButton.setText(textString);
		return this;
	}

	public final CommonDialog setWarnText() {
		return setTitleText(activity.getString(R.string.msg_warn));
	}

	public final CommonDialog setMessageRes(int messageId) {
		// A resource id of 0 means no message, and the dialog is returned unchanged.
		return (messageId != 0) ? setMessage(activity.getString(messageId))
				: this;
	}

	public final CommonDialog setCallback(DialogCallback callback) {
		this.callback = callback;
		// Re-registers this dialog as the left button's listener and replaces any listener from
		// setLeftListener, so whichever of the two runs last handles left taps.
		if (leftButton != null) {
			leftButton.setOnClickListener(this);
		}
		return this;
	}

	public final CommonDialog setTitleText(String titleString) {
		if (titleString == null)
			return this;
		if (titleView == null) {
			titleView = (TextView) window.findViewById(R.id.tv_DlogTitle);
		}
		titleView.setText(titleString);
		return this;
	}

	public final CommonDialog setItems(String items[]) {
		// Only the first call builds the list and hides the button row; later calls just swap the
		// adapter's items.
		if (listView == null) {
			window.findViewById(R.id.layout_Btn).setVisibility(View.GONE);
			Context context = activity;
			listView = new CornerListView(context);
			listView.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			listView.setFastScrollEnabled(true);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setSelector(android.R.color.transparent);
			listView.setDivider(context.getResources().getDrawable(
					R.drawable.zz_dial_line));
			// Clears the divider set just above, so rows rely on the adapter's own line view.
			listView.setDivider(null);
			if (bodyView == null) {
				bodyView = window.findViewById(R.id.layout_Boby);
			}
			bodyView.setBackgroundResource(R.drawable.dialog_bottom_bg);
			adapter = new DialogItemAdapter(activity, items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new DialogItemClickListener(this));
			LinearLayout linearlayout = (LinearLayout) window
					.findViewById(R.id.layout_AddView);
			linearlayout.setVisibility(View.VISIBLE);
			linearlayout.addView(listView);
		}
		if (adapter != null) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
		return this;
	}

	public final CommonDialog setConfirmText() {
		return setLeftText(activity.getString(R.string.sure));
	}

	public final CommonDialog setLeftListener(DialogCallback callback) {
		// A null callback keeps the current listener; otherwise left taps bypass onClick and the
		// dialog's callback field.
		if (callback != null) {
			leftButton
					.setOnClickListener(new LeftButtonClickListener(this, callback));
		}
		return this;
	}

	public final CommonDialog setMessage(String message) {
		// Null is ignored, and the first real message also makes the message area visible.
		if (message == null) {
			return this;
		}
		if (messageView == null) {
			window.findViewById(R.id.layout_DlogMsg).setVisibility(View.VISIBLE);
			messageView = (TextView) window.findViewById(R.id.tv_DlogMsg);
		}
		messageView.setText(message);
		return this;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtn_Close:
			// Close only dismisses; the callback is not told.
			this.dismiss();
			break;
		case R.id.btn_DlogLeft:
			// Passes the button's view id, not an index, while list taps pass a row index instead.
			if (callback != null)
				callback.onAction(this, R.id.btn_DlogLeft);
			// cancel runs any cancel listener before dismissing; the isShowing check skips it when
			// the callback has already closed the dialog.
			if (!keepOpen && this.isShowing())
				this.cancel();
			break;

		case R.id.btn_DlogMiddle:
			if (callback != null)
				callback.onAction(this, R.id.btn_DlogMiddle);
			if (!keepOpen && this.isShowing())
				this.cancel();
			break;

		case R.id.btn_DlogRight:
			if (callback != null)
				callback.onAction(this, R.id.btn_DlogRight);
			if (!keepOpen && this.isShowing())
				this.cancel();
			break;

		default:
			break;
		}
	}
}
