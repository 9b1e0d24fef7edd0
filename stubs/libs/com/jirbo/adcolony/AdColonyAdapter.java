// Stand-in for the AdColony AdMob mediation adapter (com.jirbo.adcolony), not served here: the network-extras key type.
package com.jirbo.adcolony;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdColonyAdapter implements MediationExtrasReceiver {
}
