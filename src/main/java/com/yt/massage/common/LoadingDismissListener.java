/*
 * Whenever the shared loading dialog is dismissed, resets its count to zero and then clears it
 * through dismissLoading.
 */
package com.yt.massage.common;

import android.content.DialogInterface;

final class LoadingDismissListener implements DialogInterface.OnDismissListener {
	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		LoadingDialogHelper.loadingCount = 0;
		LoadingDialogHelper.dismissLoading();
	}
}
