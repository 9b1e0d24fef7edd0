/*
 * Binds the views of the activity_choose_music2 layout (a RelativeLayout toolbar with a title
 * TextView and a left LinearLayout and ImageView, plus a TabLayout and a ViewPager) to typed final
 * fields, so callers skip repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a root that is
 * already inflated. bind resolves each required id under that root and throws if any is absent.
 * The instance holds only these view references.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.ugckit.R;

public final class ActivityChooseMusic2Binding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it as ConstraintLayout rather than
     * the plain View that ViewBinding declares.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout musicToolbar;

    public final TextView pageTitle;

    public final LinearLayout pageTitleLeftGroup;

    public final ImageView pageTitleLeftIcon;

    public final ViewPager pager;

    public final TabLayout tabLayout;

    private ActivityChooseMusic2Binding(ConstraintLayout rootView, RelativeLayout musicToolbar,
            TextView pageTitle, LinearLayout pageTitleLeftGroup, ImageView pageTitleLeftIcon,
            ViewPager pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.musicToolbar = musicToolbar;
        this.pageTitle = pageTitle;
        this.pageTitleLeftGroup = pageTitleLeftGroup;
        this.pageTitleLeftIcon = pageTitleLeftIcon;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseMusic2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes get no container-derived
        // LayoutParams and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseMusic2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false. With true the inflater would
        // return the parent instead of the layout's root, and bind needs the layout's own root.
        // Passing parent still lets the inflater build LayoutParams that match it.
        View root = inflater.inflate(R.layout.activity_choose_music2, parent, false);
        // parent must be non-null when attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseMusic2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in field order. If both music_toolbar and pager are missing, the
        // exception names music_toolbar.
        missingId: {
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

            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityChooseMusic2Binding((ConstraintLayout) rootView, musicToolbar,
                    pageTitle, pageTitleLeftGroup, pageTitleLeftIcon, pager, tabLayout);
        }
        // Reached only through a break. id still holds the failed lookup, and getResourceName
        // turns it into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
