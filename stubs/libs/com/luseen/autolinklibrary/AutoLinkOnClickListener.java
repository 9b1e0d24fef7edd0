// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary), not served here: a tap on a link, with the matched text (e.g. "#tag", "@name").
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
