package app.listeners;

import android.view.View;

import com.cytemex.u_boatcommander.MainActivity;

/**
 * Cancel path of the new-game dialog. It closes the dialog without resetting progress.
 */
public class DismissDialogClickListener implements View.OnClickListener {
	
	public final MainActivity activity;
	
	@Override
	public void onClick(View v) {
		activity.soundManager.playClick(100);
		activity.newGameDialog.dismiss();
	}

    public DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

}
