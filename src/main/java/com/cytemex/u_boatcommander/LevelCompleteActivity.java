/*
 * Shows the end-of-level summary. It reads the level, rank and this level's score and counters
 * from the "prefs" SharedPreferences, hides the counter rows the level has not reached yet, and
 * fills every text from formatted or plural resources before loading a banner ad. The single
 * button either saves the next level and opens DescriptionLevelActivity, or opens GameOverActivity
 * when the "game_over" extra is set or the level is 18 or more. A SoundManager is released in
 * onStop and rebuilt in onRestart, and the back key is ignored.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.SoundManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class LevelCompleteActivity extends AppCompatActivity {

    public ImageView greenStarIcon;
    public ImageView redStarIcon;
    public ImageView yellowStarIcon;
    public ImageView bombIcon;
    public ImageView torpedoIcon;

    public TextView levelText;
    public TextView scoreText;
    public TextView goldText;
    public TextView fameText;
    public TextView lossText;
    public TextView coinText;
    public TextView diamondText;
    public TextView redStarText;
    public TextView greenStarText;
    public TextView yellowStarText;
    public TextView skullText;
    public TextView bombText;
    public TextView torpedoText;
    public TextView rankText;
    public SoundManager soundManager;

    /**
     * Starts at 1, but onCreate always overwrites it from the "level" preference, whose own
     * default is also 1.
     */
    public int level = 1;
    public int score;
    public int gold;
    public int fame;
    public int lossUBoat;
    public int coinCounter;
    public int diamondCounter;
    public int redStarCounter;
    public int greenStarCounter;
    public int yellowStarCounter;
    public int skullCounter;
    public int bombCounter;
    public int torpedoCounter = 0;
    /**
     * Index into rankNames, so the stored "rank" must lie in 0–10. A missing key reads as 0, which
     * picks the first name.
     */
    public int rank;
    public boolean gameOver;
    /**
     * Eleven titles, indexed by rank. The embedded newline splits the fourth title over two lines
     * on screen.
     */
    public final String[] rankNames = {"Midshipman", "Sub-Lieutenant", "Lieutenant", "Lieutenant-\nCommander", "Commander", "Captain", "Commodore", "Rear Admiral", "Vice-Admiral", "Admiral", "Admiral of the Fleet"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_complete);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        soundManager = new SoundManager(this);

        // Defaults to false when the extra is absent, which lets the button advance to the next
        // level.
        gameOver = getIntent().getBooleanExtra("game_over", false);

        levelText = findViewById(R.id.tv_level);
        scoreText = findViewById(R.id.tv_score);
        goldText = findViewById(R.id.tv_gold);
        fameText = findViewById(R.id.tv_fame);
        lossText = findViewById(R.id.tv_loss);
        rankText = findViewById(R.id.tv_rank);
        coinText = findViewById(R.id.tv_coin);
        diamondText = findViewById(R.id.tv_diamond);
        redStarText = findViewById(R.id.tv_red_star);
        greenStarText = findViewById(R.id.tv_green_star);
        yellowStarText = findViewById(R.id.tv_yellow_star);
        skullText = findViewById(R.id.tv_skull);
        bombText = findViewById(R.id.tv_bomb);
        torpedoText = findViewById(R.id.tv_torpedo);

        redStarIcon = findViewById(R.id.iv_red_star);
        greenStarIcon = findViewById(R.id.iv_green_star);
        yellowStarIcon = findViewById(R.id.iv_yellow_star);
        bombIcon = findViewById(R.id.iv_bomb);
        torpedoIcon = findViewById(R.id.iv_torpedo);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        //Получаем текущий уровень + текущие значения
        level = prefs.getInt("level", 1);
        // The "current..." keys hold the tallies this screen shows. Any key that was never written
        // reads as 0.
        score = prefs.getInt("currentScore", 0);
        gold = prefs.getInt("currentGold", 0);
        fame = prefs.getInt("currentFame", 0);
        lossUBoat = prefs.getInt("currentLossUBoat", 0);
        coinCounter = prefs.getInt("currentCoinCounter", 0);
        diamondCounter = prefs.getInt("currentDiamondCounter", 0);
        redStarCounter = prefs.getInt("currentRedStarCounter", 0);
        greenStarCounter = prefs.getInt("currentGreenStarCounter", 0);
        yellowStarCounter = prefs.getInt("currentYellowStarCounter", 0);
        bombCounter = prefs.getInt("currentBombCounter", 0);
        skullCounter = prefs.getInt("currentSkullCounter", 0);
        torpedoCounter = prefs.getInt("currentTorpedoCounter", 0);

        rank = prefs.getInt("rank", 0);

        // Each band of three levels reveals one more row pair. Red star appears from level 4, bomb
        // from 7, green star from 10 and yellow star from 13, and from 16 on nothing is hidden.
        // For example, level 8 shows red star and bomb but hides green star, yellow star and
        // torpedo.
        if (level <= 3) {
            redStarText.setVisibility(View.GONE);
            greenStarText.setVisibility(View.GONE);
            yellowStarText.setVisibility(View.GONE);
            bombText.setVisibility(View.GONE);
            torpedoText.setVisibility(View.GONE);
            redStarIcon.setVisibility(View.GONE);
            greenStarIcon.setVisibility(View.GONE);
            yellowStarIcon.setVisibility(View.GONE);
            bombIcon.setVisibility(View.GONE);
            torpedoIcon.setVisibility(View.GONE);
        } else if (level >= 4 && level <= 6) {

            bombText.setVisibility(View.GONE);
            greenStarText.setVisibility(View.GONE);
            yellowStarText.setVisibility(View.GONE);
            torpedoText.setVisibility(View.GONE);
            bombIcon.setVisibility(View.GONE);
            greenStarIcon.setVisibility(View.GONE);
            yellowStarIcon.setVisibility(View.GONE);
            torpedoIcon.setVisibility(View.GONE);

        } else if (level >= 7 && level <= 9) {
            greenStarText.setVisibility(View.GONE);
            yellowStarText.setVisibility(View.GONE);
            torpedoText.setVisibility(View.GONE);
            greenStarIcon.setVisibility(View.GONE);
            yellowStarIcon.setVisibility(View.GONE);
            torpedoIcon.setVisibility(View.GONE);
        } else if (level >= 10 && level <= 12) {
            yellowStarText.setVisibility(View.GONE);
            torpedoText.setVisibility(View.GONE);
            yellowStarIcon.setVisibility(View.GONE);
            torpedoIcon.setVisibility(View.GONE);
        }  else if (level >= 13 && level <= 15) {
            torpedoText.setVisibility(View.GONE);
            torpedoIcon.setVisibility(View.GONE);
        }

        // Every text is set, even for rows hidden above, so changing which rows are hidden needs
        // no change here.
        levelText.setText(getResources().getString(R.string.level_stats, level));
        scoreText.setText(getResources().getString(R.string.empty_text, score));
        goldText.setText(getResources().getString(R.string.empty_text, gold));
        fameText.setText(getResources().getString(R.string.empty_text, fame));
        // The count is passed twice, first to pick the plural form and then as the format
        // argument. A count of 1 and a count of 3 can therefore get different wording while both
        // show the number.
        lossText.setText(getResources().getQuantityString(R.plurals.submarine, lossUBoat, lossUBoat));
        // rankNames[rank] throws ArrayIndexOutOfBoundsException if the stored rank falls outside
        // 0–10.
        rankText.setText(getResources().getString(R.string.empty_string, rankNames[rank]));
        coinText.setText(getResources().getQuantityString(R.plurals.pickup_coins, coinCounter, coinCounter));
        diamondText.setText(getResources().getQuantityString(R.plurals.pickup_diamonds, diamondCounter, diamondCounter));
        redStarText.setText(getResources().getQuantityString(R.plurals.pickup_red_stars, redStarCounter, redStarCounter));
        greenStarText.setText(getResources().getQuantityString(R.plurals.pickup_green_stars, greenStarCounter, greenStarCounter));
        yellowStarText.setText(getResources().getQuantityString(R.plurals.pickup_yellow_stars, yellowStarCounter, yellowStarCounter));
        skullText.setText(getResources().getQuantityString(R.plurals.dodge_skull, skullCounter, skullCounter));
        bombText.setText(getResources().getQuantityString(R.plurals.dodge_bomb, bombCounter, bombCounter));
        torpedoText.setText(getResources().getQuantityString(R.plurals.dodge_torpedo, torpedoCounter, torpedoCounter));

        Button nextBtn = findViewById(R.id.btn1);

        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                soundManager.playClick(100);

                Intent intentNextScreen;

                // Finishing level 17 saves level 18 and continues to its description. Finishing
                // level 18, or any level with game_over set, goes to GameOverActivity and leaves
                // the saved level untouched.
                if (level < 18 && !gameOver) {
                    //Переходим к следующему уровню
                    intentNextScreen = new Intent(LevelCompleteActivity.this,
                            DescriptionLevelActivity.class);
                    //Получаем сохранения и увеличиваем уровень
                    SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("level", level + 1);
                    // Uses the same editor, so the level bump and the counter reset are written
                    // together by the single apply(). apply() updates the in-memory preferences at
                    // once, so the next screen already reads the new level.
                    Game3Activity.resetLevelCounters(editor);
                    editor.apply();
                }
                else {
                    //Игра окончена
                    intentNextScreen = new Intent(LevelCompleteActivity.this,
                            GameOverActivity.class);
                }
                // This activity does not call finish() itself before the next screen starts.
                startActivity(intentNextScreen);
            }
        });

        // AdMob
        ArrayList<String> testDeviceIds = new ArrayList<>();
        // The request configuration is set before initialize and loadAd so it applies to the ad
        // request below. The list of test device ids is empty.
        MobileAds.setRequestConfiguration(new RequestConfiguration(1, -1, null, testDeviceIds, null));

        // The completion callback is empty, and loadAd runs straight away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        AdView adView = findViewById(R.id.adView);

        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the sound pool each time the screen leaves view. onRestart is the only place
        // the SoundManager is replaced, so no click sound may be played between these two
        // callbacks.
        soundManager.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs after onStop when the activity comes back, giving the click sound a fresh
        // SoundManager in place of the released one.
        soundManager = new SoundManager(this);
    }

    /**
     * Empty override, so the back key does nothing and the button is the only way off this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
