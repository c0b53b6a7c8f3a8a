/*
 * Shows the briefing screen before a level. It reads the current level, remaining lives and shop
 * upgrades from the "prefs" SharedPreferences, then works out each item's gold or fame value, the
 * star chance and every falling speed, and writes them into the table. A switch on the level sets
 * one or two collection targets and hides the rows of items not yet in play. Three buttons lead
 * on: to the game, or to game over when no lives are left; to the main menu; and to the shop. The
 * SoundManager is built in onCreate, released in onStop and rebuilt in onRestart, so the click
 * sound has a live pool whenever the screen is visible.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import app.audio.SoundManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Every view reference is filled in onCreate before any listener is attached, so the handlers and
 * the level switch can use the fields without null checks.
 */
public class DescriptionLevelActivity extends AppCompatActivity {

    public TextView levelText;
    public ImageView target1Image;
    public TextView target1Text;
    public ImageView target2Image;
    public TextView target2Text;
    public TextView coinText;
    public TextView diamondText;
    public TextView redStarText;
    public TextView greenStarText;
    public TextView yellowStarText;
    /**
     * Read once in onCreate from the "life" preference, with a default of 5; the play handler uses
     * it to choose between the game and the game-over screen.
     */
    public int lives;
    /**
     * Rows for items that enter play only at later levels; the level switch hides each one
     * together with its matching speed row below.
     */
    public TableRow bombRow;
    public TableRow torpedoRow;
    public TableRow redStarRow;
    public TableRow greenStarRow;
    public TableRow yellowStarRow;
    /**
     * Shared by all three button handlers; it holds whichever screen the latest click chose.
     */
    public Intent nextIntent;
    /**
     * Speed texts for every item; on level 1 only the first four get any text, and those get the
     * unknown placeholder.
     */
    public TextView submarineSpeedText;
    public TextView coinSpeedText;
    public TextView diamondSpeedText;
    public TextView redStarSpeedText;
    public TextView greenStarSpeedText;
    public TextView yellowStarSpeedText;
    public TextView skullSpeedText;
    public TextView bombSpeedText;
    public TextView torpedoSpeedText;
    /**
     * Show the raw gold and fame bonus percentages bought in the shop.
     */
    public TextView goldPercentText;
    public TextView famePercentText;
    /**
     * Kept as a field because its visibility depends on the level: hidden on level 1 and shown
     * from level 2 on.
     */
    public Button shopButton;
    public TableRow bombSpeedRow;
    public TableRow torpedoSpeedRow;
    public TableRow redStarSpeedRow;
    public TableRow greenStarSpeedRow;
    public TableRow yellowStarSpeedRow;

    /**
     * Replaced in onRestart, because onStop releases the pool inside the previous instance.
     */
    public SoundManager soundManager;

