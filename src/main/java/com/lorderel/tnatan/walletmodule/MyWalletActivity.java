/*
 * Builds the wallet screen. onCreate fills the header from shared preferences, adds three tabs and
 * shows the first. loadWallet then starts three separate requests, and each callback adds to its
 * own list and redraws whichever tab is selected. showSection puts a new adapter over the list for
 * a tab position and shows the empty-data text when that list has no items. The lists are filled
 * only by these callbacks, so a tab shows its empty text until its response arrives. It stays
 * empty when a request fails, because the failure callbacks do nothing.
 */
package com.lorderel.tnatan.walletmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.adapters.wallet.EarningCoinsAdapter;
import com.lorderel.tnatan.adapters.wallet.PassbookAdapter;
import com.lorderel.tnatan.adapters.wallet.ReferedFriendAdapter;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.toins.passbook.Passbook;
import com.lorderel.tnatan.models.toins.referral.ReferralResponse;
import com.lorderel.tnatan.models.toins.referral.RefrelUser;
import com.lorderel.tnatan.models.toins.toindetail.EarningDetail;
import com.lorderel.tnatan.models.toins.toindetail.ToinsDetailModel;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The toins wallet: the user's referral code (copy, share) and the earnings, passbook and referred
 * friends lists that the servers hold for the user: earnings and passbook from the toins system
 * (known by the token of the toins login), referred friends from the backend.
 */
public class MyWalletActivity extends BaseActivity {
    /**
     * Each list is added to by one loadWallet callback and read by showSection. Nothing clears
     * them, so each list holds the items from one response per activity instance.
     */
    private final ArrayList<EarningDetail> earnings = new ArrayList<>();
    private final ArrayList<Passbook> passbook = new ArrayList<>();
    private final ArrayList<RefrelUser> referredFriends = new ArrayList<>();
    private RecyclerView walletList;
    private TextView noDataTV;
    /**
     * Read once in onCreate. It is an empty string when no code is stored, and that hides the
     * referral actions row.
     */
    private String referralCode;
    /**
     * Kept as a field so the response callbacks can ask which tab is selected when they arrive.
     */
    private TabLayout tabs;

    /**
     * The screen needs no extras, so any activity can open it with just this intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        walletList = findViewById(R.id.wallet_list);
        noDataTV = findViewById(R.id.no_data_tv);
        walletList.setLayoutManager(new LinearLayoutManager(this));
        // "" is the fallback, so later checks test for emptiness rather than null.
        referralCode = MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, "");
        ((TextView) findViewById(R.id.username)).setText(MySharedPreferences.getInstance().getString("u_name", ""));
        ((TextView) findViewById(R.id.referral_code_tv)).setText(referralCode);
        findViewById(R.id.referral_actions).setVisibility(TextUtils.isEmpty(referralCode) ? View.GONE : View.VISIBLE);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.copy_code_btn).setOnClickListener(v -> CommonHelper.copyTextIntoClipBoard(this, referralCode));
        findViewById(R.id.share_code_btn).setOnClickListener(v -> shareReferralCode());

        tabs = findViewById(R.id.wallet_tabs);
        // The order in which tabs are added fixes the positions showSection maps: 0 is earnings, 1
        // is passbook and 2 is referred friends.
        tabs.addTab(tabs.newTab().setText(R.string.ui_wallet_earnings_string));
        tabs.addTab(tabs.newTab().setText(R.string.ui_wallet_passbook_string));
        tabs.addTab(tabs.newTab().setText(R.string.ui_wallet_referred_string));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection redraws the list.
                showSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so the list is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // addTab selects the first tab before the listener exists, so no onTabSelected call came
        // for it. The earnings tab is therefore drawn here by hand, empty until data arrives.
        showSection(0);
        loadWallet();
    }

    private void loadWallet() {
        // One Gson instance is shared by all three callbacks.
        Gson gson = new Gson();
        ApiRequest.callGetApi(this, Constants.getToinsDetail, new HashMap<>(), new Callback() {
            @Override
            public void Responce(String resp) {
                ToinsDetailModel detail = gson.fromJson(resp, ToinsDetailModel.class);
                // The flag must equal Boolean.TRUE, so a missing or null success counts as
                // failure, and the balance and total then keep their layout text.
                if (Boolean.TRUE.equals(detail.getSuccess())) {
                    earnings.addAll(detail.getEarningDetails());
                    ((TextView) findViewById(R.id.balance_tv)).setText(getString(R.string.ui_wallet_balance_string, CommonHelper.formatNumbers(detail.getCurrentBalance())));
                    ((TextView) findViewById(R.id.total_earned_tv)).setText(getString(R.string.ui_wallet_total_earned_string, CommonHelper.formatNumbers(detail.getTotalToinsEarned())));
                }
                // Redraws the selected tab rather than earnings, since the user may have switched
                // tabs while waiting. This runs whether or not success was true.
                showSection(tabs.getSelectedTabPosition());
            }

            @Override
            public void onFailure(String error) {
            }
        });
        ApiRequest.callGetApi(this, Constants.getPassbook, new HashMap<>(), new Callback() {
            @Override
            public void Responce(String resp) {
                JsonObject json = JsonParser.parseString(resp).getAsJsonObject();
                if (json.get("success").getAsBoolean()) {
                    // data is read as a JSON array of Passbook entries, and only when success is
                    // true.
                    passbook.addAll(gson.fromJson(json.get("data"), new TypeToken<ArrayList<Passbook>>() { }.getType()));
                }
                showSection(tabs.getSelectedTabPosition());
            }

            @Override
            public void onFailure(String error) {
            }
        });
        JsonObject params = new JsonObject();
        // The referral request sends the stored user id under fb_id in a JSON body. When no id is
        // stored, an empty string is sent.
        params.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
        ApiRequest.Call_Api(this, Constants.getRefrelUsers, params, new Callback() {
            @Override
            public void Responce(String resp) {
                ReferralResponse referral = gson.fromJson(resp, ReferralResponse.class);
                // The code is compared as the string "200". Any other code leaves the friends list
                // unchanged, but the tab is still redrawn.
                if ("200".equals(referral.getCode())) referredFriends.addAll(referral.getMsg().getRefrelUsers());
                showSection(tabs.getSelectedTabPosition());
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Position 0 gives earnings and 1 gives passbook. Anything else gives referred friends,
     * including -1, which getSelectedTabPosition returns when no tab is selected.
     */
    private void showSection(int position) {
        RecyclerView.Adapter<?> adapter;
        if (position == 0) {
            adapter = new EarningCoinsAdapter(this, earnings);
        } else if (position == 1) {
            adapter = new PassbookAdapter(this, passbook);
        } else {
            adapter = new ReferedFriendAdapter(this, referredFriends);
        }
        // A new adapter is made on each call, so a redraw after a response picks up the items just
        // added to the list.
        walletList.setAdapter(adapter);
        // For example, on the passbook tab before its response, getItemCount is 0 and the empty
        // text shows.
        noDataTV.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void shareReferralCode() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text comes from a string resource with the code as its format argument.
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ui_wallet_share_code_text, referralCode));
        startActivity(Intent.createChooser(intent, getString(R.string.ui_share_string)));
    }
}
