/*
 * Tests MainActivity's routing and MainTabHost's tab switching under TabHostShadow, which puts
 * each tab's indicator view into the TabWidget so that titles and colours can be read. The rbtn2
 * to rbtn4 radios lead to tabs 1 to 3, the selected title turns black and the one left turns
 * GREEN. Without a stored login, the orders and mine radios start RegisterActicity for a result
 * instead of switching, and the tab chosen afterwards depends on which request asked and on the
 * result code.
 */
package com.yt.massage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.TabHostShadow;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.login.LoginActicity;
import com.yt.massage.view.login.RegisterActicity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class MainScreensTest {

    /**
     * The colour a tab title takes when it is not selected, as tab 0's title shows once tab 1 is
     * picked.
     */
    private static final int GREEN = Color.rgb(2, 145, 136);

    @Test
    public void mainActivityRoutesToHomeOnFirstOpenElseToLogin() {
        // With fresh preferences, the first MainActivity starts MainTabHost and finishes; after
        // setNotFirstOpen, the next one starts LoginActicity instead.
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertEquals(MainTabHost.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        SharedPrefsHelper.setNotFirstOpen(RuntimeEnvironment.getApplication());
        MainActivity later = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LoginActicity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsShowTitlesAndRadiosSwitchThemWithLoginForOrdersAndMine() {
        MainTabHost host = Robolectric.setupActivity(MainTabHost.class);
        String[] titles = host.getResources().getStringArray(R.array.mTextviewArray);
        // The widget has four children only because TabHostShadow adds each indicator to it.
        assertEquals(4, host.tabWidget.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], title(host, i).getText().toString());
        }
        assertEquals(Color.BLACK, title(host, 0).getCurrentTextColor());

        click(host, R.id.rbtn2);
        assertEquals(1, host.tabHost.getCurrentTab());
        assertEquals(Color.BLACK, title(host, 1).getCurrentTextColor());
        assertEquals(GREEN, title(host, 0).getCurrentTextColor());

        // no login remembered: the orders tab asks to register and stays put until the result
        click(host, R.id.rbtn3);
        // rbtn3 without a login asks with request code 1001 and does not move off tab 1.
        ShadowActivity.IntentForResult register = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(RegisterActicity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals(1001, register.requestCode);
        assertEquals(1, host.tabHost.getCurrentTab());
        // Result 1003 for that request still leaves the host on tab 1.
        shadowOf(host).receiveResult(register.intent, 1003, null);
        assertEquals(1, host.tabHost.getCurrentTab());

        // signing in from mine lands on mine, not on the orders asked for before, and frees the list radio
        click(host, R.id.rbtn4);
        // rbtn4 asks with request code 1002, and the tab again stays at 1 until a result arrives.
        assertEquals(1002, shadowOf(host).getNextStartedActivityForResult().requestCode);
        assertEquals(1, host.tabHost.getCurrentTab());
        // Result 1004 now selects tab 3, the mine tab, and not tab 2, which rbtn3 asked for
        // earlier.
        shadowOf(host).receiveResult(register.intent, 1004, null);
        assertEquals(3, host.tabHost.getCurrentTab());
        // rbtn2 then switches to tab 1 again. A fresh rbtn3 request answered with 1004 lands on
        // tab 2.
        click(host, R.id.rbtn2);
        assertEquals(1, host.tabHost.getCurrentTab());
        click(host, R.id.rbtn3);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, 1004, null);
        assertEquals(2, host.tabHost.getCurrentTab());

        // Once a name is stored, rbtn3 switches to tab 2 at once and starts nothing for a result.
        SharedPrefsHelper.writeString(host, "name", "u1");
        click(host, R.id.rbtn1);
        click(host, R.id.rbtn3);
        assertEquals(2, host.tabHost.getCurrentTab());
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void resultsAndTabIndexSwitchTabsOnceLoggedIn() {
        // With a login stored, onActivityResult is called directly: 1002 with 1004 selects tab 3,
        // and 1001 with 1003 selects tab 0. A TAB_INDEX extra of 3 sent through newIntent selects
        // tab 3, checks rbtn4 and turns that title black, all without asking to register.
        SharedPrefsHelper.writeString(RuntimeEnvironment.getApplication(), "name", "u1");
        ActivityController<MainTabHost> controller = Robolectric.buildActivity(MainTabHost.class).setup();
        MainTabHost host = controller.get();
        host.onActivityResult(1002, 1004, null);
        assertEquals(3, host.tabHost.getCurrentTab());
        host.onActivityResult(1001, 1003, null);
        assertEquals(0, host.tabHost.getCurrentTab());
        controller.newIntent(new Intent(host, MainTabHost.class).putExtra("TAB_INDEX", 3));
        assertEquals(3, host.tabHost.getCurrentTab());
        assertTrue(((RadioButton) host.findViewById(R.id.rbtn4)).isChecked());
        assertEquals(Color.BLACK, title(host, 3).getCurrentTextColor());
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
    }

    /**
     * Reads the title TextView inside tab i's indicator; the indicator is found there only because
     * TabHostShadow adds it to the widget.
     */
    private static TextView title(MainTabHost host, int i) {
        return (TextView) host.tabWidget.getChildTabViewAt(i).findViewById(R.id.textview);
    }

    /**
     * performClick on a radio checks it and fires its listeners, as a tap would.
     */
    private static void click(MainTabHost host, int id) {
        host.findViewById(id).performClick();
    }
}
