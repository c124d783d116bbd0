/*
 * Lists massagers for the current user and opens a detail screen for the one tapped. onCreate sets
 * up the list with a MassageAdapter that hides its new badge, then calls queryMassages with this
 * activity as the callback. onResponse stores the returned data in massagers and hands it to the
 * adapter. The list stays empty until that response arrives.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.MassageInfo;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.MassageResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.productlist.MassageDetilsActivity;
import com.yt.massage.view.productlist.adapter.MassageAdapter;

import java.util.ArrayList;

public class UsedMassagerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Set only in onResponse, and onItemClick reads from it by position, so it must stay the same
	 * list the adapter shows.
	 */
	private ArrayList<MassageInfo> massagers;

	private ListView massagerListView;

	private MassageAdapter massagerAdapter;

	@Override
	public final void onError(RequestError error, int httpErrorCode) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.used_massager_layout);
		massagerListView = (ListView) findViewById(R.id.listView);
		massagerAdapter = new MassageAdapter(this);
		massagerAdapter.hideNewBadge();
		massagerListView.setAdapter(massagerAdapter);
		massagerListView.setOnItemClickListener(this);
		RequestFactory.queryMassages(this, "", "", LocalUserData.getInstance().getUserId(), "", this);
	}

	@Override
	public final void onResponse(BaseResponse baseResponse) {
		if (baseResponse != null) {
			// The cast assumes queryMassages is the only request this screen makes. The data list
			// is kept so clicks can find the same objects the adapter displays.
			MassageResponse massageResponse = (MassageResponse) baseResponse;
			massagers = massageResponse.prmOut.data;
			massagerAdapter.setItems(massagers);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(this, MassageDetilsActivity.class);
		// The tapped MassageInfo is passed whole under the obj extra.
		intent.putExtra("obj", massagers.get(position));
		startActivity(intent);
	}

}
