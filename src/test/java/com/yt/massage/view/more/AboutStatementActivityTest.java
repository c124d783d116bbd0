/*
 * Robolectric checks that the about screen fills its text view and that the statement screen loads
 * statement.htm from assets into a WebView with JavaScript enabled.
 */
package com.yt.massage.view.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.yt.massage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutStatementActivityTest {

	@Test
	public void aboutShowsItsText() {
		AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
		assertTrue(((TextView) activity.findViewById(R.id.tvAboutContent)).getText().length() > 0);
	}

	@Test
	public void statementLoadsTheAgreementAsset() throws Exception {
		StatementActivity activity = Robolectric.setupActivity(StatementActivity.class);
		WebView web = activity.findViewById(R.id.webStatement);
		assertEquals("file:///android_asset/statement.htm", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// The shadow WebView only records the URL, so opening the asset is what fails when
		// statement.htm is not packaged.
		activity.getAssets().open("statement.htm").close();
	}
}
