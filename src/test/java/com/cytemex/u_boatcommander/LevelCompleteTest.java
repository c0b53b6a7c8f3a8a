/*
 * Checks the level results screen, which shows the per-level current counters saved for the level.
 * Next either moves on to the next level's briefing with those counters cleared or, after level 18
 * or a game over, leads to the game over screen with the level kept. Each item's row shows only
 * from the level band where that item is met.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.prefs;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {

    @Test
    public void summaryShowsTheLevelAndNextStartsTheNextLevelFromZero() {
        // The current values are per-level counts, shown on this screen and cleared when the next
        // level starts.
        save("level", 1, "rank", 1, "currentScore", 100, "currentGold", 100, "currentCoinCounter", 10,
                "currentLossUBoat", 1, "currentSkullCounter", 3);
        LevelCompleteActivity summary = open(LevelCompleteActivity.class);

        assertEquals("Level 1 results", text(summary, R.id.tv_level));
        assertEquals("100", text(summary, R.id.tv_score));
        assertEquals("Sub-Lieutenant", text(summary, R.id.tv_rank));
        assertEquals("10 coins", text(summary, R.id.tv_coin));
        assertEquals("1 submarine lost", text(summary, R.id.tv_loss));
        assertEquals("3 skulls dodged", text(summary, R.id.tv_skull));
        assertNotNull(((AdView) summary.findViewById(R.id.adView)).request);

        summary.findViewById(R.id.btn1).performClick();
        assertEquals(DescriptionLevelActivity.class.getName(), next(summary));
        assertEquals(2, prefs().getInt("level", -1));
        assertEquals(0, prefs().getInt("currentCoinCounter", -1));
        assertEquals(0, prefs().getInt("currentScore", -1));

        // A game opened now shows the full target of 10, since the saved coin counter for the
        // level was set back to 0.
        Game3Activity game = open(Game3Activity.class);
        assertEquals("10", text(game, R.id.tv_target1));
    }

    @Test
    public void theLastLevelOrAGameOverLeadsToTheGameOverScreen() {
        save("level", 18);
        LevelCompleteActivity summary = open(LevelCompleteActivity.class);
        summary.findViewById(R.id.btn1).performClick();
        assertEquals(GameOverActivity.class.getName(), next(summary));
        // At level 18, Next does not raise the level.
        assertEquals(18, prefs().getInt("level", -1));

        save("level", 4);
        // The game_over extra sends Next to the game over screen even at level 4, without moving
        // on to level 5.
        Intent gameOver = new Intent(RuntimeEnvironment.getApplication(), LevelCompleteActivity.class)
                .putExtra("game_over", true);
        summary = open(LevelCompleteActivity.class, gameOver);
        summary.findViewById(R.id.btn1).performClick();
        assertEquals(GameOverActivity.class.getName(), next(summary));
        assertEquals(4, prefs().getInt("level", -1));
    }

    @Test
    public void levelBandsHideTheRowsOfItemsNotYetMet() {
        // level, then red star, bomb, green star, yellow star, torpedo rows
        int[][] bands = {
                {3, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE},
                {4, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE},
                {9, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE},
                {10, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE},
                {15, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE},
                {16, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE}};
        // Levels 4, 10 and 16 sit at a row's first level, right after a level that hides it; 9 and
        // 15 lie inside their bands, so the bomb and yellow star edges are not pinned here.
        for (int[] band : bands) {
            save("level", band[0]);
            LevelCompleteActivity summary = open(LevelCompleteActivity.class);
            String level = "level " + band[0];
            // Each item's text and icon are checked together where both exist.
            assertEquals(level, band[1], summary.redStarText.getVisibility());
            assertEquals(level, band[1], summary.redStarIcon.getVisibility());
            assertEquals(level, band[2], summary.bombText.getVisibility());
            assertEquals(level, band[3], summary.greenStarText.getVisibility());
            assertEquals(level, band[4], summary.yellowStarText.getVisibility());
            assertEquals(level, band[5], summary.torpedoText.getVisibility());
            assertEquals(level, band[5], summary.torpedoIcon.getVisibility());
        }
    }
}
