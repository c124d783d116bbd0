/*
 * Form screen for adding or editing a contact address. Baidu suggestion results fill the address
 * drop-down. Picking one fills the box, records it in lastSelectedAddress and starts a POI search
 * whose first hit sets longitude and latitude. saveAddress validates the fields and the chosen
 * location, then sends an add or update request with this activity as callback. A response with
 * act 15, or a successful AddressResponse, broadcasts a refresh action and closes the screen.
 * Intent extras prefill the form, and the index extra chooses between adding and editing.
 */
package com.yt.massage.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.yt.massage.R;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.responseBean.AddressResponse;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.common.net.http.ResponseCallback;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ToastUtils;
import com.yt.massage.view.login.RegisterActicity;
import com.yt.massage.view.more.adapters.MapSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends Activity
  implements AdapterView.OnItemClickListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener, ResponseCallback
{
  /**
   * Overwritten in onCreate by the index extra; empty or null means add a new address, and
   * anything else means update addressId.
   */
  String index = "0";
  EditText contactsEdit;
  EditText mobileEdit;
  EditText doorEdit;
  String contacts;
  String mobile;
  String address;
  String doorNumber;
  String addressId;
  /**
   * Start from the intent extras and are replaced by the first POI hit in onGetPoiResult;
   * saveAddress refuses to save while either is empty.
   */
  String longitude;
  String latitude;
  private String doorNumberExtra;
  AutoCompleteTextView addressInput = null;
  private Button saveButton;
  private MapSearchAdapter adapter;
  private List<SuggestionResult.SuggestionInfo> suggestions;
  private PoiSearch poiSearch = null;
  SuggestionSearch suggestionSearch = null;
  private String selectedCity;
  /**
   * Text of the last suggestion the user picked. saveAddress puts the box back to it when the
   * location check fails, and it is cleared when a suggestion search returns nothing.
   */
  String lastSelectedAddress;
  /**
   * The into extra; the value 1 relaxes validation so that only coordinates are needed.
   */
  String source;

  public AddAddressActivity()
  {
    this.lastSelectedAddress = "";
  }

  /**
   * Broadcasts an intent whose action is MyAddActivity's class name, so any receiver registered
   * for that action hears of the change, then closes this screen.
   */
  private void notifyAndFinish()
  {
    Intent notifyIntent = new Intent();
    notifyIntent.setAction(MyAddActivity.class.getName());
    sendBroadcast(notifyIntent);
    finish();
  }

  // 校验输入后新增或修改地址
  static void saveAddress(AddAddressActivity activity)
  {
    // Reads all four fields first so the activity fields hold what is on screen; the checks below
    // stop at the first empty one and show a toast.
    activity.contacts = activity.contactsEdit.getText().toString();
    activity.mobile = activity.mobileEdit.getText().toString();
    activity.address = activity.addressInput.getText().toString();
    activity.doorNumber = activity.doorEdit.getText().toString();
    if (TextUtils.isEmpty(activity.contacts)) {
      ToastUtils.showLong("\u8bf7\u586b\u5199\u8054\u7cfb\u4eba");
    } else if (TextUtils.isEmpty(activity.mobile)) {
      ToastUtils.showLong("");
    } else if (TextUtils.isEmpty(activity.address)) {
      ToastUtils.showLong("");
    } else if (TextUtils.isEmpty(activity.doorNumber)) {
      ToastUtils.showLong("");
    } else {
      // With source 1 only coordinates are needed; otherwise a picked suggestion is also required,
      // so typed text alone is refused. On failure the box is reset to the last picked address.
      if (!TextUtils.isEmpty(activity.source) && activity.source.equals("1")) {
        if (TextUtils.isEmpty(activity.longitude) || TextUtils.isEmpty(activity.latitude)) {
          activity.addressInput.setText(activity.lastSelectedAddress);
          ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5730\u5740");
          return;
        }
      } else {
        if (TextUtils.isEmpty(activity.lastSelectedAddress)) {
          activity.addressInput.setText(activity.lastSelectedAddress);
          ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5730\u5740");
          return;
        }
        if (TextUtils.isEmpty(activity.longitude) || TextUtils.isEmpty(activity.latitude)) {
          activity.addressInput.setText(activity.lastSelectedAddress);
          ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5730\u5740");
          return;
        }
      }
      // Example: opened with no index extra, index is null, so a new address is added for the
      // stored user id, or the register screen opens when no user id is stored. With index "0",
      // addressId is updated instead.
      if (TextUtils.isEmpty(activity.index)) {
        if (TextUtils.isEmpty(LocalUserData.getInstance().getUserId())) {
          activity.startActivity(new Intent(activity, RegisterActicity.class));
        } else {
          // Passes this activity as the callback, so the result lands in onResponse.
          RequestFactory.addAddress(activity, LocalUserData.getInstance().getUserId(), activity.contacts, activity.mobile,
              activity.address, activity.doorNumber, activity.longitude, activity.latitude, activity);
        }
      } else {
        RequestFactory.updateAddress(activity, activity.addressId, "", activity.address, activity.contacts, activity.mobile, "",
            activity.doorNumber, activity.longitude, activity.latitude, activity);
      }
    }
  }

  @Override
  public final void onResponse(Object bean)
  {
    // Response act 15 closes the screen without a toast. Any other response is read as an
    // AddressResponse and its err text is shown either way, but only success closes the screen.
    BaseResponse response = (BaseResponse)bean;
    if (response.act == 15) {
      notifyAndFinish();
    } else if (response != null) {
      AddressResponse addressResponse = (AddressResponse)response;
      if (addressResponse.isSuccess()) {
        ToastUtils.showLong(addressResponse.err);
        notifyAndFinish();
      } else {
        ToastUtils.showLong(addressResponse.err);
      }
    }
  }

  @Override
  public final void onError(RequestError error, int httpErrorCode)
  {
    // Any network error only shows the no-network message; the form stays open so the user can
    // retry.
    ToastUtils.showLong(getString(R.string.error_nonet_again));
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_add_layout);

    this.saveButton = ((Button)findViewById(R.id.btnAddress));
    this.contactsEdit = ((EditText)findViewById(R.id.etContacts));
    this.mobileEdit = ((EditText)findViewById(R.id.etMobile));
    this.doorEdit = ((EditText)findViewById(R.id.etDoorNumber));

    this.addressInput = ((AutoCompleteTextView)findViewById(R.id.etAddress));
    this.poiSearch = PoiSearch.newInstance();
    this.poiSearch.setOnGetPoiSearchResultListener(this);
    this.suggestionSearch = SuggestionSearch.newInstance();
    this.suggestionSearch.setOnGetSuggestionResultListener(this);
    // The same suggestions list object is shared with every adapter built here, so clearing and
    // refilling it in onGetSuggestionResult changes what the drop-down shows.
    this.suggestions = new ArrayList();
    this.adapter = new MapSearchAdapter(this, this.suggestions);
    this.addressInput.setAdapter(this.adapter);
    // Threshold 1 lets the drop-down appear after a single typed character.
    this.addressInput.setThreshold(1);
    this.addressInput.setOnItemClickListener(this);
    this.addressInput.setOnClickListener(new AddAddressFillListener(this));

    this.addressInput.addTextChangedListener(new AddressSearchWatcher(this));
    this.saveButton.setOnClickListener(new AddAddressSaveListener(this));

    // Extras are read after the listeners are attached, so setting the prefilled address text also
    // passes through AddressSearchWatcher.
    this.source = getIntent().getStringExtra("into");
    this.index = getIntent().getStringExtra("index");
    this.addressId = getIntent().getStringExtra("addressId");
    this.contactsEdit.setText(getIntent().getStringExtra("contacts"));
    this.mobileEdit.setText(getIntent().getStringExtra("mobile"));
    this.addressInput.setText(getIntent().getStringExtra("address"));
    this.doorNumberExtra = getIntent().getStringExtra("number");
    // Prefilled coordinates satisfy the coordinate check; without source 1 a suggestion must still
    // be picked before saving.
    this.longitude = getIntent().getStringExtra("longitude");
    this.latitude = getIntent().getStringExtra("latitude");
    this.doorEdit.setText(this.doorNumberExtra);
  }

  protected void onDestroy()
  {
    // Frees the two Baidu search objects created in onCreate.
    this.poiSearch.destroy();
    this.suggestionSearch.destroy();
    super.onDestroy();
  }

  public void onGetPoiDetailResult(PoiDetailResult result)
  {
  }

  public void onGetPoiResult(PoiResult result)
  {
    // A failed search puts the last picked address back in the box and keeps the previous
    // coordinates.
    if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR)) {
      this.addressInput.setText(this.lastSelectedAddress);
      ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5730\u5740");
    } else {
      // Only the first POI is used; its coordinates are stored as strings for the request.
      this.longitude = (result.getAllPoi().get(0)).location.longitude+"";
      this.latitude = (result.getAllPoi().get(0)).location.latitude+"";
    }
  }

  public void onGetSuggestionResult(SuggestionResult result)
  {
    // No results clear lastSelectedAddress, so saving without source 1 is refused until a new
    // suggestion is picked.
    if ((result == null) || (result.getAllSuggestions() == null)) {
      this.lastSelectedAddress = "";
    } else {
      this.suggestions.clear();
      this.suggestions.addAll(result.getAllSuggestions());
      // A new adapter is set for each result, wrapping the same shared list.
      this.adapter = new MapSearchAdapter(this, this.suggestions);
      this.addressInput.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
    }
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    SuggestionResult.SuggestionInfo suggest = this.suggestions.get(position);
    // City and district are joined so they can be compared with the suggestion key.
    this.selectedCity = (suggest.city+suggest.district);
    if (!TextUtils.isEmpty(this.selectedCity)) {
      // The length test comes first so substring never runs past the key's end. Example with city
      // X and district Y: key Z is shorter than XY, so XYZ fills the box. Key XYZ starts with XY,
      // so only XY is used. Key WXYZ does neither, so XYWXYZ is used.
      if (suggest.key.length() < this.selectedCity.length()) {
        this.addressInput.setText(suggest.city+suggest.district+suggest.key);
        this.lastSelectedAddress = (suggest.city+suggest.district+suggest.key);
        // The POI search uses the same text as keyword, with an empty city and the first page; its
        // result arrives in onGetPoiResult.
        this.poiSearch.searchInCity(new PoiCitySearchOption().city("").keyword((suggest.city+suggest.district+suggest.key)).pageNum(0));
      } else if (this.selectedCity.equals(suggest.key.substring(0, this.selectedCity.length()))) {
        this.addressInput.setText(this.selectedCity);
        this.lastSelectedAddress = this.selectedCity;
        this.poiSearch.searchInCity(new PoiCitySearchOption().city("").keyword(this.selectedCity).pageNum(0));
      } else {
        this.addressInput.setText(suggest.city+suggest.district+suggest.key);
        this.lastSelectedAddress = (suggest.city+suggest.district+suggest.key);
        this.poiSearch.searchInCity(new PoiCitySearchOption().city("").keyword((suggest.city+suggest.district+suggest.key)).pageNum(0));
      }
    } else {
      // Without city or district only the key is shown and no POI search starts, so the
      // coordinates stay as they were.
      this.addressInput.setText(suggest.key);
      this.lastSelectedAddress = suggest.key;
    }
  }
}
