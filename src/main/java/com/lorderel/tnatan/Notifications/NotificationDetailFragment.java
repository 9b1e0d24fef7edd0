/*
 * Shows notifications of the category named by the "type" argument in a list that pages as the
 * user scrolls and resets on swipe-to-refresh. Nearing the end raises currentPage, appends a null
 * placeholder that the adapter draws as a loading row, and calls getNotificationListApi. The
 * response handler drops the placeholder, or clears the list on page 0, and appends the new page,
 * while a failure removes the placeholder and steps currentPage back. datalist is shared with
 * NotificationAdapter, so each change to it is followed by a notify call. Row clicks go by view id
 * to a video or a profile.
 */
package com.lorderel.tnatan.Notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.Inbox.InboxFragment;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Main_Menu.MainMenuFragment;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.WatchVideos.WatchVideosActivity;
import com.lorderel.tnatan.models.notification.Notification;
import com.lorderel.tnatan.models.notification.NotificationResponseModel;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;

public class NotificationDetailFragment extends RootFragment implements View.OnClickListener {

    private ImageView back_notification_btn;
    private String type = "like";
    private String name;
    private Context context;
    private View view;
    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    private TextView textViewTitle, tvMessageBadge;
    private SwipeRefreshLayout swiperefresh;
    private EndlessRecyclerViewScrollListener scrollListener;
    String TAG = NotificationDetailFragment.class.getSimpleName();
    private ArrayList<Notification> datalist = new ArrayList<>();
    /**
     * currentPage is zero-based and sets the request offset. totalPage starts at
     * Constants.TOTAL_PAGE_CONSTANT and drops to 0 when a page comes back empty, which stops
     * further loading until a refresh restores it.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT, currentPage = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_notificarion_detail, container, false);

        context = getContext();
        // getArguments() must be non-null. A missing key leaves type or name null, and type is
        // sent unchanged in every request.
        type=getArguments().getString("type");
        name=getArguments().getString("name");
        recyclerView = view.findViewById(R.id.recylerview);
        textViewTitle = view.findViewById(R.id.title);
        back_notification_btn = view.findViewById(R.id.back_notification_btn);

        LinearLayoutManager managerT = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(managerT);
        textViewTitle.setText(name);
        back_notification_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getActivity().onBackPressed();
            }
        });

        scrollListener = new EndlessRecyclerViewScrollListener(managerT) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (currentPage < totalPage) {
                    // currentPage is raised before the request, so the offset already points at
                    // the new page. When currentPage goes from 0 to 1, the offset becomes 1 ×
                    // API_OFFSET_VALUE.
                    currentPage = currentPage + 1;
                    // The list change is posted to run later because RecyclerView rejects adapter
                    // updates made inside a scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The null entry becomes the last row, drawn as a progress row, and is
                            // taken out again when the response or the failure arrives.
                            datalist.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            getNotificationListApi();
                        }
                    });
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        adapter = new NotificationAdapter(context, datalist, new NotificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,int position, Notification data) {
                LogHelper.d(TAG,"Item Click "+view.toString());
                // Branches on the id of the view the adapter passed. The thumbnail opens the video
                // and rl opens the profile. The data area opens the profile when the thumb string
                // is empty and the video otherwise. Any other view, such as the whole row, opens
                // the video.
                switch (view.getId()){
                    case R.id.videoThumbIV:
                        LogHelper.d(TAG,"Item Click 1");
                        OpenWatchVideo(data);
                        break;
                    case R.id.relativeLayoutData:
                        if (data.getVideoData().getThum().isEmpty()) {
                            LogHelper.d(TAG,"Item Click 2.1");
                            Open_Profile(data);
                        }else {
                            LogHelper.d(TAG,"Item Click 2.2");
                            OpenWatchVideo(data);
                        }
                        break;
                    case R.id.rl:
                        Open_Profile(data);
                        LogHelper.d(TAG,"Item Click 3");
                        break;
                    default:
                        OpenWatchVideo(data);
                        LogHelper.d(TAG,"Item Click 4");
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        swiperefresh.setOnRefreshListener(() ->
        {
            // A refresh returns to page 0 with the full page budget, so the response clears the
            // list instead of removing a placeholder.
            totalPage = Constants.TOTAL_PAGE_CONSTANT;
            currentPage = 0;
            getNotificationListApi();
        });
        getNotificationListApi();
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        getBadge();
    }

    public void getNotificationListApi() {
        // A logged-out user gets no request and no spinner, and the list stays as it is.
        if(!CommonHelper.isUserLoggedIn()){
            return;
        }
        // Only the first page uses the swipe spinner, because later pages show the placeholder row
        // instead.
        if (currentPage==0){
            swiperefresh.setRefreshing(true);
        }
        final JsonObject mainObj = new JsonObject();
        try {
            mainObj.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
            // The offset is currentPage times API_OFFSET_VALUE, so page 0 always asks from offset
            // 0.
            mainObj.addProperty("offset", (currentPage) * Constants.API_OFFSET_VALUE);
            mainObj.addProperty("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"));
            mainObj.addProperty("type", type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            swiperefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            swiperefresh.setRefreshing(false);
        }

        ApiRequest.Call_Api(context, Constants.getNotifications, mainObj, new Callback() {
            @Override
            public void Responce(String resp) {
                swiperefresh.setRefreshing(false);
                handleNotificationResponse(resp);
            }
            @Override
            public void onFailure(String error) {
                swiperefresh.setRefreshing(false);
                // The placeholder is removed only when a later page was loading and the last entry
                // really is null. currentPage then steps back, so the next scroll asks for the
                // same page again.
                if (currentPage > 0 && !datalist.isEmpty() && datalist.get(datalist.size() - 1) == null) {
                    datalist.remove(datalist.size() - 1);
                    // After the removal, the list size equals the placeholder's old index: with
                    // eleven entries and the placeholder at index 10, the size becomes 10.
                    adapter.notifyItemRemoved(datalist.size());
                    currentPage = currentPage - 1;
                }
                scrollListener.setLoading();
            }
        });
    }

    public void handleNotificationResponse(String resp){
        try {
            // A later page removes the trailing placeholder, and page 0 clears everything. The
            // catch covers an empty list, where remove(-1) would throw.
            if (currentPage > 0) {
                datalist.remove(datalist.size() - 1);
                adapter.notifyItemRemoved(datalist.size());
            } else {
                datalist.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        NotificationResponseModel model = gson.fromJson(resp, NotificationResponseModel.class);
        // An empty page sets totalPage to 0, so currentPage < totalPage fails and onLoadMore stops
        // asking for more.
        if (model.getMsg().size() == 0) {
            totalPage = 0;
        }
        datalist.addAll(model.getMsg());
        scrollListener.setLoading();
        adapter.notifyDataSetChanged();

        // The no-data layout shows only when the list is still empty after this page has been
        // added.
        if (datalist.size() == 0) {
            view.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inbox_btn:
                Open_inbox_F();
                break;
        }
    }

    private void getBadge() {
        int count = MySharedPreferences.getInstance().getInt("message_notification_count",0);
    }

    private void Open_inbox_F() {
        // The stored inbox message count is reset to 0 before the inbox opens.
        MySharedPreferences.getInstance().putInt("message_notification_count",0);
        getBadge();
        InboxFragment homeFragment = new InboxFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();

        // The arguments are the enter, exit, pop-enter and pop-exit animations, in that order.
        transaction.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);

        // Adding to the back stack lets a back press restore what the MainMenuFragment container
        // held before.
        transaction.addToBackStack(null);
        transaction.replace(R.id.MainMenuFragment, homeFragment)
                .commit();

    }

    private void OpenWatchVideo(Notification data) {
        // A notification without video data opens nothing.
        if (data.getVideoData() ==null)
            return;

        WatchVideosActivity.start(getActivity(), data.getVideoData().getId());
    }

    public void Open_Profile(Notification data) {
        // When the notification's fbId matches the stored user id, tab index 4 of
        // MainMenuFragment.tabLayout is selected. Any other id opens OtherProfileActivity with the
        // full name and picture.
        if (MySharedPreferences.getInstance().getString("u_id", "0").equals(data.getFbId())) {
            MainMenuFragment.tabLayout.getTabAt(4).select();
        } else {

            // The host activity must be a MainMenuActivity, because it is cast to call
            // animateSlideUp after the start.
            OtherProfileActivity.start(
                    getActivity(),
                    data.getFbId(),
                    data.getFbIdDetails().getFirstName() + " " + data.getFbIdDetails().getLastName(),
                    data.getFbIdDetails().getProfilePic());
            ((MainMenuActivity)getActivity()).animateSlideUp();

        }
    }

}
