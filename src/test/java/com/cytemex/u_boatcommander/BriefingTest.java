/*
 * Checks the level briefing screen. Stored progress values go in through save, the screen is
 * opened fresh, and its labels, row visibility and button targets are compared with values worked
 * out from those inputs. Rewards round the shop bonus up, speeds add shop and speed-up values, and
 * item rows appear in bands of three levels from level 4. A level with no lives left sends Play to
 * the game over screen instead of the game.
 */
package com.cytemex.u_boatcommander;

import static com.cytemex.u_boatcommander.Screens.assertClickSoundsAfterComingBack;
import static com.cytemex.u_boatcommander.Screens.next;
import static com.cytemex.u_boatcommander.Screens.open;
import static com.cytemex.u_boatcommander.Screens.save;
import static com.cytemex.u_boatcommander.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BriefingTest {

    @Test
    public void briefingShowsTheLevelAndItsButtonsLeadOn() {
        save("level", 3, "life", 2, "shop_increase_gold_value", 15);
        DescriptionLevelActivity briefing = open(DescriptionLevelActivity.class);

        assertEquals("Level 3", text(briefing, R.id.tv_level));
        assertEquals("Collect 10 coins", text(briefing, R.id.tv_target1));
        assertEquals(View.VISIBLE, briefing.target2Text.getVisibility());
        // At level 3 both target rows show; level 1, further down, hides the second.
        assertEquals("Collect 10 diamonds", text(briefing, R.id.tv_target2));
        // 30 + ceil(4.5) and 75 + ceil(11.25)
        assertEquals("35 gold", text(briefing, R.id.tv_coin));
        // 4.5 and 11.25 are 15% of 30 and 75; rounding up turns 86.25 into 87, where rounding to
        // nearest would give 86.
        assertEquals("87 gold", text(briefing, R.id.tv_diamond));
        // The label shows the stored shop value itself, with a plus and a percent sign.
        assertEquals("+15%", text(briefing, R.id.tv_gold_percent));
        // A non-null request means the banner ad was asked for when the screen opened.
        assertNotNull(((AdView) briefing.findViewById(R.id.adView)).request);

        // Each click is checked straight after it, so next sees the screen started by that button:
        // btn1 plays, btn3 shops and btn2 returns to the menu.
        briefing.findViewById(R.id.btn1).performClick();
        assertEquals(Game3Activity.class.getName(), next(briefing));
        briefing.findViewById(R.id.btn3).performClick();
        assertEquals(ShopActivity.class.getName(), next(briefing));
        briefing.findViewById(R.id.btn2).performClick();
        assertEquals(MainActivity.class.getName(), next(briefing));
    }

    @Test
    public void starRewardsAddTheFameBonusRoundedUpAndTheShopChance() {
        // Level 13 is high enough for all three star rows; the same 3% fame bonus and the same
        // chance apply to each of them.
        save("level", 13, "shop_increase_fame_value", 3, "shop_chance_p_value", 2);
        DescriptionLevelActivity briefing = open(DescriptionLevelActivity.class);

        // 325 + ceil(9.75), 650 + ceil(19.5), 1300 + ceil(39); chance 3 + 2
        assertEquals("335 fame, 5% chance of 250 gold bonus", text(briefing, R.id.tv_red_star));
        assertEquals("670 fame, 5% chance of 250 fame bonus", text(briefing, R.id.tv_green_star));
        // Here 3% of 1300 is a whole 39, so rounding up adds nothing extra.
        assertEquals("1339 fame, 5% chance of an extra life", text(briefing, R.id.tv_yellow_star));
    }

    @Test
    public void speedsAddShopUpgradesAndSpeedUp() {
        // The expected speeds match coin 10 + 3 − 2 = 11 and skull 7 + 3 − 1 = 9, with speed_up
        // added to both, and submarine 6 + 1 = 7, where speed_up is not added.
        save("level", 2, "coin_speed_value", 10, "shop_decrease_speed_p_value", 2, "speed_up_value", 3,
                "submarine_speed_value", 6, "shop_submarine_speed_value", 1,
                "skull_speed_value", 7, "shop_decrease_speed_n_value", 1);
        DescriptionLevelActivity briefing = open(DescriptionLevelActivity.class);

        assertEquals("Speed 11", text(briefing, R.id.tv_coin_speed));
        assertEquals("Speed 7", text(briefing, R.id.tv_submarine_speed));
        assertEquals("Speed 9", text(briefing, R.id.tv_skull_speed));
    }

    @Test
    public void levelBandsRevealOneMoreItemEachAndLevel1HidesTheShop() {
        save("level", 1);
        DescriptionLevelActivity briefing = open(DescriptionLevelActivity.class);
        // INVISIBLE rather than GONE, so the hidden shop button still holds its place in the
        // layout.
        assertEquals(View.INVISIBLE, briefing.shopButton.getVisibility());
        assertEquals("Unknown", text(briefing, R.id.tv_coin_speed));
        assertEquals(View.GONE, briefing.redStarRow.getVisibility());
        assertEquals(View.GONE, briefing.target2Text.getVisibility());

        // level, then red star, bomb, green star, yellow star, torpedo rows
        int[][] bands = {
                {4, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE},
                {7, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE},
                {10, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE},
                {13, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE},
                {16, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE}};
        // Only the first level of each band is tried, so the rows are pinned at 4, 7, 10, 13 and
        // 16; each speed row follows its item row.
        for (int[] band : bands) {
            save("level", band[0]);
            // Reopened after each save so the screen reads the new level.
            briefing = open(DescriptionLevelActivity.class);
            String level = "level " + band[0];
            assertEquals(level, band[1], briefing.redStarRow.getVisibility());
            assertEquals(level, band[1], briefing.redStarSpeedRow.getVisibility());
            assertEquals(level, band[2], briefing.bombRow.getVisibility());
            assertEquals(level, band[2], briefing.bombSpeedRow.getVisibility());
            assertEquals(level, band[3], briefing.greenStarRow.getVisibility());
            assertEquals(level, band[4], briefing.yellowStarRow.getVisibility());
            assertEquals(level, band[5], briefing.torpedoRow.getVisibility());
            assertEquals(level, band[5], briefing.torpedoSpeedRow.getVisibility());
        }
    }

    @Test
    public void playWithNoLivesLeftOpensGameOver() {
        save("level", 5, "life", 0);
        DescriptionLevelActivity briefing = open(DescriptionLevelActivity.class);
        briefing.findViewById(R.id.btn1).performClick();
        assertEquals(GameOverActivity.class.getName(), next(briefing));
    }

    @Test
    public void clicksSoundAfterComingBack() {
        // The helper receives the screen class, a way to reach its sound manager and the button to
        // tap, here btn2.
        assertClickSoundsAfterComingBack(DescriptionLevelActivity.class, briefing -> briefing.soundManager, R.id.btn2);
    }
}
