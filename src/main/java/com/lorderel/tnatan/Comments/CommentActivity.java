/*
 * Shows the comments on one video in a full-screen screen with a transparent background, loads
 * more pages as the user scrolls, and lets a logged-in user post comments or delete them. onCreate
 * reads the video id, the poster's user id and the starting count from the launching intent, then
 * wires up the adapter and an endless-scroll listener before fetching the first page through
 * getAllComments. Each later page starts with a null placeholder row added by the scroll listener,
 * which the response handler removes before appending results. Posting and deleting change
 * comment_count and then go through updateCommentCount, which refreshes the header and broadcasts
 * the new count.
 */
package com.lorderel.tnatan.Comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.Profile.CommentActivityState;
import com.lorderel.tnatan.Profile.OtherProfileActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.models.comments.Comment;
import com.lorderel.tnatan.models.comments.CommentResponseModel;
import com.lorderel.tnatan.models.eventmodels.Events;
import com.lorderel.tnatan.utils.MySharedPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends Activity {
    @BindView(R.id.comment_screen)
    RelativeLayout commentScreen;
    @BindView(R.id.Goback)
    ImageView Goback;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.write_layout)
    RelativeLayout writeLayout;
    @BindView(R.id.message_edit)
    EditText messageEdit;
    @BindView(R.id.send_progress)
    ProgressBar sendProgress;
    @BindView(R.id.send_btn)
    ImageButton sendBtn;
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    private CommentsAdapter adapter;
    private ArrayList<Comment> dataList;
    private String video_id;
    /**
     * Starts from the intent extra and is then kept in step with successful posts and deletes, so
     * the header and broadcast count track the list.
     */
    public int comment_count = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    private String postedUserId;

    /**
     * Upper bound for currentPage in onLoadMore; a page with no comments sets it to 0, so no
     * further page is ever requested.
     */
    private int totalPage = Constants.TOTAL_PAGE_CONSTANT;
    /**
     * Zero-based page index; the request offset is API_OFFSET_VALUE times this value, and 0 also
     * tells the response handler to replace the list rather than append.
     */
    private int currentPage = 0;

    private static final String TAG = CommentActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // Reads all three extras from the bundle that start() fills; getInt gives 0 if the count
        // key is absent.
        if (getIntent() != null) {
            video_id = getIntent().getExtras().getString("video_id");
            postedUserId = getIntent().getExtras().getString("user_id");
            comment_count = getIntent().getExtras().getInt("comment_count");
        }
        commentCount.setText(comment_count + getString(R.string.comments_string));
        dataList = new ArrayList<>();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recylerview.setLayoutManager(layoutmanager);

        // The page argument is ignored; paging is driven only by the activity's own currentPage.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutmanager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                if (currentPage < totalPage) {

                    currentPage = currentPage + 1;

                    // Deferred with post so the adapter is not changed while the RecyclerView is
                    // still dispatching the scroll event.
                    recylerview.post(new Runnable() {
                        @Override
                        public void run() {
                            // The null entry is the loading row; the response and failure handlers
                            // both expect it to be the last element.
                            dataList.add(null);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            getAllComments();
                        }
                    });
                }
            }

        };
        recylerview.addOnScrollListener(scrollListener);
        adapter = new CommentsAdapter(this, dataList, postedUserId, new CommentsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Comment comment, View view) {
                // Opening another profile needs the comment's fb id plus its user info username
                // and picture.
                OtherProfileActivity.start(CommentActivity.this, comment.getFbId(), comment.getUserInfo().getUsername(), comment.getUserInfo().getProfilePic());
                animateSlideUp();
            }

            @Override
            public void onDeleteClicked(int position, Comment comment) {
                deleteComment(position);
            }
        });
        recylerview.setAdapter(adapter);

        // First fetch runs with currentPage 0, so its response clears dataList before filling it.
        getAllComments();

    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonApiHelper.showInputMethod(this, messageEdit);
    }

    /**
     * Optional listener assigned from outside; onDestroy notifies it only when it has been set.
     */
    CommentActivityState commentActivityState;

    public void setCommentActivityState(CommentActivityState commentActivityState) {
        this.commentActivityState = commentActivityState;
    }

    @Override
    protected void onDestroy() {
        CommonApiHelper.hideSoftKeyboard(this);
        if (commentActivityState != null)
            commentActivityState.OnCommentClosed();

        // Every close returns RESULT_OK with a fixed "result" extra to whoever started this screen
        // for a result.
        Intent intent = new Intent();
        intent.putExtra("result", "result");
        setResult(Activity.RESULT_OK, intent);
        finish();

        super.onDestroy();
    }

    // get comments list
    public void getAllComments() {
        JsonObject job = new JsonObject();
        try {
            job.addProperty("video_id", video_id);
            // For example page 2 asks for offset 2 × API_OFFSET_VALUE, skipping the comments
            // already shown.
            job.addProperty("offset", Constants.API_OFFSET_VALUE * currentPage);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(this, Constants.showVideoComments, job, new Callback() {
            @Override
            public void Responce(String resp) {


                try {

                    // Pages after the first drop the trailing null placeholder; page 0 instead
                    // clears everything so a fresh load never duplicates rows.
                    if (currentPage > 0) {
                        dataList.remove(dataList.size() - 1);
                        adapter.notifyItemRemoved(dataList.size());
                    } else {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }


                CommentResponseModel model = new GsonBuilder().create().fromJson(resp, CommentResponseModel.class);

                // An empty page marks the end of the data: totalPage 0 makes the check in
                // onLoadMore fail from then on.
                if (model.getMsg().size() == 0) {
                    totalPage = 0;
                }

                dataList.addAll(model.getMsg());

                // Called on both success and failure so the scroll listener is told the current
                // load has ended.
                scrollListener.setLoading();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String resp) {
                // Only removes the last entry when it really is the null placeholder, and steps
                // currentPage back by one so the next scroll retries the same offset.
                if (currentPage > 0 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                    dataList.remove(dataList.size() - 1);
                    adapter.notifyItemRemoved(dataList.size());
                    currentPage = currentPage - 1;
                }
                scrollListener.setLoading();
            }
        });
    }

    // send comment in video
    public void sendComment(String video_id, String comment) {
        JsonObject job = new JsonObject();
        try {
            // The poster id comes from the stored "u_id" preference, falling back to "0" when none
            // is stored.
            job.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
            job.addProperty("video_id", video_id);
            job.addProperty("comment", comment);

        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(this, Constants.postComment, job, new Callback() {
            @Override
            public void Responce(String resp) {
                // Undoes the progress-spinner swap made in onViewClicked before the request was
                // sent.
                sendProgress.setVisibility(View.GONE);
                sendBtn.setVisibility(View.VISIBLE);
                CommentResponseModel model = new GsonBuilder().create().fromJson(resp, CommentResponseModel.class);
                // Only the first comment in the response is appended, at the end of the list,
                // before the count goes up by one.
                dataList.add(model.getMsg().get(0));
                adapter.notifyDataSetChanged();
                comment_count++;
                updateCommentCount();
            }

            @Override
            public void onFailure(String resp) {
                sendProgress.setVisibility(View.GONE);
                sendBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.Goback, R.id.comment_screen, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_screen:
                onBackPressed();
                break;
            case R.id.Goback:
                onBackPressed();

                break;
            case R.id.send_btn:
                // Empty input is ignored silently; non-empty input needs the "is_login" preference
                // set, otherwise only a toast is shown.
                String message_to_send = messageEdit.getText().toString();
                if (!TextUtils.isEmpty(message_to_send)) {
                    if (MySharedPreferences.getInstance().getBoolean("is_login", false)) {
                        // The input is cleared and the send button swapped for a spinner before
                        // the request, so the user cannot send the same text twice while waiting.
                        messageEdit.setText(null);
                        sendProgress.setVisibility(View.VISIBLE);
                        sendBtn.setVisibility(View.GONE);
                        sendComment(video_id, message_to_send);

                    } else {
                        Toast.makeText(getApplicationContext(), "Please Login into the app", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Broadcasts a plain string event so a subscriber elsewhere can resume playback, then
        // closes with the slide-down transition.
        EventBus.getDefault().post("EVENT_START_PLAYING");
        finish();
        animateSlideDOwn();
    }

    public void animateSlideUp() {
        overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    public void animateSlideDOwn() {
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    /**
     * The position comes from the adapter's delete click and is reused in the success callback to
     * remove the same row.
     */
    public void deleteComment(int position) {
        JsonObject job = new JsonObject();

        try {
            job.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id"));
            job.addProperty("comment_id", dataList.get(position).getCommentId());

        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } ApiRequest.Call_Api(this, Constants.deleteComment, job, new Callback() {
            @Override
            public void Responce(String resp) {
                dataList.remove(position);
                adapter.notifyItemRemoved(position);
                // Guards against the count going negative if it started lower than the number of
                // rows actually deleted.
                if (comment_count > 0) {
                    comment_count--;
                }
                updateCommentCount();
            }

            @Override
            public void onFailure(String resp) {

            }
        });
    }

    private void updateCommentCount() {
        // Header text here uses a literal " comments" suffix, while onCreate appends the
        // comments_string resource.
        commentCount.setText(comment_count + " comments");
        // Posted as sticky so a subscriber that registers later still receives the latest count.
        EventBus.getDefault().postSticky(new Events("EVENT_TYPE_COMMENT", comment_count));
    }

    /**
     * Launch helper whose extra keys match the ones onCreate reads; the comment count travels as
     * an Integer extra.
     */
    public static void start(Context context, String video_id, String postedUserId, Integer comment_count) {
        Intent starter = new Intent(context, CommentActivity.class);
        starter.putExtra("video_id", video_id);
        starter.putExtra("user_id", postedUserId);
        starter.putExtra("comment_count", comment_count);
        context.startActivity(starter);
    }
}
