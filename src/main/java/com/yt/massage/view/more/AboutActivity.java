/*
 * Shows the about screen from the setting_about_activity layout. Network responses are ignored,
 * and errors go to BaseActivity's default handling.
 */
package com.yt.massage.view.more;

import android.os.Bundle;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.custom.BaseActivity;

public class AboutActivity extends BaseActivity
{
  /**
   * Looked up in onCreate after setContentView, since findViewById returns null before a layout is
   * set.
   */
  private TextView aboutText;

  @Override
  public final void onResponse(BaseResponse bean)
  {
  }

  @Override
  public final void onError(RequestError error, int httpErrorCode)
  {
    super.onError(error, httpErrorCode);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setting_about_activity);
    this.aboutText = ((TextView)findViewById(R.id.tvAboutContent));
  }
}
