package com.yt.massage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app in its host: the API stand-in, then the manifest's launcher activity under
 * Robolectric; after the splash delay it opens the screen the splash leads to and prints it.
 * Run with: mvn -B test -Dtest=AppStart (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startApi();
        Activity splash = launch(launcherIntent());
        // This advances the main looper by two seconds of virtual time so the splash's delayed
        // start has run. If the delay is longer, next stays null and launch fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // This only reports whether the splash finished itself after starting the next screen.
        // Nothing is asserted.
        System.out.println("launcher: " + splash.getClass().getName() + (splash.isFinishing() ? " (finished)" : ""));
        Activity screen = launch(next);
        List<CharSequence> texts = new ArrayList<CharSequence>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts shown: " + texts);
    }

    /** The MAIN/LAUNCHER intent of this package, resolved to its activity through the manifest. */
    static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The manifest must declare a launcher activity in this package. Otherwise resolveActivity
        // gives null and this line throws.
        return intent.setClassName(pkg, info.activityInfo.name);
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the intent must be explicit.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<CharSequence> texts) {
        // Only shown, non-empty texts are kept. The walk is depth-first in child order, so texts
        // appear in view-tree order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
