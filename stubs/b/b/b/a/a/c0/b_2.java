// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the show callback, which has nothing to report here.
package b.b.b.a.a.c0;

public class b_2 {
}
