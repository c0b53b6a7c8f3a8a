/*
 * Shows the stored platinum coin count, a banner ad, and an earn button tied to a rewarded ad
 * object. onCreate reads the count for the label, loads the banner, sets the shop and menu
 * buttons, then calls loadRewardedAd. loadRewardedAd creates a new rewarded ad object and starts a
 * request on it with a callback. That callback's b() attaches the earn button listener, which
 * calls s4 and C4 with a PlatinumCoinRewardCallback for this activity only when a.P() returned
 * true. refreshAd lets other classes run that cycle again.
 */
package com.cytemex.u_boatcommander;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.PlatinumCoinRewardCallback;
import app.audio.SoundManager;

import b.b.b.a.a.k;
import b.b.b.a.b.l.d;
import b.b.b.a.e.a.ai;
import b.b.b.a.e.a.fi;
import b.b.b.a.e.a.rk2;
import b.b.b.a.e.a.th2;
import b.b.b.a.e.a.yh;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class TakePlatinumCoinActivity extends AppCompatActivity {

    public SoundManager soundManager;

    /**
     * Starts at 0; onCreate replaces it with the "platinum" preference, which also defaults to 0.
     */
    public int platinumCoins = 0;

    public TextView availablePlatinumText;

    /**
     * One Intent field is shared by both navigation buttons and overwritten on each tap.
     */
    public Intent intent;

    /**
     * Replaced by every loadRewardedAd call. The earn listener reads this field at click time, so
     * it always uses the newest object.
     */
    public b.b.b.a.a.c0.a_2 rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_take_platinum_coin);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.soundManager = new SoundManager(this);

        SharedPreferences sp = getSharedPreferences("prefs", MODE_PRIVATE);
        // The coin count for the label; a watched rewarded ad adds to it (PlatinumCoinRewardCallback).
        platinumCoins = sp.getInt("platinum", 0);

        availablePlatinumText = findViewById(R.id.tv_available_pc);

        // With nothing stored, the label shows available_platinum_coin formatted with 0.
        availablePlatinumText.setText(getResources().getString(R.string.available_platinum_coin, platinumCoins));

        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration = new RequestConfiguration(1, -1, null, testDeviceIds, null);
        MobileAds.setRequestConfiguration(configuration);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Button openShop = findViewById(R.id.btn_shop);
        Button showMenu = findViewById(R.id.btn_menu);
        final Context context = TakePlatinumCoinActivity.this;

        openShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays at a fixed volume of 100, not the click volume stored in prefs.
                soundManager.playClick(100);
                intent = new Intent(context, ShopActivity.class);
                context.startActivity(intent);
            }
        });

        showMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playClick(100);
                intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        });

        // Called last so that the views already exist when the callback looks up btn_earn_pc.
        loadRewardedAd();
    }

    /**
     * The override does not call super, so the back key does nothing; leaving goes through the
     * shop or menu buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // The sound pool is released on every stop, and onRestart makes a new one.
        soundManager.soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        soundManager = new SoundManager(this);
    }

    public final void loadRewardedAd() {
        // A new object on every call, so an earlier object and its pending callback are no longer
        // reachable through the field.
        rewardedAd = new b.b.b.a.a.c0.a_2(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        b.b.b.a.a.c0.c callbackListener = new b.b.b.a.a.c0.c() {
            @Override
            public void b() {
                // Ad loaded: hook up the earn button
                final Button button = findViewById(R.id.btn_earn_pc);
                // The listener is attached only here, so the earn button does nothing until this
                // callback runs. A later run replaces the earlier listener.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundManager.playClick(100);
                        TakePlatinumCoinActivity activity = TakePlatinumCoinActivity.this;
                        yh adDelegate = activity.rewardedAd.a_5;
                        boolean isLoaded;
                        try {
                            // A RemoteException is logged and treated as false, so a failed check
                            // never reaches the calls below.
                            isLoaded = adDelegate.a.P();
                        } catch (RemoteException e) {
                            d.l2("#007 Could not call remote method.", e);
                            isLoaded = false;
                        }
                        // Show the ad only once it has finished loading
                        if (isLoaded) {
                            // A new reward callback is built on each tap and given this activity.
                            final PlatinumCoinRewardCallback rewardCallback = new PlatinumCoinRewardCallback(activity);
                            yh showDelegate = activity.rewardedAd.a_5;
                            try {
                                showDelegate.a.s4(new ai(rewardCallback));
                                showDelegate.a.C4(new b.b.b.a.c.b_2<>(activity));
                            } catch (RemoteException e) {
                                d.l2("#007 Could not call remote method.", e);
                            }
                        }
                    }
                });
            }
            // Nothing is done on this path, so the earn button keeps whatever listener an earlier
            // successful callback set, or none.
            @Override
            public void a(k adError) {
                // Ad failed to load
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        yh loadDelegate = rewardedAd.a_5;
        rk2 requestParcel = adRequest.a;
        try {
            // The callback is wrapped in fi and sent with the request. A RemoteException is only
            // logged, and no retry is made here.
            loadDelegate.a.N3(th2.a(loadDelegate.b_4, requestParcel), new fi(callbackListener));
        } catch (RemoteException e) {
            d.l2("#007 Could not call remote method.", e);
        }
    }

    /**
     * Static entry point for other classes; it starts a new load cycle and replaces rewardedAd.
     */
    public static void refreshAd(TakePlatinumCoinActivity takePlatinumCoinActivity) {
        takePlatinumCoinActivity.loadRewardedAd();
    }
}
