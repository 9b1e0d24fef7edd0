package com.lorderel.tnatan.Chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.utils.GlideUtils;

/**
 * Chat screen with one user (arguments user_id, user_name, user_pic): the header with that user.
 * The backend has no chat endpoint, so no messages are loaded or sent and the thread stays empty.
 */
public class ChatFragment extends RootFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.username)).setText(args.getString("user_name", ""));
        GlideUtils.loadImage(getContext(), args.getString("user_pic", ""),
                (ImageView) view.findViewById(R.id.user_image), R.drawable.profile_image_placeholder);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }
}
