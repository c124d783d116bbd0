/*
 * Bitmap helpers for avatars: one picks an avatar edge length from the display width, and the
 * other makes a new circular bitmap from the largest square of the input.
 */
package com.yt.massage.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageUtils {

	private static final String TAG = ImageUtils.class.getSimpleName();

	/**
	 * Returns 300 only for a display wider than 600 pixels, otherwise 200; for example, width 720
	 * gives 300 and exactly 600 gives 200.
	 */
	public static int getAvatarSizeForScreen(Activity activity) {
		int size = 200;
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();

		if (width > 600) {
			size = 300;
		}

		return size;

	}

	// Crops a square of the bitmap and clips it to a circle
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int radius = 0;
		int newSizeX = 0;
		int newSizeY = 0;

		Rect src;
		RectF rectF;
		Rect dst;
		if (w <= h) {
			radius = w / 2;
			newSizeX = w;
			newSizeY = w;
			src = new Rect(0, 0, newSizeX, w);
			rectF = new RectF(new Rect(0, 0, newSizeY, newSizeY));
			dst = src;
		} else {
			radius = h / 2;
			// The landscape case takes the centred square; for w=300 and h=200, leftX is 50 and
			// rightX is 250, so the source columns 50 to 250 map onto a 200 by 200 output.
			int leftX = (w - h) / 2;
			int rightX = w - leftX;
			newSizeX = h;
			newSizeY = h;
			src = new Rect(leftX, 0, rightX, h);
			rectF = new RectF(new Rect(0, 0,newSizeY, newSizeY ));
			dst = new Rect(0, 0, h, h);
		}

		Bitmap output = Bitmap.createBitmap(newSizeX, newSizeY,Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF,radius,radius, paint);

		// SRC_IN keeps bitmap pixels only where the opaque circle was drawn, so the mask must be
		// painted before this mode is set; the corners stay transparent from drawARGB.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);

		return output;
	}
}
