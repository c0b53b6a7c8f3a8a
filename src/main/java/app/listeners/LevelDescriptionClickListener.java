package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cytemex.u_boatcommander.DescriptionLevelActivity;
import com.cytemex.u_boatcommander.MainActivity;

/**
 * New-game confirm button. It resets progress, opens the level description screen, then closes the
 * dialog.
 */
public class LevelDescriptionClickListener implements View.OnClickListener {
	
	public final MainActivity activity;
	/** The dialog this button is on, kept so that a later dialog can't take its place. */
	public final Dialog dialog;
	
	@Override
	public void onClick(View v) {
		activity.soundManager.playClick(100);
        // The reset happens before the next screen is launched.
        activity.resetProgress();
		Intent intent = new Intent(activity, DescriptionLevelActivity.class);
		activity.startActivity(intent);
		dialog.dismiss();
	}

    public LevelDescriptionClickListener(MainActivity activity) {
        this.activity = activity;
        this.dialog = activity.newGameDialog;
    }

}
