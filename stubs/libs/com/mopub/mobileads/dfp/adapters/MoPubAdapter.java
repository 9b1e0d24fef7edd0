// Stand-in for the MoPub AdMob mediation adapter (com.mopub.mobileads.dfp.adapters), not served here: key type and extras builder.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class MoPubAdapter implements MediationExtrasReceiver {

    public static class BundleBuilder {
        private int privacyIconSize;

        public BundleBuilder setPrivacyIconSize(int sizeDp) {
            privacyIconSize = sizeDp;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putInt("privacy_icon_size_dp", privacyIconSize);
            return bundle;
        }
    }
}
