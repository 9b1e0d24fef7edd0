/*
 * Reads a ContestModel parcel from the launch intent, shows its name, and builds a two-tab pager
 * with the rules first and the winners second. The winners tab gets the contest name as its only
 * argument. The participate button forwards the same model to ContestDetailActivity, and back
 * simply finishes.
 */
package com.lorderel.tnatan.contestdetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ViewPagerAdapter;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.contest.ContestModel;

/**
 * The contest passed under the "CONTEST" key: its rules and its winners, and the way on to
 * ContestDetailActivity (shoot now, duet, video preview) with the same extra.
 */
public class ContestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest);
        // The launch intent must carry extras holding a ContestModel under "CONTEST"; the code
        // provides no fallback.
        ContestModel contestModel = getIntent().getExtras().getParcelable("CONTEST");
        ((TextView) findViewById(R.id.contestNameTV)).setText(contestModel.getContestName());
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        findViewById(R.id.participateBtn).setOnClickListener(v -> {
            Intent intent = new Intent(this, ContestDetailActivity.class);
            intent.putExtra("CONTEST", contestModel);
            startActivity(intent);
        });

        WinnersFragment winnersFragment = new WinnersFragment();
        Bundle bundle = new Bundle();
        // The winners tab is keyed by the contest's name, not an id, passed under the "tag"
        // argument.
        bundle.putString("tag", contestModel.getContestName());
        winnersFragment.setArguments(bundle);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFrag calls sets the tab order: Rules is tab 0 and Winners is tab 1. The
        // second argument to newInstance is passed empty.
        adapter.addFrag(RulesFragment.newInstance(contestModel.getRulesImage(), ""), getString(R.string.ui_contest_rules_string));
        adapter.addFrag(winnersFragment, getString(R.string.ui_contest_winners_string));
        ViewPager pager = findViewById(R.id.contestPager);
        // Must follow setAdapter; setupWithViewPager builds one tab per page, titled from
        // getPageTitle, which returns the strings given to addFrag.
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.contestTabs)).setupWithViewPager(pager);
    }
}
