/*
 * Binds the views of a PostVideoActivity layout to the activity's fields with ButterKnife helpers,
 * and sends clicks on seven of them to the activity's one onViewClicked handler. The constructor
 * looks up each required id under the source view and casts it to the field's type. For clickable
 * views it also keeps the view in a viewSource slot and attaches a debouncing click listener.
 * unbind undoes this by clearing the activity's fields and detaching the listeners; it works once,
 * and a second call throws.
 */
package com.lorderel.tnatan.postvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.lorderel.tnatan.R;

public class PostVideoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PostVideoActivity target;

    /**
     * These seven slots keep the clickable views so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewSource;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;
    private View viewSource7;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the window;
     * the activity's content view must already be set when this runs.
     */
    public PostVideoActivity_ViewBinding(PostVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostVideoActivity_ViewBinding(final PostVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and puts the description string into the
        // error message; the local view is reused for each clickable binding.
        view = Utils.findRequiredView(source, R.id.Goback, "field 'Goback' and method 'onViewClicked'");
        target.Goback = Utils.castView(view, R.id.Goback, "field 'Goback'", ImageButton.class);
        viewSource = view;
        // The debouncing listener drops rapid repeat clicks; all seven listeners call the same
        // onViewClicked with the clicked view, so that handler must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and needs no viewSource slot.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", SocialAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.mentionBtn, "field 'mentionBtn' and method 'onViewClicked'");
        target.mentionBtn = Utils.castView(view, R.id.mentionBtn, "field 'mentionBtn'", TextView.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.playVideoCard, "field 'playVideoCard' and method 'onViewClicked'");
        target.playVideoCard = Utils.castView(view, R.id.playVideoCard, "field 'playVideoCard'", CardView.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.duetAllowSwitch = Utils.findRequiredViewAsType(source, R.id.duetAllowSwitch, "field 'duetAllowSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.categoriesET, "field 'categoriesET' and method 'onViewClicked'");
        target.categoriesET = Utils.castView(view, R.id.categoriesET, "field 'categoriesET'", AppCompatTextView.class);
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveDraftBtn, "field 'saveDraftBtn' and method 'onViewClicked'");
        target.saveDraftBtn = Utils.castView(view, R.id.saveDraftBtn, "field 'saveDraftBtn'", TextView.class);
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id post_btn differs from the field name postBtn; the description strings use
        // the field name, which is what a missing-view error will show.
        view = Utils.findRequiredView(source, R.id.post_btn, "field 'postBtn' and method 'onViewClicked'");
        target.postBtn = Utils.castView(view, R.id.post_btn, "field 'postBtn'", TextView.class);
        viewSource6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.languageET, "field 'languageET' and method 'onViewClicked'");
        target.languageET = Utils.castView(view, R.id.languageET, "field 'languageET'", AppCompatTextView.class);
        viewSource7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ed_infoLink = Utils.findRequiredViewAsType(source, R.id.ed_info_Link, "field 'ed_infoLink'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared first; any later unbind then
        // hits the guard below.
        PostVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Goback = null;
        target.toolbar = null;
        target.descriptionET = null;
        target.mentionBtn = null;
        target.videoThumbnail = null;
        target.playVideoCard = null;
        target.duetAllowSwitch = null;
        target.categoriesET = null;
        target.saveDraftBtn = null;
        target.postBtn = null;
        target.progressBar = null;
        target.languageET = null;
        target.ed_infoLink = null;

        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
        viewSource7.setOnClickListener(null);
        viewSource7 = null;
    }
}
