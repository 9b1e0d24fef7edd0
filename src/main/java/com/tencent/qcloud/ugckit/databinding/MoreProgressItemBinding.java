/*
 * Binds the more_progress_item layout around one required ProgressBar. Its LinearLayout root is
 * both getRoot and the progressLL field. FragmentMusicBinding calls bind on its included row, so
 * changing this layout's root type or ids also affects that binding.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class MoreProgressItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final LinearLayout progressLL;

    private MoreProgressItemBinding(LinearLayout rootView, ProgressBar progressBar,
            LinearLayout progressLL) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressLL = progressLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreProgressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreProgressItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw after the block can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // progressLL is the root itself, so it needs no lookup and cannot be missing.
            LinearLayout progressLL = (LinearLayout) rootView;

            return new MoreProgressItemBinding((LinearLayout) rootView, progressBar, progressLL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // progressBar is the only id looked up, so this message always names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
