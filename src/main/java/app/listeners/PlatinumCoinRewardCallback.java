/*
 * Keeps the platinum coin count in step with rewarded ads. Each reward adds one to the activity's
 * counter, saves that counter under "platinum" in the "prefs" file and rewrites the label from it,
 * while each close of the ad hands over to refreshAd. The activity's field is the source: the
 * stored value is overwritten and never read here.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytemex.u_boatcommander.R;
import com.cytemex.u_boatcommander.TakePlatinumCoinActivity;

/**
 * Show callback of the TakePlatinumCoinActivity rewarded ad: a watched ad earns one platinum coin,
 * and a closed ad makes way for a fresh one.
 */
public class PlatinumCoinRewardCallback extends b.b.b.a.a.c0.b_2 {

	public final TakePlatinumCoinActivity activity;

    public PlatinumCoinRewardCallback(TakePlatinumCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward() {
        activity.platinumCoins++;
        SharedPreferences.Editor editor = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("platinum", activity.platinumCoins);
        editor.apply();
        activity.availablePlatinumText.setText(activity.getResources().getString(R.string.available_platinum_coin, activity.platinumCoins));
    }

    @Override
    public void onRewardedAdClosed() {
        TakePlatinumCoinActivity.refreshAd(activity);
    }

}
