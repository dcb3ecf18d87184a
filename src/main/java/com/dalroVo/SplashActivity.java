/*
 * Full-screen launch screen that requests a Google interstitial, shows it once loaded, and moves
 * to HomeActivity when the ad is closed or fails to load; the shown code has no other path onward.
 */
package com.dalroVo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalroVo.Activity.HomeActivity;
import com.dalroVo.Constants.Constants;
import com.google.android.gms.ads.AdListener;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        Constants.myApp.loadGoogleAd();
        getSupportActionBar().hide();

        // Set after loadGoogleAd, since that call replaces mInterstitialAd with a new object.
        Constants.myApp.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Constants.myApp.showGoogleAd();
                Log.e("GAD", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callNext();
                Log.e("GAD", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.e("GAD", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("GAD", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                callNext();
            }
        });
    }

    public void callNext() {
        startActivity(new Intent(this, HomeActivity.class));
        // Leaves the counter at 1, so the first list tap in MapAdapter skips the ad.
        Constants.myApp.adcounterGlobal++;
        // Finishing removes the splash from the back stack, so pressing back from home does not
        // return here.
        finish();

    }

}
