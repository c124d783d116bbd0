/*
 * Shows the points screen from its layout alone, with no data loaded or listeners set.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.os.Bundle;

import com.yt.massage.R;

public class MyIntegralActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_integral_activity);
	}
}
