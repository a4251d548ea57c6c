/*
 * At process start, caps ad content at the T rating, initializes mobile ads, and creates the
 * AppOpenManager kept in a static field.
 */
package kq.quran.pak;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public class SurahYaseenApplication extends Application{

    private static AppOpenManager appOpenManager;


    @Override
    public void onCreate() {
        super.onCreate();
        // The rating limit is set before initialize, so it is already in place when ads start to
        // load.
        RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this);
        appOpenManager = new AppOpenManager(this,this);
    }
}
