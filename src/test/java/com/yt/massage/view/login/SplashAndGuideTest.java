/*
 * Robolectric tests for the splash delay, the first-run guide and the guide's exits to city
 * choice. afterSplash pins the splash delay to the range from 1900 to 2000 ms of virtual time and
 * returns the intent the splash started. Whether that intent opens the guide or the tab host
 * depends on SharedPrefsHelper's first-open flag, which opening the guide clears. Guide tests
 * swipe the pager with raw touch events and expect only a left swipe on the last page, or a tap on
 * the indicator, to start ChoiceCityActivity with "into" set to "first".
 */
package com.yt.massage.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yt.massage.R;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.MainTabHost;
import com.yt.massage.view.more.ChoiceCityActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAndGuideTest {

    private Intent afterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 1900 ms nothing may have started yet. peek is used so the intent is not consumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The extra 100 ms reach 2000 ms, by which time the splash must have both started the next
        // screen and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheGuideOnFirstRunAndTheTabsLater() {
        assertEquals(WelcomeActivity.class.getName(), afterSplash().getComponent().getClassName());
        Robolectric.setupActivity(WelcomeActivity.class);
        // Creating the guide alone clears the first-open flag, so the next splash opens the tab
        // host.
        assertFalse(SharedPrefsHelper.isFirstOpen(RuntimeEnvironment.getApplication()));
        assertEquals(MainTabHost.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void splashClosedBeforeItsDelayOpensNothing() {
        // The splash is destroyed right after setup. Idling past the delay must then start
        // nothing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guideShowsIndicatorOnLastPageAndLeftSwipeThereOpensCityChoice() {
        WelcomeActivity guide = Robolectric.setupActivity(WelcomeActivity.class);
        View indicator = guide.findViewById(R.id.iv_Indicator);
        // There are three pages, so index 2 is the last one.
        assertEquals(3, guide.guidePager.getAdapter().getCount());
        assertEquals(View.GONE, indicator.getVisibility());
        // A left swipe, x falling from 300 to 100, on the first page leaves the guide open.
        swipe(guide, 300, 100);
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide.guidePager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // A right swipe on the last page starts nothing. Only the left swipe that follows does.
        swipe(guide, 100, 300);
        assertNull(shadowOf(guide).getNextStartedActivity());
        swipe(guide, 300, 100);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ChoiceCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("into"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tapOnIndicatorOpensCityChoice() {
        WelcomeActivity guide = Robolectric.setupActivity(WelcomeActivity.class);
        // performClick does not check visibility, so the tap reaches the listener while the
        // indicator is still GONE on the first page.
        guide.findViewById(R.id.iv_Indicator).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ChoiceCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("into"));
    }

    private static void swipe(WelcomeActivity guide, float fromX, float toX) {
        // Both events share down time t. The up event is stamped 100 ms later, at y 200, with meta
        // state 0.
        long t = SystemClock.uptimeMillis();
        guide.guidePager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        guide.guidePager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 200, 0));
        // Lets the pager settle and run posted callbacks before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
