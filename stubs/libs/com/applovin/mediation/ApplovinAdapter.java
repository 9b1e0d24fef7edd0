// Stand-in for the AppLovin AdMob mediation adapter (com.applovin.mediation), not served here: the network-extras key type.
package com.applovin.mediation;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class ApplovinAdapter implements MediationExtrasReceiver {
}
