/*
 * Opens FrameActivity and checks that its tab widget starts with no tab indicators. A first back
 * press must return false from onKeyDown, show the toast_exit text as a toast and leave the
 * activity running.
 */
package com.yt.massage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.yt.massage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    @Test
    public void frameActivityOpensWithoutTabsAndAsksForASecondBack() {
        FrameActivity frame = Robolectric.setupActivity(FrameActivity.class);
        assertEquals(0, frame.tabHost.getTabWidget().getChildCount());
        assertFalse(frame.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(frame.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());
    }
}
