/*
 * Opens the evaluation dialog when the order adapter reports an evaluate tap. It sets the shared
 * orderStatus, shows choice_payfor_dialog and stores the dialog's comment field and radio group in
 * the activity's fields. It then wires the submit button to a PaySubmitListener for that order and
 * dialog.
 */
package com.yt.massage.view.myorder;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yt.massage.R;
import com.yt.massage.view.homepage.adapter.OnEvaluateListener;

final class PaymentOptionListener implements OnEvaluateListener {

    final MyOrderListTab tab;

    PaymentOptionListener(MyOrderListTab tab){
        this.tab = tab;
    }

    @Override
    public final void onEvaluate(int position, String orderId) {
        System.out.println(orderId + "------" + position);

        // Set before the dialog appears, so a submit without touching the radio group sends this
        // value.
        MyOrderListTab.orderStatus = "1";

        final Dialog dialog = new Dialog(tab, R.style.dialog_common);
        dialog.setCancelable(true);
        View contentView = View.inflate(tab, R.layout.choice_payfor_dialog, null);

        dialog.setContentView(contentView);
        dialog.show();

        // These activity fields are overwritten for each dialog, so the activity and
        // PaySubmitListener always use the most recently opened dialog's views.
        tab.commentInput = (EditText) contentView
                .findViewById(R.id.etCommentContents);
        TextView submmitBtn = (TextView) contentView
                .findViewById(R.id.btnSubmmit);

        tab.paymentGroup = (RadioGroup) contentView
                .findViewById(R.id.mynewsradiogroup);

        // Radio changes go to the activity's onCheckedChanged, which rewrites the static
        // orderStatus that PaySubmitListener later sends.
        tab.paymentGroup.setOnCheckedChangeListener(this.tab);

        submmitBtn.setOnClickListener(new PaySubmitListener(tab, orderId, dialog));
    }

}
