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
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.adapters.wallet.EarningCoinsAdapter;
import com.lorderel.tnatan.adapters.wallet.PassbookAdapter;
import com.lorderel.tnatan.adapters.wallet.ReferedFriendAdapter;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.toins.passbook.Passbook;
import com.lorderel.tnatan.models.toins.referral.RefrelUser;
import com.lorderel.tnatan.models.toins.toindetail.EarningDetail;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;

/**
 * The toins wallet: the user's referral code (copy, share) and the earnings, passbook and referred
 * friends lists. The backend has no wallet endpoint, so the lists hold only what the app has
 * stored for them, which is nothing yet: each shows its empty text.
 */
public class MyWalletActivity extends BaseActivity {
    private final ArrayList<EarningDetail> earnings = new ArrayList<>();
    private final ArrayList<Passbook> passbook = new ArrayList<>();
    private final ArrayList<RefrelUser> referredFriends = new ArrayList<>();
    private RecyclerView walletList;
    private TextView noDataTV;
    private String referralCode;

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
        referralCode = MySharedPreferences.getInstance().getString(Constants.MY_REFERAL_CODE, "");
        ((TextView) findViewById(R.id.username)).setText(MySharedPreferences.getInstance().getString("u_name", ""));
        ((TextView) findViewById(R.id.referral_code_tv)).setText(referralCode);
        findViewById(R.id.referral_actions).setVisibility(TextUtils.isEmpty(referralCode) ? View.GONE : View.VISIBLE);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.copy_code_btn).setOnClickListener(v -> CommonHelper.copyTextIntoClipBoard(this, referralCode));
        findViewById(R.id.share_code_btn).setOnClickListener(v -> shareReferralCode());

        TabLayout tabs = findViewById(R.id.wallet_tabs);
        tabs.addTab(tabs.newTab().setText(R.string.ui_wallet_earnings_string));
        tabs.addTab(tabs.newTab().setText(R.string.ui_wallet_passbook_string));
        tabs.addTab(tabs.newTab().setText(R.string.ui_wallet_referred_string));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showSection(0);
    }

    private void showSection(int position) {
        RecyclerView.Adapter<?> adapter;
        if (position == 0) {
            adapter = new EarningCoinsAdapter(this, earnings);
        } else if (position == 1) {
            adapter = new PassbookAdapter(this, passbook);
        } else {
            adapter = new ReferedFriendAdapter(this, referredFriends);
        }
        walletList.setAdapter(adapter);
        noDataTV.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void shareReferralCode() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ui_wallet_share_code_text, referralCode));
        startActivity(Intent.createChooser(intent, getString(R.string.ui_share_string)));
    }
}
