/*
 * Lets the player set three effect volumes with sliders, preview each sound, open a rating dialog
 * or the ad consent form, and go back to the menu. onCreate loads the saved volumes from the
 * "prefs" store into fields and fills the sliders and labels from them. It then attaches listeners
 * that change only those fields; the menu button is the sole place they are written back. A banner
 * ad is loaded once in onCreate, while the static loadAd and showConsentForm act on a given
 * instance, so listener classes holding this activity can rebuild the ad request or open the form.
 * Because onStop releases the sound pool, onRestart builds a new SoundManager.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.game.core.RateClickListener;
import app.listeners.SettingsCloseClickListener;
import app.listeners.SettingsConsentFormListener;
import app.listeners.SettingsConsentListener;
import app.audio.SoundManager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public SoundManager soundManager;

    /**
     * Working copies of the volumes. The sliders change them at once, but the stored values change
     * only when the menu button is pressed.
     */
    public int goldVolume;
    public int fameVolume;
    public int explosionVolume;
    /**
     * clickVolume is read from prefs but no control here changes or saves it, so every click sound
     * uses the stored value, or 100 if none is stored.
     */
    public int clickVolume;

    public TextView goldProgressText;
    public TextView fameProgressText;
    public TextView explosionProgressText;
    public TextView gdprText;

    public SeekBar goldSeekBar;
    public SeekBar fameSeekBar;
    public SeekBar explosionSeekBar;

    public Dialog rateDialog;

    public AdRequest adRequest;
    public AdView adView;

    public ConsentForm consentForm;

    public Button gdprButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no saved entries, gold starts at 75, fame and explosion at 50, and click at 100.
        // Gold is stored under volume_positive_effect and fame under volume_negative_effect, and
        // the save in the menu listener must use the same keys.
        SharedPreferences sp = getSharedPreferences("prefs", MODE_PRIVATE);
        goldVolume = sp.getInt("volume_positive_effect", 75);
        fameVolume = sp.getInt("volume_negative_effect", 50);
        explosionVolume = sp.getInt("volume_explosion_effect", 50);
        clickVolume = sp.getInt("volume_click_effect", 100);

        soundManager = new SoundManager(this);

        goldProgressText = findViewById(R.id.tv_vol_gold_progress);
        fameProgressText = findViewById(R.id.tv_vol_fame_progress);
        explosionProgressText = findViewById(R.id.tv_vol_explosion_progress);

        ImageView goldImage = findViewById(R.id.iv_vol_gold);
        ImageView fameImage = findViewById(R.id.iv_vol_fame);
        ImageView explosionImage = findViewById(R.id.iv_vol_explosion);

        gdprText = findViewById(R.id.tv_gdpr);

        goldImage.setOnClickListener(this);
        fameImage.setOnClickListener(this);
        explosionImage.setOnClickListener(this);

        goldSeekBar = findViewById(R.id.sb_vol_gold);
        fameSeekBar = findViewById(R.id.sb_vol_fame);
        explosionSeekBar = findViewById(R.id.sb_vol_explosion);

        // The labels are set by hand because setProgress runs before the change listeners are
        // attached below, so these calls never reach them. With defaults, the gold label shows
        // R.string.volume_value formatted with 75.
        goldProgressText.setText(getResources().getString(R.string.volume_value, goldVolume));
        goldSeekBar.setProgress(goldVolume);

        fameProgressText.setText(getResources().getString(R.string.volume_value, fameVolume));
        fameSeekBar.setProgress(fameVolume);

        explosionProgressText.setText(getResources().getString(R.string.volume_value, explosionVolume));
        explosionSeekBar.setProgress(explosionVolume);

        String publisherId = "pub-XXXXXXXXXXXXXXXX";
        // The consent query is handed a SettingsConsentListener built with this activity, so that
        // listener can reach its public fields and the static loadAd and showConsentForm.
        ConsentInformation consentInformation = ConsentInformation.c(this);
        String[] publisherIds = {publisherId};
        consentInformation.h(publisherIds, new SettingsConsentListener(this));

        goldSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the field and its label change here. Leaving without the menu button keeps
                // the previously saved value.
                goldVolume = progress;
                goldProgressText.setText(getResources().getString(R.string.volume_value, goldVolume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        fameSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fameVolume = progress;
                fameProgressText.setText(getResources().getString(R.string.volume_value, fameVolume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        explosionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                explosionVolume = progress;
                explosionProgressText.setText(getResources().getString(R.string.volume_value, explosionVolume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Button rateApp = findViewById(R.id.btn_rate_me);

        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(clickVolume);
                startRateDialog();
            }
        });

        gdprButton = findViewById(R.id.btn_gdpr);

        gdprButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(clickVolume);
                showConsentForm(SettingsActivity.this);
            }
        });

        // Both GDPR views start hidden. gdprButton is kept in a public field, so code holding this
        // activity can change it later.
        gdprText.setVisibility(View.INVISIBLE);
        gdprButton.setVisibility(View.INVISIBLE);

        Button menuButton = findViewById(R.id.btn_menu);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(clickVolume);
                // Saves gold, fame and explosion under the same keys onCreate reads. apply()
                // updates the in-memory preferences at once and writes to disk in the background.
                SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putInt("volume_positive_effect", goldVolume);
                editor.putInt("volume_negative_effect", fameVolume);
                editor.putInt("volume_explosion_effect", explosionVolume);
                editor.apply();

                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        ArrayList<String> testDeviceIds = new ArrayList<>();
        // Set before initialize and before the first loadAd, so it already covers the banner
        // request below.
        RequestConfiguration configuration = new RequestConfiguration(1, -1, null, testDeviceIds, null);
        MobileAds.setRequestConfiguration(configuration);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.adView);
        // A plain request. The static loadAd later replaces this field, for example with a
        // non-personalized request, and reloads the same adView.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The override does not call super, so the back key does nothing on this screen. The menu
     * button is the only way out and also the only place volumes are saved.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // The sound pool is released every time the screen stops, and onRestart creates a new
        // SoundManager when the screen comes back.
        soundManager.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop, whose release left the old pool unusable, so a fresh
        // SoundManager is needed before any sound plays again.
        soundManager = new SoundManager(this);
    }

    private void startRateDialog() {
        // A new Dialog is built on every tap and replaces the public field, so the dialog
        // listeners given this activity reach the latest one.
        rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the new-game dialog layout. Its title, description and btn_new_game text are
        // relabelled below, and btn_new_game serves as the rate button.
        rateDialog.setContentView(R.layout.dialog_new_game);
        // requireNonNull throws a NullPointerException if the dialog has no window, instead of
        // failing later on setBackgroundDrawable.
        Objects.requireNonNull(rateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside touches cannot dismiss it; closing depends
        // on the two button listeners.
        rateDialog.setCancelable(false);

        TextView title = rateDialog.findViewById(R.id.tv_title);
        TextView description = rateDialog.findViewById(R.id.tv_description);

        title.setText(getResources().getString(R.string.rate_app));
        description.setText(getResources().getString(R.string.rate_text));

        Button rateMe = rateDialog.findViewById(R.id.btn_new_game);
        rateMe.setText(getResources().getString(R.string.rate));
        Button close = rateDialog.findViewById(R.id.btn_cancel);

        rateMe.setOnClickListener(new RateClickListener(this));
        close.setOnClickListener(new SettingsCloseClickListener(this));

        rateDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each image previews its sound at the slider's current, possibly unsaved, volume. For
        // example, after dragging fame to 20, tapping iv_vol_fame plays at 20.
        switch (v.getId()) {
            case R.id.iv_vol_gold:
                soundManager.playGold(goldVolume);
                break;
            case R.id.iv_vol_fame:
                soundManager.playFame(fameVolume);
                break;
            case R.id.iv_vol_explosion:
                soundManager.playExplosion(explosionVolume);
                break;
            default:
                break;
        }
    }

    public static void loadAd(SettingsActivity settingsActivity, boolean isPersonalized) {
        // The personalized case rebuilds a plain request. The other case adds the AdMob "npa" =
        // "1" extra, which requests non-personalized ads.
        if (isPersonalized) {
            settingsActivity.adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            settingsActivity.adRequest = builder.build();
        }

        // Needs adView, which is set only in onCreate, so this must not run on an instance whose
        // onCreate has not finished.
        settingsActivity.adView.loadAd(settingsActivity.adRequest);
    }

    public static void showConsentForm(final SettingsActivity settingsActivity) {
        URL privacyUrl = null;
        // The address is a fixed well-formed URL. If construction did throw, the trace is printed
        // and the builder receives null.
        try {
            privacyUrl = new URL("https://policies.google.com/privacy?hl=en-US");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(settingsActivity, privacyUrl);
        builder.listener = new SettingsConsentFormListener(settingsActivity);
        // Both options are enabled, so the form offers personalized and non-personalized ads as
        // choices.
        builder.personalizedAdsOption = true;
        builder.nonPersonalizedAdsOption = true;
        // The built form is stored on the activity before a() is called on it, so code holding the
        // activity can reach the same form object.
        settingsActivity.consentForm = new ConsentForm(builder);
        settingsActivity.consentForm.a();
    }
}
