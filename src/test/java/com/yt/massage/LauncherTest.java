/*
 * Resolves the manifest's MAIN/LAUNCHER activity through AppStart and builds it under Robolectric.
 * It checks that the activity is SplashActivity and that the ImageLoader singleton is initialised
 * once it has started.
 */
package com.yt.massage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yt.massage.view.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void manifestLauncherIsTheSplash() throws Exception {
        Activity activity = AppStart.launch(AppStart.launcherIntent());
        assertEquals(SplashActivity.class, activity.getClass());
        assertEquals(true, ImageLoader.getInstance().isInited());
    }
}
