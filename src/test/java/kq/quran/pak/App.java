package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kq.quran.pakmp3surahyaseen.R;

/** Starts the app's screens the way the app joins them: intents resolved through the manifest. */
class App {

    static SurahYaseenTabs tabs() {
        return show(Robolectric.buildActivity(SurahYaseenTabs.class)).get();
    }

    /** The screen that the activity's last started intent opens. */
    static Activity follow(Activity from) {
        return start(shadowOf(from).getNextStartedActivity()).get();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing answers " + intent, info);
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(info.activityInfo.name);
            return show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> ActivityController<T> show(ActivityController<T> controller) {
        controller.setup();
        View root = controller.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** KQ Friend, opened from its button on the Read tab. */
    static Activity kqFriend() {
        SurahYaseenTabs tabs = tabs();
        page(tabs, 0).findViewById(R.id.btn_kq_friend).performClick();
        return follow(tabs);
    }

    /** Puts a mail app on the device. */
    static void installMailApp() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")), mail);
    }

    /** The intent inside the chooser that the activity started last. */
    static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The view of the tab's page: 0 Read, 1 Listen, 2 History, 3 Fazeelat. */
    static View page(SurahYaseenTabs tabs, int index) {
        return tabs.pageAdapter.getItem(index).getView();
    }
}
