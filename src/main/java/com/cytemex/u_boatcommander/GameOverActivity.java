/*
 * Shows the results of a finished game, read from the "prefs" shared preferences, and on the
 * main-menu button saves score, level and rank as a new row in the high_score table. The same
 * button then resets every stored progress counter to its starting value and opens MainActivity.
 * onCreate reads each counter into a field and shows it in its TextView, and the click handler
 * reuses those fields, so the saved row matches what was shown. A SoundManager is created in
 * onCreate and created again in onRestart, because onStop releases its sound pool. The writable
 * database opened in onCreate stays open for the click handler and is closed in onDestroy.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.HighScoreDatabaseHelper;
import app.audio.SoundManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class GameOverActivity extends AppCompatActivity {
    /**
     * Game counters, filled from shared preferences in onCreate; level, score and rankIndex are
     * read again when the high-score row is written.
     */
    public int level;
    public int score;
    public int gold;
    public int fame;
    public int skull;
    public int bomb;
    public int torpedo;
    public int coin;
    public int diamond;

    public int redStar;
    public int greenStar;
    public int yellowStar;
    public int submarineLoss;

    /**
     * Index into ranks, read from the "rank" key with default 0, so a missing key shows
     * "Midshipman"; the high_score row stores the title text, not this index.
     */
    public int rankIndex;
    public TextView levelView;
    public TextView scoreView;
    public TextView goldView;
    public TextView fameView;
    public TextView lossView;
    public TextView coinView;
    public TextView diamondView;
    public TextView redStarView;
    public TextView greenStarView;
    public TextView yellowStarView;
    public TextView skullView;
    public TextView bombCountView;
    public TextView torpedoCountView;
    public TextView rankView;
    /**
     * Writable handle from HighScoreDatabaseHelper, opened in onCreate, used by the main-menu
     * click handler and closed in onDestroy.
     */
    public SQLiteDatabase database;

    /**
     * Replaced in onRestart, because onStop releases the sound pool of the current instance.
     */
    public SoundManager soundPlayer;
    /**
     * Eleven titles for indexes 0 to 10; the "\n" in "Lieutenant-\nCommander" splits it over two
     * lines in rankView and is stored with the line break in the high_score table.
     */
    public final String[] ranks = {"Midshipman", "Sub-Lieutenant", "Lieutenant", "Lieutenant-\nCommander",
            "Commander", "Captain", "Commodore", "Rear Admiral", "Vice-Admiral", "Admiral", "Admiral of the Fleet"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        // Hides the status bar while this screen is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Sound
        soundPlayer = new SoundManager(this);

        // Showing the saved game results on views
        levelView = findViewById(R.id.tv_level);
        scoreView = findViewById(R.id.tv_score);
        goldView = findViewById(R.id.tv_gold);
        fameView = findViewById(R.id.tv_fame);
        lossView = findViewById(R.id.tv_loss);
        rankView = findViewById(R.id.tv_rank);
        coinView = findViewById(R.id.tv_coin);
        diamondView = findViewById(R.id.tv_diamond);
        redStarView = findViewById(R.id.tv_red_star);
        greenStarView = findViewById(R.id.tv_green_star);
        yellowStarView = findViewById(R.id.tv_yellow_star);
        skullView = findViewById(R.id.tv_skull);
        bombCountView = findViewById(R.id.tv_bomb);
        torpedoCountView = findViewById(R.id.tv_torpedo);

        // The defaults here (level 1, everything else 0) equal the values the click handler writes
        // back, so a reset or empty store shows a level-1, zero-score result.
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        level = prefs.getInt("level", 1);
        score = prefs.getInt("score", 0);
        gold = prefs.getInt("gold", 0);
        fame = prefs.getInt("fame", 0);
        bomb = prefs.getInt("bomb", 0);
        skull = prefs.getInt("skull", 0);
        torpedo = prefs.getInt("torpedo", 0);
        coin = prefs.getInt("coin", 0);
        diamond = prefs.getInt("diamond", 0);
        redStar = prefs.getInt("red_star", 0);
        greenStar = prefs.getInt("green_star", 0);
        yellowStar = prefs.getInt("yellow_star", 0);
        submarineLoss = prefs.getInt("submarine_loss", 0);
        rankIndex = prefs.getInt("rank", 0);

        // The empty_text resource formats a single integer argument.
        levelView.setText(getResources().getString(R.string.empty_text, level));
        scoreView.setText(getResources().getString(R.string.empty_text, score));
        goldView.setText(getResources().getString(R.string.empty_text, gold));
        fameView.setText(getResources().getString(R.string.empty_text, fame));
        // The count is passed twice: the first picks the plural form for the locale, the second
        // fills the format argument, e.g. submarineLoss 1 picks the singular form and prints 1.
        lossView.setText(getResources().getQuantityString(R.plurals.submarine, submarineLoss, submarineLoss));
        // The empty_string resource formats the rank title as a string argument.
        rankView.setText(getResources().getString(R.string.empty_string, ranks[rankIndex]));
        coinView.setText(getResources().getQuantityString(R.plurals.pickup_coins, coin, coin));
        diamondView.setText(getResources().getQuantityString(R.plurals.pickup_diamonds, diamond, diamond));
        redStarView.setText(getResources().getQuantityString(R.plurals.pickup_red_stars, redStar, redStar));
        greenStarView.setText(getResources().getQuantityString(R.plurals.pickup_green_stars, greenStar, greenStar));
        yellowStarView.setText(getResources().getQuantityString(R.plurals.pickup_yellow_stars, yellowStar, yellowStar));
        skullView.setText(getResources().getQuantityString(R.plurals.dodge_skull, skull, skull));
        bombCountView.setText(getResources().getQuantityString(R.plurals.dodge_bomb, bomb, bomb));
        torpedoCountView.setText(getResources().getQuantityString(R.plurals.dodge_torpedo, torpedo, torpedo));

        HighScoreDatabaseHelper helper = new HighScoreDatabaseHelper(this);
        // Opens the database, creating it if needed, before the button can be pressed, so the
        // click handler only inserts.
        database = helper.getWritableDatabase();

        Button mainMenu = findViewById(R.id.btn_main_menu);
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlayer.playClick(100);
                // Store the finished game as a high score, then reset the saved progress
                ContentValues values = new ContentValues();
                // These column names must match the ones HighScoreActivity reads and sorts on
                // ("score", "level", "rank").
                values.put("score", score);
                values.put("level", level);
                values.put("rank", ranks[rankIndex]);
                database.insert(
                        "high_score",
                        null,
                        values
                );

                // Writes the same starting values that onCreate uses as defaults, plus three lives
                // and zeroed shop upgrade levels and values, none of which this screen reads.
                SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                editor.putInt("level", 1);
                editor.putInt("score", 0);
                editor.putInt("gold", 0);
                editor.putInt("fame", 0);
                editor.putInt("rank", 0);
                editor.putInt("life", 3);
                editor.putInt("bomb", 0);
                editor.putInt("skull", 0);
                editor.putInt("torpedo", 0);
                editor.putInt("submarine_loss", 0);
                editor.putInt("red_star", 0);
                editor.putInt("green_star", 0);
                editor.putInt("yellow_star", 0);
                editor.putInt("coin", 0);
                editor.putInt("diamond", 0);

                // Shop upgrade purchase levels, all back to zero for a new game.
                editor.putInt("shop_life_level", 0);
                editor.putInt("shop_5life_level", 0);
                editor.putInt("shop_submarine_speed_level", 0);
                editor.putInt("shop_increase_gold_level", 0);
                editor.putInt("shop_increase_fame_level", 0);
                editor.putInt("shop_decrease_speed_n_level", 0);
                editor.putInt("shop_decrease_speed_p_level", 0);
                editor.putInt("shop_chance_p_level", 0);

                // Shop upgrade effect values, zeroed together with their levels.
                editor.putInt("shop_submarine_speed_value", 0);
                editor.putInt("shop_increase_gold_value", 0);
                editor.putInt("shop_increase_fame_value", 0);
                editor.putInt("shop_decrease_speed_n_value", 0);
                editor.putInt("shop_decrease_speed_p_value", 0);
                editor.putInt("shop_chance_p_value", 0);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity, started next, already reads the reset values.
                editor.apply();

                Intent intent =new Intent(GameOverActivity.this,MainActivity.class);
                startActivity(intent);
                // Closed, so that this game's result can't be stored a second time.
                finish();
                soundPlayer.soundPool.release();
            }
        });

        // An empty test-device list is passed into the ad request configuration before the ads SDK
        // is initialized.
        final List<String> testDevices = new ArrayList<>();
        MobileAds.setRequestConfiguration(new RequestConfiguration(1, -1, null, testDevices, null));

        // The completion callback is empty, so loading the banner below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests a banner for the adView in the layout.
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Releases the sound pool whenever the screen leaves view; onRestart builds a new SoundManager
     * before sounds can play again.
     */
    @Override
    public void onStop() {
        super.onStop();
        soundPlayer.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        soundPlayer = new SoundManager(this);
    }

    /**
     * Closes the database opened in onCreate, after the click handler can no longer run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        database.close();
    }

    /**
     * Does not call super, so the only way out is the main-menu button, which saves the result and
     * resets progress.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
