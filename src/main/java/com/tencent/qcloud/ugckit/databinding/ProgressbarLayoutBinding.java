/*
 * Binds the progressbar_layout layout. Its RelativeLayout root is the only view bound, exposed
 * both through getRoot and as the progressBar field.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class ProgressbarLayoutBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RelativeLayout progressBar;

    private ProgressbarLayoutBinding(RelativeLayout rootView, RelativeLayout progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding by hand keeps the returned view the layout's root.
        View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null root is rejected here explicitly, with a
        // message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ids are looked up; both fields refer to the root, and a root that is not a
        // RelativeLayout fails this cast.
        RelativeLayout progressBar = (RelativeLayout) rootView;

        return new ProgressbarLayoutBinding((RelativeLayout) rootView, progressBar);
    }
}
