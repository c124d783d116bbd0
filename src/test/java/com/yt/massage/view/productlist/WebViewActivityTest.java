/*
 * One Robolectric test: WebViewActivity, started with a url extra and a title under
 * title_class_name, is expected to load that url, show the title, and delete a file that was last
 * modified a minute before, placed in a web folder under the cache directory.
 */
package com.yt.massage.view.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.yt.massage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsUrlAndTitleFromExtrasAndClearsOldCacheFiles() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File old = new File(app.getCacheDir(), "web/old.htm");
		old.getParentFile().mkdirs();
		new FileOutputStream(old).close();
		// Sets the modification time 60000 ms, one minute, in the past, so the test covers a file
		// older than the activity's start.
		old.setLastModified(System.currentTimeMillis() - 60000);

		String url = "http://127.0.0.1:18080/help.htm";
		Intent intent = new Intent(app, WebViewActivity.class).putExtra("", url)
				.putExtra("title_class_name", "服务说明");
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

		// getLastLoadedUrl gives the url the shadow WebView was last asked to load; the shadow
		// fetches nothing.
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_webview)).getLastLoadedUrl());
		assertEquals("服务说明", ((TextView) activity.findViewById(R.id.iTvTitleCenter)).getText().toString());
		assertFalse(old.exists());
	}
}
