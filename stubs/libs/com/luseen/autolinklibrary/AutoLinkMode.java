// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary), not served here: the kinds of text turned into links.
package com.luseen.autolinklibrary;

import java.util.regex.Pattern;

/**
 * This stub has only the hashtag and mention modes. The library also has URL, phone, email and
 * custom modes.
 */
public enum AutoLinkMode {
    MODE_HASHTAG(Pattern.compile("#[\\p{L}\\p{N}_]+")),
    MODE_MENTION(Pattern.compile("@[\\p{L}\\p{N}_.]+"));

    final Pattern pattern;

    AutoLinkMode(Pattern pattern) {
        this.pattern = pattern;
    }
}
