/*
 * Binds the fragment_choose_music layout and one required label TextView. Its ConstraintLayout
 * root is exposed both through getRoot and as the constraintLayout field. inflate builds the
 * layout and delegates to bind, which checks for the label and, if it is absent, throws naming its
 * id.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class FragmentChooseMusicBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final TextView sectionLabel;

    private FragmentChooseMusicBinding(ConstraintLayout rootView,
            ConstraintLayout constraintLayout, TextView sectionLabel) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.sectionLabel = sectionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the LayoutParams here; attaching happens afterwards, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_choose_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseMusicBinding bind(@NonNull View rootView) {
        // The constraintLayout field is the root view itself, so it needs no lookup and cannot be
        // missing; both fields point to the same object. A root of another type fails this cast.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // section_label is the only id that can be missing, so any NullPointerException from
            // this method names it.
            id = R.id.section_label;
            TextView sectionLabel = rootView.findViewById(id);
            if (sectionLabel == null) {
                break missingId;
            }

            return new FragmentChooseMusicBinding((ConstraintLayout) rootView, constraintLayout,
                    sectionLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
