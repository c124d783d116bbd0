/*
 * Shows a gift card screen with four item rows and a submit button. The rows report to this
 * activity's onClick, while the submit button is served by a MyGiftCardCommissionClickListener
 * built with this activity.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yt.massage.R;
import com.yt.massage.view.custom.ActivityTitle;

public class MyGiftCardActivity extends Activity implements View.OnClickListener {

	private ActivityTitle titleBar;
	private Button submitButton;
	private LinearLayout item1Layout, item2Layout, item3Layout, item4Layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_gift_card_activity);

		submitButton = (Button) findViewById(R.id.btnAddress);
		titleBar = (ActivityTitle) findViewById(R.id.activityTitleName);
		
		item1Layout = (LinearLayout) findViewById(R.id.lyItem1);
		item2Layout = (LinearLayout) findViewById(R.id.lyItem2);
		item3Layout = (LinearLayout) findViewById(R.id.lyItem3);
		item4Layout = (LinearLayout) findViewById(R.id.lyItem4);
		
		item1Layout.setOnClickListener(this);
		item2Layout.setOnClickListener(this);
		item3Layout.setOnClickListener(this);
		item4Layout.setOnClickListener(this);
		submitButton.setOnClickListener(new MyGiftCardCommissionClickListener(this));
	}

	@Override
	public void onClick(View v) {
        // Every id falls to the default branch, which returns without any action.
        switch (v.getId()) {
            
            default:
                break;
        }
	}

}
