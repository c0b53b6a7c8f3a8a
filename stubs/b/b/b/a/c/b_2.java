// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the wrapper that hands the showing activity to the ad.
package b.b.b.a.c;

public class b_2<T> {

    public final T a;

    public b_2(T wrapped) {
        a = wrapped;
    }
}
