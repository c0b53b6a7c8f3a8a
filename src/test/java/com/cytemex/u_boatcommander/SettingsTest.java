/*
 * Checks the settings screen: the volume sliders show percentages and preview sounds, but only the
 * menu button saves them; the rate dialog either opens the store page or only closes; and the ad
 * consent flow opens the form when no choice is stored and loads the banner with or without npa=1
 * as the user chose. The consent stubs keep the choice in their own "consent" prefs and answer the
 * status lookup through a task posted to the main looper, so a stored choice carries over to the
 * next time the screen is opened.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.assertClickSoundsAfterComingBack;
import static com.cytemex.u_boatcommander.Screens.idle;
import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.prefs;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Taps a button of the latest AlertDialog, here the stub consent form, then idles the main
     * looper so anything the choice posted has run before the test reads the banner.
     */
    private static void choose(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static Bundle adMobExtras(SettingsActivity settings) {
        // Gives null when the banner's latest request carries no AdMob extras, which is how a
        // personalized request looks here; if the banner has not loaded yet, the request itself is
        // null and this throws NullPointerException.
        return settings.adView.request.getNetworkExtrasBundle(AdMobAdapter.class);
    }

    @Test
    public void slidersSetVolumesThatIconsPreviewAndOnlyMenuSaves() {
        SettingsActivity settings = open(SettingsActivity.class);
        // With empty prefs these are the screen's defaults: 75 for gold, 50 for fame and for
        // explosion.
        assertEquals("75%", text(settings, R.id.tv_vol_gold_progress));
        assertEquals("50%", text(settings, R.id.tv_vol_fame_progress));
        assertEquals("50%", text(settings, R.id.tv_vol_explosion_progress));

        settings.goldSeekBar.setProgress(30);
        settings.explosionSeekBar.setProgress(80);
        assertEquals("30%", text(settings, R.id.tv_vol_gold_progress));
        settings.findViewById(R.id.iv_vol_gold).performClick();
        assertTrue(shadowOf(settings.soundManager.soundPool).wasResourcePlayed(R.raw.gold));
        // The preview plays at the slider's share, so 30 out of 100 gives a volume of 0.3.
        assertEquals(0.3f, settings.soundManager.volume, 0);
        // Moving sliders and previewing have written nothing yet.
        assertFalse(prefs().contains("volume_positive_effect"));

        settings.findViewById(R.id.btn_menu).performClick();
        assertEquals(30, prefs().getInt("volume_positive_effect", -1));
        // The fame slider was never moved, so it is saved at its default of 50.
        assertEquals(50, prefs().getInt("volume_negative_effect", -1));
        assertEquals(80, prefs().getInt("volume_explosion_effect", -1));
        assertEquals(MainActivity.class.getName(), next(settings));
    }

    @Test
    public void rateOpensTheAppsStorePageAndCloseOnlyCloses() {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.btn_rate_me).performClick();
        Dialog rate = settings.rateDialog;
        // A quick second tap opens a second dialog; Close closes its own.
        settings.findViewById(R.id.btn_rate_me).performClick();
        // The first dialog is still open after the second tap, and its confirm button uses the
        // btn_new_game id with the label Rate.
        assertEquals("Rate", text(rate, R.id.btn_new_game));
        rate.findViewById(R.id.btn_cancel).performClick();
        assertFalse(rate.isShowing());
        // Closing starts no activity.
        assertNull(next(settings));

        settings.findViewById(R.id.btn_rate_me).performClick();
        settings.rateDialog.findViewById(R.id.btn_new_game).performClick();
        // Rate closes its dialog and starts a VIEW intent for this package's market page.
        assertFalse(settings.rateDialog.isShowing());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cytemex.u_boatcommander", store.getDataString());
        // The Rate button also played the click sound.
        assertTrue(shadowOf(settings.soundManager.soundPool).wasResourcePlayed(R.raw.click1));
    }

    @Test
    public void unknownConsentOpensTheFormAndTheChoicePicksTheBanner() {
        SettingsActivity settings = open(SettingsActivity.class);
        // With no stored choice, the stub status is UNKNOWN and the stub location check is always
        // true, so the GDPR text and button show and the form opens without a tap.
        assertEquals(View.VISIBLE, settings.gdprText.getVisibility());
        assertEquals(View.VISIBLE, settings.gdprButton.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        choose(DialogInterface.BUTTON_NEGATIVE);
        // The non-personalized choice reaches the banner as npa=1 in its AdMob extras.
        assertEquals("1", adMobExtras(settings).getString("npa"));

        // The choice is kept: the next visit loads its banner without asking.
        Dialog form = ShadowDialog.getLatestDialog();
        // The second visit reads the choice the stub form recorded in its "consent" prefs.
        settings = open(SettingsActivity.class);
        assertSame(form, ShadowDialog.getLatestDialog());
        assertEquals("1", adMobExtras(settings).getString("npa"));
    }

    @Test
    public void theGdprButtonReopensTheFormAndAPersonalizedChoiceDropsNpa() {
        SettingsActivity settings = open(SettingsActivity.class);
        choose(DialogInterface.BUTTON_NEGATIVE);

        // The button opens the form again even after a choice has been stored.
        settings.gdprButton.performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        // A personalized choice loads a request that has no AdMob extras at all.
        assertNull(adMobExtras(settings));

        settings = open(SettingsActivity.class);
        // The personalized choice also carries over to the next visit.
        assertNull(adMobExtras(settings));
    }

    @Test
    public void clicksSoundAfterComingBack() {
        // The menu button is tapped after the screen has stopped and come back.
        assertClickSoundsAfterComingBack(SettingsActivity.class, settings -> settings.soundManager, R.id.btn_menu);
    }
}
