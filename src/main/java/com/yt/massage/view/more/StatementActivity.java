package com.yt.massage.view.more;

import android.os.Bundle;
import android.webkit.WebView;

import com.yt.massage.R;
import com.yt.massage.view.custom.BaseActivity;

public class StatementActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_activity);
		WebView wv = (WebView) findViewById(R.id.webStatement);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(false);
		wv.getSettings().setAllowFileAccess(true);

		wv.loadUrl("file:///android_asset/statement.htm");
	}
}
