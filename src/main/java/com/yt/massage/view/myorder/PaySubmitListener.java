/*
 * Sends the comment typed into the activity's shared commentInput for one order through
 * RequestFactory.commentOrder, passing the static orderStatus and using the activity as callback,
 * then cancels the dialog. With empty input it shows a toast instead and leaves the dialog open.
 */
package com.yt.massage.view.myorder;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.custom.ToastUtils;

final class PaySubmitListener implements View.OnClickListener {

    final MyOrderListTab tab;

    private final String orderId;

    private final Dialog dialog;

    PaySubmitListener(MyOrderListTab tab, String orderId, Dialog dialog){
        this.tab = tab;
        this.orderId=orderId;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // commentInput is the field set by the PaymentOptionListener call that created this
        // listener's dialog.
        if (!TextUtils.isEmpty(this.tab.commentInput.getText())) {

            RequestFactory.commentOrder(this.tab, this.orderId, MyOrderListTab.orderStatus, this.tab.commentInput.getText().toString(), this.tab);
            dialog.cancel();

        } else {
            ToastUtils
                    .showLong("");
        }
    }
}
