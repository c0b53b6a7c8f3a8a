// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: an ad request as the loader takes it, with its network extras per adapter class.
package b.b.b.a.e.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class rk2 {
    public final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
}
