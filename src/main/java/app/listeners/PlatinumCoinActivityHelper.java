package app.listeners;

import com.cytemex.u_boatcommander.TakePlatinumCoinActivity;

/**
 * Keeps the TakePlatinumCoinActivity it was built for and adds no behaviour.
 */
public class PlatinumCoinActivityHelper extends b.b.b.a.a.c0.b_2 {

	public final TakePlatinumCoinActivity activity;

    public PlatinumCoinActivityHelper(TakePlatinumCoinActivity activity) {
        this.activity = activity;
    }

}
