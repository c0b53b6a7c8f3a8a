// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the load callback as the loader takes it.
package b.b.b.a.e.a;

import b.b.b.a.a.c0.c;

public class fi {

    public final c a;

    public fi(c callback) {
        a = callback;
    }
}