    /**
     * Builds the whole screen in one pass: it loads the layout and views, reads the preferences,
     * computes values and speeds, applies the per-level layout, attaches the three click handlers
     * and starts the banner ad load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_level);

        // Hides the status bar so the briefing fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created before any listener is attached, so a click always finds a SoundManager.
        soundManager = new SoundManager(this);

        levelText = findViewById(R.id.tv_level);
        target1Image = findViewById(R.id.iv_target1);
        target1Text = findViewById(R.id.tv_target1);
        target2Image = findViewById(R.id.iv_target2);
        target2Text = findViewById(R.id.tv_target2);
        coinText = findViewById(R.id.tv_coin);
        diamondText = findViewById(R.id.tv_diamond);
        redStarText = findViewById(R.id.tv_red_star);
        greenStarText = findViewById(R.id.tv_green_star);
        yellowStarText = findViewById(R.id.tv_yellow_star);
        bombRow = findViewById(R.id.tr_bomb);
        torpedoRow = findViewById(R.id.tr_torpedo);
        redStarRow = findViewById(R.id.tr_red_star);
        greenStarRow = findViewById(R.id.tr_green_star);
        yellowStarRow = findViewById(R.id.tr_yellow_star);
        // Per the listeners below, btn1 leads to the game, btn2 to the main menu and btn3 to the
        // shop; only the shop button is kept as a field.
        Button playButton = findViewById(R.id.btn1);
        Button menuButton = findViewById(R.id.btn2);
        shopButton = findViewById(R.id.btn3);
        submarineSpeedText = findViewById(R.id.tv_submarine_speed);
        coinSpeedText = findViewById(R.id.tv_coin_speed);
        diamondSpeedText = findViewById(R.id.tv_diamond_speed);
        redStarSpeedText = findViewById(R.id.tv_red_star_speed);
        greenStarSpeedText = findViewById(R.id.tv_green_star_speed);
        yellowStarSpeedText = findViewById(R.id.tv_yellow_star_speed);
        skullSpeedText = findViewById(R.id.tv_skull_speed);
        bombSpeedText = findViewById(R.id.tv_bomb_speed);
        torpedoSpeedText = findViewById(R.id.tv_torpedo_speed);
        goldPercentText = findViewById(R.id.tv_gold_percent);
        famePercentText = findViewById(R.id.tv_fame_percent);

        bombSpeedRow = findViewById(R.id.tr_bomb_speed);
        torpedoSpeedRow = findViewById(R.id.tr_torpedo_speed);
        redStarSpeedRow = findViewById(R.id.tr_red_star_speed);
        greenStarSpeedRow = findViewById(R.id.tr_green_star_speed);
        yellowStarSpeedRow = findViewById(R.id.tr_yellow_star_speed);

        // The second target is hidden by default; only levels 3, 6, 9, 12, 15 and 18 make it
        // visible again in the switch below.
        target2Text.setVisibility(View.GONE);
        target2Image.setVisibility(View.GONE);

        // The defaults are level 1, 5 lives and 0 for every shop upgrade, so a fresh install sees
        // level 1 with base values.
        SharedPreferences sPref = getSharedPreferences("prefs", MODE_PRIVATE);
        int currentLevel = sPref.getInt("level", 1);
        lives = sPref.getInt("life", 5);
        final int chance, positiveGold, positiveFame, submarineSpeed,
                positivePercentSpeed, negativePercentSpeed;
        // Shop upgrades: the star chance bonus, the gold and fame bonus percentages, the submarine
        // speed bonus, and the speed reductions for good items (positive) and harmful items
        // (negative).
        chance = sPref.getInt("shop_chance_p_value", 0);
        positiveGold = sPref.getInt("shop_increase_gold_value", 0);
        positiveFame = sPref.getInt("shop_increase_fame_value", 0);
        submarineSpeed = sPref.getInt("shop_submarine_speed_value", 0);
        positivePercentSpeed = sPref.getInt("shop_decrease_speed_p_value", 0);
        negativePercentSpeed = sPref.getInt("shop_decrease_speed_n_value", 0);

        // Fills the level heading from a formatted string resource with the level number.
        levelText.setText(getResources().getString(R.string.level, currentLevel));

        final int goldCoin, goldDiamond, goldRedStar, goldGreenStar, goldYellowStar,
                goldBonusPercent, starBonusPercent, chancePValue;

        // Item values grow linearly with the level; at level 4 they are coin 40, diamond 100, red
        // star 100, green star 200 and yellow star 400.
        int coinValueBase = currentLevel * 10;
        int diamondValueBase = currentLevel * 25;
        // The red star shares the diamond base, but it takes the fame bonus rather than the gold
        // bonus.
        int redStarValueBase = diamondValueBase;
        int greenStarValueBase = currentLevel * 50;
        int yellowStarValueBase = currentLevel * 100;

        // Coins and diamonds use the gold bonus; all three stars use the fame bonus.
        goldBonusPercent = positiveGold;
        starBonusPercent = positiveFame;

        // The base times the percent is multiplied as an int and then divided as a float, so
        // fractions survive; e.g. base 30 at 15% gives 4.5.
        float coinBonus = coinValueBase * goldBonusPercent / 100.0F;
        float diamondBonus = diamondValueBase * goldBonusPercent / 100.0F;
        float redStarBonus = redStarValueBase * starBonusPercent / 100.0F;
        float greenStarBonus = greenStarValueBase * starBonusPercent / 100.0F;
        float yellowStarBonus = yellowStarValueBase * starBonusPercent / 100.0F;

        // Adds directly to the base star chance of 3 percent, e.g. an upgrade value of 2 shows 5
        // percent.
        chancePValue = chance;

        // Math.ceil rounds any partial bonus up, so the 4.5 above becomes 5 and the coin shows 35;
        // a 0% bonus adds nothing.
        goldCoin = coinValueBase + (int) Math.ceil(coinBonus);
        goldDiamond = diamondValueBase + (int) Math.ceil(diamondBonus);
        goldRedStar = redStarValueBase + (int) Math.ceil(redStarBonus);
        goldGreenStar = greenStarValueBase + (int) Math.ceil(greenStarBonus);
        goldYellowStar = yellowStarValueBase + (int) Math.ceil(yellowStarBonus);

        // The same chance is shown for all star types
        final int starChancePercent = 3 + chancePValue;

        final int submarineSpeedBase, speedUp, coinSpeed, diamondSpeed, bombSpeed,torpedoSpeed,
                skullSpeed, redStarSpeed, yellowStarSpeed, greenStarSpeed;

        // A general speed-up that is added to every item speed but not to the submarine.
        speedUp = sPref.getInt("speed_up_value", 0);
        // The submarine speed is the stored value plus the shop upgrade, with no speed-up applied.
        submarineSpeedBase = sPref.getInt("submarine_speed_value", 0) + submarineSpeed;
        // Good items (coin, diamond and the stars) subtract the positive reduction; e.g. a stored
        // 8, a reduction of 2 and a speed-up of 1 give 7.
        coinSpeed = sPref.getInt("coin_speed_value", 0) - positivePercentSpeed + speedUp;
        diamondSpeed = sPref.getInt("diamond_speed_value", 0) - positivePercentSpeed + speedUp;
        // Harmful items (skull, bomb and torpedo) subtract the negative reduction instead. Nothing
        // clamps these values, so large reductions can show zero or negative speeds.
        skullSpeed = sPref.getInt("skull_speed_value", 0) - negativePercentSpeed + speedUp;
        bombSpeed = sPref.getInt("bomb_speed_value", 0)  - negativePercentSpeed + speedUp;
        torpedoSpeed = sPref.getInt("torpedo_speed_value", 0) - negativePercentSpeed+  speedUp;
        redStarSpeed = sPref.getInt("red_star_speed_value", 0) - positivePercentSpeed + speedUp;
        greenStarSpeed = sPref.getInt("green_star_speed_value", 0) - positivePercentSpeed + speedUp;
        yellowStarSpeed = sPref.getInt("yellow_star_speed_value", 0) - positivePercentSpeed + speedUp;


        // Level 1 hides the shop and shows the unknown placeholder for the four speeds in play.
        // The star, bomb and torpedo speed texts stay unset because the switch hides their rows on
        // this level.
        if (currentLevel == 1) {
            shopButton.setVisibility(View.INVISIBLE);
            submarineSpeedText.setText(
                    getResources().getString(R.string.empty_string, getResources().getString(R.string.unknown)));
            coinSpeedText.setText(
                    getResources().getString(R.string.empty_string, getResources().getString(R.string.unknown)));
            diamondSpeedText.setText(
                    getResources().getString(R.string.empty_string, getResources().getString(R.string.unknown)));
            skullSpeedText.setText(
                    getResources().getString(R.string.empty_string, getResources().getString(R.string.unknown)));
        } else {
            // From level 2 on, all nine speeds are written even for rows that the switch then
            // hides.
            shopButton.setVisibility(View.VISIBLE);
            submarineSpeedText.setText(
                    getResources().getString(R.string.speed, submarineSpeedBase));
            coinSpeedText.setText(
                    getResources().getString(R.string.speed, coinSpeed));
            diamondSpeedText.setText(
                    getResources().getString(R.string.speed, diamondSpeed));
            skullSpeedText.setText(
                    getResources().getString(R.string.speed, skullSpeed));
            redStarSpeedText.setText(
                    getResources().getString(R.string.speed, redStarSpeed));
            greenStarSpeedText.setText(
                    getResources().getString(R.string.speed, greenStarSpeed));
            yellowStarSpeedText.setText(
                    getResources().getString(R.string.speed, yellowStarSpeed));
            bombSpeedText.setText(
                    getResources().getString(R.string.speed, bombSpeed));
            torpedoSpeedText.setText(
                    getResources().getString(R.string.speed, torpedoSpeed));

        }

        // Coins and diamonds share one description format that takes only the value.
        coinText.setText(
                getResources().getString(R.string.gold_description, goldCoin)
        );
        diamondText.setText(
                getResources().getString(R.string.gold_description, goldDiamond)
        );
        // Red and green star descriptions take the value, the shared chance and a fixed 250; the
        // yellow one takes only the value and the chance.
        redStarText.setText(
                getResources().getString(R.string.red_star_description, goldRedStar, starChancePercent, 250)
        );
        greenStarText.setText(
                getResources().getString(R.string.green_star_description, goldGreenStar, starChancePercent, 250)
        );

        yellowStarText.setText(
                getResources().getString(R.string.yellow_star_description, goldYellowStar, starChancePercent)
        );
        // The same positive-bonus format is used for both percentages.
        goldPercentText.setText(
                getResources().getString(R.string.positive_bonus, goldBonusPercent)
        );
        famePercentText.setText(
                getResources().getString(R.string.positive_bonus, starBonusPercent)
        );

        // Items unlock in steps of three levels. Levels 1 to 3 show only coins, diamonds and
        // skulls. Levels 4 to 6 add red stars, 7 to 9 add bombs, 10 to 12 add green stars, 13 to
        // 15 add yellow stars and 16 to 18 add torpedoes. Any level outside 1 to 18 matches no
        // case, so every row stays visible and the first target keeps its layout default.
        switch (currentLevel) {
            case 1:
                // Target counts rise with the level band: 10, then 12, 15, 20 and 25.
                target1Text.setText(
                        getResources().getString(R.string.collect_coins, 10));
                target1Image.setImageResource(R.drawable.coin);
                redStarRow.setVisibility(View.GONE);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                bombRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                redStarSpeedRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                bombSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 2:
                target1Text.setText(
                        getResources().getString(R.string.collect_diamonds, 10));
                target1Image.setImageResource(R.drawable.diamond);
                redStarRow.setVisibility(View.GONE);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                bombRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                redStarSpeedRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                bombSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            // The third level of each band asks for two targets at once, which turns the second
            // target view back on.
            case 3:
                target1Text.setText(
                        getResources().getString(R.string.collect_coins, 10));
                target1Image.setImageResource(R.drawable.coin);
                target2Text.setVisibility(View.VISIBLE);
                target2Image.setVisibility(View.VISIBLE);
                target2Text.setText(
                        getResources().getString(R.string.collect_diamonds, 10));
                target2Image.setImageResource(R.drawable.diamond);
                redStarRow.setVisibility(View.GONE);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                bombRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                redStarSpeedRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                bombSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            // Red star rows stay visible from here on, so only bomb, green, yellow and torpedo are
            // hidden.
            case 4:
                target1Text.setText(
                        getResources().getString(R.string.collect_diamonds, 12));
                target1Image.setImageResource(R.drawable.diamond);
                bombRow.setVisibility(View.GONE);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                bombSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 5:
                target1Text.setText(
                        getResources().getString(R.string.collect_red_stars, 12));
                target1Image.setImageResource(R.drawable.red_star);
                bombRow.setVisibility(View.GONE);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                bombSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 6:
                target1Text.setText(
                        getResources().getString(R.string.collect_diamonds, 12));
                target1Image.setImageResource(R.drawable.diamond);
                target2Text.setVisibility(View.VISIBLE);
                target2Image.setVisibility(View.VISIBLE);
                target2Text.setText(
                        getResources().getString(R.string.collect_red_stars, 12));
                target2Image.setImageResource(R.drawable.red_star);
                bombRow.setVisibility(View.GONE);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                bombSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            // Bomb rows now stay visible; only green, yellow and torpedo are hidden.
            case 7:
                target1Text.setText(
                        getResources().getString(R.string.collect_red_stars, 15));
                target1Image.setImageResource(R.drawable.red_star);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 8:
                target1Text.setText(
                        getResources().getString(R.string.collect_coins, 15));
                target1Image.setImageResource(R.drawable.coin);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 9:
                target1Text.setText(
                        getResources().getString(R.string.collect_red_stars, 15));
                target1Image.setImageResource(R.drawable.red_star);
                target2Text.setVisibility(View.VISIBLE);
                target2Image.setVisibility(View.VISIBLE);
                target2Text.setText(
                        getResources().getString(R.string.collect_coins, 15));
                target2Image.setImageResource(R.drawable.coin);
                greenStarRow.setVisibility(View.GONE);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                greenStarSpeedRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);

                break;
            // Green star rows join; only yellow and torpedo are hidden.
            case 10:
                target1Text.setText(
                        getResources().getString(R.string.collect_diamonds, 20));
                target1Image.setImageResource(R.drawable.diamond);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 11:
                target1Text.setText(
                        getResources().getString(R.string.collect_green_stars, 20));
                target1Image.setImageResource(R.drawable.green_star);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 12:
                target1Text.setText(
                        getResources().getString(R.string.collect_coins, 20));
                target1Image.setImageResource(R.drawable.coin);
                target2Text.setVisibility(View.VISIBLE);
                target2Image.setVisibility(View.VISIBLE);
                target2Text.setText(
                        getResources().getString(R.string.collect_green_stars, 20));
                target2Image.setImageResource(R.drawable.green_star);
                yellowStarRow.setVisibility(View.GONE);
                torpedoRow.setVisibility(View.GONE);
                yellowStarSpeedRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            // Yellow star rows join; only the torpedo rows are hidden.
            case 13:
                target1Text.setText(
                        getResources().getString(R.string.collect_green_stars, 25));
                target1Image.setImageResource(R.drawable.green_star);
                torpedoRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 14:
                target1Text.setText(
                        getResources().getString(R.string.collect_yellow_stars, 25));
                target1Image.setImageResource(R.drawable.yellow_star);
                torpedoRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            case 15:
                target1Text.setText(
                        getResources().getString(R.string.collect_diamonds, 25));
                target1Image.setImageResource(R.drawable.diamond);
                target2Text.setVisibility(View.VISIBLE);
                target2Image.setVisibility(View.VISIBLE);
                target2Text.setText(
                        getResources().getString(R.string.collect_yellow_stars, 25));
                target2Image.setImageResource(R.drawable.yellow_star);
                torpedoRow.setVisibility(View.GONE);
                torpedoSpeedRow.setVisibility(View.GONE);
                break;
            // From level 16 nothing is hidden, so the torpedo rows appear too.
            case 16:
                target1Text.setText(
                        getResources().getString(R.string.collect_red_stars, 25));
                target1Image.setImageResource(R.drawable.red_star);
                break;
            case 17:
                target1Text.setText(
                        getResources().getString(R.string.collect_coins, 25));
                target1Image.setImageResource(R.drawable.coin);
                break;
            case 18:
                target1Text.setText(
                        getResources().getString(R.string.collect_yellow_stars, 25));
                target1Image.setImageResource(R.drawable.yellow_star);
                target2Text.setVisibility(View.VISIBLE);
                target2Image.setVisibility(View.VISIBLE);
                target2Text.setText(
                        getResources().getString(R.string.collect_coins, 25));
                target2Image.setImageResource(R.drawable.coin);
                break;
        }
        // The lives check happens at click time but uses the field read in onCreate.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click always plays at full volume (100 percent).
                soundManager.playClick(100);
                // At zero or fewer lives, play leads to game over instead of the game.
                if (lives <= 0) {
                    nextIntent = new Intent(DescriptionLevelActivity.this, GameOverActivity.class);
                } else nextIntent = new Intent(DescriptionLevelActivity.this, Game3Activity.class);
                startActivity(nextIntent);
            }
        });
        // Returns to the main menu.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(100);
                nextIntent = new Intent(DescriptionLevelActivity.this, MainActivity.class);
                startActivity(nextIntent);
                soundManager.soundPool.release();
            }
        });
        // Only reachable from level 2 on, since level 1 hides this button.
        shopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(100);
                nextIntent = new Intent(DescriptionLevelActivity.this, ShopActivity.class);
                startActivity(nextIntent);
            }
        });

        // The child-directed tag is set before initialization, so every ad request from this point
        // carries it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTagForChildDirectedTreatment(1)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
// Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(DescriptionLevelActivity.this, new OnInitializationCompleteListener() {
            // The callback is empty, so nothing waits for initialization; the ad load below is
            // started regardless.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // A default request, which takes the global configuration set above.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner view comes from the layout under the id adView.
        AdView adView = findViewById(R.id.adView);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Leaving out the super call keeps the activity from finishing, so the player must use a
     * button to leave.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    /**
     * Releases the sound pool whenever the screen stops being visible. This includes after any of
     * the three buttons starts another activity. onRestart makes a new one when the screen comes
     * back.
     */
    @Override
    public void onStop() {
        // The framework's own stop handling runs first, then the pool is released.
        super.onStop();
        soundManager.soundPool.release();
    }

    /**
     * Runs when the screen comes back after onStop. A fresh SoundManager reloads the four samples
     * and overwrites the static IDs, replacing the pool that onStop released.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        soundManager = new SoundManager(this);
    }
}
