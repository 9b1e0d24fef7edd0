// Stand-in for SocialView (com.hendraanggrian.appcompat.widget), not served here: a hashtag suggestion (id without '#').
package com.hendraanggrian.appcompat.widget;

public class Hashtag {

    private final String id;

    public Hashtag(String id) {
        this.id = id;
    }

    /** What the autocomplete filters on and inserts after the '#'. */
    @Override
    public String toString() {
        return id;
    }
}
