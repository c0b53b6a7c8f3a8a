/*
 * Checks the main menu: how the launcher reaches it, the consent form on first start, which
 * buttons show for the saved level, where each button leads, and how New game and Continue treat
 * saved progress. New game resets at once from level 1, but from a later level it asks in a dialog
 * first. Continue chooses the briefing or the game over screen by the lives left.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.assertClickSoundsAfterComingBack;
import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.prefs;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void launcherOpensMainMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolves the launcher intent the way the system would, so the test follows whatever
        // activity the manifest marks for launch; the cast below fails unless that is
        // MainActivity.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        MainActivity menu = (MainActivity) Robolectric.buildActivity(start, launcher).setup().get();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_new_game).getVisibility());
        // With nothing saved, Continue and Shop are gone.
        assertEquals(View.GONE, menu.continueButton.getVisibility());
        assertEquals(View.GONE, menu.shopButton.getVisibility());
        System.out.println("Main menu is up: " + text(menu, R.id.btn_new_game));
    }

    @Test
    public void firstStartAsksForConsentAndAChoiceClosesTheForm() {
        open(MainActivity.class);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal completes only after idling.
        Screens.idle();
        assertFalse(form.isShowing());

        // The choice is recorded, so the next start asks no more.
        open(MainActivity.class);
        // The latest dialog is still this form, so the second start showed none.
        assertEquals(form, ShadowDialog.getLatestDialog());
    }

    @Test
    public void continueAndShopShowOnlyBetweenLevels2And18() {
        // Level 19 is past the last level, so both buttons hide; 2 and 18 are the band's edges.
        int[][] levelAndVisibility = {{2, View.VISIBLE}, {18, View.VISIBLE}, {19, View.GONE}};
        for (int[] row : levelAndVisibility) {
            save("level", row[0]);
            MainActivity menu = open(MainActivity.class);
            assertEquals("level " + row[0], row[1], menu.continueButton.getVisibility());
            assertEquals("level " + row[0], row[1], menu.shopButton.getVisibility());
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        save("level", 2);
        MainActivity menu = open(MainActivity.class);
        int[] buttons = {R.id.btn_shop, R.id.btn_highscores, R.id.btn6, R.id.btn_more_games};
        Class<?>[] screens = {ShopActivity.class, HighScoreActivity.class, SettingsActivity.class, MoreGamesActivity.class};
        // buttons and screens are paired by index, and each click is checked straight after it.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(menu));
        }
        // A click1 sound from any of the clicks passes this check.
        assertTrue(shadowOf(menu.soundManager.soundPool).wasResourcePlayed(R.raw.click1));
    }

    @Test
    public void newGameAtLevel1ResetsWithoutAsking() {
        save("level", 1, "gold", 300, "currentCoinCounter", 4);
        MainActivity menu = open(MainActivity.class);
        // Taken before the click so the test can show that no new dialog opened.
        Dialog consentForm = ShadowDialog.getLatestDialog();

        menu.findViewById(R.id.btn_new_game).performClick();

        assertEquals(consentForm, ShadowDialog.getLatestDialog());
        assertEquals(0, prefs().getInt("gold", -1));
        assertEquals(0, prefs().getInt("currentCoinCounter", -1));
        assertEquals(DescriptionLevelActivity.class.getName(), next(menu));
    }

    @Test
    public void newGameAtALaterLevelAsksFirst() {
        save("level", 5, "gold", 300, "life", 2, "currentDiamondCounter", 7);
        MainActivity menu = open(MainActivity.class);

        menu.findViewById(R.id.btn_new_game).performClick();
        // Kept to show that cancel closes this first dialog even after a second one has opened.
        Dialog dialog = menu.newGameDialog;
        // A quick second tap opens a second dialog; No closes its own.
        menu.findViewById(R.id.btn_new_game).performClick();
        assertEquals("New game", text(dialog, R.id.tv_title));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(300, prefs().getInt("gold", -1));
        // Cancel leaves progress as it was and starts nothing.
        assertNull(next(menu));

        menu.findViewById(R.id.btn_new_game).performClick();
        // Confirming from the latest dialog resets progress: level 1, 5 lives, no gold and cleared
        // level counters.
        menu.newGameDialog.findViewById(R.id.btn_new_game).performClick();
        assertFalse(menu.newGameDialog.isShowing());
        assertEquals(1, prefs().getInt("level", -1));
        // New game gives 5 lives, while the game over reset gives 3.
        assertEquals(5, prefs().getInt("life", -1));
        assertEquals(0, prefs().getInt("gold", -1));
        assertEquals(0, prefs().getInt("currentDiamondCounter", -1));
        assertEquals(DescriptionLevelActivity.class.getName(), next(menu));
    }

    @Test
    public void continueOpensTheBriefingOrGameOverWithNoLivesLeft() {
        save("level", 3, "life", 2);
        MainActivity menu = open(MainActivity.class);
        menu.findViewById(R.id.btn_continue).performClick();
        assertEquals(DescriptionLevelActivity.class.getName(), next(menu));

        save("life", 0);
        menu = open(MainActivity.class);
        // With 0 lives, Continue skips the briefing.
        menu.findViewById(R.id.btn_continue).performClick();
        assertEquals(GameOverActivity.class.getName(), next(menu));
    }

    @Test
    public void clicksSoundAfterComingBack() {
        // Here the tapped button is the high scores button.
        assertClickSoundsAfterComingBack(MainActivity.class, menu -> menu.soundManager, R.id.btn_highscores);
    }
}
