/*
 * Shows a modal list of report reasons loaded from app assets, lets the user pick one by tapping a
 * row or its radio button, and on confirm hands the chosen reason's description to a listener.
 * onCreate inflates the layout, binds the views and then builds the inner adapter. The adapter's
 * selectedPosition is the shared state: each view holder's tap listeners write it, and both
 * onBindViewHolder and the confirm handler read it. Every tap rebinds all rows so that only the
 * chosen row stays checked, and a row's info icon shows that row's description in an alert.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.report.ReportEntity;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.helper.AssetHelper;
import com.lorderel.tnatan.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends Dialog {
    private ReportDialogListener mListener;
    private Context context;
    private ReportAdapter reportAdapter;
    @BindView(R.id.back_iv)
    ImageButton backIv;
    @BindView(R.id.reportRV)
    RecyclerView reportRV;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    public ReportDialog(@NonNull Context context, ReportDialogListener listener) {
        // The style resource sets the window's look, and the context is kept for the adapter and
        // its alerts.
        super(context, R.style.mydialog_90);
        this.context = context;
        mListener = listener;

    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires this request before setContentView and throws otherwise. The
        // transparent background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_report);
        // Binding must follow setContentView so that the annotated fields resolve against the
        // inflated layout, and initViews relies on reportRV being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Any failure while loading the asset data or wiring the list is printed and closes the
        // dialog at once.
        try {
            reportAdapter = new ReportAdapter(context);
            reportAdapter.addAllReports(AssetHelper.getmInstance().loadReportData(getContext()));
            reportRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            reportRV.setAdapter(reportAdapter);

        } catch (Exception ex) {
            ex.printStackTrace();
            dismiss();
        }
    }

    @OnClick({R.id.back_iv, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // For a cancelable dialog, the normal back handling cancels it.
                onBackPressed();
                break;
            case R.id.confirmBtn:
                String msg = reportAdapter.getSelectedContentDescription();
                // null means nothing was chosen or the list is empty, so the dialog closes without
                // notifying the listener.
                if (msg == null) {
                    dismiss();
                } else {
                    if (mListener != null) {
                        mListener.onDoneClicked(msg);
                        dismiss();
                    }
                }
                break;
        }
    }

    public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {
        protected List<ReportEntity> reportlist;
        /**
         * -1 means no row is chosen; any other value is an index into reportlist that the holder's
         * listeners take from getAdapterPosition.
         */
        private int selectedPosition = -1;
        private Context context;

        public ReportAdapter(Context context) {
            this.context = context;
            this.reportlist = new ArrayList<>();
        }

        /**
         * Appends to any existing items and does not notify the list. initViews calls it before
         * the adapter is attached, so the first layout already sees the items.
         */
        public void addAllReports(List<ReportEntity> reports) {
            for (ReportEntity report : reports) {
                reportlist.add(report);
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Example: with three reasons and the second row tapped, selectedPosition is 1, so the
         * description of reportlist.get(1) is returned.
         */
        public String getSelectedContentDescription() {
            if (reportlist.size() == 0)
                return null;


            if (selectedPosition == -1)
                return null;
            else
                return reportlist.get(selectedPosition).getDescription();
        }

        /**
         * This does not refresh the rows, so a caller must notify the adapter for the radio states
         * to follow.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_report, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            ReportEntity entity = reportlist.get(position);
            holder.NameTV.setText(entity.getName());
            // Both branches are needed because holders are recycled: a holder that showed the
            // checked row must be unchecked when it is reused for another position.
            if (position == selectedPosition)
                holder.radioButton.setChecked(true);
            else
                holder.radioButton.setChecked(false);
        }

        @Override
        public int getItemCount() {
            return reportlist.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.NameTV)
            TextView NameTV;
            @BindView(R.id.alertIV)
            ImageView alertIV;
            @BindView(R.id.radioButton)
            AppCompatRadioButton radioButton;
            @BindView(R.id.parentRL)
            RelativeLayout parentRL;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The listeners are set once per holder and read the holder's current position at
                // click time, so they stay correct after recycling.
                parentRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refreshing every row is what clears the old check: moving from row 0 to
                        // row 2 rebinds both, leaving only row 2 checked. A detached holder
                        // reports NO_POSITION, which is -1 and so reads as no selection.
                        selectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                    }
                });

                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // isPressed filters out the setChecked calls made by onBindViewHolder, so
                        // only a real touch changes the selection. Without this filter, rebinding
                        // would feed back into notifyDataSetChanged.
                        if (buttonView.isPressed()) {
                            selectedPosition = getAdapterPosition();
                            notifyDataSetChanged();
                        }
                    }
                });
                radioButton.setSupportButtonTintList(UiHelper.getReportColorStateList(context));
                alertIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Skips taps made while the holder has no adapter position, which would
                        // otherwise index reportlist with -1.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        String msg = reportlist.get(getAdapterPosition()).getDescription();
                        CommonHelper.showAlertDialog(msg, context);
                    }
                });
            }
        }
    }

    /**
     * The dialog's creator implements this to receive the chosen description.
     */
    public interface ReportDialogListener {
        void onDoneClicked(String reason);
    }
}
