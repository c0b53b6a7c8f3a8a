/*
 * Handles consent form events on the settings screen. c() calls b() on the activity's consentForm,
 * and when the form closes an ad is loaded through SettingsActivity.loadAd.
 */
package app.listeners;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.cytemex.u_boatcommander.SettingsActivity;

public class SettingsConsentFormListener extends ConsentFormListener {
	
	public final SettingsActivity activity;
	
	@Override
	public void c() {
		activity.consentForm.b();
	}

	@Override
	public void d() {}

	@Override
	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
		// Passes true only for PERSONALIZED, so NON_PERSONALIZED and UNKNOWN both yield false.
		SettingsActivity.loadAd(activity, consentStatus.equals(ConsentStatus.PERSONALIZED));
	}

	@Override
	public void onConsentFormError(String errorDescription) {}

	public SettingsConsentFormListener(SettingsActivity activity) {
		this.activity = activity;
	}

}
