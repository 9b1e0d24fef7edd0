// Stand-in for ShowcaseView/GuideView (smartdevelop.ir.eram.showcaseviewlib.config), not served here: what dismisses the guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * The library also offers anywhere and targetView.
 */
public enum DismissType {
    /** A touch outside the message box. */
    outside
}
