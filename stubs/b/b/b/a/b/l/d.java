// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the SDK's logger.
package b.b.b.a.b.l;

import android.util.Log;

public class d {
    public static void l2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
