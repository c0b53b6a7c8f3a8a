/*
 * Checks the more games screen. Its card opens a store page by the market scheme, or by the web
 * address when no activity handles that scheme, and its menu button returns to the main menu.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.assertClickSoundsAfterComingBack;
import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {

    /**
     * Web form of the same store page, the fallback target.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.example.defenderofhealth";

    @Test
    public void theCardOpensTheGamesStorePage() {
        MoreGamesActivity screen = open(MoreGamesActivity.class);
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).request);

        screen.findViewById(R.id.cv_doh).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // In a plain test environment the market intent is recorded as started, so it is the first
        // choice.
        assertEquals("market://details?id=com.example.defenderofhealth", store.getDataString());

        screen.findViewById(R.id.btn_menu).performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
    }

    @Test
    public void withNoStoreAppTheCardOpensTheWebPage() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a handler; with checkActivities on, starting an intent that
        // nothing resolves throws ActivityNotFoundException, so the market intent fails and the
        // screen must fall back.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MoreGamesActivity screen = open(MoreGamesActivity.class);

        screen.findViewById(R.id.cv_doh).performClick();
        assertEquals(WEB, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void clicksSoundAfterComingBack() {
        // The helper taps the menu button and checks for the click sound.
        assertClickSoundsAfterComingBack(MoreGamesActivity.class, screen -> screen.soundManager, R.id.btn_menu);
    }
}
