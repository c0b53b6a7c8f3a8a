/*
 * Shows a card linking to another game and a menu button, and loads a banner ad. onClick sends the
 * menu button back to MainActivity and the card to the game's store listing. The listing is opened
 * with the market link first, falling back to the web page when no app can handle that link. The
 * SoundManager is released in onStop and recreated in onRestart, and the back key is ignored.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import app.audio.SoundManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class MoreGamesActivity extends AppCompatActivity implements View.OnClickListener {

    public SoundManager soundManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_games);

        soundManager = new SoundManager(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CardView cardViewDOH = findViewById(R.id.cv_doh);

        Button menu = findViewById(R.id.btn_menu);

        cardViewDOH.setOnClickListener(this);
        menu.setOnClickListener(this);

        // AdMob
        ArrayList<String> testDeviceIds = new ArrayList<>();
        // The request configuration is set before initialize and loadAd, with an empty list of
        // test device ids, as on the level-complete screen.
        MobileAds.setRequestConfiguration(new RequestConfiguration(1, -1, null, testDeviceIds, null));

        // The completion callback is empty, and loadAd below does not wait for it.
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
        // Frees the sound pool when the screen leaves view; onRestart replaces the SoundManager.
        soundManager.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        soundManager = new SoundManager(this);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {

        soundManager.playClick(100);
        Intent intent;

        // Only the two listed ids produce an intent. Any other view returns before startActivity,
        // where intent would be unassigned.
        switch (v.getId()) {
            case R.id.btn_menu:
                intent = new Intent(MoreGamesActivity.this,
                        MainActivity.class);
                break;
            case R.id.cv_doh:
                // The market intent is started inside the try, so a device with no app for that
                // link raises ActivityNotFoundException here. On success the method returns at
                // once and skips the shared startActivity below.
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.defenderofhealth"));
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException anfe) {
                    // No store app: open the web page instead
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.defenderofhealth"));
                }
                break;
            default:
                return;
        }
        // Reached by the menu case and by the web-page fallback.
        startActivity(intent);
    }
}
