// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: a request bound to the context it loads in.
package b.b.b.a.e.a;

import android.content.Context;

public class th2 {

    public final Context context;
    public final rk2 request;

    private th2(Context context, rk2 request) {
        this.context = context;
        this.request = request;
    }

    public static th2 a(Context context, rk2 request) {
        return new th2(context, request);
    }
}
