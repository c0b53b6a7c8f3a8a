/*
 * Handles a tap on the rate button. It plays the click sound at the activity's click volume and
 * asks the system to view the app's store entry by the market scheme. When no activity accepts
 * that, it tries the store's web address instead, and then it closes the dialog captured when the
 * listener was built.
 */
package app.game.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytemex.u_boatcommander.SettingsActivity;

/**
 * Rate button of the rate dialog. It opens this app's store page, then closes the dialog.
 */
public class RateClickListener implements View.OnClickListener {

	public final SettingsActivity activity;
	/** The dialog this button is on, kept so that a later dialog can't take its place. */
	public final Dialog dialog;

	@Override
	public void onClick(View v) {
		activity.soundManager.playClick(activity.clickVolume);
		String packageName = activity.getPackageName();
		try {
			// The market scheme needs an installed store app; without one the web page is used.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
		dialog.dismiss();
	}

    public RateClickListener(SettingsActivity activity) {
        this.activity = activity;
        // The dialog is read once here, so the listener must be made after rateDialog is set.
        this.dialog = activity.rateDialog;
    }

}
