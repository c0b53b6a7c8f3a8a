package app.listeners;

import android.view.View;

import com.cytemex.u_boatcommander.SettingsActivity;

public class SettingsCloseClickListener implements View.OnClickListener {
	
	public final SettingsActivity activity;
	
	@Override
	public void onClick(View v) {
		// Uses the activity's clickVolume, not the fixed 100 used by the other listeners.
		activity.soundManager.playClick(activity.clickVolume);
		activity.rateDialog.dismiss();
	}

    public SettingsCloseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

}
