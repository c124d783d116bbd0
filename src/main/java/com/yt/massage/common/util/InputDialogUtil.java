/*
 * Builds an AlertDialog around a single-line EditText. The confirm button trims the input and
 * shows a toast when nothing is left; otherwise it passes the text to filter.matches. Cancel just
 * closes the dialog.
 */
package com.yt.massage.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.yt.massage.R;
import com.yt.massage.menu.ItemFilter;

/**
 * One-line input dialog; a confirmed, non-empty text is handed to the filter.
 */
public final class InputDialogUtil {

	public static void showInputDialog(final Activity activity, String title, final ItemFilter filter) {
		final EditText input = new EditText(activity);
		input.setSingleLine(true);
		new AlertDialog.Builder(activity).setTitle(title).setView(input)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Trimming comes first, so input of only spaces counts as empty.
						String text = input.getText().toString().trim();
						if (TextUtils.isEmpty(text)) {
							Toast.makeText(activity, R.string.msg_const_isnull, Toast.LENGTH_SHORT).show();
						} else {
							filter.matches(text);
						}
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
