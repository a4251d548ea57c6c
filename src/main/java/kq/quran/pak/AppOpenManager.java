/*
 * Keeps at most one app open ad loaded and shows it each time the whole app process comes to the
 * foreground. The constructor registers the object for per-activity callbacks, which track the
 * activity the ad is drawn over. It also registers with the process lifecycle, whose ON_START
 * calls onStart and then showAdIfAvailable. showAdIfAvailable either shows the cached ad or asks
 * fetchAd to load one. The ad callbacks clear the cached ad after it is dismissed or fails to
 * show, then load the next one, so a fresh ad is normally waiting for the next return to the app.
 */
package kq.quran.pak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    Context context;

    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final SurahYaseenApplication myApplication;
	
    private Activity currentActivity;
    /**
     * Static, so every instance shares it; it is set when the ad reports it is on screen and
     * cleared on dismissal.
     */
    private static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until the first load, which
     * does not matter because isAdAvailable also needs a non-null ad.
     */
    private long loadTime = 0;

    public AppOpenManager(SurahYaseenApplication myApplication,Context context) {
        this.myApplication = myApplication;
        this.context = context;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
       
	   // An ad that is still fresh is kept rather than replaced by a new request.
	   if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        // Stamps the load so isAdAvailable can expire the ad after four hours.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing is retried here; the next foreground start reaches fetchAd again
                        // through showAdIfAvailable.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        // Loads with the application object rather than an activity, using the ad unit id from
        // Constants; the result arrives later through loadCallback.
        AppOpenAd.load(
                myApplication, Constants.getAppOpenAdId(context), request,
				
                1, loadCallback);
		
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // An ad loaded 3 hours ago passes; one loaded 5 hours ago fails, so the next fetchAd
        // replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
	

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // With numHours 4 the limit is 3600000 * 4 = 14,400,000 ms.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void showAdIfAvailable() {
        
		// isShowingAd keeps a second ad from being shown while one is on screen.
		if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the field before fetchAd makes isAdAvailable false, so
                            // fetchAd sends a new request instead of returning early.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Drop the ad that failed, so fetchAd loads a new one.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Drawn over the activity most recently recorded by the activity callbacks below.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so showAdIfAvailable targets the one now
        // visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one other than the activity stored.
        currentActivity = null;
    }

}
