/*
 * Runs the main menu. It reads the saved level and remaining life from the "prefs"
 * SharedPreferences, hides Continue and Shop when the level is 1 or above 18, and routes every
 * button through one onClick switch to the matching screen. New Game resets progress at once at
 * level 1; otherwise it first asks in a non-cancelable dialog whose buttons get listeners built
 * with this activity. onCreate also requests the ad consent status, and showConsentForm builds and
 * stores a consent form on the activity. The SoundManager is released on stop, rebuilt on restart,
 * and the back key is ignored.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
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

import app.audio.SoundManager;

import app.listeners.DismissDialogClickListener;
import app.listeners.LevelDescriptionClickListener;
import app.listeners.MainConsentFormListener;
import app.listeners.MainConsentListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public Button continueButton;
    public Button shopButton;

    /**
     * level and life are read only in onCreate, and onRestart does not reload them. onClick
     * therefore decides with the values as of creation.
     */
    public int level;
    public int life;
    /**
     * Stored on the activity, which both dialog button listeners receive as their constructor
     * argument.
     */
    public Dialog newGameDialog;
    public SoundManager soundManager;
    public ConsentForm consentForm;

    /**
     * Builds a consent form for the given activity that offers both personalized and
     * non-personalized ads and attaches a MainConsentFormListener for that activity. It then
     * stores the form in the activity's consentForm field and calls a() on it.
     */
    public static void showConsentForm(final MainActivity mainActivity) {

        URL privacyURL;
        try {
            privacyURL = new URL("https://policies.google.com/privacy?hl=en-US");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // If the URL cannot be parsed, the builder gets null and the form is still built.
            privacyURL = null;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(mainActivity, privacyURL);
        builder.listener = new MainConsentFormListener(mainActivity);
        builder.personalizedAdsOption = true;
        builder.nonPersonalizedAdsOption = true;
        mainActivity.consentForm = new ConsentForm(builder);
        mainActivity.consentForm.a();
    }

    @Override
    public void onClick(View v) {

        soundManager.playClick(100);
        Intent intent;

        // Dispatches on the clicked view's id. An id not listed matches no case and only plays the
        // click sound.
        switch (v.getId()) {
            case R.id.btn_continue:

                // Zero or fewer lives means the run is over, so Continue goes straight to the
                // game-over screen instead of the level description.
                if (life <= 0) {
                    intent = new Intent(MainActivity.this,
                            GameOverActivity.class);
                } else {
                    intent = new Intent(MainActivity.this,
                            DescriptionLevelActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.btn_new_game:

                // At level 1 there is no progress to lose, so no confirmation is asked. For
                // example, a saved level of 5 shows the dialog, and the reset then rests with its
                // yes button's listener.
                if (level == 1) {
                    //Начинаем сначала
                    resetProgress();
                    intent = new Intent(MainActivity.this,
                            DescriptionLevelActivity.class);
                    startActivity(intent);
                } else {
                    //Диалоговое окно-предупреждение на новую игру
                    newGameDialog = new Dialog(this);
                    newGameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    newGameDialog.setContentView(R.layout.dialog_new_game);
                    // A transparent window background, so only the dialog layout's own background
                    // shows. requireNonNull fails fast if the dialog has no window.
                    Objects.requireNonNull(newGameDialog.getWindow()).setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    // Back presses and outside touches cannot close the dialog; only its two
                    // buttons act on it.
                    newGameDialog.setCancelable(false);
                    TextView tvTitle = newGameDialog.findViewById(R.id.tv_title);
                    TextView tvDescription = newGameDialog.findViewById(R.id.tv_description);
                    tvTitle.setText(getResources().getString(R.string.new_game));
                    tvDescription.setText(getResources().getString(R.string.all_progress));
                    Button newGameButton = newGameDialog.findViewById(R.id.btn_new_game);
                    newGameButton.setText(getResources().getString(R.string.yes));
                    Button cancel = newGameDialog.findViewById(R.id.btn_cancel);
                    cancel.setText(getResources().getString(R.string.no));
                    newGameButton.setOnClickListener(new LevelDescriptionClickListener(this));
                    cancel.setOnClickListener(new DismissDialogClickListener(this));
                    newGameDialog.show();
                }
                break;
            case R.id.btn_shop:

                intent = new Intent(MainActivity.this,
                        ShopActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_highscores:

                intent = new Intent(MainActivity.this,
                        HighScoreActivity.class);
                startActivity(intent);
                break;
            case R.id.btn6:

                intent = new Intent(MainActivity.this,
                        SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_more_games:

                intent = new Intent(MainActivity.this,
                        MoreGamesActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        soundManager = new SoundManager(this);

        continueButton = findViewById(R.id.btn_continue);
        Button newGameButton = findViewById(R.id.btn_new_game);
        shopButton = findViewById(R.id.btn_shop);
        Button scoresButton = findViewById(R.id.btn_highscores);
        Button settingsButton = findViewById(R.id.btn6);
        Button moreGamesButton = findViewById(R.id.btn_more_games);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        level = prefs.getInt("level", 1);
        // Life defaults to 5 when nothing is saved, the same value resetProgress writes.
        life = prefs.getInt("life", 5);

        // level check

        if (level == 1 || level > 18) {

            continueButton.setVisibility(View.GONE);
            shopButton.setVisibility(View.GONE);
        }

        // AdMob
        ConsentInformation consentInformation = ConsentInformation.c(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.h(publisherIds, new MainConsentListener(this));

        // All six buttons share this activity as their listener, so onClick needs a case for each
        // of their ids.
        continueButton.setOnClickListener(this);
        newGameButton.setOnClickListener(this);
        shopButton.setOnClickListener(this);
        scoresButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        moreGamesButton.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the sound pool when the menu leaves view; onRestart supplies a new SoundManager.
        soundManager.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds the SoundManager released in onStop, before any click can use it again.
        soundManager = new SoundManager(this);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Restores the starting state: level 1, life 5, and every score, counter and shop level or
     * value set to 0, the current level's counters among them.
     */
    public final void resetProgress() {

        // Every key goes through one editor and is committed by a single apply() at the end.
        // In-memory readers therefore never see a partly reset state.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("level", 1);
        editor.putInt("score", 0);
        editor.putInt("gold", 0);
        editor.putInt("fame", 0);
        editor.putInt("rank", 0);
        editor.putInt("life", 5);
        editor.putInt("fame", 0);
        editor.putInt("bomb", 0);
        editor.putInt("skull", 0);
        editor.putInt("torpedo", 0);
        editor.putInt("submarine_loss", 0);
        editor.putInt("red_star", 0);
        editor.putInt("green_star", 0);
        editor.putInt("yellow_star", 0);
        editor.putInt("coin", 0);
        editor.putInt("diamond", 0);
        editor.putInt("shop_life_level", 0);
        editor.putInt("shop_5life_level", 0);
        editor.putInt("shop_submarine_speed_level", 0);
        editor.putInt("shop_increase_gold_level", 0);
        editor.putInt("shop_increase_fame_level", 0);
        editor.putInt("shop_decrease_speed_n_level", 0);
        editor.putInt("shop_decrease_speed_p_level", 0);
        editor.putInt("shop_chance_p_level", 0);
        editor.putInt("shop_submarine_speed_value", 0);
        editor.putInt("shop_increase_gold_value", 0);
        editor.putInt("shop_increase_fame_value", 0);
        editor.putInt("shop_decrease_speed_n_value", 0);
        editor.putInt("shop_decrease_speed_p_value", 0);
        editor.putInt("shop_chance_p_value", 0);
        // Clears the per-level keys through the same editor, so they are committed in the same
        // apply().
        Game3Activity.resetLevelCounters(editor);
        editor.apply();
    }
}
