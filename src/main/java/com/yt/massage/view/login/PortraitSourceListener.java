package com.yt.massage.view.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yt.massage.view.custom.CommonDialog;
import com.yt.massage.view.custom.DialogCallback;

/**
 * Portrait source dialog callback: row 0 opens the album (request 11), row 1 the camera, which
 * writes its photo into the activity's cameraFile (request 22).
 */
final class PortraitSourceListener implements DialogCallback {

	final UserInfoActicity activity;

	PortraitSourceListener(UserInfoActicity activity, Context context) {
		this.activity = activity;
	}

	@Override
	public final void onAction(CommonDialog dialog, int position) {
		// Any row other than 0 opens the camera.
		if (position == 0) {// 相册
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intent, 11);
		} else {// 拍照
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT the photo goes to cameraFile, not into the result intent; request
			// codes 11 and 22 tell the two results apart.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
			activity.startActivityForResult(intent, 22);
		}
		dialog.cancel();
	}

}
