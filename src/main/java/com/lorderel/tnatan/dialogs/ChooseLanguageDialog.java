/*
 * Fills a single-choice list from a string array resource. Confirm passes the checked name to the
 * optional listener and closes. Skip tells the listener and closes. This dialog stores nothing.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.MessagesUtils;

/**
 * Single-choice list of the content languages; the chosen one goes to the listener.
 */
public class ChooseLanguageDialog extends Dialog {
    private final Activity activity;
    private ConfirmListener mListener;

    public ChooseLanguageDialog(Activity activity, boolean cancelable) {
        super(activity, R.style.mydialog_90);
        this.activity = activity;
        setCancelable(cancelable);
    }

    public void setUpListener(ConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own background and shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_choose_list);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.ui_choose_language_title);
        // The same array backs the adapter and the confirm lookup, so a checked position indexes
        // it directly.
        String[] languages = activity.getResources().getStringArray(R.array.lan_array);
        ListView list = findViewById(R.id.choice_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, languages));
        findViewById(R.id.skip_btn).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSkipClicked();
            }
            dismiss();
        });
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            int position = list.getCheckedItemPosition();
            // If no row is checked yet, the dialog warns and stays open. The listener is not
            // called.
            if (position == ListView.INVALID_POSITION) {
                MessagesUtils.showToastWarning(activity, activity.getString(R.string.ui_choose_one_warning));
                return;
            }
            if (mListener != null) {
                // Hands over the shown string itself, not its position.
                mListener.onSelected(languages[position]);
            }
            dismiss();
        });
    }

    public interface ConfirmListener {
        void onSelected(String value);

        void onSkipClicked();
    }
}
