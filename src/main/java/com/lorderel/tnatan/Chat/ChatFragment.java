/*
 * Shows a conversation with one other user and lets the current user add to it. onCreateView reads
 * the other user's id, name and picture from the arguments, sets up the list, and requests the
 * existing messages; send posts a new message. Both requests go through call, which adds the
 * sender id, bearer token and receiver id. On a code-200 answer, call hands the msg array to add.
 * add appends each message as a two-line row to rows, the list LinesAdapter reads, then refreshes
 * the list and the empty notice.
 */
package com.lorderel.tnatan.Chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat screen with one user (arguments user_id, user_name, user_pic): the header with that user, the
 * conversation from Constants.getMessages, and a message box that sends with Constants.sendMessage.
 */
public class ChatFragment extends RootFragment {

    /**
     * Each row is {message text, sender first name}. LinesAdapter reads this same list, so add
     * must notify it after appending.
     */
    private final List<String[]> rows = new ArrayList<>();
    private LinesAdapter adapter;
    private RecyclerView chatList;
    private TextView noMessages;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Without arguments every field falls back to an empty string, so call then sends an empty
        // receiver id.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        userId = args.getString("user_id", "");
        ((TextView) view.findViewById(R.id.username)).setText(args.getString("user_name", ""));
        GlideUtils.loadImage(getContext(), args.getString("user_pic", ""),
                (ImageView) view.findViewById(R.id.user_image), R.drawable.profile_image_placeholder);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> getActivity().onBackPressed());
        noMessages = view.findViewById(R.id.no_messages_txt);
        chatList = view.findViewById(R.id.chatlist);
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Null listener, so chat rows react to no taps.
        adapter = new LinesAdapter(rows, null);
        chatList.setAdapter(adapter);
        EditText input = view.findViewById(R.id.msgedittext);
        view.findViewById(R.id.sendbtn).setOnClickListener(v -> send(input));
        // The answer is appended to rows by add, which never clears rows that are already there.
        call(Constants.getMessages, new JsonObject(), this::add);
        return view;
    }

    /** An empty message is not sent; a sent one joins the conversation and clears the box. */
    private void send(EditText input) {
        String text = input.getText().toString().trim();
        // Whitespace-only input trims to empty and is not sent.
        if (text.isEmpty()) return;
        JsonObject params = new JsonObject();
        params.addProperty("message", text);
        // The box is cleared only after a code-200 answer, and the returned msg array is appended
        // the same way as the initial load. On a failure or another code the typed text stays.
        call(Constants.sendMessage, params, msg -> {
            input.setText("");
            add(msg);
        });
    }

    /**
     * Receives the msg array of a successful chat answer.
     */
    private interface Messages {
        void accept(JSONArray msg);
    }

    /** A chat call for this conversation: the answer's msg list on code 200. */
    private void call(String url, JsonObject params, Messages messages) {
        // Every chat request carries the stored user id ("0" when none is stored), the bearer
        // token and the other user's id. params is changed in place.
        params.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
        params.addProperty("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"));
        params.addProperty("receiver_id", userId);
        ApiRequest.Call_Api(getContext(), url, params, new Callback() {
            @Override
            public void Responce(String resp) {
                try {
                    JSONObject answer = new JSONObject(resp);
                    // Any other code leaves the list unchanged. A missing msg array throws
                    // JSONException, which is caught below.
                    if (answer.optString("code").equals("200")) messages.accept(answer.getJSONArray("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored: nothing is shown and the list is not touched.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /** Each message as its text over its sender's first name. */
    private void add(JSONArray msg) {
        for (int i = 0; i < msg.length(); i++) {
            JSONObject message = msg.optJSONObject(i);
            // The sender name comes from user_info.first_name. optString gives an empty string for
            // a missing key.
            rows.add(new String[] {message.optString("message"), message.optJSONObject("user_info").optString("first_name")});
        }
        // Full refresh, because one answer may add any number of rows.
        adapter.notifyDataSetChanged();
        // Scrolls so that the last appended message is visible.
        chatList.scrollToPosition(rows.size() - 1);
        // The empty notice depends on all rows, not only on this batch.
        noMessages.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnRowClick {
        void onClick(int position);
    }

    /** Rows of two lines (Android's simple_list_item_2); a tap hands the row's position to onRowClick, if any. */
    public static class LinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The owner's list is kept as is, not copied; the owner changes it and then notifies this
         * adapter.
         */
        private final List<String[]> rows;
        private final OnRowClick onRowClick;

        public LinesAdapter(List<String[]> rows, OnRowClick onRowClick) {
            this.rows = rows;
            this.onRowClick = onRowClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) { };
            // The position is read at tap time, so it stays correct after rows shift. Without a
            // listener no click handler is set at all.
            if (onRowClick != null) row.setOnClickListener(v -> onRowClick.onClick(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(rows.get(position)[0]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(rows.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
