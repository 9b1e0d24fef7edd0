/*
 * Binds the fragment_music_category layout: a RelativeLayout root holding a ProgressBar and a
 * RecyclerView for categories. Callers inflate through either overload or bind a root that already
 * exists. bind requires both ids and throws a NullPointerException naming the first one absent.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class FragmentMusicCategoryBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ProgressBar progressBar;

    public final RecyclerView rvCategory;

    private FragmentMusicCategoryBinding(RelativeLayout rootView, ProgressBar progressBar,
            RecyclerView rvCategory) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvCategory = rvCategory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back unattached, and its XML layout attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout's root, which bind then casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_music_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicCategoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // progressBar is checked before rv_category, so with both absent the message names
            // progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = rootView.findViewById(id);
            if (rvCategory == null) {
                break missingId;
            }

            return new FragmentMusicCategoryBinding((RelativeLayout) rootView, progressBar,
                    rvCategory);
        }
        // For example, a missing rv_category gives the prefix followed by that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
