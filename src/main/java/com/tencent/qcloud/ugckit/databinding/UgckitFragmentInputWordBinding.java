/*
 * Binds the ugckit_fragment_input_word layout, whose root is a LinearLayout, to one EditText field
 * and two TextView fields. Callers get an instance from either inflate overload, which inflates
 * the tree and defers to bind, or by calling bind directly on an existing view. bind finds each
 * view by id and throws if any is absent, so a returned binding never holds a null field.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class UgckitFragmentInputWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText wordEtContent;

  @NonNull
  public final TextView wordTvCancel;

  @NonNull
  public final TextView wordTvDone;

  private UgckitFragmentInputWordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText wordEtContent, @NonNull TextView wordTvCancel, @NonNull TextView wordTvDone) {
    this.rootView = rootView;
    this.wordEtContent = wordEtContent;
    this.wordTvCancel = wordTvCancel;
    this.wordTvDone = wordTvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgckitFragmentInputWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitFragmentInputWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugckit_fragment_input_word, parent, false);
    // parent must be non-null here; it is added to only after inflation so bind sees the
    // LinearLayout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgckitFragmentInputWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, cancel, done. On the first null, the break leaves that id
    // in id, and getResourceName below turns it into the name shown in the NullPointerException.
    missingId: {
      id = R.id.word_et_content;
      EditText wordEtContent = rootView.findViewById(id);
      if (wordEtContent == null) {
        break missingId;
      }

      id = R.id.word_tv_cancel;
      TextView wordTvCancel = rootView.findViewById(id);
      if (wordTvCancel == null) {
        break missingId;
      }

      id = R.id.word_tv_done;
      TextView wordTvDone = rootView.findViewById(id);
      if (wordTvDone == null) {
        break missingId;
      }

      return new UgckitFragmentInputWordBinding((LinearLayout) rootView, wordEtContent, wordTvCancel,
          wordTvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
