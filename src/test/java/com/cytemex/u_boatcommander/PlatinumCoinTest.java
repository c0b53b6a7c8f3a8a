/*
 * Checks the screen that trades rewarded ads for platinum coins: it saves 7 coins, opens the
 * screen, taps earn twice and expects the shown and saved count to rise by one per tap, then
 * follows the shop and menu buttons. The stub ad delegate, yh.Ad, loads at once and, when shown,
 * fires reward and then close before returning, so each tap runs a whole watch synchronously and
 * the asserts right after it see the result.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.prefs;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.listeners.PlatinumCoinRewardCallback;

import b.b.b.a.e.a.yh;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatinumCoinTest {

    @Test
    public void eachWatchedRewardedAdEarnsOnePlatinumCoin() throws Exception {
        save("platinum", 7);
        TakePlatinumCoinActivity screen = open(TakePlatinumCoinActivity.class);
        assertEquals("Platinum coins: 7", text(screen, R.id.tv_available_pc));
        // The banner was asked to load: the stub AdView keeps its latest request, which stays null
        // until loadAd is called.
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).request);

        View earn = screen.findViewById(R.id.btn_earn_pc);
        yh.Ad ad = screen.rewardedAd.a_5.a;
        // An ad must already be loaded, or the earn tap would have nothing to show.
        assertTrue(ad.P());

        earn.performClick();
        // Showing marks the stub ad used up.
        assertFalse(ad.P());
        // The show callback the screen set holds this same screen as its activity.
        assertSame(screen, ((PlatinumCoinRewardCallback) ad.showCallback.a).activity);
        assertEquals("Platinum coins: 8", text(screen, R.id.tv_available_pc));
        assertEquals(8, prefs().getInt("platinum", 0));
        // A loaded ad is waiting again after the reward, which the second tap below needs.
        assertTrue(screen.rewardedAd.a_5.a.P());

        earn.performClick();
        assertEquals("Platinum coins: 9", text(screen, R.id.tv_available_pc));
        assertEquals(9, prefs().getInt("platinum", 0));

        screen.findViewById(R.id.btn_shop).performClick();
        assertEquals(ShopActivity.class.getName(), next(screen));
        screen.findViewById(R.id.btn_menu).performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
    }
}
