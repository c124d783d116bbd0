/*
 * Feedback screen. submitSuggestion checks that the text box is not empty and that a network is
 * connected or connecting, and otherwise shows messageDialog with the matching message. When both
 * checks pass, it shows a loading dialog. onResponse and onError dismiss that dialog, and a
 * successful response also shows a short toast.
 */
package com.yt.massage.view.more;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.yt.massage.R;
import com.yt.massage.bean.classity.responseBean.BaseResponse;
import com.yt.massage.common.LoadingDialogHelper;
import com.yt.massage.common.net.http.RequestError;
import com.yt.massage.view.custom.BaseActivity;
import com.yt.massage.view.custom.CommonDialog;
import com.yt.massage.view.custom.ToastUtils;

public class FeedbackActivity extends BaseActivity
{
  private EditText contentEdit;
  private CommonDialog messageDialog;

  @Override
  public final void onResponse(BaseResponse baseResponse)
  {
    LoadingDialogHelper.dismissLoading();
    if (baseResponse.isSuccess())
      ToastUtils.showShort("");
  }

  @Override
  public final void onError(RequestError error, int httpErrorCode)
  {
    LoadingDialogHelper.dismissLoading();
  }

  /**
   * Has the public void method taking a View that a layout onClick attribute needs;
   * submitSuggestion has the same form.
   */
  public void clearContent(View v)
  {
    this.contentEdit.setText("");
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feedback);
    // One dialog is built once and reused; each failed check only changes its message before show.
    this.messageDialog = new CommonDialog(this);
    this.messageDialog.setWarnText();
    this.messageDialog.setConfirmText();
    this.contentEdit = ((EditText)findViewById(R.id.edit_feedback_content));
  }

  public void submitSuggestion(View v) {
    // Any non-empty text passes, including text made only of spaces.
    if (this.contentEdit.getText().toString().length() <= 0)
    {
      this.messageDialog.setMessageRes(R.string.msg_const_isnull);
      this.messageDialog.show();
    }
    else {
      ConnectivityManager conn_mgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkinfo = conn_mgr.getActiveNetworkInfo();
      // A null active network counts as no connection.
      boolean network_ok = (networkinfo != null) && (networkinfo.isConnectedOrConnecting());
      if (!network_ok) {
        this.messageDialog.setMessageRes(R.string.error_nonet_again);
        this.messageDialog.show();
      } else {
        LoadingDialogHelper.showLoading(this, "\u63d0\u4ea4\u53cd\u9988\u4e2d,\u8bf7\u7a0d\u5019");
      }
    }
  }
}
