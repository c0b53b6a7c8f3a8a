// Stand-in for the Google Mobile Ads SDK's entry point, which is not served here: it keeps the
// request configuration and reports initialization as complete at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener before returning; the SDK calls it later, once initialization
        // completes.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
