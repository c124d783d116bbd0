/*
 * Robolectric tests for the city choice screen in its two modes, selected by the "into" extra.
 * With "first", a city click stores the city code under "city", opens the tab host and finishes.
 * Without it, a click sets a result and finishes. open builds the screen with the given intent and
 * idles the main looper so the located city is shown before any assertion.
 */
package com.yt.massage.view.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.yt.massage.R;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.MainTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceCityActivityTest {

    private static ChoiceCityActivity open(Intent intent) {
        ChoiceCityActivity activity = Robolectric.buildActivity(ChoiceCityActivity.class, intent).setup().get();
        // Idling lets the location and reverse-geocode callbacks post the located city to
        // GpsCityName.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void fromGuideShowsLocatedCityAndOpensTabsWithChosenCity() {
        ChoiceCityActivity activity = open(new Intent().putExtra("into", "first"));
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.GpsCityName)).getText().toString());
        activity.findViewById(R.id.tvSZ).performClick();
        assertEquals(MainTabHost.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // tvSZ stores 11004 and tvGZ stores 11003, both read back as strings.
        assertEquals("11004", SharedPrefsHelper.readString(activity, "city"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromCallerReturnsChosenCity() {
        ChoiceCityActivity activity = open(new Intent());
        activity.findViewById(R.id.tvGZ).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("11003", SharedPrefsHelper.readString(activity, "city"));

        activity = open(new Intent());
        activity.findViewById(R.id.GpsCityName).performClick();
        // Tapping the located city returns its name in the "result" extra and starts no activity.
        assertEquals("北京市", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placeNotFoundLeavesTheLocatedCityAsItWas() {
        ChoiceCityActivity activity = open(new Intent());
        // An empty result carries no address, and the label must keep the city already located.
        activity.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.GpsCityName)).getText().toString());
    }
}
