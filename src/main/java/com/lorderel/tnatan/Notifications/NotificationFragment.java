/*
 * Shows the logged-in user's notification categories in a pull-to-refresh list, with a banner ad
 * and an inbox button that carries an unread-message badge. onCreateView wires the views and gives
 * the adapter the same categoryList instance. It then calls getNotificatonCategoryApi, which posts
 * the stored user id and token. The success callback hands the body to handleNotificationResponse,
 * which refills that list in place and notifies the adapter. The badge is read from the
 * shared-preferences key "message_notification_count" on each onStart and reset when the inbox
 * opens; tapping a category replaces the main menu container with a detail fragment on the back
 * stack.
 */
package com.lorderel.tnatan.Notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.lorderel.tnatan.Inbox.InboxFragment;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.notification.CategoryModel;
import com.lorderel.tnatan.models.notification.NotificationCategoryModel;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationFragment extends RootFragment implements View.OnClickListener {

    private Context context;
    /**
     * Shared by reference with CategoryAdapter, so it must only be changed in place (clear,
     * addAll); assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<CategoryModel> categoryList = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private RecyclerView recyclerView;
    private TextView tvMessageBadge;
    private SwipeRefreshLayout swiperefresh;
    private AdView mAdView;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_notification, container, false);
        context = getContext();
        // Initialization is started before getLoadAds runs at the end of this method; the
        // completion listener is empty, so the banner load does not wait for it.
        initializationOfAds();
        recyclerView = (RecyclerView) view.findViewById(R.id.recylerview);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        tvMessageBadge = (TextView) view.findViewById(R.id.tv_message_noti_badge);
        // Starts hidden; the stored count is applied in onStart through getBadge.
        tvMessageBadge.setVisibility(View.GONE);
        categoryAdapter = new CategoryAdapter(categoryList);
        recyclerView.setAdapter(categoryAdapter);
        view.findViewById(R.id.inbox_btn).setOnClickListener(this);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNotificatonCategoryApi();
            }
        });
        // First fetch on view creation; it returns without showing the spinner when no user is
        // logged in.
        getNotificatonCategoryApi();
        getLoadAds(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so the badge reflects whatever count other
        // code has stored since then.
        getBadge();
    }

    private void initializationOfAds() {
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void getLoadAds(View rootView) {
        // Applied globally through MobileAds.setRequestConfiguration, so these test-device ids
        // affect every later ad request in the process, not only this banner.
        List<String> testDeviceIds = Arrays.asList("70F4F2B1A269D0D2A5B113AA3B7222BB");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Each extras bundle is attached to the request keyed by its mediation adapter class, so
        // each adapter receives only its own bundle.
        Bundle mopubExtras = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();

        Bundle inmobiExtras = new Bundle();
        inmobiExtras.putString("AGE_GROUP", "BETWEEN_25_AND_29");
        inmobiExtras.putString("AREA_CODE", "12345");

        Bundle applovinExtras = new AppLovinExtras.Builder()
                .build();
        Bundle chartboostExtras = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
                .build();
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras)
                .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(InMobiAdapter.class, inmobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras)
                .addNetworkExtrasBundle(ChartboostAdapter.class, chartboostExtras).build();
        // Requires an adView in fragment_new_notification; loading starts immediately with the
        // request built above.
        mAdView = rootView.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
    }

    public void getNotificatonCategoryApi() {
        // With no logged-in user, nothing is sent and the refresh spinner is left untouched,
        // including when triggered by a swipe.
        if (!CommonHelper.isUserLoggedIn()) {
            return;
        }
        swiperefresh.setRefreshing(true);
        JsonObject params = new JsonObject();
        try {
            // A missing "u_id" falls back to "0" and is sent under the key fb_id; bearer_token has
            // no default.
            params.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
            params.addProperty("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"));
        } catch (JsonParseException e) {
            e.printStackTrace();
            swiperefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            swiperefresh.setRefreshing(false);
        }
        // Both callback paths stop the spinner, but only a successful response touches the list,
        // so on failure the previously shown categories remain.
        ApiRequest.Call_Api(context, Constants.getNotificationCategory, params, new Callback() {
            @Override
            public void Responce(String resp) {
                swiperefresh.setRefreshing(false);
                handleNotificationResponse(resp);
            }

            @Override
            public void onFailure(String error) {
                swiperefresh.setRefreshing(false);
            }
        });
    }

    public void handleNotificationResponse(String resp) {
        try {
            // Clearing before parsing means any failure below leaves an empty list rather than the
            // previous categories.
            categoryList.clear();
            categoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new GsonBuilder().create();
        // A null or malformed response makes Gson or the following addAll throw; that is caught
        // here and the list stays empty.
        try {
            NotificationCategoryModel categoryModel = gson.fromJson(resp, NotificationCategoryModel.class);
            categoryList.addAll(categoryModel.getCategoryModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second notify shows the refilled list, or the empty one if parsing failed.
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.inbox_btn) {
            Open_inbox_F();
        }
    }

    private void getBadge() {
        // Only presence matters: any count above 0 shows the badge view, and its text is not set
        // here.
        int badgecount = MySharedPreferences.getInstance().getInt("message_notification_count", 0);
        if (badgecount > 0) {
            tvMessageBadge.setVisibility(View.VISIBLE);
        } else {
            tvMessageBadge.setVisibility(View.GONE);
        }
    }

    private void Open_inbox_F() {
        // Resetting the count before getBadge hides the badge immediately, before the inbox is
        // shown.
        MySharedPreferences.getInstance().putInt("message_notification_count", 0);
        getBadge();
        Fragment inbox_fragment;
        inbox_fragment = new InboxFragment();
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);
        ft.addToBackStack(null);
        // Replacing the MainMenuFragment container and adding to the back stack lets Back return
        // here; the four animations are enter, exit, pop-enter and pop-exit.
        ft.replace(R.id.MainMenuFragment, inbox_fragment).commit();
    }

    /**
     * Declared as an inner class so its view holders and click handlers can use the fragment's
     * context and getActivity.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

        ArrayList<CategoryModel> categoryList;

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tv_badge;
            ImageView iv_icon;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tv_badge = itemView.findViewById(R.id.tv_badge);
                iv_icon = itemView.findViewById(R.id.iv_icon);
            }

            public void updateUi(CategoryModel categoryModel) {
                tvName.setText(categoryModel.getName());
                GlideUtils.loadImage(context, categoryModel.getIcon(), iv_icon, R.color.black);
                // The badge is hidden for null or "0" and shown for any other value, such as "3";
                // like the inbox badge, it acts as a dot and shows no number.
                if (categoryModel.getBadge() == null || categoryModel.getBadge().equals("0")) {
                    tv_badge.setVisibility(View.GONE);
                } else {
                    tv_badge.setVisibility(View.VISIBLE);
                }
            }
        }

        public CategoryAdapter(ArrayList<CategoryModel> categoryList) {
            this.categoryList = categoryList;
        }

        @NonNull
        @Override
        public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_notification_item, parent, false);
            return new CategoryAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, final int position) {
            // position is captured at bind time and reused by the click handler below to reach the
            // same list entry.
            final CategoryModel categoryModel = categoryList.get(position);
            holder.updateUi(categoryModel);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the model's badge to "0" and notifying makes updateUi hide the badge
                    // on the next bind; this changes only the local model.
                    categoryList.get(position).setBadge("0");
                    notifyDataSetChanged();
                    Fragment fragmentMessages = new NotificationDetailFragment();
                    Bundle args = new Bundle();
                    // The detail fragment receives the category's type and display name through
                    // its arguments bundle.
                    args.putString("type", categoryModel.getType());
                    args.putString("name", categoryModel.getName());
                    fragmentMessages.setArguments(args);
                    final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);
                    ft.addToBackStack(null);
                    ft.replace(R.id.MainMenuFragment, fragmentMessages).commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }
    }
}
