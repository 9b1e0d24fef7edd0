// Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview), not served here: trims long text with a "Read more" / "Read less" toggle.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorderel.tnatan.R;

/** getText() answers the text as shown (trimmed while collapsed). */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 240;

    private CharSequence fullText;
    private BufferType bufferType;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        // The trim length is fixed at 240 characters here. The library reads its own XML
        // attributes, such as trim length, labels and link colour, from attrs; this stub passes
        // attrs only to the base view.
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        expanded = false;
        super.setText(displayed(), type);
    }

    private CharSequence displayed() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) return fullText;
        SpannableStringBuilder shown = new SpannableStringBuilder(expanded ? fullText : fullText.subSequence(0, TRIM_LENGTH));
        shown.append(expanded ? " " : "... ");
        int start = shown.length();
        shown.append(getContext().getString(expanded ? R.string.readmore_less : R.string.readmore_more));
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                ReadMoreTextView.super.setText(displayed(), bufferType);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return shown;
    }
}
