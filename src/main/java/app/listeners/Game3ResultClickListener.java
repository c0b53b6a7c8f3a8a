/*
 * Handles one button on the level's result dialog. It plays a click, then uses the action code to
 * either restart the level or open the result screen. Last, it frees the sound pool and dismisses
 * the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cytemex.u_boatcommander.Game3Activity;
import com.cytemex.u_boatcommander.LevelCompleteActivity;

public class Game3ResultClickListener implements View.OnClickListener {
	
	public final Game3Activity activity;
	/**
	 * The action code is fixed at construction. Any value other than 1, 2 or 3 starts nothing, but
	 * the sound pool is still released and the dialog still dismissed.
	 */
	public final int action;
	
	@Override
	public void onClick(View v) {
        activity.soundEffects.playClick(100);

        // 1 restarts the level in a new screen that takes this one's place, 2 and 3 open the
        // result screen (3 as game over)
        switch (action) {
            case 1:
                activity.finish();
                activity.intent = new Intent(activity, Game3Activity.class);
                activity.startActivity(activity.intent);
                break;
            case 2:
                activity.intent = new Intent(activity, LevelCompleteActivity.class);
                activity.intent.putExtra("game_over", false);
                activity.startActivity(activity.intent);
                break;
            case 3:
                activity.intent = new Intent(activity, LevelCompleteActivity.class);
                activity.intent.putExtra("game_over", true);
                activity.startActivity(activity.intent);
                break;
        }

        // This runs after every branch, so no sound can be played through this pool afterwards.
        // The click above therefore has to come first.
        activity.soundEffects.soundPool.release();
        activity.dialog.dismiss();
	}

    public Game3ResultClickListener(Game3Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
	
}
