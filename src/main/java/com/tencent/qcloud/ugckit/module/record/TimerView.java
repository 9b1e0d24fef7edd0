/*
 * Shows a record-screen timer that lets the user pick a 3- or 10-second countdown and start it.
 * While the countdown runs, the duration chooser and start button are hidden. When it completes,
 * the OnFinishTimer callback fires and the controls come back. A double tap is forwarded to
 * OnDoubleTap, but only when the view was built by the two-argument constructor. Callers can poll
 * isTimerRunning to see whether a countdown is in progress.
 */
package com.tencent.qcloud.ugckit.module.record;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.mixrecord.CountDownTimerView;
import com.tencent.qcloud.ugckit.module.mixrecord.ICountDownTimerView;
import com.tencent.qcloud.ugckit.module.record.interfaces.OnDoubleTap;
import com.tencent.qcloud.ugckit.module.record.interfaces.OnFinishTimer;

public class TimerView extends RelativeLayout implements View.OnClickListener {
    private OnDoubleTap doubleTap;

    public void setDoubleTap(OnDoubleTap doubleTap) {
        this.doubleTap = doubleTap;
    }

    private OnFinishTimer finishTimer;

    /**
     * Stores the callback that onCountDownComplete invokes once the countdown reaches its end.
     */
    public void setiVideoRecordKit(OnFinishTimer finishTimer) {
        this.finishTimer = finishTimer;
    }

    private Activity mActivity;
    private CountDownTimerView countDownTimerView;
    private LinearLayout ll_choose_timer;
    private TextView tv_ten, tv_three, btn_start_timer;
    /**
     * Set true by startTimer and back to false by the countdown-complete callback; initViews
     * starts it as false.
     */
    private boolean isTimerRunning;

    public TimerView(Context context) {
        super(context);
        initViews();
    }

    GestureDetector gestureDetector;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created only here, so views built by the other constructors have a null detector and
        // fall back to default touch handling.
        gestureDetector = new GestureDetector(context, new GestureListener());
        initViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the XML-inflation constructor sets up double-tap detection
        if (gestureDetector == null) {
            return super.onTouchEvent(event);
        }
        // Hands every touch to the detector, whose return value decides whether this view keeps
        // receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true on the down event keeps the following events of the gesture coming to
            // this view, which double-tap detection needs.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            float xPos = event.getX();
            float yPos = event.getY();

            doubleTap.DoubleTap();
            Log.d("Double Tap", "Tapped at: (" + xPos + "," + yPos + ")");
            return true;
        }
    }


    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children here. The context is
        // cast to Activity, so a context that is not an Activity throws ClassCastException.
        inflate(
                mActivity = (Activity) getContext(),
                R.layout.ugckit_record_timer_layout,
                this
        );
        isTimerRunning = false;
        countDownTimerView = findViewById(R.id.countdown_timer_view_record);
        ll_choose_timer = findViewById(R.id.ll_choose_timer);
        tv_ten = findViewById(R.id.tv_ten);
        tv_three = findViewById(R.id.tv_three);
        btn_start_timer = findViewById(R.id.btn_start_timer);
        tv_ten.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        btn_start_timer.setOnClickListener(this);
        // Starts on the 3-second option, and UpdateView then highlights that choice.
        time = 3;
        UpdateView();
    }

    /**
     * Countdown length in seconds, passed to countDownAnimation; the click handler only ever sets
     * 3 or 10.
     */
    int time = 3;

    private void startTimer() {
        isTimerRunning = true;
        // The chooser and start button are hidden so the duration cannot change and a second
        // countdown cannot start mid-count.
        ll_choose_timer.setVisibility(GONE);
        countDownTimerView.setVisibility(VISIBLE);
        btn_start_timer.setVisibility(GONE);
        countDownTimerView.countDownAnimation(time);
        countDownTimerView.setOnCountDownListener(new ICountDownTimerView.ICountDownListener() {
            @Override
            public void onCountDownComplete() {
                isTimerRunning = false;
                finishTimer.onFinishTimer();
                Log.d("timer", "finished");
                // Restores the idle layout so the user can pick a duration and start again.
                ll_choose_timer.setVisibility(VISIBLE);
                countDownTimerView.setVisibility(GONE);
                btn_start_timer.setVisibility(VISIBLE);
            }
        });
    }

    public boolean isTimerRunning() {
        return isTimerRunning;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_three) {
            time = 3;
            UpdateView();
        } else if (id == R.id.tv_ten) {
            time = 10;
            UpdateView();
        } else {
            startTimer();
        }

    }

    public void UpdateView() {
        // Any value other than 3 highlights the ten option. The two buttons swap the selected
        // background and white text against the plain background and black text.
        if (time == 3) {
            tv_three.setBackground(getResources().getDrawable(R.drawable.record_timer_enable_bg));
            tv_three.setTextColor(ContextCompat.getColor(getContext(), R.color.beauty_color_white));
            tv_ten.setBackground(getResources().getDrawable(R.drawable.round_shape));
            tv_ten.setTextColor(ContextCompat.getColor(getContext(), R.color.ugckit_black));
        } else {
            tv_ten.setBackground(getResources().getDrawable(R.drawable.record_timer_enable_bg));
            tv_ten.setTextColor(ContextCompat.getColor(getContext(), R.color.beauty_color_white));
            tv_three.setBackground(getResources().getDrawable(R.drawable.round_shape));
            tv_three.setTextColor(ContextCompat.getColor(getContext(), R.color.ugckit_black));
        }
    }
}
