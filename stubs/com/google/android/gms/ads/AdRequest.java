// Stand-in for the Google Mobile Ads SDK's ad request, which is not served here: it carries the
// network extras that the builder was given, per adapter class.
package com.google.android.gms.ads;

import android.os.Bundle;

import b.b.b.a.e.a.rk2;

public class AdRequest {

    /** The request as the rewarded ad's loader takes it. */
    public final rk2 a;

    private AdRequest(rk2 parcel) {
        a = parcel;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return a.networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final rk2 parcel = new rk2();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            parcel.networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(parcel);
        }
    }
}
