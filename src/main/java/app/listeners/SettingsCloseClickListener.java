package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.cytemex.u_boatcommander.SettingsActivity;

public class SettingsCloseClickListener implements View.OnClickListener {
	
	public final SettingsActivity activity;
	/** The dialog this button is on, kept so that a later dialog can't take its place. */
	public final Dialog dialog;
	
	@Override
	public void onClick(View v) {
		// Uses the activity's clickVolume, not the fixed 100 used by the other listeners.
		activity.soundManager.playClick(activity.clickVolume);
		dialog.dismiss();
	}

    public SettingsCloseClickListener(SettingsActivity activity) {
        this.activity = activity;
        this.dialog = activity.rateDialog;
    }

}
