// Stand-in for the Google Mobile Ads SDK's initialization status, which is not served here: it
// carries nothing, since no adapter is started.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
