/*
 * Checks the high score list. With nothing played it shows ten seeded rows from 100000 down to
 * 10000, and a game closed from the game over screen is inserted in score order.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

    @Test
    public void showsTheTenSeededRowsBestFirst() {
        HighScoreActivity scores = open(HighScoreActivity.class);
        assertEquals("1. 100000", text(scores, R.id.tv_top1_score));
        assertEquals("18", text(scores, R.id.tv_top1_lvl));
        assertEquals("Admiral of the Fleet", text(scores, R.id.tv_top1_rank));
        assertEquals("Rear Admiral", text(scores, R.id.tv_top4_rank));
        assertEquals("10. 10000", text(scores, R.id.tv_top10_score));
        assertEquals("Sub-Lieutenant", text(scores, R.id.tv_top10_rank));

        scores.findViewById(R.id.btn_menu).performClick();
        assertEquals(MainActivity.class.getName(), next(scores));
    }

    @Test
    public void aFinishedGameTakesItsPlaceAmongTheBest() {
        save("level", 12, "score", 55000, "rank", 4);
        // Main menu on the game over screen is what writes the row.
        open(GameOverActivity.class).findViewById(R.id.btn_main_menu).performClick();

        HighScoreActivity scores = open(HighScoreActivity.class);
        // 55000 falls below the seeded 60000, so it takes sixth place; only ten rows are shown, so
        // the tenth is now 20000 and 10000 drops out of sight.
        assertEquals("5. 60000", text(scores, R.id.tv_top5_score));
        assertEquals("6. 55000", text(scores, R.id.tv_top6_score));
        assertEquals("12", text(scores, R.id.tv_top6_lvl));
        assertEquals("Commander", text(scores, R.id.tv_top6_rank));
        assertEquals("10. 20000", text(scores, R.id.tv_top10_score));
    }
}
