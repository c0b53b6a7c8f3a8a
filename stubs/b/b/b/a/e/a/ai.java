// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the show callback as the shower takes it.
package b.b.b.a.e.a;

import b.b.b.a.a.c0.b_2;

public class ai {

    public final b_2 a;

    public ai(b_2 callback) {
        a = callback;
    }
}
