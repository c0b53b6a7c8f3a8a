/*
 * Checks that the game over screen shows the saved result, and that Main menu both writes a high
 * score row and resets the saved run before going to the menu.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.prefs;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.listeners.HighScoreDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    @Test
    public void mainMenuStoresTheGameAsAHighScoreAndResetsProgress() {
        save("level", 7, "score", 12345, "gold", 800, "rank", 3, "submarine_loss", 1, "coin", 5,
                "shop_life_level", 2, "life", 0);
        GameOverActivity gameOver = open(GameOverActivity.class);
        assertEquals("7", text(gameOver, R.id.tv_level));
        assertEquals("12345", text(gameOver, R.id.tv_score));
        // Rank 3 is shown as this two-line name, and the same text is what the high score row
        // stores.
        assertEquals("Lieutenant-\nCommander", text(gameOver, R.id.tv_rank));
        assertEquals("1 submarine lost", text(gameOver, R.id.tv_loss));
        assertEquals("5 coins", text(gameOver, R.id.tv_coin));

        gameOver.findViewById(R.id.btn_main_menu).performClick();
        // Closed, so the result can't be stored twice.
        assertTrue(gameOver.isFinishing());

        // The row is found by its score; its level and rank come from the values saved before the
        // screen opened.
        Cursor row = new HighScoreDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT level, rank FROM high_score WHERE score = ?", new String[]{"12345"});
        assertTrue(row.moveToFirst());
        assertEquals(7, row.getInt(0));
        assertEquals("Lieutenant-\nCommander", row.getString(1));
        row.close();
        // After the reset the run starts over at level 1 with score 0 and 3 lives, and the shop
        // life upgrade is cleared even though 2 had been bought.
        assertEquals(1, prefs().getInt("level", -1));
        assertEquals(0, prefs().getInt("score", -1));
        assertEquals(3, prefs().getInt("life", -1));
        assertEquals(0, prefs().getInt("shop_life_level", -1));
        assertEquals(MainActivity.class.getName(), next(gameOver));
    }
}
