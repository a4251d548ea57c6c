/*
 * Robolectric tests that start the SurahYaseenTabs activity and drive it through tab changes,
 * pager drags, permission results, clicks and menu items, then check the dialogs, started intents,
 * pages and toast that follow. Most tests build the activity with App.tabs. The two quit tests use
 * their own ActivityController so they can run the rest of the lifecycle by hand. The frames
 * helper advances the main looper so that pager scrolls settle before positions are read. No state
 * is shared between tests.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kq.quran.pakmp3surahyaseen.R;

/** The tabs, quitting, History and Fazeelat. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void tabAndPagerFollowEachOther() {
        SurahYaseenTabs tabs = App.tabs();
        TabHost tabHost = tabs.findViewById(android.R.id.tabhost);
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        // Four pages, one for each tab tag checked below.
        assertEquals(4, pager.getAdapter().getCount());
        for (String tab : new String[]{"Read", "Listen", "History", "Fazeelat"}) {
            assertNotNull(shadowOf(tabHost).getSpecByTag(tab));
        }
        assertTrue(App.page(tabs, 1).findViewById(R.id.btn_play_pause).isShown());

        // Picking a tab sets the pager item at once. The frames call lets the smooth scroll finish
        // so the drag below starts from a settled page.
        tabHost.setCurrentTab(2);
        assertEquals(2, pager.getCurrentItem());
        frames(pager);

        // A negative drag of 400 px pulls the content left, a swipe toward the next page. Reaching
        // item 3 and then tab 3 shows that the pager also drives the tab host back.
        pager.beginFakeDrag();
        pager.fakeDragBy(-400);
        pager.endFakeDrag();
        frames(pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabHost.getCurrentTab());
    }

    /** A second of animation frames, as the screen would draw them. */
    private static void frames(ViewPager pager) {
        // 60 frames of 16 ms make 960 ms. idleFor runs the tasks posted in that time, and
        // computeScroll moves the pager's scroller as a draw pass would. Without it the scroll
        // would not advance, since nothing is drawn here.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void phoneStateIsAskedOnceAndOnDenialPointsToSettings() {
        SurahYaseenTabs tabs = App.tabs();
        // Setting up the activity asks for the permission with request code 125. Robolectric
        // grants nothing by default.
        assertEquals(125, shadowOf(tabs).getLastRequestedPermission().requestCode);
        tabs.onRequestPermissionsResult(125, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        KQFriendTest.assertSettingsOpenFrom(tabs);

        // After the grant, a fresh activity must ask for nothing, so the last request is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(null, shadowOf(App.tabs()).getLastRequestedPermission());
    }

    @Test
    public void historyShowsItsPage() {
        SurahYaseenTabs tabs = App.tabs();
        // The History page's first child must be a TextView; any other view type throws on the
        // cast.
        TextView text = (TextView) ((ViewGroup) App.page(tabs, 2)).getChildAt(0);
        assertEquals(tabs.getString(R.string.history_text), text.getText().toString());
    }

    @Test
    public void fazeelatOpensTheBenefits() {
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 3).findViewById(R.id.btn_benefits).performClick();
        // The cast fails the test unless the started activity is FlipImages.
        FlipImages benefits = (FlipImages) App.follow(tabs);
        assertEquals("benefitsUrdu", benefits.getIntent().getStringExtra("language"));
        assertTrue(ReadTest.shows(benefits, R.id.iv1, "benefits_1.png"));
        assertEquals(8, ReadTest.turnToLastPage(benefits));
    }

    @Test
    public void everyWayOutAsksAndQuitEndsTheTabsWithTheToast() {
        // Built by hand so the test can later drive pause, stop and destroy.
        ActivityController<SurahYaseenTabs> controller = ActivityController.of(new SurahYaseenTabs()).setup();
        SurahYaseenTabs tabs = controller.get();
        tabs.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back instanceof CustomDialogClass && back.isShowing());
        // Answering no closes the dialog and leaves the activity running.
        back.findViewById(R.id.btn_no).performClick();
        assertFalse(back.isShowing() || tabs.isFinishing());

        // The home item, the quit menu item and page 0's quit button each open a dialog. Only the
        // latest one is answered.
        tabs.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(ShadowDialog.getLatestDialog() != back);
        shadowOf(tabs).clickMenuItem(R.id.menu_quit);
        App.page(tabs, 0).findViewById(R.id.btn_quit).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.btn_yes).performClick();
        assertTrue(tabs.isFinishing());

        // The toast is read only after pause, stop and destroy have run.
        controller.pause().stop().destroy();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertFalse(message.getText().toString().isEmpty());
    }

    @Test
    public void quitImageOpensThatAppsStorePage() {
        ActivityController<SurahYaseenTabs> controller = ActivityController.of(new SurahYaseenTabs()).setup();
        SurahYaseenTabs tabs = controller.get();
        tabs.Quit();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_app).performClick();
        Intent appStore = shadowOf(tabs).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the range check.
        int index = appStore.getIntExtra("imageIndex", -1);
        assertTrue(index >= 0 && index < SurahYaseenTabs.appsImages.length);

        // The started store activity must open the market page for that index and finish itself.
        Activity store = App.start(appStore).get();
        assertEquals(Uri.parse("market://details?id=" + AppStore.getPackageName(index)), shadowOf(store).getNextStartedActivity().getData());
        assertTrue(store.isFinishing());
        // Coming back to the tabs must leave them finishing.
        controller.pause().resume();
        assertTrue(tabs.isFinishing());
    }
}
