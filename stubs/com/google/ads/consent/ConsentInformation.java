// Stand-in for the consent SDK's status lookup, which is not served here. There is no network, so
// the user's location is unknown (e() is true), and the status is the one recorded on this device
// by the consent form: UNKNOWN until a choice is made.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation c(Context context) {
        return new ConsentInformation(context);
    }

    /** Whether the user is in the EEA or the location is unknown. */
    public boolean e() {
        // Always true in this stub; the SDK answers from the location reported by its last status
        // update.
        return true;
    }

    /** Answers on the main thread after the call returns, as a network answer would come. */
    public void h(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        final ConsentStatus status = ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(status);
            }
        });
    }

    void record(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }
}
