// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the rewarded ad, which holds its loader and shower.
package b.b.b.a.a.c0;

import android.content.Context;

import b.b.b.a.e.a.yh;

public class a_2 {

    public final yh a_5;

    public a_2(Context context, String adUnitId) {
        a_5 = new yh(context);
    }
}
