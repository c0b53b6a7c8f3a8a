/*
 * Listens to consent form events for the main screen. c() calls b() on the activity's consentForm,
 * while d(), close and error events are ignored.
 */
package app.listeners;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.cytemex.u_boatcommander.MainActivity;

public class MainConsentFormListener extends ConsentFormListener {

    public final MainActivity activity;
	
	@Override
	public void c() {
		activity.consentForm.b();
	}

	@Override
	public void d() {}

	@Override
	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {}

	@Override
	public void onConsentFormError(String errorDescription) {}

    public MainConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }

}
