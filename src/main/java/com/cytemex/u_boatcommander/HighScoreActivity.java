/*
 * Shows the ten highest results stored in the high_score table, where GameOverActivity adds one
 * row per finished game. onCreate binds three TextViews per place (score, level, rank), queries at
 * most ten rows ordered by score from highest to lowest, and copies each row into a ScoreHolder.
 * It then closes the cursor and helper and fills place n from scores.get(n - 1). The menu button
 * opens MainActivity and back is disabled. The SoundManager is released in onStop and recreated in
 * onRestart.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.HighScoreDatabaseHelper;
import app.audio.ScoreHolder;
import app.audio.SoundManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class HighScoreActivity extends AppCompatActivity {
    public SoundManager soundPlayer;

    /**
     * Row n of the table uses topNScore, topNLevel and topNRank; the score views also show the
     * place number.
     */
    public TextView top1Score, top2Score, top3Score, top4Score, top5Score, top6Score, top7Score, top8Score, top9Score, top10Score;
    public TextView top1Level, top2Level, top3Level, top4Level, top5Level, top6Level, top7Level, top8Level, top9Level, top10Level;
    public TextView top1Rank, top2Rank, top3Rank, top4Rank, top5Rank, top6Rank, top7Rank, top8Rank, top9Rank, top10Rank;

    /**
     * Results ordered highest score first, so index 0 is place 1.
     */
    public List<ScoreHolder> scores;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score);
        // Hides the status bar while this screen is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Sound
        soundPlayer = new SoundManager(this);

        top1Score = findViewById(R.id.tv_top1_score);
        top1Level = findViewById(R.id.tv_top1_lvl);
        top1Rank = findViewById(R.id.tv_top1_rank);

        top2Score = findViewById(R.id.tv_top2_score);
        top2Level = findViewById(R.id.tv_top2_lvl);
        top2Rank = findViewById(R.id.tv_top2_rank);

        top3Score = findViewById(R.id.tv_top3_score);
        top3Level = findViewById(R.id.tv_top3_lvl);
        top3Rank = findViewById(R.id.tv_top3_rank);

        top4Score = findViewById(R.id.tv_top4_score);
        top4Level = findViewById(R.id.tv_top4_lvl);
        top4Rank = findViewById(R.id.tv_top4_rank);

        top5Score = findViewById(R.id.tv_top5_score);
        top5Level = findViewById(R.id.tv_top5_lvl);
        top5Rank = findViewById(R.id.tv_top5_rank);

        top6Score = findViewById(R.id.tv_top6_score);
        top6Level = findViewById(R.id.tv_top6_lvl);
        top6Rank = findViewById(R.id.tv_top6_rank);

        top7Score = findViewById(R.id.tv_top7_score);
        top7Level = findViewById(R.id.tv_top7_lvl);
        top7Rank = findViewById(R.id.tv_top7_rank);

        top8Score = findViewById(R.id.tv_top8_score);
        top8Level = findViewById(R.id.tv_top8_lvl);
        top8Rank = findViewById(R.id.tv_top8_rank);

        top9Score = findViewById(R.id.tv_top9_score);
        top9Level = findViewById(R.id.tv_top9_lvl);
        top9Rank = findViewById(R.id.tv_top9_rank);

        top10Score = findViewById(R.id.tv_top10_score);
        top10Level = findViewById(R.id.tv_top10_lvl);
        top10Rank = findViewById(R.id.tv_top10_rank);

        Button menu = findViewById(R.id.btn_menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the click sound before leaving the screen.
                soundPlayer.playClick(100);
                // MainActivity is started without finish(), so this activity stays on the back
                // stack.
                Intent intent =new Intent(HighScoreActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        // The helper's own database field is set and read directly below instead of keeping a
        // local handle.
        HighScoreDatabaseHelper helper = new HighScoreDatabaseHelper(this);

        // Ten best results, highest score first
        List<ScoreHolder> list = new ArrayList<>();
        // A readable handle is enough because this screen only queries.
        helper.database = helper.getReadableDatabase();
        // Selects all columns with no filter or grouping; "score DESC" puts the highest score
        // first and the limit "10" (passed as a string) caps the result at ten rows; rows with
        // equal scores have no defined order.
        Cursor cursor = helper.database.query(
                "high_score",
                null,
                null,
                null,
                null,
                null,
                "score DESC",
                "10"
        );
        // moveToFirst() returns false for an empty table, so the loop is skipped and the list
        // stays empty.
        if (cursor.moveToFirst()) {
            do {
                ScoreHolder holder = new ScoreHolder();
                // Columns are looked up by name, so these names must match the ones
                // GameOverActivity inserts.
                holder.score = cursor.getInt(cursor.getColumnIndex("score"));
                holder.level = cursor.getInt(cursor.getColumnIndex("level"));
                // The rank column holds the title text, including the line break in
                // "Lieutenant-\nCommander".
                holder.label = cursor.getString(cursor.getColumnIndex("rank"));
                list.add(holder);
            } while (cursor.moveToNext());
        }
        // The cursor and the database are closed once every row is copied into ScoreHolder
        // objects, so they are not held open while the views are filled.
        cursor.close();
        // Closing the helper closes the database it opened.
        helper.close();
        // The list is assigned only after every row is copied and the cursor is closed.
        scores = list;

        ScoreHolder _1st = scores.get(0);
        // records_cell receives the place number and the score, e.g. (1, 1500) for a top score of
        // 1500.
        top1Score.setText(getResources().getString(R.string.records_cell, 1, _1st.score));
        top1Level.setText(getResources().getString(R.string.empty_text, _1st.level));
        top1Rank.setText(getResources().getString(R.string.empty_string, _1st.label));

        ScoreHolder _2nd = scores.get(1);
        // Each following block repeats the same pattern with the next place number and list index.
        top2Score.setText(getResources().getString(R.string.records_cell, 2, _2nd.score));
        top2Level.setText(getResources().getString(R.string.empty_text, _2nd.level));
        top2Rank.setText(getResources().getString(R.string.empty_string, _2nd.label));

        ScoreHolder _3rd = scores.get(2);
        top3Score.setText(getResources().getString(R.string.records_cell, 3, _3rd.score));
        top3Level.setText(getResources().getString(R.string.empty_text, _3rd.level));
        top3Rank.setText(getResources().getString(R.string.empty_string, _3rd.label));

        ScoreHolder _4th = scores.get(3);
        top4Score.setText(getResources().getString(R.string.records_cell, 4, _4th.score));
        top4Level.setText(getResources().getString(R.string.empty_text, _4th.level));
        top4Rank.setText(getResources().getString(R.string.empty_string, _4th.label));

        ScoreHolder _5th = scores.get(4);
        top5Score.setText(getResources().getString(R.string.records_cell, 5, _5th.score));
        top5Level.setText(getResources().getString(R.string.empty_text, _5th.level));
        top5Rank.setText(getResources().getString(R.string.empty_string, _5th.label));

        ScoreHolder _6th = scores.get(5);
        top6Score.setText(getResources().getString(R.string.records_cell, 6, _6th.score));
        top6Level.setText(getResources().getString(R.string.empty_text, _6th.level));
        top6Rank.setText(getResources().getString(R.string.empty_string, _6th.label));

        ScoreHolder _7th = scores.get(6);
        top7Score.setText(getResources().getString(R.string.records_cell, 7, _7th.score));
        top7Level.setText(getResources().getString(R.string.empty_text, _7th.level));
        top7Rank.setText(getResources().getString(R.string.empty_string, _7th.label));

        ScoreHolder _8th = scores.get(7);
        top8Score.setText(getResources().getString(R.string.records_cell, 8, _8th.score));
        top8Level.setText(getResources().getString(R.string.empty_text, _8th.level));
        top8Rank.setText(getResources().getString(R.string.empty_string, _8th.label));

        ScoreHolder _9th = scores.get(8);
        top9Score.setText(getResources().getString(R.string.records_cell, 9, _9th.score));
        top9Level.setText(getResources().getString(R.string.empty_text, _9th.level));
        top9Rank.setText(getResources().getString(R.string.empty_string, _9th.label));

        ScoreHolder _10th = scores.get(9);
        top10Score.setText(getResources().getString(R.string.records_cell, 10, _10th.score));
        top10Level.setText(getResources().getString(R.string.empty_text, _10th.level));
        top10Rank.setText(getResources().getString(R.string.empty_string, _10th.label));

        // Same ad setup as the game-over screen: an empty test-device list in the request
        // configuration, then SDK initialization.
        final List<String> testDevices = new ArrayList<>();
        MobileAds.setRequestConfiguration(new RequestConfiguration(1, -1, null, testDevices, null));

        // The completion callback is empty, so the banner load below does not wait for it.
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
     * Releases the sound pool when the screen leaves view; onRestart creates a new SoundManager.
     */
    @Override
    public void onStop() {
        super.onStop();
        soundPlayer.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A new SoundManager is needed because the previous instance's pool was released in
        // onStop.
        soundPlayer = new SoundManager(this);
    }

    /**
     * Does not call super, so the menu button is the only way back to MainActivity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
