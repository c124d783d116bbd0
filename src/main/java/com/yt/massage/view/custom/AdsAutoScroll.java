/*
 * Advances an AdsView carousel one page at a time, wrapping to 0 after the last image, and reposts
 * itself every 5000 ms.
 */
package com.yt.massage.view.custom;

import android.widget.RadioButton;

final class AdsAutoScroll implements Runnable {
	final AdsView owner;

	AdsAutoScroll(AdsView owner) {
		this.owner = owner;
	}

	public final void run() {
		if (!owner.paused) {
			// With 3 images the index runs 0, 1, 2, 0; it still advances when the image has no
			// drawable, but the page is then left unchanged.
			if (owner.currentIndex < owner.imageViews.size() - 1) {
				owner.currentIndex++;
			} else {
				owner.currentIndex = 0;
			}
			if (owner.imageViews.get(owner.currentIndex).getDrawable() != null) {
				owner.viewPager.setCurrentItem(owner.currentIndex);
				if ((owner.indicatorGroup != null) && owner.indicatorGroup.getChildCount() != 0) {
					((RadioButton) owner.indicatorGroup.getChildAt(owner.currentIndex)).toggle();
				}
			}
		}
		// Reposted even while paused, so the loop keeps ticking until the callback is removed from
		// the handler.
		owner.handler.postDelayed(this, 5000L);
	}
}
