// Stand-in for part of the Google Mobile Ads SDK rewarded ad, which is not served here, under the
// names TakePlatinumCoinActivity calls: the show callback, told what happens while the ad is shown.
package b.b.b.a.a.c0;

public abstract class b_2 {
    /** The user watched the ad to its end and earned the reward. */
    public abstract void onUserEarnedReward();

    /** The ad was closed. */
    public abstract void onRewardedAdClosed();
}
