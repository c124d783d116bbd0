/*
 * Calls Navigator.openUserCenter from a running MainTabHost that has a remembered login. The
 * started intent must target MainTabHost with both CLEAR_TOP and SINGLE_TOP set. Delivering that
 * intent to the same controller must switch the tab host to tab 3 and check the rbtn4 radio.
 */
package com.yt.massage.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.yt.massage.R;
import com.yt.massage.TabHostShadow;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.MainTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class NavigatorTest {

    @Test
    public void openUserCenterBringsBackMainTabHostOnTheMineTab() {
        // A value stored under name is what the screens take as a remembered login; without it the
        // mine tab asks to register instead of switching.
        SharedPrefsHelper.writeString(RuntimeEnvironment.getApplication(), "name", "u1");
        ActivityController<MainTabHost> controller = Robolectric.buildActivity(MainTabHost.class).setup();
        MainTabHost host = controller.get();
        Navigator.openUserCenter(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MainTabHost.class.getName(), intent.getComponent().getClassName());
        // the running host gets the intent in onNewIntent instead of a second instance
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with both flags and comparing against both requires each flag to be set, not
        // just one of them.
        assertTrue((intent.getFlags() & flags) == flags);
        // newIntent delivers the intent to the existing activity through onNewIntent, which is
        // what the two flags lead to on a device.
        controller.newIntent(intent);
        assertEquals(3, ((TabHost) host.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertTrue(((RadioButton) host.findViewById(R.id.rbtn4)).isChecked());
    }
}
