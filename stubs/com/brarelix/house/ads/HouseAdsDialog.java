package com.brarelix.house.ads;

import android.content.Context;
import android.util.Log;

import com.brarelix.house.ads.listener.AdListener;

/**
 * Stand-in for the house-ads library's dialog (only its Glide module is in src/main). It keeps
 * its settings, and loadAds reports neither success nor failure: the callers answer
 * onAdLoadFailed with another loadAds at once, which would never end, and no ad server is here.
 */
public class HouseAdsDialog {
    private final Context context;
    private String url;
    private boolean hideIfAppInstalled, forceLoadFresh, showHeader;
    private int cardCorners, ctaCorners;
    private AdListener adListener;

    public HouseAdsDialog(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void hideIfAppInstalled(boolean hide) {
        this.hideIfAppInstalled = hide;
    }

    public void setCardCorners(int corners) {
        this.cardCorners = corners;
    }

    public void setCtaCorner(int corners) {
        this.ctaCorners = corners;
    }

    public void setForceLoadFresh(boolean forceLoadFresh) {
        this.forceLoadFresh = forceLoadFresh;
    }

    public void showHeaderIfAvailable(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAds() {
        Log.i("HouseAds", "No ad server is here: nothing loaded from " + url);
    }
}
