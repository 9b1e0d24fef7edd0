// Stand-in for SocialView (com.hendraanggrian.appcompat.widget), not served here: colours #hashtags/@mentions while typing, suggests hashtags after '#'.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    private static final Pattern HASHTAG = Pattern.compile("#[\\p{L}\\p{N}_]+");
    private static final Pattern MENTION = Pattern.compile("@[\\p{L}\\p{N}_.]+");

    private int hashtagColor = Color.BLUE;
    private int mentionColor = Color.BLUE;

    public SocialAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        setTokenizer(new HashtagTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colorize(s);
            }
        });
    }

    public void setHashtagColor(int color) {
        hashtagColor = color;
        colorize(getText());
    }

    public void setMentionColor(int color) {
        mentionColor = color;
        colorize(getText());
    }

    public void setHashtagAdapter(ArrayAdapter<Hashtag> adapter) {
        setAdapter(adapter);
    }

    private void colorize(Editable text) {
        if (text == null) return;
        for (SocialSpan span : text.getSpans(0, text.length(), SocialSpan.class)) text.removeSpan(span);
        color(text, HASHTAG, hashtagColor);
        color(text, MENTION, mentionColor);
    }

    private static void color(Editable text, Pattern pattern, int color) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new SocialSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class SocialSpan extends ForegroundColorSpan {
        SocialSpan(int color) {
            super(color);
        }
    }

    /** A token is the word being typed right after a '#'; completing it appends a space. */
    private static class HashtagTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            for (int i = cursor; i > 0; i--) {
                char c = text.charAt(i - 1);
                // Only a '#' starts a token here, so nothing is suggested after '@', unlike
                // SocialView, which can also suggest mentions from its mention adapter.
                if (c == '#') return i;
                if (Character.isWhitespace(c)) break;
            }
            return cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) i++;
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
