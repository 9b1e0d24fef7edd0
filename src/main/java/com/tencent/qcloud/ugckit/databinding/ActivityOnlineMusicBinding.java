/*
 * Wraps the activity_online_music layout (a FrameLayout fragment container plus a toolbar with a
 * title and a left icon group) in typed fields. Either inflate overload inflates the layout
 * detached, adds it to the given parent if asked, and passes the root to bind. bind looks up five
 * required ids and builds the instance only if all of them are found. A missing id aborts with a
 * NullPointerException naming that id, so a partly bound instance is never returned.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class ActivityOnlineMusicBinding implements ViewBinding {

    /**
     * getRoot returns this field, which is the same object that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout musicFragmentContainer;

    public final RelativeLayout musicToolbar;

    public final TextView pageTitle;

    public final LinearLayout pageTitleLeftGroup;

    public final ImageView pageTitleLeftIcon;

    private ActivityOnlineMusicBinding(ConstraintLayout rootView, FrameLayout musicFragmentContainer,
            RelativeLayout musicToolbar, TextView pageTitle, LinearLayout pageTitleLeftGroup,
            ImageView pageTitleLeftIcon) {
        this.rootView = rootView;
        this.musicFragmentContainer = musicFragmentContainer;
        this.musicToolbar = musicToolbar;
        this.pageTitle = pageTitle;
        this.pageTitleLeftGroup = pageTitleLeftGroup;
        this.pageTitleLeftIcon = pageTitleLeftIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlineMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout's top view. With true the inflater would
        // return parent, which is not the view bind expects to search and cast.
        View root = inflater.inflate(R.layout.activity_online_music, parent, false);
        // Attaching is done by hand after inflating. A null parent with attachToParent true ends
        // in a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlineMusicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // findViewById searches rootView and all its descendants, so these ids may sit at any
        // depth. The first one absent in this order, starting with music_fragment_container, is
        // the one reported.
        missingId: {
            id = R.id.music_fragment_container;
            FrameLayout musicFragmentContainer = rootView.findViewById(id);
            if (musicFragmentContainer == null) {
                break missingId;
            }

            id = R.id.music_toolbar;
            RelativeLayout musicToolbar = rootView.findViewById(id);
            if (musicToolbar == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.page_title_left_group;
            LinearLayout pageTitleLeftGroup = rootView.findViewById(id);
            if (pageTitleLeftGroup == null) {
                break missingId;
            }

            id = R.id.page_title_left_icon;
            ImageView pageTitleLeftIcon = rootView.findViewById(id);
            if (pageTitleLeftIcon == null) {
                break missingId;
            }

            // Casting to ConstraintLayout means bind accepts only a root of that type.
            return new ActivityOnlineMusicBinding((ConstraintLayout) rootView, musicFragmentContainer,
                    musicToolbar, pageTitle, pageTitleLeftGroup, pageTitleLeftIcon);
        }
        // For example, a missing page_title yields its full resource name appended to the fixed
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
