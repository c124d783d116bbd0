/*
 * Shows the user's health records in a list, fetched once when the screen is created; the reply
 * arrives in onResponse through BaseActivity.
 */
package com.yt.massage.view.more;

import android.os.Bundle;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.HealthRecordResponse;
import com.yt.massage.common.util.CollectionUtils;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.more.adapters.HealthRecordAdapter;

public class MyHealthActivity extends BaseActivity {
	
	private ListView listView;
	private HealthRecordAdapter healthAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_health_layout);
		listView = (ListView)findViewById(R.id.listView);
		healthAdapter = new HealthRecordAdapter(this);
		listView.setAdapter(healthAdapter);
		RequestFactory.queryHealthRecords(this, this);
	}

	@Override
	public final void onResponse(BaseResponse results) {
		// Records are replaced only for a successful reply with a non-empty list, so a failed or
		// empty reply leaves the list as it was.
		if(results != null){
			if(results.isSuccess()){
				HealthRecordResponse  reponse = (HealthRecordResponse)results;
				if (!CollectionUtils.isEmpty(reponse.prmOut.data)) {
				    healthAdapter.replaceRecords(reponse.prmOut.data);
			    }
		    }
		}
	}
}
