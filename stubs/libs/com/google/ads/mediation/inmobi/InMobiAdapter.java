// Stand-in for the InMobi AdMob mediation adapter (com.google.ads.mediation.inmobi), not served here: the network-extras key type.
package com.google.ads.mediation.inmobi;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class InMobiAdapter implements MediationExtrasReceiver {
}
