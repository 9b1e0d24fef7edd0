/*
 * Shows one withdrawal record passed in through setTransactionData. The text fields are filled in
 * onStart, so each showing uses the record set before it. The share button sends a text made from
 * the amount only, then closes.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.transaction.Data;

/**
 * Shows the user's latest toins withdrawal (amount, UPI id, date) and lets them share it.
 */
public class TransactionShareDialog extends Dialog {
    private final Activity activity;
    private Data transaction;

    public TransactionShareDialog(Activity activity) {
        super(activity, R.style.mydialog_90);
        this.activity = activity;
    }

    /**
     * Call this before show(). Both onStart and the share button read the field.
     */
    public void setTransactionData(Data transaction) {
        this.transaction = transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_transaction_share);
        findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.share_btn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Only the amount goes into the shared text. The UPI id and the date stay on screen
            // only.
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.ui_transaction_share_text, transaction.getAmount()));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ui_share_string)));
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        // The date field shows the success time when it is set, and otherwise the time the request
        // was created.
        super.onStart();
        ((TextView) findViewById(R.id.amount_tv)).setText(activity.getString(R.string.ui_transaction_amount_text, transaction.getAmount()));
        ((TextView) findViewById(R.id.upi_tv)).setText(transaction.getUpiId());
        ((TextView) findViewById(R.id.date_tv)).setText(transaction.getRequestSuccess() != null
                ? transaction.getRequestSuccess() : transaction.getRequestCreated());
    }
}
