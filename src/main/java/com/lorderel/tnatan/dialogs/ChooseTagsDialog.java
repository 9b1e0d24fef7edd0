/*
 * Fills a check-box list from the category resource array. Unless return-only mode is set, it
 * pre-checks the names found in the stored INTERESTED_TAGS. Confirm joins the checked names into
 * one comma-separated string and refuses an empty selection. Outside return-only mode it stores
 * and uploads the string through saveTags. It then passes the string to the listener and closes.
 * Skip only tells the listener.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Multi-choice list of the interest categories. The chosen ones go to the listener comma-separated;
 * unless the dialog only returns the value (video tags), they are also stored as INTERESTED_TAGS
 * and saved to the logged-in user's profile.
 */
public class ChooseTagsDialog extends Dialog {
    private static final String TAG = ChooseTagsDialog.class.getSimpleName();
    private final Activity activity;
    /**
     * When true, the stored interests are neither pre-checked nor overwritten, and the string only
     * goes back to the caller.
     */
    private final boolean onlyReturnValue;
    private ConfirmListener mListener;

    public ChooseTagsDialog(Activity activity, boolean onlyReturnValue) {
        super(activity, R.style.mydialog_90);
        this.activity = activity;
        this.onlyReturnValue = onlyReturnValue;
    }

    public void setUpListener(ConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_choose_list);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.ui_choose_tags_title);
        List<String> tags = Arrays.asList(activity.getResources().getStringArray(R.array.cat_name));
        ListView list = findViewById(R.id.choice_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, tags));
        if (!onlyReturnValue) {
            // An empty stored value splits into a single "", which matches no tag, so nothing
            // starts checked.
            List<String> saved = Arrays.asList(MySharedPreferences.getInstance().getString("INTERESTED_TAGS", "").split(","));
            for (int i = 0; i < tags.size(); i++) {
                list.setItemChecked(i, saved.contains(tags.get(i)));
            }
        }
        findViewById(R.id.skip_btn).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSkipClicked();
            }
            dismiss();
        });
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            StringBuilder selected = new StringBuilder();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            // Walks positions in list order, so the result follows the resource array, not the
            // order of taps. For example, checks on positions 3 and 1 give "tag1,tag3".
            for (int i = 0; i < tags.size(); i++) {
                if (checked.get(i)) {
                    // Adds a comma only before the second and later names, never at the start or
                    // end.
                    selected.append(selected.length() == 0 ? "" : ",").append(tags.get(i));
                }
            }
            // If no box is checked the string stays empty. The dialog then warns and stays open
            // without storing anything.
            if (TextUtils.isEmpty(selected)) {
                MessagesUtils.showToastWarning(activity, activity.getString(R.string.ui_choose_one_warning));
                return;
            }
            if (!onlyReturnValue) {
                saveTags(selected.toString());
            }
            if (mListener != null) {
                mListener.onSelected(selected.toString());
            }
            dismiss();
        });
    }

    /**
     * Stores the string locally first so a guest keeps the choice too. Only a logged-in user's
     * tags go to the interestedTags API, and that reply is only logged.
     */
    private void saveTags(String tags) {
        MySharedPreferences.getInstance().putString("INTERESTED_TAGS", tags);
        if (!MySharedPreferences.getInstance().getBoolean("is_login", false)) {
            return;
        }
        JsonObject parameters = new JsonObject();
        parameters.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
        parameters.addProperty("interested_tags", tags);
        ApiRequest.Call_Api(activity, Constants.interestedTags, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                LogHelper.d(TAG, "tags saved: " + resp);
            }

            @Override
            public void onFailure(String msg) {
                LogHelper.d(TAG, "tags not saved: " + msg);
            }
        });
    }

    public interface ConfirmListener {
        void onSelected(String value);

        void onSkipClicked();
    }
}
