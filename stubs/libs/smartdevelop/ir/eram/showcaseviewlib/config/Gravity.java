// Stand-in for ShowcaseView/GuideView (smartdevelop.ir.eram.showcaseviewlib.config), not served here: where the message box sits.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * The library also offers auto placement.
 */
public enum Gravity {
    /** Horizontally centred on the target. */
    center
}
