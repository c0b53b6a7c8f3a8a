// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the rewarded ad's delegate. There is no ad server: a load
// succeeds at once, and showing plays the ad to its end at once and uses it up. Its calls are remote
// calls, so each may throw RemoteException.
package b.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

public class yh {

    public final Ad a = new Ad();
    public final Context b_4;

    public yh(Context context) {
        b_4 = context;
    }

    public static class Ad {
        private boolean loaded;
        /** The callback of the latest show. */
        public ai showCallback;

        /** Loads the ad and reports it loaded. */
        public void N3(th2 request, fi loadCallback) throws RemoteException {
            loaded = true;
            loadCallback.a.b();
        }

        /** Whether a loaded ad is waiting to be shown. */
        public boolean P() throws RemoteException {
            return loaded;
        }

        public void s4(ai callback) throws RemoteException {
            showCallback = callback;
        }

        /** Shows the ad in the wrapped activity to its end: it is used up, the reward earned, then closed. */
        public void C4(b.b.b.a.c.b_2<?> activity) throws RemoteException {
            loaded = false;
            showCallback.a.onUserEarnedReward();
            showCallback.a.onRewardedAdClosed();
        }
    }
}
