/*
 * Shows a passbook of coin transactions in a RecyclerView, with a null list entry standing in for
 * a loading row. Each real Passbook becomes a row whose credit flag decides the heading, sign,
 * colour and icon tint. Its activity code is turned into a label through a fixed map, and its
 * creation timestamp is reformatted to a day, month and year date. The adapter reads datalist
 * directly, so callers change that list and notify the adapter themselves.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.toins.passbook.Passbook;
import com.lorderel.tnatan.utils.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PassbookAdapter extends RecyclerView.Adapter {
    private final int VIEW_PROG = 0;
    ArrayList<Passbook> datalist;
    /**
     * Used for ContextCompat colour lookups inside the row binder; the inner holder class reads it
     * from the enclosing adapter.
     */
    public Context context;
    private final int VIEW_ITEM = 1;
    /**
     * Maps activity codes to labels and is filled once in the constructor; codes not present map
     * to nothing and take the fallback text in bind.
     */
    private HashMap<String, String> msgTypeMap;

    public PassbookAdapter(Context context, ArrayList<Passbook> datalist) {
        this.context = context;
        this.datalist = datalist;
        msgTypeMap = new HashMap<>();
        msgTypeMap.put("AR", "App Referral");
        msgTypeMap.put("SV", "Sharing Videos");
        msgTypeMap.put("SU", "SignUp");
        msgTypeMap.put("VU", "Video Upload");
        msgTypeMap.put("LI", "Likes");
        msgTypeMap.put("FL", "Follows");
        msgTypeMap.put("AD", "Tnatan");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_passbook, parent, false);
            holder = new PassbookViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Nulls are legal entries and select the progress layout, so a position holding null is
        // never handed to PassbookViewHolder.bind.
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PassbookViewHolder)
            ((PassbookViewHolder) viewHolder).bind(datalist.get(position), position);
        else if (viewHolder instanceof ProgressViewHolder)
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
    }

    /*Progress bar view set*/
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.progressBarPagination)
        ProgressBar progressBar;
    }

    class PassbookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconIV)
        ImageView iconIV;
        @BindView(R.id.transactionTypeTV)
        AppCompatTextView transactionTypeTV;
        @BindView(R.id.msgTV)
        AppCompatTextView msgTV;
        @BindView(R.id.coinsTV)
        AppCompatTextView coinsTV;
        @BindView(R.id.dateTV)
        AppCompatTextView dateTV;

        public PassbookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Passbook passbook, int position) {
            // Credit rows read Deposit with a plus sign in green; debit rows read Withdraw with a
            // minus sign in the red colour resource. The same colour is applied to the text and to
            // the icon tint. SRC_IN replaces the icon's colours while keeping its alpha shape.
            if (passbook.getIsCredit()) {
                transactionTypeTV.setText("Deposit");
                coinsTV.setText("+" + CommonHelper.getFormattedCount(passbook.getAmount()) + " Toins");
                coinsTV.setTextColor(ContextCompat.getColor(context, R.color.green_color));
                iconIV.setColorFilter(ContextCompat.getColor(context, R.color.green_color), android.graphics.PorterDuff.Mode.SRC_IN);
                // Only the credit branch rotates the icon by 180 degrees, turning the same
                // drawable to point the opposite way.
                iconIV.setRotation(180);
            } else {
                transactionTypeTV.setText("Withdraw");
                coinsTV.setText("-" + CommonHelper.getFormattedCount(passbook.getAmount()) + " Toins");
                coinsTV.setTextColor(ContextCompat.getColor(context, R.color.color_e20000));
                iconIV.setColorFilter(ContextCompat.getColor(context, R.color.color_e20000), android.graphics.PorterDuff.Mode.SRC_IN);
            }


            if (!TextUtils.isEmpty(msgTypeMap.get(passbook.getActivity()))) {
                msgTV.setText(msgTypeMap.get(passbook.getActivity()));
            } else {
                msgTV.setText("Tnatan");
            }

            // The input pattern treats the trailing Z as a literal character rather than a time
            // zone. The output keeps only the day, abbreviated month and four-digit year.
            String date = CommonHelper.convertDateFormmat(passbook.getCreated(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy");

            dateTV.setText(date);
        }
    }
}
