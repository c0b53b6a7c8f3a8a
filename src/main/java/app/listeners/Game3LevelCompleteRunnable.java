/*
 * Lets the result dialog be shown later, by whatever executes this task, for the activity passed
 * to the constructor; it keeps no other state.
 */
package app.listeners;

import com.cytemex.u_boatcommander.Game3Activity;

/**
 * Runnable that opens Game3Activity's result dialog with code 2, level complete.
 */
public class Game3LevelCompleteRunnable implements Runnable {
	
	public final Game3Activity activity;

	@Override
	public void run() {
		Game3Activity.showResultDialog(activity, 2);
	}

    public Game3LevelCompleteRunnable(Game3Activity activity) {
        this.activity = activity;
    }

}
