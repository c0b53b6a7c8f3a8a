// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: a load error.
package b.b.b.a.a;

public class k {
}
