package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.cytemex.u_boatcommander.MainActivity;

/**
 * Cancel path of the new-game dialog. It closes the dialog without resetting progress.
 */
public class DismissDialogClickListener implements View.OnClickListener {
	
	public final MainActivity activity;
	/** The dialog this button is on, kept so that a later dialog can't take its place. */
	public final Dialog dialog;
	
	@Override
	public void onClick(View v) {
		activity.soundManager.playClick(100);
		dialog.dismiss();
	}

    public DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
        this.dialog = activity.newGameDialog;
    }

}
