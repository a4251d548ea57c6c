/*
 * Drives the Read tab's own buttons on a started tabs screen and checks what each leaves behind:
 * log lines, dialogs, toasts and started intents. Each test takes its screen from App.tabs() and
 * the first page from App.page(tabs, 0), clicks one view and reads the outcome back through
 * Robolectric shadows. The logs helper turns one log tag into plain strings so whole lists can be
 * compared.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

/** The Read tab's own actions. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Returns the messages logged under the tag, in logging order, keeping only the text so tests
     * can compare strings; when nothing was logged it returns an empty list.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void returnFromALaunchedScreenAsksForTheInterstitial() {
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 0).findViewById(R.id.btn_kq_friend).performClick();
        // The click requests an interstitial with the id from resources, and the test expects the
        // no-fill message that names that id.
        assertTrue(logs("Ads").contains("No ad server is here: no fill for " + tabs.getString(R.string.interstitial_id)));
        Intent kqFriend = shadowOf(tabs).getNextStartedActivityForResult().intent;
        // Hands a cancelled result with no data back to the tabs, as if the started screen had
        // been closed; the tabs must stay open afterwards.
        shadowOf(tabs).receiveResult(kqFriend, Activity.RESULT_CANCELED, null);
        assertFalse(tabs.isFinishing());
    }

    @Test
    public void cssPreparationIsPromotedFromTheAppList() {
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 0).findViewById(R.id.btn_css_preparation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("CSS Preparation", ((TextView) dialog.findViewById(R.id.houseAds_title)).getText().toString());
        dialog.findViewById(R.id.houseAds_cta).performClick();
        // The call-to-action opens the store listing for the promoted package and then closes the
        // dialog.
        assertEquals(Uri.parse("market://details?id=com.KQinnovations.cssPreparation"), shadowOf(tabs).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());

        ConnectivityManager connectivity = tabs.getSystemService(ConnectivityManager.class);
        // With no active network the same tap must show a toast instead of opening the store; the
        // queue is cleared first so the null check below sees only intents started after this
        // point.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(tabs).clearNextStartedActivities();
        App.page(tabs, 0).findViewById(R.id.btn_css_preparation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.houseAds_cta).performClick();
        assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());

        // With the network still unset, a package outside the list is expected to get the
        // already-installed toast, not the internet one.
        DeviceUtils.goToAppStore("com.KQinnovations.notInTheList", tabs);
        assertEquals("App Already Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailCarriesTheVersion() {
        App.installMailApp();
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 0).findViewById(R.id.iv_feedback).performClick();
        Intent mail = App.chosen(tabs);
        // The subject joins the app title with the version text, here 1.0.
        assertEquals("Surah Yaseen with mp3 (V-> 1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(tabs.getString(R.string.email_body), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOffersTheMessage() {
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 0).findViewById(R.id.iv_share).performClick();
        // Sharing goes through a chooser: its title is the share_title string, and the actual
        // ACTION_SEND intent is carried in EXTRA_INTENT.
        Intent chooser = shadowOf(tabs).getNextStartedActivity();
        assertEquals(tabs.getString(R.string.share_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(tabs.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(tabs.getString(R.string.share_text_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void houseAdsLoadOnceEach() {
        App.tabs();
        // List.of compares both order and length, so exactly one load per house-ads source is
        // allowed; a second load of either source would add a third line and fail.
        assertEquals(List.of("No ad server is here: nothing loaded from http://house-ads.example/my_apps.json",
                "No ad server is here: nothing loaded from http://houseads.example/my_apps.json"), logs("HouseAds"));
    }
}
