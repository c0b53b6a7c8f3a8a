/*
 * Runs one level of a side-scrolling submarine game: holding the screen makes the submarine rise
 * and letting go makes it sink, while coins, diamonds, stars, skulls, bombs and torpedoes scroll
 * in from the right. onCreate reads saved progress, shop upgrades and volumes from the "prefs"
 * SharedPreferences and sizes the speeds to the screen. The first touch starts a Timer whose 20 ms
 * ticks are posted to a Handler, and each tick checks the level target, tests pickups and hits,
 * and moves every item. A reached target or a hit cancels the timer and sets it to null, the
 * shared sign that the level has ended, which onStop, onRestart and the target methods read.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.Game3ResultClickListener;
import app.listeners.Game3LevelCompleteRunnable;
import app.audio.SoundManager;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Game3Activity extends AppCompatActivity {

    public TextView startText;
    public ImageView uboatImage;
    public ImageView diamondImage;
    public ImageView skullImage;
    public ImageView coinImage;
    public ImageView bombImage;
    public ImageView torpedoImage;
    public ImageView redStarImage;
    public ImageView greenStarImage;
    public ImageView yellowStarImage;
    public TextView goldText;
    public TextView fameText;
    public TextView levelText;
    public TextView scoreText;
    public TextView lifeText;
    public TextView bonusTitleText;
    public TextView bonusValueText;
    public TextView target1Text;
    public TextView target2Text;
    public TextView target2TitleText;
    public ImageView target1Image;
    public ImageView target2Image;

    /**
     * Display size in pixels, read once in onCreate. The width sets item speeds and the right edge
     * where items respawn, and the height sets the submarine speed.
     */
    public int screenWidth, screenHeight;
    /**
     * Left edge of each scrolling item. They start at 0, so on its first tick each item subtracts
     * its speed, goes negative and respawns just past the right edge at a random height.
     */
    public float bombX, skullX, torpedoX, coinX, diamondX, redStarX, greenStarX, yellowStarX;
    /**
     * uboatY is the submarine's top edge, kept between 0 and frameHeight - uboatHeight. The others
     * are item top edges, picked whenever the item respawns.
     */
    public float uboatY, bombY, skullY, torpedoY, coinY, diamondY, redStarY, greenStarY, yellowStarY;
    /**
     * Remaining submarines, loaded with a default of 5. A hit lowers it, a won yellow star roll
     * raises it, and handleSubmarineLoss picks the result by whether it is still above 0.
     */
    public int life;
    /**
     * Running totals carried across levels and saved under "level", "score", "gold" and "fame".
     * Fame alone decides the rank when a target is reached.
     */
    public int level = 1, score, gold, fame;
    /**
     * Read on the first touch, after layout, because getHeight gives 0 before views are measured.
     * frameHeight bounds the submarine and the random item heights, and uboatHeight is both the
     * side of the hit box and the clamp margin.
     */
    public int frameHeight, uboatHeight;
    /**
     * Pixels moved per 20 ms tick, fixed once in onCreate from screen size, shop upgrades and
     * speedUpValue. Later changes to speedUpValue do not reach them.
     */
    public int torpedoSpeed, bombSpeed, uboatSpeed, redStarSpeed, greenStarSpeed, yellowStarSpeed, skullSpeed, diamondSpeed, coinSpeed;
    /**
     * Shop upgrades: the submarine value adds to its speed, shopSpeedDecreaseP slows coins,
     * diamonds and stars, shopSpeedDecreaseN slows skulls, bombs and torpedoes, the gold and fame
     * values are percents added to rewards, and shopChanceP raises the bonus threshold.
     */
    public int shopSubmarineSpeed, shopGoldIncrease, shopSpeedDecreaseN, shopSpeedDecreaseP, shopChanceP, shopFameIncrease;
    public int volumePositiveEffect, volumeNegativeEffect, volumeExplosionEffect;
    /**
     * Counters for the level being played, restored from prefs, so whatever showResultDialog saved
     * carries into the next run of this activity until resetLevelCounters zeroes those keys.
     * setupLevel compares the item counters with the target.
     */
    public int currentSubmarineLoss = 0, currentCoins = 0, currentDiamonds = 0, currentRedStars = 0, currentGreenStars = 0, currentYellowStars = 0, currentBombs = 0, currentSkulls = 0, currentTorpedoes = 0;
    public int currentScore = 0, currentGold = 0, currentFame = 0;
    /**
     * All-time totals saved under the total_* keys. The random bonuses change score, gold and fame
     * but not these.
     */
    public int totalScore, totalGold, totalFame;
    public int totalSkulls, totalBombs, totalTorpedoes;
    public int totalRedStars, totalGreenStars, totalYellowStars, totalCoins, totalDiamonds;
    /**
     * Per-item counts saved under their own keys. Skulls, bombs and torpedoes are counted when
     * they respawn, the other items when they are collected, and submarineLossCount on every hit.
     */
    public int bombCount, skullCount, torpedoCount, coinCount, diamondCount, redStarCount, greenStarCount, yellowStarCount, submarineLossCount;
    public int rank;
    public Dialog dialog;

    public SoundManager soundEffects;

    /**
     * Items still needed for each target, shown in the target texts. speedUpValue is 1 from level
     * 12 on and is added to each item speed, which is why onCreate calls setupLevel before working
     * out the speeds.
     */
    public int target1Count, target2Count, speedUpValue = 0;

    /**
     * bonusChance is the base percent threshold of rollBonus, which adds the chance upgrade to it
     * on every call.
     */
    public int bonusChance = 3;
    /**
     * Result of the last rollBonus call; it is read only right after it is set.
     */
    public boolean bonusActive = false;
    /**
     * The game loop's timer; null means the level has ended, set so by handleSubmarineLoss or a
     * reached target. onStop swaps a live one for a new, unscheduled Timer because a cancelled
     * Timer cannot schedule again.
     */
    public Timer timer = new Timer();
    /**
     * Created with the activity on the main thread, so every tick and delayed dialog posted
     * through it runs there and may touch views. The bonus code replaces this field with a new
     * Handler, after which onStop's removeCallbacksAndMessages reaches only the newest one.
     */
    public Handler handler = new Handler();
    /**
     * touchHeld steers the submarine: while it is true the submarine rises, otherwise it sinks.
     * gameStarted makes sure the first touch schedules the timer only once, until onStop stops it.
     */
    public boolean touchHeld = false, gameStarted = false;

    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game3);

        // Hides the status bar so the game frame can use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        soundEffects = new SoundManager(this);
        startText = findViewById(R.id.tv_start);
        uboatImage = findViewById(R.id.iv_uboat);
        uboatImage.setImageResource(R.drawable.uboat);
        diamondImage = findViewById(R.id.iv_diamond);
        skullImage = findViewById(R.id.iv_skull);
        coinImage = findViewById(R.id.iv_coin);
        bombImage = findViewById(R.id.iv_bomb);
        torpedoImage = findViewById(R.id.iv_torpedo);
        redStarImage = findViewById(R.id.iv_red_star);
        greenStarImage = findViewById(R.id.iv_green_star);
        yellowStarImage = findViewById(R.id.iv_yellow_star);
        target1Image = findViewById(R.id.iv_target1);
        target2Image = findViewById(R.id.iv_target2);
        // The second target row stays hidden unless the level check at the end of onCreate finds a
        // double-target level.
        target2Image.setVisibility(View.INVISIBLE);
        goldText = findViewById(R.id.tv_gold);
        fameText = findViewById(R.id.tv_fame);
        levelText = findViewById(R.id.tv_level);
        target1Text = findViewById(R.id.tv_target1);
        target2Text = findViewById(R.id.tv_target2);
        target2TitleText = findViewById(R.id.tv_target2_title);
        target2TitleText.setVisibility(View.INVISIBLE);
        lifeText = findViewById(R.id.tv_life);
        scoreText = findViewById(R.id.tv_score);
        bonusTitleText = findViewById(R.id.tv_bonus_title);
        bonusValueText = findViewById(R.id.tv_bonus_value);
        // The bonus labels show only for a second after a won rollBonus.
        bonusTitleText.setVisibility(View.INVISIBLE);
        bonusValueText.setVisibility(View.INVISIBLE);

        // Player progress, shop upgrades and sound volumes
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // The defaults apply on a first run, when no key is stored yet: level 1, five submarines
        // and zero counts.
        level = prefs.getInt("level", 1);
        score = prefs.getInt("score", 0);
        gold = prefs.getInt("gold", 0);
        fame = prefs.getInt("fame", 0);
        life = prefs.getInt("life", 5);
        bombCount = prefs.getInt("bomb", 0);
        skullCount = prefs.getInt("skull", 0);
        torpedoCount = prefs.getInt("torpedo", 0);
        coinCount = prefs.getInt("coin", 0);
        diamondCount = prefs.getInt("diamond", 0);
        redStarCount = prefs.getInt("red_star", 0);
        greenStarCount = prefs.getInt("green_star", 0);
        yellowStarCount = prefs.getInt("yellow_star", 0);
        submarineLossCount = prefs.getInt("submarine_loss", 0);
        rank = prefs.getInt("rank", 0);

        shopSubmarineSpeed = prefs.getInt("shop_submarine_speed_value", 0);
        shopGoldIncrease = prefs.getInt("shop_increase_gold_value", 0);
        shopFameIncrease = prefs.getInt("shop_increase_fame_value", 0);
        shopSpeedDecreaseN = prefs.getInt("shop_decrease_speed_n_value", 0);
        shopSpeedDecreaseP = prefs.getInt("shop_decrease_speed_p_value", 0);
        shopChanceP = prefs.getInt("shop_chance_p_value", 0);
        // Coins and diamonds play with the positive volume, stars with the negative one, and hits
        // with the explosion one.
        volumePositiveEffect = prefs.getInt("volume_positive_effect", 75);
        volumeNegativeEffect = prefs.getInt("volume_negative_effect", 50);
        volumeExplosionEffect = prefs.getInt("volume_explosion_effect", 50);

        // All-time totals
        totalScore = prefs.getInt("total_score_count", 0);
        totalGold = prefs.getInt("total_gold_count", 0);
        totalFame = prefs.getInt("total_fame_count", 0);

        totalSkulls = prefs.getInt("total_skull_count", 0);
        totalBombs = prefs.getInt("total_bomb_count", 0);
        totalTorpedoes = prefs.getInt("total_torpedo_count", 0);
        totalRedStars = prefs.getInt("total_red_star_count", 0);
        totalGreenStars = prefs.getInt("total_green_star_count", 0);
        totalYellowStars = prefs.getInt("total_yellow_star_count", 0);
        totalCoins = prefs.getInt("total_coin_count", 0);
        totalDiamonds = prefs.getInt("total_diamond_count", 0);

        // Counters of the current level
        currentScore = prefs.getInt("currentScore", 0);
        currentGold = prefs.getInt("currentGold", 0);
        currentFame = prefs.getInt("currentFame", 0);

        currentSubmarineLoss = prefs.getInt("currentLossUBoat", 0);
        currentCoins = prefs.getInt("currentCoinCounter", 0);
        currentDiamonds = prefs.getInt("currentDiamondCounter", 0);
        currentRedStars = prefs.getInt("currentRedStarCounter", 0);
        currentGreenStars = prefs.getInt("currentGreenStarCounter", 0);
        currentYellowStars = prefs.getInt("currentYellowStarCounter", 0);
        currentBombs = prefs.getInt("currentBombCounter", 0);
        currentSkulls = prefs.getInt("currentSkullCounter", 0);
        currentTorpedoes = prefs.getInt("currentTorpedoCounter", 0);

        // The usable display size in pixels is taken as the play width and height.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        screenWidth = size.x;
        screenHeight = size.y;

        // Runs before the speeds, so a level from 12 upward already has speedUpValue 1 when they
        // are worked out. It also fills the target image and remaining count.
        setupLevel(level);

        // Speeds scale with the screen size and the shop upgrades
        uboatSpeed = Math.round(screenHeight / 80F) + shopSubmarineSpeed;
        // For a width of 1080, 1080/44 = 24.55 rounds to 25. With a shop decrease of 2 and
        // speedUpValue 1, a coin moves 24 pixels a tick and goes from 1110 to below 0 in 47 ticks,
        // just under a second.
        coinSpeed = Math.round(screenWidth / 44F) - shopSpeedDecreaseP + speedUpValue;
        skullSpeed = Math.round(screenWidth / 44F) - shopSpeedDecreaseN + speedUpValue;
        diamondSpeed = Math.round(screenWidth / 37F) - shopSpeedDecreaseP + speedUpValue;
        bombSpeed = Math.round(screenWidth / 40F) - shopSpeedDecreaseN + speedUpValue;
        torpedoSpeed = Math.round(screenWidth / 32F) - shopSpeedDecreaseN + speedUpValue;
        // Rounds after the subtraction rather than before. With integer upgrades the result equals
        // the other lines' form.
        redStarSpeed = Math.round(screenWidth / 40F - shopSpeedDecreaseP + speedUpValue);
        greenStarSpeed = Math.round(screenWidth / 37F) - shopSpeedDecreaseP + speedUpValue;
        yellowStarSpeed = Math.round(screenWidth / 34F) - shopSpeedDecreaseP + speedUpValue;

        // Start all items off screen
        coinImage.setX(-80);
        coinImage.setY(-80);
        skullImage.setX(-80);
        skullImage.setY(-80);
        diamondImage.setX(-80);
        diamondImage.setY(-80);
        bombImage.setX(-80);
        bombImage.setY(-80);
        torpedoImage.setX(-80);
        torpedoImage.setY(-80);
        redStarImage.setX(-80);
        redStarImage.setY(-80);
        greenStarImage.setX(-80);
        greenStarImage.setY(-80);
        yellowStarImage.setX(-80);
        yellowStarImage.setY(-80);

        // Each counter is shown through the R.string.empty_text format, with the number as its
        // argument.
        scoreText.setText(getResources().getString(R.string.empty_text, score));
        goldText.setText(getResources().getString(R.string.empty_text, gold));
        fameText.setText(getResources().getString(R.string.empty_text, fame));
        levelText.setText(getResources().getString(R.string.empty_text, level));

        // target1Count was just filled in by setupLevel.
        target1Text.setText(getResources().getString(R.string.empty_text, target1Count));

        // These are the levels that setupLevel gives two targets. On the others target2Image stays
        // hidden from the start.
        if(level == 3 || level == 6 || level == 9 || level == 12 || level == 15 || level == 18) {
            target2TitleText.setVisibility(View.VISIBLE);
            target2Text.setText(getResources().getString(R.string.empty_text, target2Count));
            target2Image.setVisibility(View.VISIBLE);
        }else{
            target2TitleText.setVisibility(View.INVISIBLE);
            target2Text.setVisibility(View.INVISIBLE);
        }

        lifeText.setText(getResources().getString(R.string.empty_text, life));
    }

    @Override
    public void onStop() {
        super.onStop();
        // A running loop is stopped with its timer, and the next touch after the screen comes
        // back starts it again on a new one.
        if(timer != null){
            timer.cancel();
            timer = new Timer();
            // Clearing gameStarted makes the next touch read the heights again and schedule the
            // loop on the new timer. Item and submarine positions are fields, so they resume where
            // they stopped.
            gameStarted = false;
        }
        // The sound pool is released here, so no sound can be played after the activity stops;
        // onRestart makes a new one. The pending Handler callbacks are also dropped, including a
        // delayed result dialog, which onRestart then shows.
        soundEffects.soundPool.release();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        soundEffects = new SoundManager(this);
        // The level ended (no timer) but its result dialog was dropped before it showed.
        if(timer == null && dialog == null){
            // For example, a level whose target was reached gives status 2 even with no lives
            // left. Otherwise it is 1 while life is above 0 and 3 at 0.
            showResultDialog(this, targetReached ? 2 : life > 0 ? 1 : 3);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!gameStarted){
            gameStarted = true;

            FrameLayout frameLayout = findViewById(R.id.fl_frame);
            // Measured here rather than in onCreate because views have no size until they are laid
            // out.
            frameHeight = frameLayout.getHeight();
            uboatY = uboatImage.getY();
            uboatHeight = uboatImage.getHeight();

            startText.setVisibility(View.GONE);

            // Fixed-delay schedule with no first delay and a 20 ms period, about 50 ticks a
            // second. The TimerTask runs on the Timer's own thread, so its body is posted to the
            // handler and every state change happens on the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> {

                        // Re-checks the target each tick from the current counters, so a pickup in
                        // this tick is only seen on the next one. When the target is met,
                        // setupLevel cancels and nulls the timer, and the rest of this tick still
                        // runs.
                        setupLevel(level);

                        if(targetReached) {
                            // Rank by fame
                            if(fame <= 4999) rank = 0;
                            else if(fame >= 5000 && fame <= 14999) rank = 1;
                            else if(fame >= 15000 && fame <= 34999) rank = 2;
                            else if(fame >= 35000 && fame <= 54999) rank = 3;
                            else if(fame >= 55000 && fame <= 74999) rank = 4;
                            else if(fame >= 75000 && fame <= 149999) rank = 5;
                            else if(fame >= 150000 && fame <= 249999) rank = 6;
                            else if(fame >= 250000 && fame <= 349999) rank = 7;
                            else if(fame >= 350000 && fame <= 449999) rank = 8;
                            else if(fame >= 450000 && fame <= 599999) rank = 9;
                            else if(fame >= 600000) rank = 10;

                            // Items are hidden at once, and a Game3LevelCompleteRunnable is given
                            // this activity and posted to run one second later.
                            hideAllItems();

                            handler.postDelayed(new Game3LevelCompleteRunnable(Game3Activity.this), 1000);
                        }

                        // Coin pickup
                        float coinCenterX = coinX + coinImage.getWidth()/2F;
                        float coinCenterY = coinY + coinImage.getHeight()/2F;
                        if(0 <= coinCenterX && coinCenterX <= uboatHeight
                                && uboatY <= coinCenterY && coinCenterY <= uboatY + uboatHeight) {
                            soundEffects.playGold(volumePositiveEffect);
                            // Moving the coin to -50 keeps it from counting twice, because the
                            // move step later in this tick finds it below 0 and respawns it at the
                            // right edge.
                            coinX = -50F;
                            // The reward is level × 10 plus the shop percent of that, rounded up:
                            // level 3 with a 15 percent upgrade gives 30 + ceil(4.5) = 35. The
                            // compound assignment narrows the double sum back to int.
                            score += level * 10 + Math.ceil(level * 10 * shopGoldIncrease / 100F);
                            gold += level * 10 + Math.ceil(level * 10 * shopGoldIncrease / 100F);
                            currentCoins++;
                            totalCoins++;
                            coinCount++;

                            // The same amount, worked out again, is added to the all-time and
                            // current-level totals.
                            totalScore += level * 10 + Math.ceil(level * 10 * shopGoldIncrease / 100F);
                            totalGold += level * 10 + Math.ceil(level * 10 * shopGoldIncrease / 100F);

                            currentScore += level * 10 + Math.ceil(level * 10 * shopGoldIncrease / 100F);
                            currentGold += level * 10 + Math.ceil(level * 10 * shopGoldIncrease / 100F);

                            scoreText.setText(getResources().getString(R.string.empty_text, score));
                            goldText.setText(getResources().getString(R.string.empty_text, gold));
                        }

                        // Diamond pickup
                        float diamondCenterX = diamondX + diamondImage.getWidth()/2F;
                        float diamondCenterY = diamondY + diamondImage.getHeight()/2F;
                        if(0 <= diamondCenterX && diamondCenterX <= uboatHeight
                                && uboatY <= diamondCenterY && diamondCenterY <= uboatY + uboatHeight) {
                            soundEffects.playGold(volumePositiveEffect);
                            diamondX = -50F;
                            // Diamonds pay level × 25 plus the gold upgrade percent, rounded up;
                            // level 2 with 10 percent gives 50 + 5 = 55.
                            score += level * 25 + Math.ceil(level * 25 * shopGoldIncrease / 100F);
                            gold += level * 25 + Math.ceil(level * 25 * shopGoldIncrease / 100F);
                            currentDiamonds++;
                            totalDiamonds++;
                            diamondCount++;

                            totalScore += level * 25 + Math.ceil(level * 25 * shopGoldIncrease / 100F);
                            totalGold += level * 25 + Math.ceil(level * 25 * shopGoldIncrease / 100F);

                            currentScore += level * 25 + Math.ceil(level * 25 * shopGoldIncrease / 100F);
                            currentGold += level * 25 + Math.ceil(level * 25 * shopGoldIncrease / 100F);

                            scoreText.setText(getResources().getString(R.string.empty_text, score));
                            goldText.setText(getResources().getString(R.string.empty_text, gold));
                        }

                        // Skull hit
                        float skullCenterX = skullX + skullImage.getWidth()/2F;
                        float skullCenterY = skullY + skullImage.getHeight()/2F;
                        if(0 <= skullCenterX && skullCenterX <= uboatHeight
                                && uboatY <= skullCenterY && skullCenterY <= uboatY + uboatHeight) {
                            // A skull costs one submarine. The explosion image replaces the
                            // submarine, and handleSubmarineLoss stops the loop and posts the
                            // result dialog.
                            soundEffects.playExplosion(volumeExplosionEffect);
                            uboatImage.setImageResource(R.drawable.explosion);
                            skullX = -50F;
                            life--;
                            currentSubmarineLoss++;
                            submarineLossCount++;

                            // Called after life is lowered, because it picks the submarine-sunk or
                            // game-over dialog from the new value.
                            handleSubmarineLoss();

                            lifeText.setText(getResources().getString(R.string.empty_text, life));
                        }

                        // Higher levels add more item types
                        if(level > 3 && level <= 6) {
                            checkRedStarCollect();
                        }else if(level > 6 && level <= 9) {
                            checkRedStarCollect();
                            checkBombHit();
                        }else if(level > 9 && level <= 12) {
                            checkRedStarCollect();
                            checkBombHit();
                            checkGreenStarCollect();
                        }else if(level > 12 && level <= 15) {
                            checkRedStarCollect();
                            checkBombHit();
                            checkGreenStarCollect();
                            checkYellowStarCollect();
                        }else if(level > 15){
                            checkRedStarCollect();
                            checkBombHit();
                            checkGreenStarCollect();
                            checkYellowStarCollect();

                            // Torpedo hit
                            float torpedoCenterX = torpedoX + torpedoImage.getWidth()/2F;
                            float torpedoCenterY = torpedoY + torpedoImage.getHeight()/2F;
                            if(0 <= torpedoCenterX && torpedoCenterX <= uboatHeight
                                    && uboatY <= torpedoCenterY && torpedoCenterY <= uboatY + uboatHeight) {
                                soundEffects.playExplosion(volumeExplosionEffect);
                                uboatImage.setImageResource(R.drawable.explosion);
                                torpedoX = -50F;
                                life--;
                                currentSubmarineLoss++;
                                submarineLossCount++;

                                handleSubmarineLoss();

                                lifeText.setText(getResources().getString(R.string.empty_text, life));
                            }
                        }

                        // Skulls are counted each time one respawns, which happens both for a
                        // skull that leaves by the left edge and for one that was hit and moved to
                        // -50.
                        skullX -= skullSpeed;
                        if(skullX < 0) {
                            skullX = screenWidth + 20;
                            // Random top edge from 0 up to frameHeight minus the item height,
                            // floored, so the whole image fits the frame. With frameHeight 1000
                            // and a 100 pixel skull, any of 0 to 899.
                            skullY = (float) Math.floor(Math.random() * (frameHeight - skullImage.getHeight()));

                            currentSkulls++;
                            skullCount++;
                            totalSkulls++;
                        }
                        skullImage.setX(skullX);
                        skullImage.setY(skullY);

                        // Rise while the screen is held, sink otherwise
                        uboatY = touchHeld ? (uboatY - uboatSpeed) : (uboatY + uboatSpeed);
                        if(uboatY < 0f) uboatY = 0f;
                        if(uboatY > (frameHeight - uboatHeight)) uboatY = frameHeight - uboatHeight;
                        uboatImage.setY(uboatY);

                        coinX -= coinSpeed;
                        if(coinX < 0) {
                            // Each item type respawns a different distance past the right edge,
                            // which staggers their arrival: skulls 20, coins 30, bombs 50,
                            // diamonds 80, red stars 100, torpedoes 140, green stars 150 and
                            // yellow stars 200.
                            coinX = screenWidth + 30;
                            coinY = (float) Math.floor(Math.random() * (frameHeight - coinImage.getHeight()));
                        }
                        coinImage.setX(coinX);
                        coinImage.setY(coinY);

                        diamondX -= diamondSpeed;
                        if(diamondX < 0) {
                            diamondX = screenWidth + 80;
                            diamondY = (float) Math.floor(Math.random() * (frameHeight - diamondImage.getHeight()));
                        }
                        diamondImage.setX(diamondX);
                        diamondImage.setY(diamondY);

                        // Types not used at this level are set to GONE on every tick, so they
                        // neither show nor move, and the matching band above skips their hit
                        // tests.
                        if(level <= 3) {
                            bombImage.setVisibility(View.GONE);
                            torpedoImage.setVisibility(View.GONE);
                            redStarImage.setVisibility(View.GONE);
                            greenStarImage.setVisibility(View.GONE);
                            yellowStarImage.setVisibility(View.GONE);
                        }else if(level > 3 && level <= 6) {
                            moveRedStar();
                            bombImage.setVisibility(View.GONE);
                            torpedoImage.setVisibility(View.GONE);
                            greenStarImage.setVisibility(View.GONE);
                            yellowStarImage.setVisibility(View.GONE);
                        }else if(level > 6 && level <= 9) {
                            moveRedStar();
                            moveBomb();
                            torpedoImage.setVisibility(View.GONE);
                            greenStarImage.setVisibility(View.GONE);
                            yellowStarImage.setVisibility(View.GONE);
                        }else if(level > 9 && level <= 12) {
                            moveRedStar();
                            moveBomb();
                            moveGreenStar();
                            torpedoImage.setVisibility(View.GONE);
                            yellowStarImage.setVisibility(View.GONE);
                        }else if(level > 12 && level <= 15) {
                            moveRedStar();
                            moveBomb();
                            moveGreenStar();
                            moveYellowStar();
                            torpedoImage.setVisibility(View.GONE);
                        }else if(level > 15){
                            moveRedStar();
                            moveBomb();
                            moveGreenStar();
                            moveYellowStar();

                            // Torpedoes appear only above level 15 and move inline rather than
                            // through a helper. Like skulls and bombs, they are counted when they
                            // respawn.
                            torpedoX -= torpedoSpeed;
                            if(torpedoX < 0) {
                                torpedoX = screenWidth + 140;
                                torpedoY = (float) Math.floor(Math.random() * (frameHeight - torpedoImage.getHeight()));

                                // Re-roll once if the torpedo would overlap the skull or the bomb
                                if (Math.abs(skullY - torpedoY) < skullImage.getHeight() || Math.abs(bombY - torpedoY) < bombImage.getHeight()) {
                                    torpedoY = (float) Math.floor(Math.random() * (frameHeight - torpedoImage.getHeight()));
                                }

                                currentTorpedoes++;
                                torpedoCount++;
                                totalTorpedoes++;
                            }

                            torpedoImage.setX(torpedoX);
                            torpedoImage.setY(torpedoY);
                        }
                    });
                }
            }, 0, 20);
        }else{
            // After the start, a press sets touchHeld and a release clears it. Other actions, such
            // as moves, leave it as it is.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                touchHeld = true;
            }else if(event.getAction() == MotionEvent.ACTION_UP){
                touchHeld = false;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Same move-and-respawn pattern as the inline skull, coin and diamond steps, called only from
     * level 4 on. Red stars are counted when collected, not when they respawn.
     */
    public final void moveRedStar() {
        redStarX -= redStarSpeed;
        if(redStarX < 0) {
            redStarX = screenWidth + 100;
            redStarY = (float) Math.floor(Math.random() * (frameHeight - redStarImage.getHeight()));
        }
        redStarImage.setX(redStarX);
        redStarImage.setY(redStarY);
    }

    public final void moveGreenStar() {
        greenStarX -= greenStarSpeed;
        if(greenStarX < 0) {
            greenStarX = screenWidth + 150;
            greenStarY = (float) Math.floor(Math.random() * (frameHeight - greenStarImage.getHeight()));
        }
        greenStarImage.setX(greenStarX);
        greenStarImage.setY(greenStarY);
    }

    public final void moveYellowStar() {
        yellowStarX -= yellowStarSpeed;
        if(yellowStarX < 0) {
            yellowStarX = screenWidth + 200;
            yellowStarY = (float) Math.floor(Math.random() * (frameHeight - yellowStarImage.getHeight()));
        }
        yellowStarImage.setX(yellowStarX);
        yellowStarImage.setY(yellowStarY);
    }

    /**
     * Bombs are counted when they respawn, like skulls, and re-roll their height once if it falls
     * within one bomb height of the skull's.
     */
    public final void moveBomb() {
        bombX -= bombSpeed;
        if(bombX < 0) {
            bombX = screenWidth + 50;
            bombY = (float) Math.floor(Math.random() * (frameHeight - bombImage.getHeight()));

            // Re-roll once if the bomb would overlap the skull
            if (Math.abs(skullY - bombY) < bombImage.getHeight()) {
                bombY = (float) Math.floor(Math.random() * (frameHeight - bombImage.getHeight()));
            }

            currentBombs++;
            bombCount++;
            totalBombs++;
        }
        bombImage.setX(bombX);
        bombImage.setY(bombY);
    }

    /**
     * Same centre-in-square test as the pickups. A hit lowers life and hands off to
     * handleSubmarineLoss, which ends the loop.
     */
    public final void checkBombHit() {
        float bombCenterX = bombX + bombImage.getWidth()/2F;
        float bombCenterY = bombY + bombImage.getHeight()/2F;
        if(0 <= bombCenterX && bombCenterX <= uboatHeight && uboatY <= bombCenterY && bombCenterY <= uboatY + uboatHeight) {
            soundEffects.playExplosion(volumeExplosionEffect);
            uboatImage.setImageResource(R.drawable.explosion);
            bombX = -50F;
            life--;
            currentSubmarineLoss++;
            submarineLossCount++;

            handleSubmarineLoss();

            lifeText.setText(getResources().getString(R.string.empty_text, life));
        }
    }

    /**
     * The threshold is bonusChance changed by shopChanceP - 1, compared with a number from 0 to 99.
     * For example, with bonusChance 3 and shopChanceP 3 it is 5, and the roll succeeds for 0 to 5,
     * which is 6 in 100. Every roll has the same chance.
     */
    public final boolean rollBonus() {
        // With shopChanceP 0 the threshold is 2, so the roll wins on 0, 1 or 2, which is 3 in 100.
        Random random = new Random();
        int threshold = bonusChance + shopChanceP - 1;
        int number = random.nextInt(100);
        return threshold >= number;
    }

    /**
     * Red stars pay score and fame of level × 25 plus the fame upgrade percent, rounded up, and a
     * won roll adds 250 to score and gold.
     */
    public final void checkRedStarCollect() {
        float redStarCenterX = redStarX + redStarImage.getWidth()/2F;
        float redStarCenterY = redStarY + redStarImage.getHeight()/2F;
        if(0 <= redStarCenterX && redStarCenterX <= uboatHeight && uboatY <= redStarCenterY && redStarCenterY <= uboatY + uboatHeight) {
            soundEffects.playFame(volumeNegativeEffect);
            redStarX = -50F;

            // Example: level 5 with a 20 percent fame upgrade gives 125 + ceil(25) = 150 each to
            // score and fame.
            score += level * 25 + Math.ceil(level * 25 * shopFameIncrease / 100F);
            fame += level * 25 + Math.ceil(level * 25 * shopFameIncrease / 100F);

            // Random gold bonus
            bonusActive = rollBonus();
            if(bonusActive) {
                // The bonus reaches score, gold and their current-level counters, but not
                // totalScore or totalGold.
                currentScore += 250;
                score += 250;

                gold += 250;
                currentGold += 250;

                bonusTitleText.setVisibility(View.VISIBLE);
                bonusValueText.setVisibility(View.VISIBLE);

                bonusTitleText.setText(getResources().getString(R.string.empty_string, "Gold"));
                bonusValueText.setText(getResources().getString(R.string.empty_text, 250));

                // Hide the bonus after a second
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        bonusTitleText.setText("");
                        bonusTitleText.setVisibility(View.INVISIBLE);

                        bonusValueText.setText("");
                        bonusValueText.setVisibility(View.INVISIBLE);
                    }
                }, 1000);
            }

            currentRedStars++;
            totalRedStars++;
            redStarCount++;

            totalScore += level * 25 + Math.ceil(level * 25 * shopFameIncrease / 100F);
            totalFame += level * 25 + Math.ceil(level * 25 * shopFameIncrease / 100F);

            currentScore += level * 25 + Math.ceil(level * 25 * shopFameIncrease / 100F);
            currentFame += level * 25 + Math.ceil(level * 25 * shopFameIncrease / 100F);

            scoreText.setText(getResources().getString(R.string.empty_text, score));
            fameText.setText(getResources().getString(R.string.empty_text, fame));
        }
    }

    /**
     * Works like the red star with a base of level × 50, and a won roll adds 250 fame instead of
     * gold.
     */
    public final void checkGreenStarCollect() {
        float greenStarCenterX = greenStarX + greenStarImage.getWidth()/2F;
        float greenStarCenterY = greenStarY + greenStarImage.getHeight()/2F;
        if(0 <= greenStarCenterX && greenStarCenterX <= uboatHeight && uboatY <= greenStarCenterY && greenStarCenterY <= uboatY + uboatHeight) {
            soundEffects.playFame(volumeNegativeEffect);
            greenStarX = -50F;

            score += level * 50 + Math.ceil(level * 50 * shopFameIncrease / 100F);
            fame += level * 50 + Math.ceil(level * 50 * shopFameIncrease / 100F);

            // Random fame bonus
            bonusActive = rollBonus();
            if(bonusActive) {
                currentScore += 250;
                score += 250;

                fame += 250;
                currentFame += 250;

                bonusTitleText.setVisibility(View.VISIBLE);
                bonusValueText.setVisibility(View.VISIBLE);

                bonusTitleText.setText(getResources().getString(R.string.empty_string, "Fame"));
                bonusValueText.setText(getResources().getString(R.string.empty_text, 250));

                // Hide the bonus after a second
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        bonusTitleText.setText("");
                        bonusTitleText.setVisibility(View.INVISIBLE);

                        bonusValueText.setText("");
                        bonusValueText.setVisibility(View.INVISIBLE);
                    }
                }, 1000);
            }

            currentGreenStars++;
            totalGreenStars++;
            greenStarCount++;

            totalScore += level * 50 + Math.ceil(level * 50 * shopFameIncrease / 100F);
            totalFame += level * 50 + Math.ceil(level * 50 * shopFameIncrease / 100F);

            currentScore += level * 50 + Math.ceil(level * 50 * shopFameIncrease / 100F);
            currentFame += level * 50 + Math.ceil(level * 50 * shopFameIncrease / 100F);

            scoreText.setText(getResources().getString(R.string.empty_text, score));
            fameText.setText(getResources().getString(R.string.empty_text, fame));
        }
    }

    /**
     * Works like the other stars with a base of level × 100, and a won roll grants one extra
     * submarine rather than points.
     */
    public final void checkYellowStarCollect() {
        float yellowStarCenterX = yellowStarX + yellowStarImage.getWidth()/2F;
        float yellowStarCenterY = yellowStarY + yellowStarImage.getHeight()/2F;
        if(0 <= yellowStarCenterX && yellowStarCenterX <= uboatHeight && uboatY <= yellowStarCenterY && yellowStarCenterY <= uboatY + uboatHeight) {
            soundEffects.playFame(volumeNegativeEffect);
            yellowStarX = -50F;

            score += level * 100 + Math.ceil(level * 100 * shopFameIncrease / 100F);
            fame += level * 100 + Math.ceil(level * 100 * shopFameIncrease / 100F);

            // Random extra life
            bonusActive = rollBonus();
            if(bonusActive) {
                // Raises life only; no counter records the extra submarine.
                life++;

                lifeText.setText(getResources().getString(R.string.empty_text, life));

                bonusTitleText.setVisibility(View.VISIBLE);
                bonusValueText.setVisibility(View.VISIBLE);

                bonusTitleText.setText(getResources().getString(R.string.empty_string, "Life"));
                bonusValueText.setText(getResources().getString(R.string.empty_text, 1));

                // Hide the bonus after a second
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        bonusTitleText.setText("");
                        bonusTitleText.setVisibility(View.INVISIBLE);

                        bonusValueText.setText("");
                        bonusValueText.setVisibility(View.INVISIBLE);
                    }
                }, 1000);
            }

            currentYellowStars++;
            totalYellowStars++;
            yellowStarCount++;

            totalScore += level * 100 + Math.ceil(level * 100 * shopFameIncrease / 100F);
            totalFame += level * 100 + Math.ceil(level * 100 * shopFameIncrease / 100F);

            currentScore += level * 100 + Math.ceil(level * 100 * shopFameIncrease / 100F);
            currentFame += level * 100 + Math.ceil(level * 100 * shopFameIncrease / 100F);

            scoreText.setText(getResources().getString(R.string.empty_text, score));
            fameText.setText(getResources().getString(R.string.empty_text, fame));
        }
    }

    /**
     * Used when a level ends, by a reached target or a lost submarine, so nothing moves or shows
     * while the result waits a second. Nothing in this class makes the items visible again.
     */
    public final void hideAllItems() {
        coinImage.setVisibility(View.GONE);
        diamondImage.setVisibility(View.GONE);
        skullImage.setVisibility(View.GONE);
        redStarImage.setVisibility(View.GONE);
        greenStarImage.setVisibility(View.GONE);
        yellowStarImage.setVisibility(View.GONE);
        bombImage.setVisibility(View.GONE);
        torpedoImage.setVisibility(View.GONE);
    }

    /**
     * Set by the two target methods through setupLevel. The loop and onRestart read it to choose
     * level complete over the other outcomes.
     */
    public boolean targetReached = false;

    /**
     * Shows one target with its remaining count and ends the loop the first time collectedCount
     * reaches targetCount. The timer check makes that ending happen once: on later calls with a
     * null timer and the target still met, the field keeps its earlier value and is returned as
     * is. Example: target 10 with 7 collected shows 3 and returns false.
     */
    public final boolean setupSingleTarget(int targetCount, int targetImage, int collectedCount) {
        target1Image.setImageResource(targetImage);
        // This can go below 0 if more were collected than needed. When the target is met while the
        // timer runs, the text is then replaced by 0.
        target1Count = targetCount - collectedCount;
        target1Text.setText(getResources().getString(R.string.empty_text, target1Count));

        if(collectedCount >= targetCount) {
            if(timer != null){
                target1Text.setText(getResources().getString(R.string.empty_text, 0));
                targetReached = true;
                timer.cancel();
                timer = null;
            }
        }else{
            targetReached = false;
        }

        return targetReached;
    }

    /**
     * Both targets share one count, and the loop ends only when both are met. Each remaining count
     * is clamped to 0 on its own, so a finished target shows 0 while the other still counts down.
     * Example: target 12 with 12 diamonds and 9 red stars shows 0 and 3 and returns false.
     */
    public final boolean setupDoubleTarget(int targetCount, int targetImage1, int targetImage2, int collectedCount1, int collectedCount2) {
        target1Image.setImageResource(targetImage1);
        target2Image.setImageResource(targetImage2);

        target1Count = targetCount - collectedCount1;
        target2Count = targetCount - collectedCount2;

        if(target1Count > 0) {
            target1Text.setText(getResources().getString(R.string.empty_text, target1Count));
        }else{
            target1Count = 0;
            target1Text.setText(getResources().getString(R.string.empty_text, 0));
        }
        if(target2Count > 0) {
            target2Text.setText(getResources().getString(R.string.empty_text, target2Count));
        }else{
            target2Count = 0;
            target2Text.setText(getResources().getString(R.string.empty_text, 0));
        }

        if(collectedCount1 >= targetCount && collectedCount2 >= targetCount) {
            if(timer != null){
                target1Text.setText(getResources().getString(R.string.empty_text, 0));
                target2Text.setText(getResources().getString(R.string.empty_text, 0));
                targetReached = true;
                timer.cancel();
                timer = null;
            }
        }else{
            targetReached = false;
        }

        return targetReached;
    }

    /**
     * Each of levels 1 to 18 sets one or two targets with their images and needed counts, read
     * from the current-level counters; the counts rise from 10 to 25. For any other level no case
     * matches and targetReached keeps its value.
     */
    public final void setupLevel(int currentLevel) {
        switch(currentLevel) {
            case 1:
                targetReached = setupSingleTarget(10, R.drawable.coin, currentCoins);
                break;
            case 2:
                targetReached = setupSingleTarget(10, R.drawable.diamond, currentDiamonds);
                break;
            case 3:
                targetReached = setupDoubleTarget(10, R.drawable.coin, R.drawable.diamond, currentCoins, currentDiamonds);
                break;
            case 4:
                targetReached = setupSingleTarget(12, R.drawable.diamond, currentDiamonds);
                break;
            case 5:
                targetReached = setupSingleTarget(12, R.drawable.red_star, currentRedStars);
                break;
            case 6:
                targetReached = setupDoubleTarget(12, R.drawable.diamond, R.drawable.red_star, currentDiamonds, currentRedStars);
                break;
            case 7:
                targetReached = setupSingleTarget(15, R.drawable.red_star, currentRedStars);
                break;
            case 8:
                targetReached = setupSingleTarget(15, R.drawable.coin, currentCoins);
                break;
            case 9:
                targetReached = setupDoubleTarget(15, R.drawable.red_star, R.drawable.coin, currentRedStars, currentCoins);
                break;
            case 10:
                targetReached = setupSingleTarget(20, R.drawable.diamond, currentDiamonds);
                break;
            case 11:
                targetReached = setupSingleTarget(20, R.drawable.green_star, currentGreenStars);
                break;
            case 12:
                // From level 12, speedUpValue becomes 1, and nothing here sets it back. It changes
                // speeds only when set before onCreate works them out.
                speedUpValue = 1;
                targetReached = setupDoubleTarget(20, R.drawable.coin, R.drawable.green_star, currentCoins, currentGreenStars);
                break;
            case 13:
                speedUpValue = 1;
                targetReached = setupSingleTarget(25, R.drawable.green_star, currentGreenStars);
                break;
            case 14:
                speedUpValue = 1;
                targetReached = setupSingleTarget(25, R.drawable.yellow_star, currentYellowStars);
                break;
            case 15:
                speedUpValue = 1;
                targetReached = setupDoubleTarget(25, R.drawable.diamond, R.drawable.yellow_star, currentDiamonds, currentYellowStars);
                break;
            case 16:
                speedUpValue = 1;
                targetReached = setupSingleTarget(25, R.drawable.red_star, currentRedStars);
                break;
            case 17:
                speedUpValue = 1;
                targetReached = setupSingleTarget(25, R.drawable.coin, currentCoins);
                break;
            case 18:
                speedUpValue = 1;
                targetReached = setupDoubleTarget(25, R.drawable.yellow_star, R.drawable.coin, currentYellowStars, currentCoins);
                break;
        }
    }

    /**
     * Static and given the activity, so it can be called with any Game3Activity. It assigns
     * activity.dialog first, which tells onRestart the result is already shown, then saves all
     * progress and shows the text for the status.
     */
    public static void showResultDialog(final Game3Activity activity, int status){

        activity.dialog = new Dialog(activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.dialog_loss_uboat);
        Objects.requireNonNull(activity.dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the only way out is the continue button, whose listener gets the
        // status.
        activity.dialog.setCancelable(false);

        // Save player progress
        SharedPreferences prefs = activity.getSharedPreferences("prefs", MODE_PRIVATE);
        // Each group uses its own Editor and apply, which updates the in-memory prefs at once and
        // writes to disk in the background. All keys go to the same "prefs" file that onCreate
        // reads.
        SharedPreferences.Editor progressEditor = prefs.edit();
        // The level and life saved are their values at the end of this run, and this method
        // changes neither.
        progressEditor.putInt("level", activity.level);
        progressEditor.putInt("life", activity.life);
        progressEditor.putInt("score", activity.score);
        progressEditor.putInt("gold", activity.gold);
        progressEditor.putInt("fame", activity.fame);
        progressEditor.putInt("bomb", activity.bombCount);
        progressEditor.putInt("skull", activity.skullCount);
        progressEditor.putInt("torpedo", activity.torpedoCount);
        progressEditor.putInt("submarine_loss", activity.submarineLossCount);
        progressEditor.putInt("red_star", activity.redStarCount);
        progressEditor.putInt("green_star", activity.greenStarCount);
        progressEditor.putInt("yellow_star", activity.yellowStarCount);
        progressEditor.putInt("coin", activity.coinCount);
        progressEditor.putInt("diamond", activity.diamondCount);
        progressEditor.putInt("rank", activity.rank);
        progressEditor.apply();

        // Save all-time totals
        SharedPreferences.Editor totalsEditor = prefs.edit();
        totalsEditor.putInt("total_score_count", activity.totalScore);
        totalsEditor.putInt("total_gold_count", activity.totalGold);
        totalsEditor.putInt("total_fame_count", activity.totalFame);

        totalsEditor.putInt("total_skull_count", activity.totalSkulls);
        totalsEditor.putInt("total_bomb_count", activity.totalBombs);
        totalsEditor.putInt("total_torpedo_count", activity.totalTorpedoes);
        totalsEditor.putInt("total_red_star_count", activity.totalRedStars);
        totalsEditor.putInt("total_green_star_count", activity.totalGreenStars);
        totalsEditor.putInt("total_yellow_star_count", activity.totalYellowStars);
        totalsEditor.putInt("total_coin_count", activity.totalCoins);
        totalsEditor.putInt("total_diamond_count", activity.totalDiamonds);
        totalsEditor.apply();

        // Save counters of the current level
        SharedPreferences.Editor levelEditor = prefs.edit();
        levelEditor.putInt("currentScore", activity.currentScore);
        levelEditor.putInt("currentGold", activity.currentGold);
        levelEditor.putInt("currentFame", activity.currentFame);

        levelEditor.putInt("currentLossUBoat", activity.currentSubmarineLoss);
        levelEditor.putInt("currentCoinCounter", activity.currentCoins);
        levelEditor.putInt("currentDiamondCounter", activity.currentDiamonds);
        levelEditor.putInt("currentRedStarCounter", activity.currentRedStars);
        levelEditor.putInt("currentGreenStarCounter", activity.currentGreenStars);
        levelEditor.putInt("currentYellowStarCounter", activity.currentYellowStars);
        levelEditor.putInt("currentBombCounter", activity.currentBombs);
        levelEditor.putInt("currentSkullCounter", activity.currentSkulls);
        levelEditor.putInt("currentTorpedoCounter", activity.currentTorpedoes);
        levelEditor.apply();

        // Save base speeds
        SharedPreferences.Editor speedEditor = prefs.edit();
        // Stores speeds from screen size alone, without shop upgrades or speedUpValue, which is
        // stored on its own. For a 1080 by 1920 screen: submarine 1920/80 = 24, coin 1080/48 =
        // 22.5 rounded to 23, torpedo 1080/32 = 33.75 rounded to 34.
        speedEditor.putInt("submarine_speed_value", Math.round(activity.screenHeight / 80F));
        speedEditor.putInt("coin_speed_value", Math.round(activity.screenWidth / 48F));
        speedEditor.putInt("diamond_speed_value", Math.round(activity.screenWidth / 37F));
        speedEditor.putInt("skull_speed_value", Math.round(activity.screenWidth / 48F));
        speedEditor.putInt("bomb_speed_value", Math.round(activity.screenWidth / 40F));
        speedEditor.putInt("torpedo_speed_value", Math.round(activity.screenWidth / 32F));
        speedEditor.putInt("red_star_speed_value", Math.round(activity.screenWidth / 43F));
        speedEditor.putInt("green_star_speed_value", Math.round(activity.screenWidth / 40F));
        speedEditor.putInt("yellow_star_speed_value", Math.round(activity.screenWidth / 34F));
        speedEditor.putInt("speed_up_value", activity.speedUpValue);
        speedEditor.apply();

        TextView tvTitle = activity.dialog.findViewById(R.id.tv_title);
        TextView tvDescription = activity.dialog.findViewById(R.id.tv_description);
        Button btnContinue = activity.dialog.findViewById(R.id.btn_continue);

        // 1: submarine sunk, 2: level complete, 3: game over
        if(status == 1) {
            tvTitle.setText(activity.getResources().getString(R.string.bad_news));
            tvDescription.setText(activity.getResources().getString(R.string.submarine_sunk));
        }else if(status == 2) {
            tvTitle.setText(activity.getResources().getString(R.string.congratulations));

            // Level 18 is the last one setupLevel handles, so passing it shows the end-of-game
            // text instead.
            if(activity.level < 18) {
                tvDescription.setText(activity.getResources().getString(R.string.level_complete));
            }else{
                tvDescription.setText(activity.getResources().getString(R.string.you_beat_game));
            }
        }else if(status == 3) {
            tvTitle.setText(activity.getResources().getString(R.string.game_over));
            tvDescription.setText(activity.getResources().getString(R.string.all_submarines_sunk));
        }

        // The listener gets the same status, so the continue button can act on the outcome.
        Game3ResultClickListener game3ResultClickListener = new Game3ResultClickListener(activity, status);
        btnContinue.setOnClickListener(game3ResultClickListener);

        activity.dialog.show();
    }

    /**
     * Starts the counters of the current level at 0, for a passed level or a new game. A level
     * restarted after a lost submarine keeps them.
     */
    public static void resetLevelCounters(SharedPreferences.Editor editor) {
        // These are the same twelve keys that showResultDialog writes for the level. The zeros
        // take effect only when the caller applies or commits the editor.
        String[] keys = {"currentScore", "currentGold", "currentFame", "currentLossUBoat",
                "currentCoinCounter", "currentDiamondCounter", "currentRedStarCounter",
                "currentGreenStarCounter", "currentYellowStarCounter", "currentBombCounter",
                "currentSkullCounter", "currentTorpedoCounter"};
        for (String key : keys) {
            editor.putInt(key, 0);
        }
    }

    /**
     * Chooses the outcome from life, which the caller has already lowered. Above 0, the
     * submarine-sunk dialog (status 1) follows; at 0 or below, life is set to 0 so no negative
     * count is saved, and the game-over dialog (status 3) follows. Either way the loop stops,
     * items hide, and the dialog waits one second while the explosion image stays on screen.
     */
    public final void handleSubmarineLoss() {
        if(life > 0) {
            // The null check covers a timer already stopped earlier in the same tick, by a reached
            // target or another hit.
            if(timer != null){
                timer.cancel();
                timer = null;
            }
            hideAllItems();
            handler.postDelayed(() -> {
                showResultDialog(Game3Activity.this, 1);
            }, 1000);
        }else{
            life = 0;
            if(timer != null){
                timer.cancel();
                timer = null;
            }
            hideAllItems();
            handler.postDelayed(() -> {
                showResultDialog(Game3Activity.this, 3);
            }, 1000);
        }
    }
}
