// Stand-in for the AdMob mediation adapter, which is not served here: its class is only the key of
// the network extras in an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
