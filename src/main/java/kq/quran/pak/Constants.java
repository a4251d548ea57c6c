package kq.quran.pak;

import android.content.Context;

import java.util.ArrayList;

import kq.quran.pak.models.AppInfo;
import kq.quran.pakmp3surahyaseen.R;

public class Constants {

    /**
     * The apps not installed on this device, filled by SurahYaseenTabs.MoreApps and read by
     * DeviceUtils.goToAppStore.
     */
    public static ArrayList<AppInfo> arr_app_info = new ArrayList<AppInfo>();

    public static String getInterstitialId(Context context) {
        return context.getString(R.string.interstitial_id);
    }

    public static String getAppOpenAdId(Context context) {
        return context.getString(R.string.app_open_ad_id);
    }
}
