package com.brarelix.house.ads.listener;

/** Stand-in for the house-ads library's listener. */
public interface AdListener {
    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShown();

    void onAdClosed();

    void onApplicationLeft();
}
