/*
 * Application subclass that stores its context statically and owns the Google interstitial plus a
 * shared counter used to space out ads. Loading builds a fresh ad object each time, so callers
 * attach listeners after calling loadGoogleAd.
 */
package com.dalroVo.Constants;

import android.app.Application;
import android.content.Context;

import com.dalroVo.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class MyApp extends Application {
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd fInterstitialAd;
    public int adcounterGlobal = 0;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getString(R.string.GOOGLE_INTERSTIAL));
        mInterstitialAd.loadAd(adRequest);

    }

    public void showGoogleAd() {
        // Showing is a no-op until loading completes.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
