package com.lorderel.tnatan.Inbox;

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

import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.MySharedPreferences;

/**
 * The user's conversation list. The backend has no chat endpoint, so there are no conversations to
 * load and the screen shows its empty state.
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
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        unbinder = ButterKnife.bind(this, view);
        username.setText(MySharedPreferences.getInstance().getString("u_name", ""));
        inboxlist.setLayoutManager(new LinearLayoutManager(getContext()));
        progressRL.setVisibility(View.GONE);
        inboxlist.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @OnClick(R.id.back_btn)
    void onViewClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
