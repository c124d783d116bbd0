/*
 * Lists nearby technicians and lets the user open one, reloading when the chosen address or a
 * stored location key changes. onCreate binds the adapter, starts a technician query and, when a
 * user id is known, a query for the default address. Both replies come back through onResponse and
 * are told apart by act. An address reply is saved in LocalUserData, and refreshAddress then
 * reloads the list only when the address id differs from the last one seen. onResume repeats that
 * address check and also reloads when the key changed or the list is empty.
 */
package com.yt.massage.view.productlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.AddressInfo;
import com.yt.massage.bean.classity.MassageInfo;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.bean.classity.responseBean.MassageResponse;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.common.util.CollectionUtils;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.more.MyAddActivity;
import com.yt.massage.view.productlist.adapter.MassageAdapter;

import java.util.ArrayList;

public class MassageListTab extends BaseActivity implements ListView.OnItemClickListener {
    private ListView listView;
    private MassageAdapter adapter;
    private ArrayList<MassageInfo> massageList;
    /**
     * Holds the key value from the last load; onResume compares it with the stored one to decide
     * whether to reload.
     */
    private String locationKey = "";
    private TextView addressText;
    String latitude = "";
    String longitude = "";
    AddressInfo address;
    private String addressId = "";

    /**
     * Falls back to the last coordinates used when address is null or has no latitude. In onCreate
     * address is still null, so the first query goes out with the fields' starting coordinates.
     */
    private void loadMassages() {
        locationKey = SharedPrefsHelper.readStringOrDefault(this, "", "");
        if(address != null && !TextUtils.isEmpty(address.latitude)) {
            latitude = address.latitude;
            longitude = address.longitude;
        }

        // The reply arrives later in onResponse with act 6.
        RequestFactory.queryMassages(this, longitude, latitude, "", "", this);
    }

    private void refreshAddress() {
        address = LocalUserData.getInstance().getAddressInfo();
        if(address != null) {
            // Comparing ids keeps repeated onResume calls with the same address from re-querying,
            // while the address text is still refreshed.
            if(!addressId.equals(address.addressId)) {
                addressId = address.addressId;
                loadMassages();
            }
            addressText.setText(address.address + address.number);
        }
    }

    @Override
    public final void onResponse(BaseResponse response) {
        if (response != null) {
            // 6: 技师列表
            if (response.act == 6) {
                MassageResponse massageResponse = (MassageResponse) response;
                // massageList keeps the response's own list and the adapter copies it, so row
                // positions in onItemClick match.
                if (!CollectionUtils.isEmpty(massageResponse.prmOut.data)) {
                    massageList = massageResponse.prmOut.data;
                    adapter.setItems(massageList);
                } else {
                    // Clearing the old list keeps onItemClick's indexing in step with the
                    // now-empty adapter. It also lets onResume see an empty list and reload.
                    if(massageList!=null) {
                        massageList.clear();
                    }
                    adapter.setItems(massageList);
                }
            // 14: 默认地址
            } else if (response.act == 14) {
                AddressResponse addressResponse = (AddressResponse) response;
                if (!CollectionUtils.isEmpty(addressResponse.prmOut.data)) {
                    // 把地址保存到本地
                    LocalUserData.getInstance().setAddressInfo(addressResponse.prmOut.data.get(0));
                    refreshAddress();
                }
            }
        }
    }

    @Override
    public final void onError(RequestError error, int httpErrorCode) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                Intent intent = new Intent(this, MyAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baseframework_massager_activity);
        findViewById(R.id.tv_set).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new MassageAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        addressText = (TextView) findViewById(R.id.tv_address);
        loadMassages();

        // 获取默认地址
        if (!TextUtils.isEmpty(LocalUserData.getInstance().getUserId())) {
            RequestFactory.queryAddresses(this, LocalUserData.getInstance().getUserId(), 0, this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //跳转到技师详情界面
        Intent intent = new Intent(this, MassageDetilsActivity.class);
        // Passes the tapped technician as the "obj" extra that MassageDetilsActivity reads.
        intent.putExtra("obj", massageList.get(position));
        startActivity(intent);
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // onResume also runs right after onCreate, so a stored address can trigger a second load
        // on first start.
        refreshAddress();

        String currentKey = SharedPrefsHelper.readStringOrDefault(this, "", "");
        if(!locationKey.equals(currentKey) || CollectionUtils.isEmpty(massageList)) {
            locationKey = currentKey;
            loadMassages();
        }
    }
}
