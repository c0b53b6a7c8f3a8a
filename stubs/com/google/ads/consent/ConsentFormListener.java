// Stand-in for the consent SDK's form callback, which is not served here: c() when the form has
// loaded, d() when it opens, onConsentFormClosed when a choice closes it.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public abstract void c();

    public abstract void d();

    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    public abstract void onConsentFormError(String errorDescription);
}
