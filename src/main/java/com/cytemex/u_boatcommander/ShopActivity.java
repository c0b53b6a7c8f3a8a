/*
 * Runs the upgrade shop screen, where the player spends platinum or gold coins on extra lives and
 * on upgrade levels that raise bonus values. Every refresh goes through showPlatinumShop or
 * showGoldShop. Each one reloads balances, rank and levels from the "prefs" SharedPreferences
 * file, then draws level labels, rank requirements, cost texts and buy-button visibility from the
 * cost tables for the current mode. A buy button opens a confirmation dialog. Confirming charges
 * the active currency, raises that item's level and value up to its cap, writes everything back
 * with savePrefs and redraws the same mode. The platinumMode flag, flipped by the change button,
 * picks which balance and which tables every one of these steps uses.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.audio.SoundManager;

import java.util.Objects;

/**
 * На этой активности игрок может покупать вещи и улучшения для корабля:
 * Игрок может выбрать между шопом с платиновыми и золотыми монетами.
 */

public class ShopActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced by a new instance in onRestart after onStop releases its pool, so the field is not
     * reused across a stop and restart.
     */
    public SoundManager soundManager;

    /**
     * Shows the balance of the currency the current mode uses; each show method rewrites it.
     */
    public TextView moneyText;
    /**
     * Opens TakePlatinumCoinActivity when tapped; showPlatinumShop makes it visible and
     * showGoldShop removes it with GONE.
     */
    public TextView takePlatinumText;
    /**
     * Toggles platinumMode. Its label names the other currency, the one a tap would switch to.
     */
    public Button changeButton;
    /**
     * Each item has a level text, a rank requirement text, a cost text and a buy button, and the
     * same four-view pattern repeats for every item below.
     */
    public TextView lifeLevelText;
    public TextView lifeRequirementText;
    public TextView lifeCostText;
    public Button lifeBuyButton;
    /**
     * The five-life item is sold only for platinum: it has no gold cost table, and updateLevels
     * hides its card in gold mode.
     */
    public TextView fiveLifeLevelText;
    public TextView fiveLifeRequirementText;
    public TextView fiveLifeCostText;
    public Button fiveLifeBuyButton;
    public TextView submarineSpeedLevelText;
    public TextView submarineSpeedRequirementText;
    public TextView submarineSpeedCostText;
    public Button submarineSpeedBuyButton;
    public TextView increaseGoldLevelText;
    public TextView increaseGoldRequirementText;
    public TextView increaseGoldCostText;
    public Button increaseGoldBuyButton;
    public TextView increaseFameLevelText;
    public TextView increaseFameRequirementText;
    public TextView increaseFameCostText;
    public Button increaseFameBuyButton;
    /**
     * The N and P decrease items are separate purchases with their own tables, preference keys and
     * a cap of 3.
     */
    public TextView decreaseSpeedNLevelText;
    public TextView decreaseSpeedNRequirementText;
    public TextView decreaseSpeedNCostText;
    public Button decreaseSpeedNBuyButton;
    public TextView decreaseSpeedPLevelText;
    public TextView decreaseSpeedPRequirementText;
    public TextView decreaseSpeedPCostText;
    public Button decreaseSpeedPBuyButton;
    public TextView chanceBonusLevelText;
    public TextView chanceBonusRequirementText;
    public TextView chanceBonusCostText;
    public Button chanceBonusBuyButton;

    /**
     * Each card wraps one item's views. updateLevelCard hides a card with GONE once its level
     * reaches the cap, and that takes the buy button off screen as well.
     */
    public CardView lifeCard;
    public CardView fiveLifeCard;
    public CardView submarineSpeedCard;
    public CardView increaseGoldCard;
    public CardView increaseFameCard;
    public CardView decreaseSpeedNCard;
    public CardView decreaseSpeedPCard;
    public CardView chanceBonusCard;

    /**
     * Holds the most recently built confirmation dialog; the listeners inside showBuyDialog close
     * their own dialog through a local reference instead.
     */
    public Dialog confirmDialog;

    /**
     * Read from the "rank" key in loadPrefs but never written by savePrefs, so this screen only
     * reads it. Only gold mode compares it against rankRequirements.
     */
    public int rank;
    /**
     * Raised by 1 for each single-life purchase and by 5 for each five-life purchase.
     */
    public int lifeCount;
    /**
     * The zero initial values are overwritten by loadPrefs before any use, because onCreate ends
     * with showPlatinumShop.
     */
    public int goldCoins = 0;
    public int platinumCoins = 0;

    /**
     * Each level is also an index into its cost table and into rankRequirements, rankNames and
     * levelLabels. It runs from 0 up to a cap of 5 for life, five-life, gold and fame, or 3 for
     * speed, both decrease items and chance.
     */
    public int lifeLevel;              //Чтобы знать какая стоимость следующего уровня.
    public int fiveLifeLevel;          //Чтобы знать какая стоимость следующего уровня.
    public int submarineSpeedLevel;    //Чтобы знать какая стоимость следующего уровня.
    public int increaseGoldLevel;      //Чтобы знать какая стоимость следующего уровня.
    public int increaseFameLevel;      //Чтобы знать какая стоимость следующего уровня.
    public int decreaseSpeedNLevel;    //Чтобы знать какая стоимость следующего уровня.
    public int decreaseSpeedPLevel;    //Чтобы знать какая стоимость следующего уровня.
    public int chanceLevel;            //Чтобы знать какая стоимость следующего уровня.
    /**
     * Each value grows with its level: by 1 per purchase for speed, the two decrease items and
     * chance, and by 3 for gold and fame. Starting from 0, gold reaches 15 after its five
     * purchases.
     */
    public int submarineSpeedValue;    //Считает увеличение скорости корабля.
    public int increaseGoldValue;      //Считает увеличение количества золотых монет.
    public int increaseFameValue;      //Считает увеличение количества знаков уважения.
    public int decreaseSpeedNValue;
    public int decreaseSpeedPValue;
    public int chanceValue;

    /**
     * Starts true, so the first screen drawn from onCreate is the platinum shop. The mode is not
     * saved, so a new instance of this activity always opens in platinum mode.
     */
    public boolean platinumMode = true;     //true = шоп с платиновыми монетами , false = шоп с золотыми.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because lookups made before
        // it return null.
        setContentView(com.cytemex.u_boatcommander.R.layout.activity_shop);

        //Полноэкранный режим:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every onClick and dialog button plays its click through this manager.
        soundManager = new SoundManager(this);

        // All view lookups and listener registrations must be done before showPlatinumShop at the
        // end of onCreate, which writes into every one of these fields.
        moneyText = findViewById(com.cytemex.u_boatcommander.R.id.tv_money);
        takePlatinumText = findViewById(com.cytemex.u_boatcommander.R.id.tv_take_platinum);
        // This activity is the single listener for every clickable view, and onClick dispatches on
        // the view id.
        takePlatinumText.setOnClickListener(this);
        changeButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_change);
        // The back and menu buttons stay local, because they are only needed to register the
        // listener.
        Button backButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_back);
        Button menuButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_menu);
        changeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        lifeLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_life_level);
        lifeRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_life_requirement);
        lifeCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_life_cost);
        lifeBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_life_buy);
        lifeBuyButton.setOnClickListener(this);
        lifeCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_life);

        fiveLifeLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_5life_level);
        fiveLifeRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_5life_requirement);
        fiveLifeCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_5life_cost);
        fiveLifeBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_5life_buy);
        fiveLifeBuyButton.setOnClickListener(this);
        fiveLifeCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_5life);

        submarineSpeedLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_speed_submarine_level);
        submarineSpeedRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_speed_submarine_requirement);
        submarineSpeedCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_speed_submarine_cost);
        submarineSpeedBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_speed_submarine_buy);
        submarineSpeedBuyButton.setOnClickListener(this);
        submarineSpeedCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_submarine_speed);

        increaseGoldLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_increase_gold_level);
        increaseGoldRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_increase_gold_requirement);
        increaseGoldCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_increase_gold_cost);
        increaseGoldBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_increase_gold_buy);
        increaseGoldBuyButton.setOnClickListener(this);
        increaseGoldCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_increase_gold);

        increaseFameLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_increase_fame_level);
        increaseFameRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_increase_fame_requirement);
        increaseFameCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_increase_fame_cost);
        increaseFameBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_increase_fame_buy);
        increaseFameBuyButton.setOnClickListener(this);
        increaseFameCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_increase_fame);

        decreaseSpeedNLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_decrease_speed_n_level);
        decreaseSpeedNRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_decrease_speed_n_requirement);
        decreaseSpeedNCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_decrease_speed_n_cost);
        decreaseSpeedNBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_decrease_speed_n_buy);
        decreaseSpeedNBuyButton.setOnClickListener(this);
        decreaseSpeedNCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_decrease_speed_n);

        decreaseSpeedPLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_decrease_speed_p_level);
        decreaseSpeedPRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_decrease_speed_p_requirement);
        decreaseSpeedPCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_decrease_speed_p_cost);
        decreaseSpeedPBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_decrease_speed_p_buy);
        decreaseSpeedPBuyButton.setOnClickListener(this);
        decreaseSpeedPCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_decrease_speed_p);

        chanceBonusLevelText = findViewById(com.cytemex.u_boatcommander.R.id.tv_chance_bonus_level);
        chanceBonusRequirementText = findViewById(com.cytemex.u_boatcommander.R.id.tv_chance_bonus_requirement);
        chanceBonusCostText = findViewById(com.cytemex.u_boatcommander.R.id.tv_chance_bonus_cost);
        chanceBonusBuyButton = findViewById(com.cytemex.u_boatcommander.R.id.btn_chance_bonus_buy);
        chanceBonusBuyButton.setOnClickListener(this);
        chanceBonusCard = findViewById(com.cytemex.u_boatcommander.R.id.cv_chance_bonus);

        // First draw. It loads preferences and fills every card, so the balances shown are the
        // stored ones at the time the screen opens.
        showPlatinumShop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The sound pool is released whenever the activity stops. onRestart creates a new one.
        soundManager.soundPool.release();
    }

    /**
     * Pairs with onStop. A new SoundManager replaces the one whose pool was released, so clicks
     * still play after returning from another activity.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        soundManager = new SoundManager(this);
    }

    /**
     * The back key does nothing, so the player leaves only through the back and menu buttons in
     * onClick.
     */
    @Override
    public void onBackPressed() {
        //Игнорируем нажатие на кнопку возврат. =)
    }

    /**
     * Чтобы проще был доступ через Shared Preference
     */
    private static final String SAVE_PREF = "prefs";

    //Все стоимости улучшений:
    public final int[] platinumCosts = {2, 3, 4, 5, 6, 6};
    /**
     * Every table is indexed by the item's current level. Tables for 5-cap items have six entries
     * and tables for 3-cap items have four. The last entry repeats the one before it, so a level
     * at its cap still reads inside the array. platinumCosts is shared by every platinum item
     * except five-life; for example, an item at level 2 costs 4 platinum. Five-life at level 1
     * costs 8.
     */
    public final int[] fiveLifePlatinumCosts = {4, 8, 11, 13, 15, 15};
    /**
     * Gold price of the next life level: level 0 costs 1000 and level 4 costs 10000.
     */
    public final int[] lifeGoldCosts = {1000, 2400, 3400, 4800, 10000, 10000};
    /**
     * The 3-cap gold tables: levels 0 to 2 have real prices, and index 3 repeats the last one.
     */
    public final int[] submarineSpeedGoldCosts = {1500, 3500, 6000, 6000};
    public final int[] increaseGoldCosts = {2000, 2600, 4200, 5600, 10000, 10000};
    public final int[] increaseFameGoldCosts = {1800, 2700, 4700, 6700, 10000, 10000};
    public final int[] decreaseSpeedNGoldCosts = {1650, 4650, 8000, 8000};
    public final int[] decreaseSpeedPGoldCosts = {1550, 4550, 8000, 8000};
    public final int[] chanceGoldCosts = {1750, 4750, 8500, 8500};

    //Текст для уровней
    public final String[] rankNames = {"Midshipman", "Lieutenant", "Lieutenant-Commander",
            "Commander", "Captain", "Captain"};
    /**
     * Maps a level index to the number shown on screen: level 0 shows 1 and level 3 shows 4, while
     * levels 4 and 5 both show 5.
     */
    public final int[] levelLabels = {1, 2, 3, 4, 5, 5};
    /**
     * The minimum rank for buying each level, used only in gold mode. For example, gold life at
     * level 1 needs rank 2 or higher and shows the name at rankNames[1], "Lieutenant". Platinum
     * mode always passes index 0, whose value 0 lets any rank of zero or more through.
     */
    public final int[] rankRequirements = {0, 2, 3, 4, 5, 5};


    /**
     * Загружает настройки и показывает шоп с золотыми монетами.
     */
    public final void showGoldShop() {
        // Reloads from preferences first, so the screen always reflects stored values. After a
        // purchase the values were just saved, so the reload returns the same numbers.
        loadPrefs();

        //Показать золотые монеты
        moneyText.setText(getString(com.cytemex.u_boatcommander.R.string.gold_shop, goldCoins));
        // The button is labelled with platinum, the mode the next tap switches to.
        changeButton.setText(getString(com.cytemex.u_boatcommander.R.string.platinum));
        takePlatinumText.setVisibility(View.GONE);

        //Обновить уровни
        updateLevels();
        //Обновить требования
        updateRequirements();
        //Обновить стоимости с привязкой к уровню:
        setCostText(lifeGoldCosts[lifeLevel] , goldCoins , lifeCostText , GOLD);
        // No five-life line appears here: updateLevels hides that card in gold mode, so its cost
        // text keeps whatever was last drawn.
        setCostText(submarineSpeedGoldCosts[submarineSpeedLevel] , goldCoins , submarineSpeedCostText , GOLD);
        setCostText(increaseGoldCosts[increaseGoldLevel] , goldCoins , increaseGoldCostText , GOLD);
        setCostText(increaseFameGoldCosts[increaseFameLevel] , goldCoins , increaseFameCostText , GOLD);
        setCostText(decreaseSpeedNGoldCosts[decreaseSpeedNLevel] , goldCoins , decreaseSpeedNCostText , GOLD);
        setCostText(decreaseSpeedPGoldCosts[decreaseSpeedPLevel] , goldCoins , decreaseSpeedPCostText , GOLD);
        setCostText(chanceGoldCosts[chanceLevel] , goldCoins , chanceBonusCostText , GOLD);

        //Показать ли кнопки покупки в зависимости от стоимости.
        setButtonVisibility(rank , rankRequirements[lifeLevel] , lifeGoldCosts[lifeLevel] , goldCoins , lifeBuyButton);
        // Gold buttons need both the rank and the balance. For example, with lifeLevel 1, rank 1
        // and 5000 gold, rankRequirements[1] is 2, so the button stays INVISIBLE even though 2400
        // gold is affordable.
        setButtonVisibility(rank , rankRequirements[submarineSpeedLevel] , submarineSpeedGoldCosts[submarineSpeedLevel] , goldCoins , submarineSpeedBuyButton);
        setButtonVisibility(rank , rankRequirements[increaseGoldLevel] , increaseGoldCosts[increaseGoldLevel] , goldCoins , increaseGoldBuyButton);
        setButtonVisibility(rank , rankRequirements[increaseFameLevel] , increaseFameGoldCosts[increaseFameLevel] , goldCoins , increaseFameBuyButton);
        setButtonVisibility(rank , rankRequirements[decreaseSpeedNLevel] , decreaseSpeedNGoldCosts[decreaseSpeedNLevel] , goldCoins , decreaseSpeedNBuyButton);
        setButtonVisibility(rank , rankRequirements[decreaseSpeedPLevel] , decreaseSpeedPGoldCosts[decreaseSpeedPLevel] , goldCoins , decreaseSpeedPBuyButton);
        setButtonVisibility(rank , rankRequirements[chanceLevel] , chanceGoldCosts[chanceLevel] , goldCoins , chanceBonusBuyButton);
    }

    /**
     * Загружает настройки и показывает шоп с платиновыми монетами.
     */
    public final void showPlatinumShop() {
        // Same refresh order as showGoldShop: load, then header, then levels, requirements, cost
        // texts and buttons.
        loadPrefs();

        //Показать платиновые монеты
        moneyText.setText(getString(com.cytemex.u_boatcommander.R.string.platinum_shop, platinumCoins));
        // The button is labelled with gold, the mode the next tap switches to.
        changeButton.setText(getString(com.cytemex.u_boatcommander.R.string.gold));
        takePlatinumText.setVisibility(View.VISIBLE);

        //Обновить уровни
        updateLevels();
        //Обновить требования
        updateRequirements();
        //Обновить стоимости с привязкой к уровню:
        setCostText(platinumCosts[lifeLevel] , platinumCoins , lifeCostText , PLATINUM);
        // Five-life has its own price table, separate from the platinumCosts table shared by the
        // other platinum items.
        setCostText(fiveLifePlatinumCosts[fiveLifeLevel] , platinumCoins , fiveLifeCostText , PLATINUM);
        setCostText(platinumCosts[submarineSpeedLevel] , platinumCoins , submarineSpeedCostText , PLATINUM);
        setCostText(platinumCosts[increaseGoldLevel] , platinumCoins , increaseGoldCostText , PLATINUM);
        setCostText(platinumCosts[increaseFameLevel] , platinumCoins , increaseFameCostText , PLATINUM);
        setCostText(platinumCosts[decreaseSpeedNLevel] , platinumCoins , decreaseSpeedNCostText , PLATINUM);
        setCostText(platinumCosts[decreaseSpeedPLevel] , platinumCoins , decreaseSpeedPCostText , PLATINUM);
        setCostText(platinumCosts[chanceLevel] , platinumCoins , chanceBonusCostText , PLATINUM);

        //Показать ли кнопки покупки в зависимости от стоимости.
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[lifeLevel] , platinumCoins , lifeBuyButton);
        // In platinum mode rank never blocks a purchase, because rankRequirements[0] is 0 and only
        // the balance decides. For example, with 3 platinum and increaseGoldLevel 2, the price is
        // platinumCosts[2] = 4, so that button turns INVISIBLE.
        setButtonVisibility(rank , rankRequirements[0] , fiveLifePlatinumCosts[fiveLifeLevel] , platinumCoins , fiveLifeBuyButton);
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[submarineSpeedLevel] , platinumCoins , submarineSpeedBuyButton);
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[increaseGoldLevel] , platinumCoins , increaseGoldBuyButton);
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[increaseFameLevel] , platinumCoins , increaseFameBuyButton);
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[decreaseSpeedNLevel] , platinumCoins , decreaseSpeedNBuyButton);
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[decreaseSpeedPLevel] , platinumCoins , decreaseSpeedPBuyButton);
        setButtonVisibility(rank , rankRequirements[0] , platinumCosts[chanceLevel] , platinumCoins , chanceBonusBuyButton);
    }

    /**
     * Сохранение текущих настроек
     */
    public final void savePrefs()
    {
        // Writes to the same file and keys that loadPrefs reads, so any renamed key must be
        // changed in both methods. The "rank" key is the one loadPrefs reads that this method
        // leaves alone.
        SharedPreferences prefs = getSharedPreferences(SAVE_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gold", goldCoins);
        editor.putInt("platinum", platinumCoins);
        editor.putInt("life", lifeCount);
        editor.putInt("shop_life_level", lifeLevel);
        editor.putInt("shop_5life_level", fiveLifeLevel);
        editor.putInt("shop_submarine_speed_level", submarineSpeedLevel);
        editor.putInt("shop_increase_gold_level", increaseGoldLevel);
        editor.putInt("shop_increase_fame_level", increaseFameLevel);
        editor.putInt("shop_decrease_speed_n_level", decreaseSpeedNLevel);
        editor.putInt("shop_decrease_speed_p_level", decreaseSpeedPLevel);
        // The "_chance_p_" key names must match loadPrefs exactly as written, or the chance level
        // resets to 0 on the next load.
        editor.putInt("shop_chance_p_level", chanceLevel);
        editor.putInt("shop_submarine_speed_value", submarineSpeedValue);
        editor.putInt("shop_increase_gold_value", increaseGoldValue);
        editor.putInt("shop_increase_fame_value", increaseFameValue);
        editor.putInt("shop_decrease_speed_n_value", decreaseSpeedNValue);
        editor.putInt("shop_decrease_speed_p_value", decreaseSpeedPValue);
        editor.putInt("shop_chance_p_value", chanceValue);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the loadPrefs call that follows in the show methods already sees the new values.
        editor.apply();
    }

    /**
     * Загрузка настроек
     */
    public final void loadPrefs()
    {
        // A missing key reads as 0, so a fresh install starts with zero balances and every item at
        // level 0. Loading overwrites all in-memory state, so anything not saved before a refresh
        // is lost.
        SharedPreferences prefs = getSharedPreferences(SAVE_PREF, Context.MODE_PRIVATE);
        platinumCoins = prefs.getInt("platinum", 0);
        goldCoins = prefs.getInt("gold", 0);
        lifeCount = prefs.getInt("life", 0);
        // Rank is only read here; nothing in this class changes it.
        rank = prefs.getInt("rank", 0);
        lifeLevel = prefs.getInt("shop_life_level", 0);
        fiveLifeLevel = prefs.getInt("shop_5life_level", 0);
        submarineSpeedLevel = prefs.getInt("shop_submarine_speed_level", 0);
        increaseGoldLevel = prefs.getInt("shop_increase_gold_level" , 0);
        increaseFameLevel = prefs.getInt("shop_increase_fame_level" , 0);
        decreaseSpeedNLevel = prefs.getInt("shop_decrease_speed_n_level" , 0);
        decreaseSpeedPLevel = prefs.getInt("shop_decrease_speed_p_level" , 0);
        chanceLevel = prefs.getInt("shop_chance_p_level" , 0);
        submarineSpeedValue = prefs.getInt("shop_submarine_speed_value" , 0);
        increaseGoldValue = prefs.getInt("shop_increase_gold_value" , 0);
        increaseFameValue = prefs.getInt("shop_increase_fame_value" , 0);
        decreaseSpeedNValue = prefs.getInt("shop_decrease_speed_n_value" , 0);
        decreaseSpeedPValue = prefs.getInt("shop_decrease_speed_p_value" , 0);
        chanceValue = prefs.getInt("shop_chance_p_value" , 0);
    }

    /**
     * Обработчик нажатий:
     * @param v - View
     */
    @Override
    public void onClick(View v) {
        // The click sound plays for every view before dispatch, including buy buttons, which then
        // open the dialog.
        soundManager.playClick(100);
        Intent intent;
        // The numbers 1 to 8 tie each buy button to a case in the confirm switch inside
        // showBuyDialog, and the two lists must stay in step.
        int item = 0;
        switch (v.getId()) {
            case com.cytemex.u_boatcommander.R.id.btn_menu:
                // The menu button does not save, but nothing is lost, because each confirmed
                // purchase has already called savePrefs.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_back:
                // Saves before leaving. The in-memory state already matches the last purchase
                // save, so this writes the same values again.
                savePrefs();
                intent = new Intent(this, DescriptionLevelActivity.class);
                startActivity(intent);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_change:
                // Flips the mode and redraws; the show method also changes the button label and
                // the take-platinum link.
                platinumMode = !platinumMode;
                if (platinumMode) {
                    showPlatinumShop();
                } else {
                    showGoldShop();
                }
                break;

            case com.cytemex.u_boatcommander.R.id.tv_take_platinum:
                // onRestart does not redraw, so after coming back from this screen the balance
                // text stays as last drawn until the next refresh.
                intent = new Intent(this, TakePlatinumCoinActivity.class);
                startActivity(intent);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_life_buy:
                item = 1;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_5life_buy:
                item = 2;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_speed_submarine_buy:
                item = 3;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_increase_gold_buy:
                item = 4;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_increase_fame_buy:
                item = 5;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_decrease_speed_n_buy:
                item = 6;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_decrease_speed_p_buy:
                item = 7;
                showBuyDialog(item);
                break;

            case com.cytemex.u_boatcommander.R.id.btn_chance_bonus_buy:
                item = 8;
                showBuyDialog(item);
                break;
        }
    }

    /**
     * Метод показывает диалоговое окно подтвержадения покупки предмета:
     * @param item - какой предмет
     */
    public final void showBuyDialog(final int item) {
        // A new dialog is built on every buy click, and the field always points to the latest one.
        // Both listeners below dismiss their own dialog through a local variable, so each of two
        // dialogs opened by a quick double tap can be closed.
        confirmDialog = new Dialog(this);
        // The confirm and cancel listeners capture this local, not the field, so each one closes
        // its own dialog.
        final Dialog dialog = confirmDialog;
        // Must come before setContentView, because Android refuses window features requested after
        // content is added.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the new-game dialog layout; the title, the description and the confirm button
        // label are replaced below.
        confirmDialog.setContentView(com.cytemex.u_boatcommander.R.layout.dialog_new_game);
        // A transparent window background lets the layout's own shape show. requireNonNull throws
        // if the dialog has no window.
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and touches outside do not close the dialog, so only the two buttons end
        // it.
        confirmDialog.setCancelable(false);

        TextView titleText = confirmDialog.findViewById(com.cytemex.u_boatcommander.R.id.tv_title);
        TextView descriptionText = confirmDialog.findViewById(com.cytemex.u_boatcommander.R.id.tv_description);
        titleText.setText(getString(com.cytemex.u_boatcommander.R.string.confirm));
        descriptionText.setText(getString(com.cytemex.u_boatcommander.R.string.you_sure));

        Button confirmButton = confirmDialog.findViewById(com.cytemex.u_boatcommander.R.id.btn_new_game);
        confirmButton.setText(getString(com.cytemex.u_boatcommander.R.string.buy));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(100);

                // item is the value captured when the dialog was built. platinumMode is read when
                // the player confirms.
                switch (item) {
                    case 1:
                        if (platinumMode) {
                            // The price is looked up at the level before it is raised. For
                            // example, with 5 platinum and lifeLevel 2, the price is
                            // platinumCosts[2] = 4, so the balance becomes 1 and the level becomes
                            // 3. A balance below the price is set to 0 instead of going negative.
                            platinumCoins = platinumCoins - platinumCosts[lifeLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - lifeGoldCosts[lifeLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        // The charge is taken before the cap check. At level 5 the level and lives
                        // stay unchanged, but updateLevelCard has already hidden that card.
                        if (lifeLevel<5) {
                            lifeCount++;
                            lifeLevel++;
                        }
                        break;
                    case 2:
                        // Five-life charges only in platinum mode. In gold mode its card is
                        // hidden, and no branch here takes gold.
                        if (platinumMode) {
                            platinumCoins = platinumCoins - fiveLifePlatinumCosts[fiveLifeLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        }
                        if (fiveLifeLevel<5) {
                            // For example, with fiveLifeLevel 1 and 10 platinum, the price is 8,
                            // leaving 2 platinum and 5 more lives.
                            lifeCount = lifeCount + 5;
                            fiveLifeLevel++;
                        }
                        break;
                    case 3:
                        if (platinumMode) {
                            platinumCoins = platinumCoins - platinumCosts[submarineSpeedLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - submarineSpeedGoldCosts[submarineSpeedLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        // Speed caps at 3, matching the four-entry gold table and the cap that
                        // updateLevels passes for this card.
                        if (submarineSpeedLevel<3) {
                            submarineSpeedValue++;
                            submarineSpeedLevel++;
                        }
                        break;
                    case 4:
                        if (platinumMode) {
                            platinumCoins = platinumCoins - platinumCosts[increaseGoldLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - increaseGoldCosts[increaseGoldLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        if (increaseGoldLevel<5) {
                            // Adds 3 per purchase, so after all five levels starting from 0 the
                            // value is 15.
                            increaseGoldValue = increaseGoldValue + 3;
                            increaseGoldLevel++;
                        }
                        break;
                    case 5:
                        if (platinumMode) {
                            platinumCoins = platinumCoins - platinumCosts[increaseFameLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - increaseFameGoldCosts[increaseFameLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        if (increaseFameLevel<5) {
                            increaseFameValue = increaseFameValue + 3;
                            increaseFameLevel++;
                        }
                        break;
                    case 6:
                        if (platinumMode) {
                            platinumCoins = platinumCoins - platinumCosts[decreaseSpeedNLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - decreaseSpeedNGoldCosts[decreaseSpeedNLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        // Both decrease items and chance cap at 3 and add 1 per purchase, each
                        // with its own level and value fields.
                        if (decreaseSpeedNLevel<3) {
                            decreaseSpeedNValue++;
                            decreaseSpeedNLevel++;
                        }
                        break;
                    case 7:
                        if (platinumMode) {
                            platinumCoins = platinumCoins - platinumCosts[decreaseSpeedPLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - decreaseSpeedPGoldCosts[decreaseSpeedPLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        if (decreaseSpeedPLevel<3) {
                            decreaseSpeedPValue++;
                            decreaseSpeedPLevel++;
                        }
                        break;
                    case 8:
                        if (platinumMode) {
                            platinumCoins = platinumCoins - platinumCosts[chanceLevel];
                            if(platinumCoins < 0) {
                                platinumCoins = 0;
                            }
                        } else {
                            goldCoins = goldCoins - chanceGoldCosts[chanceLevel];
                            if (goldCoins < 0) {
                                goldCoins = 0;
                            }
                        }
                        if (chanceLevel<3) {
                            chanceValue++;
                            chanceLevel++;
                        }
                        break;
                }

                // Saves first and then redraws. The redraw reloads preferences, which already hold
                // these values because apply updates them in memory at once.
                savePrefs();

                if (platinumMode) {
                    showPlatinumShop();
                } else {
                    showGoldShop();
                }

                // Dismissing comes after the redraw; the screen behind the dialog is already
                // updated when it closes.
                dialog.dismiss();
            }
        });

        Button cancelButton = confirmDialog.findViewById(com.cytemex.u_boatcommander.R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only plays the click and closes the dialog, without touching balances or
                // levels.
                soundManager.playClick(100);
                dialog.dismiss();
            }
        });

        // Shown last, after both listeners are attached.
        confirmDialog.show();
    }

    /**
     * Проверка видимости кнопки покупки.
     * @param playerRank - текущий ранг игрока
     * @param requiredRank - требуемый ранг для покупки
     * @param cost - стоиомость улучшения
     * @param coins - количество монет
     * @param button - кнопка покупки, чтобы сделать видимой или невидимой
     */
    public final void setButtonVisibility(int playerRank, int requiredRank, int cost , int coins , View button) {
        // Both conditions must hold, and a price equal to the balance passes. INVISIBLE keeps the
        // button's space, so the card layout does not shift when it hides.
        if (playerRank >= requiredRank && cost <= coins) {
            button.setVisibility(Button.VISIBLE);
        } else {
            button.setVisibility(Button.INVISIBLE);
        }
    }

    /**
     * Отобразить стоиомость текущего уровня. Также меняет цвет на красный, если стоимость больше, чем количество игрока.
     * @param cost - стоимость текущего уровня
     * @param currentCoins - текущее количество монет
     * @param costText - элемент на который нужно вывести сообщение
     * @param currencyType - тип валюты (platinum или gold)
     */
    private static final String PLATINUM = "platinum";
    private static final String GOLD = "gold";

    /**
     * Only the PLATINUM and GOLD constants are recognised, and both show methods pass one of them.
     * The suffix is placed into the cost string resource together with the price.
     */
    public final void setCostText(int cost, int currentCoins, TextView costText, String currencyType) {
        String currency = null;

        if (currencyType.equals(PLATINUM)) {
            currency = " platinum coins";
        }
        if (currencyType.equals(GOLD)) {
            currency = " gold coins";
        }

        costText.setText(getString(com.cytemex.u_boatcommander.R.string.cost, cost, currency));

        // Red means unaffordable. A price equal to the balance stays black, which matches the <=
        // test in setButtonVisibility.
        if (cost > currentCoins) {
            costText.setTextColor(Color.RED);
        } else {
            costText.setTextColor(Color.BLACK);
        }
    }

    /**
     * Обновить текущие уровни покупки и при необходимости скрыть карточку.
     */
    public final void updateLevels() {
        // Levels are drawn before requirements, costs and buttons in both show methods. Caps
        // passed here must match the ones checked in the confirm switch.
        updateLevelCard(lifeLevel, 5, lifeCard, lifeLevelText);
        if (platinumMode) {
            updateLevelCard(fiveLifeLevel, 5, fiveLifeCard, fiveLifeLevelText);
        } else {
            // Gold mode hides five-life whatever its level. Switching back to platinum calls
            // updateLevelCard, which sets VISIBLE again.
            fiveLifeCard.setVisibility(View.GONE);
        }
        updateLevelCard(submarineSpeedLevel, 3, submarineSpeedCard, submarineSpeedLevelText);
        updateLevelCard(increaseGoldLevel, 5, increaseGoldCard, increaseGoldLevelText);
        updateLevelCard(increaseFameLevel, 5, increaseFameCard, increaseFameLevelText);
        updateLevelCard(decreaseSpeedNLevel, 3, decreaseSpeedNCard, decreaseSpeedNLevelText);
        updateLevelCard(decreaseSpeedPLevel, 3, decreaseSpeedPCard, decreaseSpeedPLevelText);
        updateLevelCard(chanceLevel, 3, chanceBonusCard, chanceBonusLevelText);
    }

    /**
     * Обновить состояние требений. Красные или черные.
     */
    public final void updateRequirements() {
        // In platinum mode every card shows the first rank name in black, because rank is not
        // checked for platinum purchases.
        if (platinumMode) {
            lifeRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            lifeRequirementText.setTextColor(Color.BLACK);

            fiveLifeRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            fiveLifeRequirementText.setTextColor(Color.BLACK);

            submarineSpeedRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            submarineSpeedRequirementText.setTextColor(Color.BLACK);

            increaseGoldRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            increaseGoldRequirementText.setTextColor(Color.BLACK);

            increaseFameRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            increaseFameRequirementText.setTextColor(Color.BLACK);

            decreaseSpeedNRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            decreaseSpeedNRequirementText.setTextColor(Color.BLACK);

            decreaseSpeedPRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            decreaseSpeedPRequirementText.setTextColor(Color.BLACK);

            chanceBonusRequirementText.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankNames[0]));
            chanceBonusRequirementText.setTextColor(Color.BLACK);
        } else {
            // Gold mode colours each requirement by the player's rank; five-life has no line here
            // because its card is hidden in this mode.
            setRequirementText(lifeRequirementText, rank, rankRequirements[lifeLevel], rankNames[lifeLevel]);
            setRequirementText(submarineSpeedRequirementText, rank, rankRequirements[submarineSpeedLevel], rankNames[submarineSpeedLevel]);
            setRequirementText(increaseGoldRequirementText, rank, rankRequirements[increaseGoldLevel], rankNames[increaseGoldLevel]);
            setRequirementText(increaseFameRequirementText, rank, rankRequirements[increaseFameLevel], rankNames[increaseFameLevel]);
            setRequirementText(decreaseSpeedNRequirementText, rank, rankRequirements[decreaseSpeedNLevel], rankNames[decreaseSpeedNLevel]);
            setRequirementText(decreaseSpeedPRequirementText, rank, rankRequirements[decreaseSpeedPLevel], rankNames[decreaseSpeedPLevel]);
            setRequirementText(chanceBonusRequirementText, rank, rankRequirements[chanceLevel], rankNames[chanceLevel]);
        }
    }

    /**
     * Обновить одну карточку.
     * @param level - текущий уровень
     * @param maxLevel - максимальный уровень
     * @param card - CardView объект
     * @param levelText - TextView объект
     */
    public final void updateLevelCard(int level, int maxLevel, CardView card, TextView levelText) {
        // At or above the cap the label uses maxLevel, not level, so a stored level past the cap
        // never indexes beyond levelLabels. With a cap of 3 the label reads 4 and the card hides.
        if (level >= maxLevel) {
            levelText.setText(getString(com.cytemex.u_boatcommander.R.string.level, levelLabels[maxLevel]));
            card.setVisibility(View.GONE);
        } else {
            // VISIBLE is set every time, because a card hidden earlier, such as five-life after
            // gold mode, must come back on the next platinum draw.
            card.setVisibility(View.VISIBLE);
            levelText.setText(getString(com.cytemex.u_boatcommander.R.string.level, levelLabels[level]));
        }
    }

    /**
     * Метод отображения требовании для улучшения корабля
     * @param textView для вывода сообщения
     * @param rank текущий ранг игрока
     * @param requiredRank требуемый ранг для покупки
     * @param rankName текстовое название требуемого ранга
     */
    public final void setRequirementText(TextView textView, int rank, int requiredRank, String rankName) {
        textView.setText(getString(com.cytemex.u_boatcommander.R.string.requirement_rank, rankName));
        // Red when the player's rank is below what the next level needs; otherwise black, as in
        // setCostText.
        if (rank < requiredRank) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(Color.BLACK);
        }
    }
}
