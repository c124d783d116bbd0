/*
 * Keeps a single shared, reference-counted loading dialog in static state. Each showLoading builds
 * the dialog if none exists, shows it and raises the count; each dismissLoading lowers it and
 * closes the dialog once it reaches zero. LoadingDismissListener zeroes the count when the dialog
 * is dismissed by any route, so a cancelled dialog is cleared and rebuilt on the next show.
 */
package com.yt.massage.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.massage.R;

public final class LoadingDialogHelper {
	private static Dialog	loadingDialog;

	public static int		loadingCount	= 0;

	public static void dismissLoading() {
		// With two shows the count is 2; the first dismiss leaves 1 and keeps the dialog, and the
		// second reaches 0, closes it and drops the reference.
		if (--loadingCount <= 0) {
			if (loadingDialog != null) {
				try {
					loadingDialog.dismiss();
				}
				catch (Exception e) {
				}
				loadingDialog = null;
			}
			loadingCount = 0;
		}
	}

	public static void showLoading(Context context, String message) {
		try {
			// The message is applied only when the dialog is built, so later calls made while it
			// exists keep the first text.
			if (loadingDialog == null) {
				loadingDialog = new Dialog(context, R.style.loading_dialog);
				String text = message;
				if (message == null) {
					text = "正在加载中...";
				}
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.setCancelable(true);
				View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
				ImageView imageView = (ImageView) view.findViewById(R.id.img);
				TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
				imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
				tipTextView.setText(text);
				loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				loadingDialog.setOnDismissListener(new LoadingDismissListener());
			}
			loadingDialog.show();
			// The count is raised only after show succeeds; if anything throws, the exception is
			// swallowed and the count is left unchanged.
			loadingCount++;
			return;
		}
		catch (Exception e) {
		}
	}
}
