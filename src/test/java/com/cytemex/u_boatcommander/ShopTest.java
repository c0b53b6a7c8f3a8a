/*
 * Checks the shop screen in both currencies. On the platinum side, each purchase goes through a
 * confirm dialog that takes the cost from the balance, raises the item level and saves both. On
 * the gold side, the platinum-only cards are hidden, and each item's cost and rank requirement are
 * colored red or black by whether the balance and rank meet them. An item that cannot be bought
 * has its buy button INVISIBLE, not GONE, so the button still takes up its space.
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

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Opaque ARGB colors, compared with getCurrentTextColor: red marks an unmet cost or rank,
     * black one that is met.
     */
    private static final int RED = 0xFFFF0000;
    private static final int BLACK = 0xFF000000;

    @Test
    public void buyingInThePlatinumShopPaysLevelsUpAndSaves() {
        save("platinum", 5, "life", 3);
        ShopActivity shop = open(ShopActivity.class);
        assertEquals("Platinum coins: 5", text(shop, R.id.tv_money));
        // The shop opens on platinum, so the switch button offers Gold.
        assertEquals("Gold", text(shop, R.id.btn_change));
        assertEquals("Cost: 2 platinum coins", text(shop, R.id.tv_life_cost));
        assertEquals("Level 1", text(shop, R.id.tv_life_level));
        // With 5 coins the life upgrade's cost of 2 is affordable, so its buy button shows.
        assertEquals(View.VISIBLE, shop.lifeBuyButton.getVisibility());

        shop.lifeBuyButton.performClick();
        Dialog dialog = shop.confirmDialog;
        // A quick second tap opens a second dialog; each closes itself.
        shop.lifeBuyButton.performClick();
        assertEquals("Are you sure?", text(dialog, R.id.tv_description));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The second tap replaced confirmDialog, so this closes the newer dialog; the first was
        // closed through the reference saved at the start.
        shop.confirmDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(shop.confirmDialog.isShowing());
        // Closing both dialogs spent nothing.
        assertEquals(5, prefs().getInt("platinum", -1));

        shop.lifeBuyButton.performClick();
        shop.confirmDialog.findViewById(R.id.btn_new_game).performClick();
        assertFalse(shop.confirmDialog.isShowing());
        // Worked: 5 - 2 = 3 coins left and 3 + 1 = 4 lives; shop_life_level goes from unsaved to 1
        // while the label moves from Level 1 to Level 2, so the label is always one above the
        // saved value.
        assertEquals(3, prefs().getInt("platinum", -1));
        assertEquals(4, prefs().getInt("life", -1));
        assertEquals(1, prefs().getInt("shop_life_level", -1));
        assertEquals("Platinum coins: 3", text(shop, R.id.tv_money));
        assertEquals("Level 2", text(shop, R.id.tv_life_level));
        // The five-life upgrade now costs 4 of the 3 left.
        assertEquals(RED, shop.fiveLifeCostText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, shop.fiveLifeBuyButton.getVisibility());

        shop.findViewById(R.id.btn_back).performClick();
        // Each next call takes one started intent, so every click here is checked on its own.
        assertEquals(DescriptionLevelActivity.class.getName(), next(shop));
        shop.findViewById(R.id.tv_take_platinum).performClick();
        assertEquals(TakePlatinumCoinActivity.class.getName(), next(shop));
        shop.findViewById(R.id.btn_menu).performClick();
        assertEquals(MainActivity.class.getName(), next(shop));
    }

    @Test
    public void theGoldShopGatesEachItemByRankAndBalance() {
        // Gold 2500 at rank 1, with the life and speed upgrades at saved level 1 and the chance
        // upgrade at 3.
        save("gold", 2500, "rank", 1, "shop_life_level", 1, "shop_decrease_speed_n_level", 1,
                "shop_chance_p_level", 3);
        ShopActivity shop = open(ShopActivity.class);
        // The shop opens on platinum, so the gold side needs this tap.
        shop.changeButton.performClick();

        assertEquals("Gold coins: 2500", text(shop, R.id.tv_money));
        assertEquals("Platinum", text(shop, R.id.btn_change));
        // In gold mode the link to earn platinum and the platinum-only cards are GONE, not just
        // INVISIBLE.
        assertEquals(View.GONE, shop.takePlatinumText.getVisibility());
        assertEquals(View.GONE, shop.fiveLifeCard.getVisibility());
        assertEquals(View.GONE, shop.chanceBonusCard.getVisibility());

        // Affordable, but rank 1 is below the Lieutenant (2) that level 2 asks for.
        assertEquals("Cost: 2400 gold coins", text(shop, R.id.tv_life_cost));
        assertEquals(BLACK, shop.lifeCostText.getCurrentTextColor());
        assertEquals("Requires: Lieutenant", text(shop, R.id.tv_life_requirement));
        assertEquals(RED, shop.lifeRequirementText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, shop.lifeBuyButton.getVisibility());
        // Rank met and affordable.
        assertEquals(BLACK, shop.increaseGoldRequirementText.getCurrentTextColor());
        assertEquals(View.VISIBLE, shop.increaseGoldBuyButton.getVisibility());
        // Rank met, too dear.
        assertEquals(RED, shop.decreaseSpeedNCostText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, shop.decreaseSpeedNBuyButton.getVisibility());

        shop.increaseGoldBuyButton.performClick();
        shop.confirmDialog.findViewById(R.id.btn_new_game).performClick();
        // Worked: 2500 - 2000 = 500, so the increase-gold item cost 2000 here.
        assertEquals(500, prefs().getInt("gold", -1));
        assertEquals(3, prefs().getInt("shop_increase_gold_value", -1));

        // Paying more than the balance leaves 0, never less.
        shop.decreaseSpeedNBuyButton.performClick();
        shop.confirmDialog.findViewById(R.id.btn_new_game).performClick();
        assertEquals(0, prefs().getInt("gold", -1));
        assertEquals(2, prefs().getInt("shop_decrease_speed_n_level", -1));
    }

    @Test
    public void clicksSoundAfterComingBack() {
        // The switch button is tapped after the screen has stopped and come back.
        assertClickSoundsAfterComingBack(ShopActivity.class, shop -> shop.soundManager, R.id.btn_change);
    }
}
