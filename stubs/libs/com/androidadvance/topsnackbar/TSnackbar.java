// Stand-in for TopSnackbar (com.androidadvance.topsnackbar), not served here: a Snackbar-like bar that slides in at the top of its parent.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class TSnackbar {

    public static final int LENGTH_LONG = 0;
    private static final long LONG_MS = 2750;
    private static final long ANIMATION_MS = 250;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView action;
    private int duration;

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        float density = parent.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density), padV = (int) (14 * density);
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(padH, padV, padH, padV);
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        view.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        action = new TextView(parent.getContext());
        action.setVisibility(View.GONE);
        view.addView(action, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static TSnackbar make(View view, int resId, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view));
        ((TextView) snackbar.view.findViewById(R.id.snackbar_text)).setText(resId);
        snackbar.duration = duration;
        return snackbar;
    }

    public TSnackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        ViewGroup.LayoutParams params;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams cp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cp.gravity = Gravity.TOP;
            params = cp;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        }
        parent.addView(view, params);
        view.setAlpha(0f);
        view.post(() -> {
            view.setTranslationY(-view.getHeight());
            view.setAlpha(1f);
            view.animate().translationY(0).setDuration(ANIMATION_MS).start();
        });
        // This stub shows the bar at once and schedules its own dismiss. The library's bar follows
        // Snackbar and queues through a manager, so here two bars shown together overlap instead
        // of waiting their turn.
        view.postDelayed(this::dismiss, duration == LENGTH_LONG ? LONG_MS : duration);
    }

    private void dismiss() {
        view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_MS)
                .withEndAction(() -> parent.removeView(view)).start();
    }

    /** The nearest CoordinatorLayout, else the content FrameLayout, else the outermost FrameLayout above the view. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) return (ViewGroup) view;
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            Object up = view.getParent();
            view = up instanceof View ? (View) up : null;
        } while (view != null);
        return fallback;
    }
}
