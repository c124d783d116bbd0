/*
 * A product list screen with a city picker in its title bar. onCreate shows the city saved under
 * "firstResult", wires the title-bar clicks and the list adapter, then requests products with this
 * activity as the callback. onResponse hands the returned list to the adapter. When the city
 * picker returns RESULT_OK, onActivityResult saves the new city, shows it and requests products
 * again. A row tap opens ProduectDetilsActivity with the ProductInfo at that row's position, so
 * the products field must stay the same list the adapter was given.
 */
package com.yt.massage.view.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yt.massage.R;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.ProductInfo;
import com.yt.massage.bean.classity.responseBean.ProductsResponse;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.common.util.PageTracker;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.view.custom.ActivityTitle;
import com.yt.massage.view.homepage.adapter.ProductListAdapter;
import com.yt.massage.view.login.LoginActicity;
import com.yt.massage.view.more.ChoiceCityActivity;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomePageTab extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {

    /**
     * Page name reported to PageTracker on every onResume.
     */
    private final String logTag = "HomePageTab";
    private ListView listView;
    /**
     * Last list passed to the adapter; onItemClick indexes into it by row position.
     */
    private ArrayList<ProductInfo> products;
    private ActivityTitle titleBar;
    private ProductListAdapter productAdapter;
    /**
     * Read from the same preference key that onActivityResult writes, so a chosen city survives
     * restarts.
     */
    private String savedResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any returning activity that reports RESULT_OK is treated
        // as a city choice; in this class only the city picker is started for a result.
        switch (resultCode) {
            case RESULT_OK:
                String result = data.getExtras().getString("result");
                // Saved before the new request, so the next onCreate shows this city.
                SharedPrefsHelper.writeString(this, "firstResult", result);
                titleBar.getLeftTextView().setText(result); // 显示当前城市
                // Reloads the list for the new city; the reply comes back through onResponse.
                RequestFactory.queryProducts(this, this);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onError(RequestError error, int httpErrorCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iTvTitleRight:// 我的
                // The login screen opens only when isUserRemeberLogin is false; otherwise the tap
                // does nothing.
                if (!LocalUserData.getInstance().isUserRemeberLogin(this)) {
                    Intent intent = new Intent(this, LoginActicity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iTvTitleLeft:// 城市
                Intent intent = new Intent(this, ChoiceCityActivity.class);
                // Request code 0; the chosen city comes back through onActivityResult under the
                // "result" extra.
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baseframework_homepage);
        savedResult = SharedPrefsHelper.readString(this, "firstResult");
        // 设置头部标题
        titleBar = ((ActivityTitle) this.findViewById(R.id.activityTitleName));
        titleBar.getRightView().setOnClickListener(this);
        titleBar.getCenterView().setOnClickListener(this);
        findViewById(R.id.iTvTitleLeft).setOnClickListener(this);

        // Puts the address icon to the left of the city text and a down arrow to its right.
        titleBar.getLeftTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.address_icon, 0, R.drawable.arrow_down, 0);

        listView = (ListView) this.findViewById(R.id.listView);
        productAdapter = new ProductListAdapter(this);
        listView.setAdapter(productAdapter);
        listView.setOnItemClickListener(this);
        // 设置当前的城市
        if (!TextUtils.isEmpty(savedResult)) {
            titleBar.getLeftTextView().setText(savedResult); // 显示当前城市
        }
        RequestFactory.queryProducts(this, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ProduectDetilsActivity.class);
        // The row position is used directly as the list index.
        intent.putExtra("obj", products.get(position));
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.trackPage(logTag);
    }

    @Override
    public final void onResponse(Object o) {
        // Every reply to this callback is cast to ProductsResponse.
        ProductsResponse response = (ProductsResponse) o;
        if (response != null) {
            // When data is null, the old list is emptied in place rather than replaced, so the
            // adapter gets that same list back, now empty; if there was no list yet, the adapter
            // gets null.
            if (response.prmOut.data != null) {
                products = response.prmOut.data;
            } else if (products != null) {
                products.clear();
            }
            productAdapter.setProducts(products);
        }
    }
}
