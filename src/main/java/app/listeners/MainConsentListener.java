/*
 * Reacts to a consent status update for the main screen. It shows the consent form only when
 * ConsentInformation.c(activity).e() returns true and the status is still UNKNOWN. Any other
 * status, and a failed update, does nothing.
 */
package app.listeners;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.cytemex.u_boatcommander.MainActivity;

public class MainConsentListener implements ConsentInfoUpdateListener {

	public final MainActivity activity;
	
	@Override
	public void onConsentInfoUpdated(ConsentStatus consentStatus) {
		if (ConsentInformation.c(activity).e() && consentStatus == ConsentStatus.UNKNOWN) {
			MainActivity.showConsentForm(activity);
		}
	}

	@Override
	public void onFailedToUpdateConsentInfo(String errorDescription) {}

    public MainConsentListener(MainActivity activity) {
        this.activity = activity;
    }
	
}
