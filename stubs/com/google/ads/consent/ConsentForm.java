// Stand-in for the consent SDK's form, which is not served here: a plain dialog that offers the
// options the builder enabled and records the one chosen.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {

    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form; there is nothing to fetch, so it is ready at once. */
    public void a() {
        builder.listener.c();
    }

    /** Shows the form. */
    public void b() {
        builder.listener.d();
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalizedAdsOption) {
            dialog.setPositiveButton("Personalized ads", choice(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalizedAdsOption) {
            dialog.setNegativeButton("Non-personalized ads", choice(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentInformation.c(builder.context).record(status);
                // Always passes false for the ad-free answer, since this dialog offers no ad-free
                // option; the SDK passes true when the user picks the ad-free option the builder
                // enabled.
                builder.listener.onConsentFormClosed(status, false);
            }
        };
    }

    public static class Builder {
        final Context context;
        final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }
    }
}
