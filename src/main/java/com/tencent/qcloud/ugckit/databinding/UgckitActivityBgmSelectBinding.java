/*
 * Binds the ugckit_activity_bgm_select layout: a LinearLayout, a FrameLayout, a TabLayout and a
 * ViewPager under a RelativeLayout root. inflate creates the layout unattached, adds it to a
 * parent if asked, then calls bind. bind finds the four ids in order and builds the instance only
 * when all of them exist. A missing id ends in a NullPointerException carrying its resource name;
 * a root that is not a RelativeLayout ends in a ClassCastException.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.ugckit.R;

public final class UgckitActivityBgmSelectBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout so getRoot can return the concrete type instead of View.
     */
    private final RelativeLayout rootView;

    public final LinearLayout backLl;

    public final FrameLayout layoutTop;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private UgckitActivityBgmSelectBinding(RelativeLayout rootView, LinearLayout backLl,
            FrameLayout layoutTop, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.backLl = backLl;
        this.layoutTop = layoutTop;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UgckitActivityBgmSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UgckitActivityBgmSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the return value the layout's root. Attaching, if asked, is done
        // below with the given parent, which must then be non-null.
        View root = inflater.inflate(R.layout.ugckit_activity_bgm_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UgckitActivityBgmSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run back_ll, layout_top, tabLayout, viewPager in that order; the first
            // one that returns null is the one reported.
            id = R.id.back_ll;
            LinearLayout backLl = rootView.findViewById(id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.layout_top;
            FrameLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all four lookups succeed, so every public field is non-null.
            return new UgckitActivityBgmSelectBinding((RelativeLayout) rootView, backLl, layoutTop,
                    tabLayout, viewPager);
        }
        // getResourceName expands the int id to package:type/entry form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
