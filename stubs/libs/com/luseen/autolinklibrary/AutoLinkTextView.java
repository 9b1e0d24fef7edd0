// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary), not served here: a TextView turning hashtags/mentions into coloured clickable spans.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;

public class AutoLinkTextView extends AppCompatTextView {

    private final Set<AutoLinkMode> modes = EnumSet.noneOf(AutoLinkMode.class);
    private int hashtagColor = Color.RED;
    private int mentionColor = Color.RED;
    private AutoLinkOnClickListener onClickListener;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pressed link gets no highlight here, while AutoLinkTextView tints it with its
        // selected-state colour.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) modes.add(mode);
    }

    public void setHashtagModeColor(int color) {
        hashtagColor = color;
    }

    public void setMentionModeColor(int color) {
        mentionColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        onClickListener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (final AutoLinkMode mode : modes) {
            final int color = mode == AutoLinkMode.MODE_HASHTAG ? hashtagColor : mentionColor;
            Matcher matcher = mode.pattern.matcher(spannable);
            while (matcher.find()) {
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (onClickListener != null) onClickListener.onAutoLinkTextClick(mode, matched);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }
}
