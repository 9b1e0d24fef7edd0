/*
 * Search screen with a shared search box above three tabs: users, videos and hashtags. Text typed
 * into the box is debounced by 400 ms, and repeated values are dropped before the trimmed text is
 * posted as a plain String on the default EventBus from the main thread. setupTabs builds the
 * pager and then posts a fixed string once. The screen also requests a banner ad and opens the
 * soft keyboard.
 */
package com.lorderel.tnatan.Search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ViewPagerAdapter;
import com.lorderel.tnatan.Taged.TaggedVideoFragment;
import com.lorderel.tnatan.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchMainFragment extends RootFragment {

    ViewPagerAdapter adapter;
    protected ViewPager menu_pager;
    protected TabLayout tabLayout;
    /**
     * Public and static, so it holds the box from the most recent onCreateView.
     */
    public static EditText search_edit;
    private TextView search_btn;
    private Context context;
    AdView mAdView;

    private View view;

    public SearchMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_search_main, container, false);
        context = getActivity();

        search_edit = (EditText) view.findViewById(R.id.search_edit);
        menu_pager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        search_edit.requestFocus();
        search_btn = view.findViewById(R.id.search_btn);

        // Clears any views left in the pager before setupTabs attaches a new adapter.
        if (menu_pager != null) {
            menu_pager.removeAllViews();
        }
        setupTabs();

        // debounced search text is broadcast to the tab fragments
        RxUtils.getTextWatcherObservable(search_edit)
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String text) throws Exception {
                        if (text.isEmpty()) {

                        }
                        return true;
                    }
                }).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String searchText) throws Exception {
                        EventBus.getDefault().post(search_edit.getText().toString().trim());
                    }
                });

        getAds();
        search_edit.setFocusable(true);
        showKeyboard(context);
        return view;
    }

    private void getAds() {
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    public void setupTabs() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        // A limit of two pages on each side of the current one keeps all three tabs created while
        // the user switches between them.
        menu_pager.setOffscreenPageLimit(2);
        adapter.addFrag(new UsersSearchFragment(), getString(R.string.users_string));
        adapter.addFrag(new VideosSearchFragment(), getString(R.string.videos_string));
        adapter.addFrag(new TaggedVideoFragment(true), getString(R.string.hastag_string));

        menu_pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(menu_pager);

        EventBus.getDefault().post("TnaTan");


    }

    /**
     * toggleSoftInput flips the keyboard's state, so it only opens the keyboard when it is hidden.
     * SHOW_FORCED keeps it open until it is hidden explicitly.
     */
    public void showKeyboard(Context act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
