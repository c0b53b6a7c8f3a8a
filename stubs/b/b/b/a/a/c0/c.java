// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the load callback.
package b.b.b.a.a.c0;

import b.b.b.a.a.k;

public abstract class c {
    /** The ad has loaded. */
    public abstract void b();

    /** The ad failed to load. */
    public abstract void a(k adError);
}
