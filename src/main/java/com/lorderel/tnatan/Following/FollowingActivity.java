/*
 * Shows a paged list of the users that follow, or are followed by, the user whose id comes in the
 * launching intent, and lets the signed-in user change their follow state from their own list.
 * onCreate reads the id and the "from_where" mode, connects the adapter and an endless-scroll
 * listener, then calls hitApi, which picks the followings or followers endpoint. Each request
 * sends offset currentPage * API_OFFSET_VALUE. The parse methods remove the trailing null progress
 * row (or clear the list on page 0), append the parsed rows and notify the adapter. datalist is
 * the same list instance the adapter renders, so every change to it here is followed by a notify
 * call. An empty page sets totalPage to 0, which stops further paging.
 */
package com.lorderel.tnatan.Following;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowingActivity extends BaseActivity {

    private static final String TAG = FollowingActivity.class.getName();
    /**
     * Shared by reference with FollowingAdapter. A null entry is a pagination placeholder, added
     * by onLoadMore and removed by the parse methods or by onPageFailed.
     */
    private ArrayList<FollowingGetSet> datalist = new ArrayList<>();

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.img_no_job)
    ImageView imgNoJob;
    @BindView(R.id.whoops)
    TextView whoops;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.pbar)
    ProgressBar pbar;
    @BindView(R.id.following_layout)
    FrameLayout followingLayout;

    /**
     * Replaced in onCreate by the "from_where" extra. Only the exact value "following" selects the
     * followings endpoint; any other value, including this default, loads followers.
     */
    private String following_or_fans = "Followers";
    private String user_id;
    /**
     * Zero-based page index. Page 0 sends offset 0, and page 2 sends twice API_OFFSET_VALUE.
     */
    private int currentPage = 0;
    private FollowingAdapter adapter;
    /**
     * Upper bound that onLoadMore checks. It is set to 0 when a page comes back empty, so from
     * then on currentPage < totalPage is false and no more pages are requested.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT;
    private EndlessRecyclerViewScrollListener scrollListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);

        if (getIntent() != null) {
            // The "id" extra is the owner of the list; it is compared with the stored "u_id" to
            // decide whether follow actions are allowed.
            user_id = getIntent().getExtras().getString("id");
            following_or_fans = getIntent().getExtras().getString("from_where");
        }

        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recylerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {


                // currentPage is incremented here, before the request, so a failed request must
                // decrement it again, which onPageFailed does.
                if (currentPage < totalPage) {

                    currentPage = currentPage + 1;
                    // The insert is posted to run later, so the list is not changed while
                    // RecyclerView is still dispatching the scroll callback.
                    recylerview.post(new Runnable() {
                        public void run() {
                            // The null row makes the adapter show its progress item at the end.
                            // The parse methods assume this row is the last entry when currentPage
                            // > 0.
                            datalist.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            hitApi();
                        }
                    });
                }


            }
        };

        recylerview.addOnScrollListener(scrollListener);

        // Clicks on the row body open that user's profile. Clicks on the action text toggle the
        // follow state, but only when the signed-in user owns the list.
        adapter = new FollowingAdapter(FollowingActivity.this, following_or_fans, datalist, new FollowingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FollowingGetSet item) {
                switch (view.getId()) {

                    case R.id.mainlayout:
                        OpenProfile(item);

                        break;

                    case R.id.action_txt:

                        // only the owner of this list may follow or unfollow from it
                        String following_id = MySharedPreferences.getInstance().getString("u_id", "");
                        if (user_id.equals(following_id)) {
                            Follow_unFollow_User(item, position);
                        }

                        break;

                }

            }
        });
        recylerview.setAdapter(adapter);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // First load, with currentPage still 0, so the parse step clears the list instead of
        // removing a placeholder.
        hitApi();

    }


    private void hitApi() {
        // The title is set again on every page request, not only on the first one.
        if (following_or_fans.equals("following")) {
            getFollowingListApi();
            titleTxt.setText(getString(R.string.following_string));
        } else {
            getFollowersListApi();
            titleTxt.setText(getString(R.string.followers_string));
        }
    }


    /*Load the following list*/

    private void getFollowingListApi() {


        // Builds the request body from the list owner's id and the page offset.
        JsonObject parameters = new JsonObject();
        try {


            parameters.addProperty("fb_id", user_id);
            parameters.addProperty("offset", currentPage * Constants.API_OFFSET_VALUE);


        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On failure the progress bar is hidden and, for a later page, the progress row is removed
        // and currentPage goes back so the same page is requested again.
        ApiRequest.Call_Api(this, Constants.get_followings, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                Parse_following_data(resp);
            }

            @Override
            public void onFailure(String error) {
                onPageFailed();
            }
        });

    }

    /*Parsing follow list*/
    public void Parse_following_data(String responce) {

        // For a later page the last entry is the null placeholder, and removing it first keeps the
        // new rows in order. Page 0 has no placeholder, so the list is cleared and rebuilt
        // instead.
        try {
            pbar.setVisibility(View.GONE);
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

        try {
            JSONObject jsonObj = new JSONObject(responce);
            // optString returns an empty string when "code" is missing, so such a response goes to
            // the toast branch.
            String code = jsonObj.optString("code");

            if (code.equals("200")) {

                // getJSONArray throws JSONException when "msg" is not an array. That exception is
                // caught at the end, so no rows are added for the page.
                JSONArray jsonArray = jsonObj.getJSONArray("msg");

                if (jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject dataObj = jsonArray.optJSONObject(i);

                        JSONObject followObj = dataObj.optJSONObject("follow_Status");


                        FollowingGetSet item = new FollowingGetSet();

                        item.fb_id = dataObj.optString("fb_id");
                        item.first_name = dataObj.optString("first_name");
                        item.last_name = dataObj.optString("last_name");
                        item.bio = dataObj.optString("bio");
                        item.username = dataObj.optString("username");
                        item.profile_pic = dataObj.optString("profile_pic");
                        item.follow = followObj.optString("follow");
                        item.follow_status_button = followObj.optString("follow_status_button");


                        // When another user's list is being viewed, each row hides its action
                        // button. FollowingGetSet defaults the flag to true.
                        String following_id = com.lorderel.tnatan.utils.MySharedPreferences.getInstance().getString("u_id", "");
                        if (!user_id.equals(following_id)) {
                            item.is_show_follow_unfollow_btn = false;
                        }


                        datalist.add(item);

                    }


                    scrollListener.setLoading();

                } else {

                    if (currentPage == 0) {

                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // Ends paging. onLoadMore requires currentPage < totalPage, and a page index
                    // can never be below 0.
                    totalPage = 0;
                }

                adapter.notifyDataSetChanged();
                // The no-data view depends on the whole list, not only on this page, so a later
                // empty page still shows the rows already loaded.
                if (datalist.isEmpty()) {

                    noDataLayout.setVisibility(View.VISIBLE);
                } else {

                    noDataLayout.setVisibility(View.GONE);
                }


            } else {
                String msg = jsonObj.optString("msg");
                Toast.makeText(FollowingActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /*Load the followers list*/

    private void getFollowersListApi() {


        // Same request shape as the followings call, sent to the followers endpoint.
        JsonObject parameters = new JsonObject();
        try {


            parameters.addProperty("fb_id", user_id);
            parameters.addProperty("offset", currentPage * Constants.API_OFFSET_VALUE);


        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(this, Constants.get_followers, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                Parse_fans_data(resp);
            }

            @Override
            public void onFailure(String error) {
                onPageFailed();
            }
        });

    }


    /*Parsing follow list*/
    public void Parse_fans_data(String responce) {

        // Same placeholder handling as Parse_following_data.
        try {
            pbar.setVisibility(View.GONE);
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

        try {
            JSONObject jsonObj = new JSONObject(responce);
            String code = jsonObj.optString("code");

            if (code.equals("200")) {

                JSONArray jsonArray = jsonObj.getJSONArray("msg");

                if (jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject dataObj = jsonArray.optJSONObject(i);

                        JSONObject followObj = dataObj.optJSONObject("follow_Status");


                        // Unlike the followings parser, this one never clears
                        // is_show_follow_unfollow_btn, so every row shows the action button. Taps
                        // on it still act only when the signed-in user owns the list.
                        FollowingGetSet item = new FollowingGetSet();

                        item.fb_id = dataObj.optString("fb_id");
                        item.first_name = dataObj.optString("first_name");
                        item.last_name = dataObj.optString("last_name");
                        item.bio = dataObj.optString("bio");
                        item.username = dataObj.optString("username");
                        item.profile_pic = dataObj.optString("profile_pic");
                        item.follow = followObj.optString("follow");
                        item.follow_status_button = followObj.optString("follow_status_button");


                        datalist.add(item);

                    }


                    scrollListener.setLoading();

                } else {

                    if (currentPage == 0) {

                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    totalPage = 0;
                }

                adapter.notifyDataSetChanged();
                if (datalist.isEmpty()) {

                    noDataLayout.setVisibility(View.VISIBLE);
                } else {

                    noDataLayout.setVisibility(View.GONE);
                }


            } else {
                String msg = jsonObj.optString("msg");
                Toast.makeText(FollowingActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }


    }


    /**
     * The parameter is a whole row, not an id. The profile gets its fb_id, first and last name
     * joined with a space, and picture URL.
     */
    private void OpenProfile(FollowingGetSet user_id) {
        OtherProfileActivity.start(this, user_id.fb_id, user_id.first_name + " " + user_id.last_name,
                user_id.profile_pic);
        animateSlideUp();
    }

    public void Follow_unFollow_User(FollowingGetSet item, int possition) {
        final FollowingGetSet obj = item;


        // This local shadows the field: it holds the signed-in user's id from preferences, not the
        // list owner's id.
        String user_id = MySharedPreferences.getInstance().getString("u_id", "");
        String following_id = item.fb_id;

        String send_status = "0";

        // Inverts the current state. A row with follow "0" sends "1" (follow), and any other value
        // sends "0" (unfollow).
        if (item.follow.equals("0")) {
            send_status = "1";
        }

        String finalSend_status = send_status;
        CommonApiHelper.Call_Api_For_Follow_or_unFollow(this, user_id, following_id, send_status, new API_CallBack() {
            @Override
            public void ArrayData(ArrayList arrayList) {

            }

            @Override
            public void OnSuccess(String responce) {
                // On success the row's follow flag takes the sent value and the same object is put
                // back at the click position, so the adapter redraws its label. A failed call
                // leaves the row unchanged.
                if (finalSend_status.equals("1")) {
                    obj.follow = "1";
                    datalist.remove(possition);
                    datalist.add(possition, obj);
                } else if (finalSend_status.equals("0")) {
                    obj.follow = "0";
                    datalist.remove(possition);
                    datalist.add(possition, obj);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnFail(String responce) {

            }
        });

    }


    /**
     * Puts in the two extras that onCreate reads. Passing "following" as from shows followings;
     * any other value shows followers.
     */
    public static void start(Context context, String id, String from) {
        Intent starter = new Intent(context, FollowingActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("from_where", from);
        context.startActivity(starter);
    }


    private void onPageFailed() {
        pbar.setVisibility(View.GONE);
        // Only a placeholder left by onLoadMore is removed, and only then is currentPage stepped
        // back. For example, a failing page 3 drops the null row and returns currentPage to 2, so
        // the next onLoadMore asks for page 3 again. A failed first page only hides the progress
        // bar.
        if (currentPage > 0 && !datalist.isEmpty() && datalist.get(datalist.size() - 1) == null) {
            datalist.remove(datalist.size() - 1);
            adapter.notifyItemRemoved(datalist.size());
            currentPage = currentPage - 1;
            scrollListener.setLoading();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        animateSlideDOwn();
    }



}
