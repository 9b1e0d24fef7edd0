/*
 * Loads the bundled cities once in onCreate and lists them, rebuilding the list on every change to
 * the search text. A tap stores the city locally, posts it to the profile API for a logged-in user
 * without waiting for the reply, tells the optional listener and closes. The cities list holds
 * everything loaded; shownCities and the adapter are rebuilt together, so one list position
 * indexes both.
 */
package com.lorderel.tnatan.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.city.City;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.helper.AssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick the user's city from the bundled list, filtered by the search text. The
 * choice is stored (SELCTED_CITY_NAME, SELCTED_CITY_ID, SELCTED_STATE) and, for a logged-in user,
 * saved to the profile before the listener hears of it.
 */
public class ChooseCityBottomDialog extends BottomSheetDialog {
    private static final String TAG = ChooseCityBottomDialog.class.getSimpleName();
    private final Activity activity;
    /**
     * Full list from the asset. It is only filled in onCreate and the filter never changes it.
     */
    private final List<City> cities = new ArrayList<>();
    /**
     * Cities on screen, in adapter order. The item click looks up the tapped row here by position,
     * so this list must change only together with the adapter.
     */
    private final List<City> shownCities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ConfirmListener mListener;

    public ChooseCityBottomDialog(Activity activity, boolean cancelable) {
        super(activity);
        this.activity = activity;
        setCancelable(cancelable);
    }

    public void setUpListener(ConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_city);
        // A null load leaves the list empty, so only the search field and the skip button are left
        // to use.
        List<City> loaded = AssetHelper.getmInstance().loadCityCountryFromAsset(activity);
        if (loaded != null) {
            cities.addAll(loaded);
        }
        // The adapter starts empty. The filter("") call at the end of onCreate fills it.
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView cityList = findViewById(R.id.city_list);
        cityList.setAdapter(adapter);
        // The listener must be set before a tap happens, or the choice is stored and saved but
        // nobody is told.
        cityList.setOnItemClickListener((parent, view, position, id) -> onCityChosen(shownCities.get(position)));
        EditText searchET = findViewById(R.id.search_et);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.skip_btn).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSkipClicked();
            }
            dismiss();
        });
        // contains("") is true for every label, so the sheet opens with every loaded city listed.
        filter("");
    }

    /**
     * Matches the lowercased, trimmed query against the label "name, state" in lowercase. For
     * example, "pun" matches "Pune, Maharashtra", and a state name alone lists every city in that
     * state. A query of only spaces trims to "" and lists everything.
     */
    private void filter(String query) {
        String lowerQuery = query.trim().toLowerCase();
        shownCities.clear();
        adapter.clear();
        for (City city : cities) {
            String label = city.getName() + ", " + city.getState();
            if (label.toLowerCase().contains(lowerQuery)) {
                shownCities.add(city);
                adapter.add(label);
            }
        }
    }

    private void onCityChosen(City city) {
        MySharedPreferences.getInstance().putString("SELCTED_CITY_NAME", city.getName());
        MySharedPreferences.getInstance().putString("SELCTED_CITY_ID", city.getId());
        MySharedPreferences.getInstance().putString("SELCTED_STATE", city.getState());
        // Guests keep only the local preferences. Only a logged-in user's choice goes to the
        // server.
        if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
            parameters.addProperty("city_id", city.getId());
            parameters.addProperty("city", city.getName());
            parameters.addProperty("state", city.getState());
            // The call is not awaited, so the listener and dismiss run at once. A success or
            // failure reply is only logged.
            ApiRequest.Call_Api(activity, Constants.edit_profile, parameters, new Callback() {
                @Override
                public void Responce(String resp) {
                    LogHelper.d(TAG, "city saved: " + resp);
                }

                @Override
                public void onFailure(String msg) {
                    LogHelper.d(TAG, "city not saved: " + msg);
                }
            });
        }
        if (mListener != null) {
            mListener.onSelected(city);
        }
        dismiss();
    }

    public interface ConfirmListener {
        void onSelected(City city);

        void onSkipClicked();
    }
}
