// Stand-in for ShowcaseView/GuideView (smartdevelop.ir.eram.showcaseviewlib), not served here: dims the screen except the target and shows a title/text box beside it.
package smartdevelop.ir.eram.showcaseviewlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {

    private static final int DIM_COLOR = 0xB3000000;

    private final View target;
    private final DismissType dismissType;
    private final GuideListener listener;
    private final LinearLayout box;
    private final Rect targetRect = new Rect();

    private GuideView(Builder builder) {
        super(builder.context);
        target = builder.targetView;
        dismissType = builder.dismissType;
        listener = builder.guideListener;
        setWillNotDraw(false);
        setClickable(true);

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        TextView title = new TextView(getContext());
        title.setText(builder.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView content = new TextView(getContext());
        content.setText(builder.contentText);
        content.setTextColor(Color.DKGRAY);
        content.setTextSize(14);
        box.addView(title);
        box.addView(content);
        box.setClickable(true);
        int maxWidth = (int) (280 * density);
        addView(box, new LayoutParams(Math.min(maxWidth, getResources().getDisplayMetrics().widthPixels - 2 * pad),
                LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        Activity activity = activityOf(getContext());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (listener != null) listener.onDismiss(target);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2], of = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(of);
        targetRect.set(of[0] - own[0], of[1] - own[1], of[0] - own[0] + target.getWidth(), of[1] - own[1] + target.getHeight());
        int width = right - left, height = bottom - top, gap = (int) (12 * getResources().getDisplayMetrics().density);
        int x = targetRect.centerX() - box.getWidth() / 2; // Gravity.center, the one placement
        x = Math.max(gap, Math.min(x, width - box.getWidth() - gap));
        int y = targetRect.centerY() < height / 2 ? targetRect.bottom + gap : targetRect.top - gap - box.getHeight();
        box.layout(x, y, x + box.getWidth(), y + box.getHeight());
    }

    /**
     * This stub draws only the dim layer with a rectangular hole over the target. The library's
     * GuideView also draws an indicator line with circles between the target and the message box.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        RectF hole = new RectF(targetRect);
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(hole);
        } else {
            canvas.clipRect(hole, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(DIM_COLOR);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissType == DismissType.outside) {
            Rect boxRect = new Rect();
            box.getHitRect(boxRect);
            if (!boxRect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private Gravity gravity = Gravity.center;
        private DismissType dismissType = DismissType.outside;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * The gravity is stored but never read in this stub, so the box always sits horizontally
         * centred on the target. The library's GuideView places its message box according to the
         * gravity given.
         */
        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
