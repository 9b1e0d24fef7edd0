// Stand-in for the AdColony SDK (com.adcolony.sdk), not served here: no ad network runs; reports that it is the stand-in.
package com.adcolony.sdk;

public class AdColony {

    public static String getSDKVersion() {
        // Fixed text here; AdColony returns its SDK version.
        return "stand-in";
    }
}
