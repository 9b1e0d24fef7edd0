/*
 * Shows the current user's conversations. onCreateView binds the views and sets up a LinesAdapter
 * over rows. Each onResume requests the inbox, rebuilds rows and the parallel users list from the
 * answer, and calls show to refresh the list and switch the empty layout. Tapping a row opens
 * ChatActivity with that row's user id, full name and picture.
 */
package com.lorderel.tnatan.Inbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Chat.ChatActivity;
import com.lorderel.tnatan.Chat.ChatFragment;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversations from Constants.getInbox (the other user and the last message, newest
 * first); a row opens that chat. Without conversations the screen shows its empty state.
 */
public class InboxFragment extends RootFragment {
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.inboxlist)
    RecyclerView inboxlist;
    @BindView(R.id.img_no_job)
    ImageView imgNoJob;
    @BindView(R.id.whoops)
    TextView whoops;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progressRL)
    RelativeLayout progressRL;
    @BindView(R.id.Inbox_F)
    FrameLayout InboxF;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Two lines per row: the full name and the last message.
     */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Parallel to rows: index i in both lists is the same conversation, and openChat relies on
     * this.
     */
    private final List<JSONObject> users = new ArrayList<>();
    private ChatFragment.LinesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        unbinder = ButterKnife.bind(this, view);
        username.setText(MySharedPreferences.getInstance().getString("u_name", ""));
        inboxlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are clickable; the adapter hands the tapped position to openChat.
        adapter = new ChatFragment.LinesAdapter(rows, this::openChat);
        inboxlist.setAdapter(adapter);
        return view;
    }

    /** Loaded on every resume, so a chat the user comes back from shows its new last message. */
    @Override
    public void onResume() {
        super.onResume();
        JsonObject params = new JsonObject();
        // The same credentials as the chat calls: the stored user id ("0" when absent) and the
        // bearer token.
        params.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
        params.addProperty("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"));
        ApiRequest.Call_Api(getContext(), Constants.getInbox, params, new Callback() {
            @Override
            public void Responce(String resp) {
                // Cleared before parsing, so an answer that cannot be parsed ends with an empty
                // list instead of the old rows.
                rows.clear();
                users.clear();
                try {
                    // The code is not checked, so any answer with a msg array is shown. Without
                    // msg the list stays empty.
                    JSONArray msg = new JSONObject(resp).getJSONArray("msg");
                    for (int i = 0; i < msg.length(); i++) {
                        // An entry without user_info stops parsing there. Rows added before it are
                        // kept, and users and rows stay the same length, because neither list gets
                        // that entry.
                        JSONObject user = msg.getJSONObject(i).getJSONObject("user_info");
                        users.add(user);
                        // First and last name joined by a space: "A" and "B" give "A B", and a
                        // missing last name leaves a trailing space.
                        rows.add(new String[] {user.optString("first_name") + " " + user.optString("last_name"),
                                msg.getJSONObject(i).optString("message")});
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse error too, so the progress overlay is still hidden.
                show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure, rows keep what the last successful load left. The progress overlay
                // is still hidden.
                show();
            }
        });
    }

    private void show() {
        // A null progressRL means the views were unbound in onDestroyView, so a late answer only
        // updates rows and users.
        if (progressRL == null) return;
        adapter.notifyDataSetChanged();
        progressRL.setVisibility(View.GONE);
        // Exactly one of the list and the empty layout is visible.
        inboxlist.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        noDataLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openChat(int position) {
        // The position comes from the adapter and indexes users the same way it indexes rows.
        JSONObject user = users.get(position);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The other user's fb_id becomes the chat's receiver id.
        intent.putExtra("user_id", user.optString("fb_id"));
        // The row's displayed full name becomes the chat header's name.
        intent.putExtra("user_name", rows.get(position)[0]);
        intent.putExtra("user_pic", user.optString("profile_pic"));
        startActivity(intent);
    }

    @OnClick(R.id.back_btn)
    void onViewClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the @OnClick listener and releases the bound views.
        unbinder.unbind();
    }
}
