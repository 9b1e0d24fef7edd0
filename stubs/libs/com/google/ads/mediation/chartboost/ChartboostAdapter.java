// Stand-in for the Chartboost AdMob mediation adapter (com.google.ads.mediation.chartboost), not served here: key type and extras builder.
package com.google.ads.mediation.chartboost;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class ChartboostAdapter implements MediationExtrasReceiver {

    public static class ChartboostExtrasBundleBuilder {
        public Bundle build() {
            return new Bundle();
        }
    }
}
