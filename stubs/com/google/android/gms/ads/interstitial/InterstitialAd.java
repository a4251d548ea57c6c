package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' interstitial. No ad server is here: every load reports no fill,
 * so no interstitial is ever handed out or shown.
 */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        Log.i("Ads", "No ad server is here: no fill for " + adUnitId);
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No ad server is here: no fill."));
    }

    public abstract void show(Activity activity);
}
