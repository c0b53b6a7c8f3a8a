/*
 * Decides how the settings screen loads ads once consent information is updated. When
 * ConsentInformation.c(activity).e() returns true, the GDPR text and button are shown and the
 * status chooses between showing the form and loading an ad with or without personalization.
 * Otherwise a plain AdRequest is built and loaded directly.
 */
package app.listeners;

import android.view.View;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.cytemex.u_boatcommander.SettingsActivity;

public class SettingsConsentListener implements ConsentInfoUpdateListener {

	public final SettingsActivity activity;
	
	@Override
	public void onConsentInfoUpdated(ConsentStatus consentStatus) {
		if (ConsentInformation.c(activity).e()) {
			activity.gdprText.setVisibility(View.VISIBLE);
			activity.gdprButton.setVisibility(View.VISIBLE);
			switch (consentStatus) {
			case UNKNOWN:
				SettingsActivity.showConsentForm(activity);
				break;
			case PERSONALIZED:
				SettingsActivity.loadAd(activity, true);
				break;
			case NON_PERSONALIZED:
				SettingsActivity.loadAd(activity, false);
				break;
			}
		} else {
			activity.adRequest = new AdRequest.Builder().build();
			activity.adView.loadAd(activity.adRequest);
		}
	}

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {}

    public SettingsConsentListener(SettingsActivity activity) {
    	this.activity = activity;
    }
}
