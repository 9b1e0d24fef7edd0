/*
 * Binds the single_category_item layout: a RelativeLayout row with a category name TextView and an
 * ImageView. Either inflate overload produces the row and hands it to bind. bind needs both ids
 * present and throws a NullPointerException naming the first one missing.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class SingleCategoryItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView categoryName;

    public final ImageView ivCategoryImage;

    private SingleCategoryItemBinding(RelativeLayout rootView, TextView categoryName,
            ImageView ivCategoryImage) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.ivCategoryImage = ivCategoryImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row gets no LayoutParams from a container, and its XML layout
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build LayoutParams for that
        // parent while still returning the row itself.
        View root = inflater.inflate(R.layout.single_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleCategoryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // categoryName is checked first, so if it and iv_category_image are both missing, only
            // categoryName is reported.
            id = R.id.categoryName;
            TextView categoryName = rootView.findViewById(id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.iv_category_image;
            ImageView ivCategoryImage = rootView.findViewById(id);
            if (ivCategoryImage == null) {
                break missingId;
            }

            // Requires the row's root to be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new SingleCategoryItemBinding((RelativeLayout) rootView, categoryName,
                    ivCategoryImage);
        }
        // For example, a missing iv_category_image produces the fixed prefix followed by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
