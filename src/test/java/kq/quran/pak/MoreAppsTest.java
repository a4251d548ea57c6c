/*
 * Checks that the more-apps screen and AppStore open store listings for the expected packages, and
 * that the app list built when the tabs start leaves out installed packages. Store links are
 * checked as market URIs on the next started activity. The browser fallback is tested by letting
 * only a web VIEW intent resolve.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kq.quran.pak.models.AppInfo;
import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

/** More apps, and the app lists that the store links rest on. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Pairs of button view id and package name, held as Object so both fit in one row; this is why
     * the loop casts the id back to Integer.
     */
    private static final Object[][] BUTTONS = {
            {R.id.btn_remember_things, "remember.things"},
            {R.id.btn_ayatul_kursi_mp3, "com.KQInnovations.ayatulkursiwithmp3"},
            {R.id.btn_islamic_books, "com.KQInnovations.islamicbooks"},
            {R.id.btn_donation_queries, "com.example.donationqueries"},
            {R.id.btn_shaban_ke_fazail, "com.KQInnovation.shabankefazail"},
            {R.id.btn_darood_tanjeena, "com.KQInnovations.daroodtanjeena"},
            {R.id.btn_kq_dishes, "com.KQInnovations.KQDishes"},
            {R.id.btn_android_volume, "com.KQInnovations.androidvolume"},
            {R.id.btn_candle_torch, "com.KQInnovations.candletorch"},
            {R.id.btn_surah_as_sajdha_with_mp3, "com.KQInnovations.surahassajdahwithmp3"},
            {R.id.btn_surah_al_baqrah, "com.KQInnovations.surahalbaqrah"},
            {R.id.btn_surah_al_fath_with_mp3, "com.kqinnovations.surahalfathwithmp3"},
            {R.id.btn_surah_ar_rahman, "com.KQInnovations.suraharrahman"},
            {R.id.btn_surah_ikhlas, "com.KQInnovations.surahikhlas"},
            {R.id.btn_surah_kahf_with_mp3, "com.kqinnovation.surahkahf"},
            {R.id.btn_surah_maryam_mp3, "com.KQInnovations.surahmaryamwithmp3"},
            {R.id.btn_surah_muhammad_mp3, "com.KQInnovations.surahmuhammadwithmp3"},
            {R.id.btn_surah_muzammil, "com.KQInnovations.surahmuzammil"},
            {R.id.btn_surah_waqiah_mp3, "com.KQInnovations.surahwaqiahwithmp3"},
            {R.id.btn_surah_yusuf_mp3, "com.KQInnovations.surahyusufwithmp3"},
            {R.id.btn_surah_mulk_mp3, "kq.quran.surahmulk"},
            {R.id.btn_surah_arrahman_mp3, "kq.quran.suraharrahman"},
    };

    @Test
    public void eachButtonOpensItsStoreListing() {
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 0).findViewById(R.id.iv_more_apps).performClick();
        Activity moreApps = App.follow(tabs);
        for (Object[] button : BUTTONS) {
            moreApps.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration checks only
            // the intent that its own click started.
            assertEquals(Uri.parse("market://details?id=" + button[1]), shadowOf(moreApps).getNextStartedActivity().getData());
        }

        // Without a store app, the web listing opens.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=kq.quran.surahmulk");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web VIEW intent gets a resolver. With checkActivities(true), Robolectric throws
        // ActivityNotFoundException for any intent nothing resolves, so the market intent fails
        // and the web listing must open instead.
        shadowOf(moreApps.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        moreApps.findViewById(R.id.btn_surah_mulk_mp3).performClick();
        assertEquals(web, shadowOf(moreApps).getNextStartedActivity().getData());
    }

    @Test
    public void appStoreOpensThePackageThatGetPackageNameNames() {
        // Runs from -1 to appsImages.length inclusive, one index below and one above the valid
        // range, so what AppStore opens for each imageIndex extra is compared with getPackageName
        // at the edges too.
        for (int index = -1; index <= SurahYaseenTabs.appsImages.length; index++) {
            Activity store = App.start(new Intent(RuntimeEnvironment.getApplication(), AppStore.class).putExtra("imageIndex", index)).get();
            assertEquals(Uri.parse("market://details?id=" + AppStore.getPackageName(index)), shadowOf(store).getNextStartedActivity().getData());
        }
        // Fixed points: index 11 and the out-of-range 99 both give kq.quran.surahmulk, and index
        // 22 gives the CSS Preparation package.
        assertEquals("kq.quran.surahmulk", AppStore.getPackageName(11));
        assertEquals("kq.quran.surahmulk", AppStore.getPackageName(99));
        assertEquals("com.KQinnovations.cssPreparation", AppStore.getPackageName(22));
    }

    @Test
    public void appListLeavesInstalledAppsOut() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.KQinnovations.cssPreparation";
        // Marks the CSS Preparation package as installed on the shadow package manager before the
        // tabs start, so the list built at that point sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        assertTrue(DeviceUtils.isPackageInstalld("com.KQinnovations.cssPreparation", RuntimeEnvironment.getApplication()));
        assertFalse(DeviceUtils.isPackageInstalld("kq.quran.surahmulk", RuntimeEnvironment.getApplication()));

        // arr_app_info is a static list that the tabs fill; emptying it first means only this
        // launch's entries are counted.
        Constants.arr_app_info.clear();
        SurahYaseenTabs tabs = App.tabs();
        // One entry per image, minus the single installed package, gives length - 1 entries.
        assertEquals(SurahYaseenTabs.appsImages.length - 1, Constants.arr_app_info.size());
        for (AppInfo info : Constants.arr_app_info) {
            // Finds the app's position in the more_apps_packages array and requires that
            // getPackageName and appsImages at that position give the same package and image. This
            // keeps the three lists aligned after the installed entry is dropped.
            int index = Arrays.asList(tabs.getResources().getStringArray(R.array.more_apps_packages)).indexOf(info.getPackageName());
            assertEquals(AppStore.getPackageName(index), info.getPackageName());
            assertEquals(SurahYaseenTabs.appsImages[index], info.getAppImage());
        }
        App.page(tabs, 0).findViewById(R.id.btn_css_preparation).performClick();
        // Because the promoted app is installed, its button now gives the already-installed toast.
        assertEquals("App Already Installed", ShadowToast.getTextOfLatestToast());
    }
}
