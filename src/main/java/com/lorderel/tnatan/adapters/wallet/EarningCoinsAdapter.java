/*
 * Feeds a RecyclerView list of earning entries and picks one of two row kinds per position. A
 * non-null EarningDetail gets a coin row showing its formatted amount and a label for its reward
 * code. A null entry gets a row with an indeterminate progress bar. The adapter reads the caller's
 * datalist directly on every call, so adding or removing entries, including a null loading
 * placeholder, must be followed by the matching RecyclerView notify call for the list to redraw.
 */
package com.lorderel.tnatan.adapters.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.toins.toindetail.EarningDetail;
import com.lorderel.tnatan.utils.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class EarningCoinsAdapter extends RecyclerView.Adapter {
    private final int VIEW_PROG = 0;
    ArrayList<EarningDetail> datalist;
    public Context context;
    private final int VIEW_ITEM = 1;
    /**
     * Maps two-letter reward codes to display labels; it is filled once in the constructor and
     * only read afterwards, e.g. "LI" gives "Likes".
     */
    private HashMap<String, String> msgTypeMap;

    public EarningCoinsAdapter(Context context, ArrayList<EarningDetail> datalist) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int types) {
        RecyclerView.ViewHolder holder;
        // Only type 1 gets a coin row; any other value, including 0 from a null entry, inflates
        // the progress layout.
        if (types == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_earningcoins, parent, false);
            holder = new CoinViewHolder(view);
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
        // A null element marks the loading row, so nulls still count in getItemCount and should
        // sit only where a spinner is meant to appear.
        return datalist.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CoinViewHolder)
            ((CoinViewHolder) viewHolder).bind(datalist.get(position));
        else if (viewHolder instanceof ProgressViewHolder)
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
    }

    class CoinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.toinsIV)
        ImageView toinsIV;
        @BindView(R.id.earningCoinsTV)
        AppCompatTextView earningCoinsTV;
        @BindView(R.id.msgTV)
        AppCompatTextView msgTV;

        public CoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(EarningDetail earningDetail) {
            earningCoinsTV.setText(CommonHelper.formatNumbers(earningDetail.getAmount()));

            // A code missing from the map, or a null code, makes get return null, which isEmpty
            // treats as empty, so an unknown code such as "XY" falls back to the fixed label.
            if (!TextUtils.isEmpty(msgTypeMap.get(earningDetail.getRewardType()))) {
                msgTV.setText(msgTypeMap.get(earningDetail.getRewardType()));
            } else {
                msgTV.setText("Tnatan");
            }
        }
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

}
