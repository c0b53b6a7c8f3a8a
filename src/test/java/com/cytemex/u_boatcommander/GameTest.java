/*
 * Drives Game3Activity one loop step at a time. A StepTimer is placed in the activity's timer
 * field before the first touch, so the task the game schedules is kept rather than run by a
 * thread, and each tick runs it once on the test thread. Tests place items on the submarine's row
 * at x 0 to force a pickup or a hit. They then check labels, saved preferences, the result dialog
 * once the looper moves on, and the screen that the dialog's button starts.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.idle;
import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.prefs;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** Keeps the game loop's task instead of running it every 20 ms, so the test runs each tick. */
    static class StepTimer extends Timer {
        /**
         * Holds only the most recent task; it stays null until the game schedules, so tick must
         * follow start.
         */
        TimerTask loop;
        /**
         * Set before the real cancel, so a test can see that leaving the screen stopped the loop.
         */
        boolean cancelled;

        @Override
        public void schedule(TimerTask task, long delay, long period) {
            loop = task;
        }

        @Override
        public void cancel() {
            cancelled = true;
            super.cancel();
        }
    }

    private final StepTimer timer = new StepTimer();
    private ActivityController<Game3Activity> screen;
    private Game3Activity game;

    @After
    public void stopTimer() {
        timer.cancel();
    }

    private Game3Activity start() {
        // setup takes the activity through create, start and resume before the timer is swapped
        // in.
        screen = Robolectric.buildActivity(Game3Activity.class).setup();
        game = screen.get();
        game.timer = timer;
        // This first down event starts the game and the loop; it doesn't count as holding, since
        // the next step still sinks.
        touch(MotionEvent.ACTION_DOWN);
        return game;
    }

    private void touch(int action) {
        game.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    private void tick() {
        // Runs one step directly on the test thread, then calls idle before the test checks
        // anything.
        timer.loop.run();
        idle();
    }

    private Dialog resultDialog() {
        // The result dialog shows only after the main looper advances; one second of looper time
        // is enough for it here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return game.dialog;
    }

    @Test
    public void collectingTheLastCoinCompletesTheLevel() {
        save("level", 1, "currentCoinCounter", 9);
        start();
        assertEquals(View.GONE, game.startText.getVisibility());

        // x 0 and the submarine's y put the coin on the submarine, so the next step counts it as
        // taken.
        game.coinX = 0;
        game.coinY = game.uboatY;
        tick();
        assertEquals("10", text(game, R.id.tv_score));
        assertEquals("10", text(game, R.id.tv_gold));
        // The remaining-coins label reaches 0 only on the step after the pickup.
        tick();
        assertEquals("0", text(game, R.id.tv_target1));

        Dialog dialog = resultDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Congratulations", text(dialog, R.id.tv_title));
        assertEquals(10, prefs().getInt("score", -1));
        assertEquals(1, prefs().getInt("coin", -1));
        // The saved counter of 9 plus this coin makes 10, which meets level 1's target.
        assertEquals(10, prefs().getInt("currentCoinCounter", -1));

        dialog.findViewById(R.id.btn_continue).performClick();
        Intent summary = shadowOf(game).getNextStartedActivity();
        assertEquals(LevelCompleteActivity.class.getName(), summary.getComponent().getClassName());
        assertFalse(summary.getBooleanExtra("game_over", true));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void heldTouchRisesAndReleaseSinksWhileItemsMoveLeft() {
        save("level", 1);
        start();
        float y = game.uboatY;
        tick();
        // With no touch held, each step sinks by uboatSpeed, which raises y.
        assertEquals(y + game.uboatSpeed, game.uboatY, 0);

        touch(MotionEvent.ACTION_DOWN);
        tick();
        // A held touch rises by the same step, bringing y back to where it started.
        assertEquals(y, game.uboatY, 0);
        touch(MotionEvent.ACTION_UP);
        tick();
        assertEquals(y + game.uboatSpeed, game.uboatY, 0);

        // An item that left the screen comes back past the right edge, then moves left.
        float x = game.coinX;
        tick();
        assertEquals(x - game.coinSpeed, game.coinX, 0);
        assertEquals(game.coinX, game.coinImage.getX(), 0);
        // At x 1 a step carries the coin off the left side, so it is placed at screenWidth + 30
        // with a new y inside the frame.
        game.coinX = 1;
        tick();
        assertEquals(game.screenWidth + 30, game.coinX, 0);
        assertTrue(game.coinY >= 0 && game.coinY <= game.frameHeight - game.coinImage.getHeight());
    }

    @Test
    public void pickupsAddRewardsWithTheShopBonusRoundedUp() {
        save("level", 5, "shop_increase_gold_value", 15, "shop_increase_fame_value", 20);
        start();
        // A negative chance keeps the red star's random bonus from firing, so the totals are
        // exact.
        game.bonusChance = -100;
        game.coinX = 0;
        game.coinY = game.uboatY;
        game.diamondX = 0;
        game.diamondY = game.uboatY;
        game.redStarX = 0;
        game.redStarY = game.uboatY;
        tick();
        // coin 50 + ceil(7.5), diamond 125 + ceil(18.75), red star 125 + ceil(25)
        assertEquals("202", text(game, R.id.tv_gold));
        assertEquals("150", text(game, R.id.tv_fame));
        // Score adds gold and fame: 58 + 144 + 150 = 352.
        assertEquals("352", text(game, R.id.tv_score));
        assertEquals(1, game.currentRedStars);
    }

    @Test
    public void aHitSinksTheSubmarineAndTheLevelStartsAgainWithItsProgress() {
        save("level", 2, "life", 3, "currentDiamondCounter", 4);
        start();
        game.skullX = 0;
        game.skullY = game.uboatY;
        tick();
        // Hitting the skull costs one of the 3 lives.
        assertEquals("2", text(game, R.id.tv_life));

        Dialog dialog = resultDialog();
        assertEquals("Bad news", text(dialog, R.id.tv_title));
        assertEquals(2, prefs().getInt("life", -1));
        assertEquals(1, prefs().getInt("submarine_loss", -1));
        // The diamond counter saved for the level survives the loss, so the retry keeps its
        // progress.
        assertEquals(4, prefs().getInt("currentDiamondCounter", -1));

        dialog.findViewById(R.id.btn_continue).performClick();
        assertEquals(Game3Activity.class.getName(), next(game));
        // The new screen takes this one's place: one game runs.
        assertTrue(game.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingStopsTheLoopAndATouchOnReturnGoesOnWithSound() {
        save("level", 1);
        start();
        SoundPool released = game.soundEffects.soundPool;
        screen.pause().stop();
        assertTrue(timer.cancelled);

        screen.restart().start().resume();
        // Set again so that ticks after the restart still come from this test's timer.
        game.timer = timer;
        touch(MotionEvent.ACTION_DOWN);
        float y = game.uboatY;
        tick();
        assertEquals(y + game.uboatSpeed, game.uboatY, 0);
        assertNotSame(released, game.soundEffects.soundPool);
    }

    @Test
    public void leavingBeforeTheResultShowsBringsItOnReturn() {
        save("level", 2, "life", 3);
        start();
        game.skullX = 0;
        game.skullY = game.uboatY;
        tick();
        // The hit happens, then the screen leaves and returns before the looper moves on; the
        // dialog must still appear.
        screen.pause().stop().restart().start().resume();
        assertEquals("Bad news", text(resultDialog(), R.id.tv_title));
    }

    @Test
    public void losingTheLastLifeEndsTheGame() {
        save("level", 8, "life", 1);
        start();
        game.bombX = 0;
        game.bombY = game.uboatY;
        tick();

        Dialog dialog = resultDialog();
        assertEquals("Game over", text(dialog, R.id.tv_title));
        assertEquals(0, prefs().getInt("life", -1));

        dialog.findViewById(R.id.btn_continue).performClick();
        Intent summary = shadowOf(game).getNextStartedActivity();
        assertEquals(LevelCompleteActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(summary.getBooleanExtra("game_over", false));
    }

    @Test
    public void aDoubleTargetNeedsBothCounts() {
        save("level", 3, "currentCoinCounter", 10, "currentDiamondCounter", 9);
        start();
        // Level 3 needs 10 coins and 10 diamonds; with 10 and 9 saved, the labels show 0 and 1
        // left.
        tick();
        assertEquals("0", text(game, R.id.tv_target1));
        assertEquals("1", text(game, R.id.tv_target2));
        assertFalse(game.targetReached);

        // Setting the live diamond count to 10 meets the second target on the next step.
        game.currentDiamonds = 10;
        tick();
        assertTrue(game.targetReached);
    }

    @Test
    public void rankFollowsFameAtTheBandEdges() {
        save("level", 1, "currentCoinCounter", 10);
        start();
        // Each pair sits on one side of a band edge: 5000, 15000, 350000 and 600000 each start a
        // new rank.
        int[][] fameAndRank = {{4999, 0}, {5000, 1}, {14999, 1}, {15000, 2}, {349999, 7}, {350000, 8},
                {599999, 9}, {600000, 10}};
        for (int[] row : fameAndRank) {
            game.fame = row[0];
            game.timer = timer;
            tick();
            assertEquals("fame " + row[0], row[1], game.rank);
        }
    }
}
