/*
 * City chooser. A Baidu location client tracks the device, a reverse-geocode result fills the GPS
 * city label, and four fixed city labels offer preset choices. Each tap stores a city code under
 * the city preference. With no into extra, the chosen name goes back to the caller as the result;
 * otherwise it is stored as firstResult and MainTabHost opens. Every tap finishes this screen, and
 * location updates run between onResume and onPause.
 */
package com.yt.massage.view.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.yt.massage.R;
import com.yt.massage.common.SharedPrefsHelper;
import com.yt.massage.view.MainTabHost;
import com.yt.massage.view.custom.BaseActivity;

public class ChoiceCityActivity extends BaseActivity
  implements View.OnClickListener, OnGetGeoCoderResultListener
{
  private TextView gpsCityName;
  private TextView bjView;
  private TextView shView;
  private TextView szView;
  private TextView gzView;
  private String into;
  private LocationClient locationClient;
  /**
   * The listener receives this activity; geoCoder is package-visible, and its results arrive in
   * onGetReverseGeoCodeResult.
   */
  public ChoiceCityLocationListener locationListener = new ChoiceCityLocationListener(this);
  GeoCoder geoCoder = null;

  /**
   * Matches the name against fixed names in turn; the first match writes its code, and a name
   * matching none falls back to 11001.
   */
  private void saveCityCode(String city)
  {
    if ("".equals(city))
      SharedPrefsHelper.writeString(this, "city", "11001");
    else if ("".equals(city))
      SharedPrefsHelper.writeString(this, "city", "11002");
    else if ("".equals(city))
      SharedPrefsHelper.writeString(this, "city", "11003");
    else if ("".equals(city))
      SharedPrefsHelper.writeString(this, "city", "11004");
    else
      SharedPrefsHelper.writeString(this, "city", "11001");
  }

  /**
   * Each case sets the city preference before finish, so the choice is saved whichever way the
   * screen closes.
   */
  public void onClick(View v) {
    Intent data = new Intent();
    switch (v.getId()) {
    case R.id.GpsCityName:
      // With no into extra, the name goes back to the caller in the result extra with RESULT_OK.
      // Otherwise it is saved as firstResult and MainTabHost is started.
      if (TextUtils.isEmpty(this.into))
      {
        data.putExtra("result", this.gpsCityName.getText().toString());
        // The GPS label text is mapped through saveCityCode; before any geocode result, it holds
        // whatever the layout shows.
        saveCityCode(this.gpsCityName.getText().toString());
        setResult(RESULT_OK, data);
      }
      else
      {
        Intent intent = new Intent(this, MainTabHost.class);
        SharedPrefsHelper.writeString(this, "firstResult", this.gpsCityName.getText().toString());
        saveCityCode(this.gpsCityName.getText().toString());
        startActivity(intent);
      }
      finish();
      break;
    // Preset cities write their code directly instead of going through saveCityCode.
    case R.id.tvBJ:
      if (TextUtils.isEmpty(this.into))
      {
        data.putExtra("result", "");
        SharedPrefsHelper.writeString(this, "city", "11001");
        setResult(RESULT_OK, data);
      }
      else
      {
        Intent intent = new Intent(this, MainTabHost.class);
        SharedPrefsHelper.writeString(this, "firstResult", "");
        SharedPrefsHelper.writeString(this, "city", "11001");
        startActivity(intent);
      }
      finish();
      break;
    case R.id.tvSH:
      if (TextUtils.isEmpty(this.into))
      {
        data.putExtra("result", "");
        SharedPrefsHelper.writeString(this, "city", "11002");
        setResult(RESULT_OK, data);
      }
      else
      {
        Intent intent = new Intent(this, MainTabHost.class);
        SharedPrefsHelper.writeString(this, "firstResult", "");
        SharedPrefsHelper.writeString(this, "city", "11002");
        startActivity(intent);
      }
      finish();
      break;
    case R.id.tvGZ:
      if (TextUtils.isEmpty(this.into))
      {
        data.putExtra("result", "");
        SharedPrefsHelper.writeString(this, "city", "11003");
        setResult(RESULT_OK, data);
      }
      else
      {
        Intent intent = new Intent(this, MainTabHost.class);
        SharedPrefsHelper.writeString(this, "firstResult", "");
        SharedPrefsHelper.writeString(this, "city", "11003");
        startActivity(intent);
      }
      finish();
      break;
    case R.id.tvSZ:
      if (TextUtils.isEmpty(this.into))
      {
        data.putExtra("result", "");
        SharedPrefsHelper.writeString(this, "city", "11004");
        setResult(RESULT_OK, data);
      }
      else
      {
        Intent intent = new Intent(this, MainTabHost.class);
        SharedPrefsHelper.writeString(this, "firstResult", "");
        SharedPrefsHelper.writeString(this, "city", "11004");
        startActivity(intent);
      }
      finish();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choice_city_layout);
    this.into = getIntent().getStringExtra("into");

    // Location starts here and again in onResume; onPause and onDestroy stop it.
    this.locationClient = new LocationClient(this);
    this.locationClient.registerLocationListener(this.locationListener);
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setCoorType("");
    // Requests a fix every 4000 ms while the client is started.
    option.setScanSpan(4000);
    this.locationClient.setLocOption(option);
    this.locationClient.start();

    this.gpsCityName = ((TextView)findViewById(R.id.GpsCityName));
    this.bjView = ((TextView)findViewById(R.id.tvBJ));
    this.shView = ((TextView)findViewById(R.id.tvSH));
    this.szView = ((TextView)findViewById(R.id.tvSZ));
    this.gzView = ((TextView)findViewById(R.id.tvGZ));

    this.geoCoder = GeoCoder.newInstance();
    this.geoCoder.setOnGetGeoCodeResultListener(this);

    this.gpsCityName.setOnClickListener(this);
    this.bjView.setOnClickListener(this);
    this.shView.setOnClickListener(this);
    this.szView.setOnClickListener(this);
    this.gzView.setOnClickListener(this);
  }

  protected void onDestroy()
  {
    // Releases the geocoder and stops location updates before the activity is destroyed.
    this.geoCoder.destroy();
    this.locationClient.stop();
    super.onDestroy();
  }

  public void onGetGeoCodeResult(GeoCodeResult result)
  {
  }

  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
  {
    ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
    // Only the city is shown; a null address detail leaves the label unchanged.
    if (addressDetail != null) {
      this.gpsCityName.setText(addressDetail.city);
    }
  }

  protected void onPause()
  {
    this.locationClient.stop();
    super.onPause();
  }

  protected void onResume()
  {
    super.onResume();
    this.locationClient.start();
  }
}
