/*
 * Launches the app through its manifest launcher entry, waits for the splash to hand over to the
 * tabs, then starts the tabs as well. The start helper resolves each intent to an activity class
 * and runs it. It then lays out the window at 480 by 800, prints the visible texts that
 * collectTexts finds, and writes a PNG of the drawn window named after the class.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kq.quran.pakmp3surahyaseen.R;

/**
 * The start (README): launches the app as a user does, from the launcher activity of the
 * manifest, waits out the splash and follows it to the tabs screen. Prints each screen reached
 * and writes a screenshot of it to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsSplashThenOpensTheTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the launcher category and this package are given, so the manifest alone decides the
        // first screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity splash = start(launcher);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_border).getVisibility());
        // Right after it starts, the splash must not have started anything yet.
        assertNull(shadowOf(app).peekNextStartedActivity());

        long deadline = System.currentTimeMillis() + 10000;
        // Polls in real time, every 100 ms for up to 10 seconds, until the splash has both started
        // an activity and begun finishing; peek leaves the intent in the queue for the read below.
        while ((shadowOf(app).peekNextStartedActivity() == null || !splash.isFinishing()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("kq.quran.pak.SURAHYASEENTABS", next.getAction());
        assertTrue(splash.isFinishing());
        // The splash's intent, resolved the same way as the launcher one, must lead to
        // SurahYaseenTabs.
        assertTrue(start(next) instanceof SurahYaseenTabs);
    }

    /** Resolves the intent through the manifest, starts that activity, prints and shoots it. */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // A null here means the manifest declares no activity for the intent.
        assertNotNull(info);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup runs the lifecycle through to resumed and visible; idling the main looper then
        // runs any work posted during it before the screen is measured.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Fixes the window at 480 by 800 pixels, the same size as the bitmap it is drawn into
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        List<CharSequence> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + type.getSimpleName() + ": " + texts);

        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        // Creates target/screens if it is missing; an earlier shot of the same class is
        // overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void collectTexts(View view, List<CharSequence> texts) {
        // Hidden views and everything below them are skipped; TextViews with non-empty text,
        // buttons included, are collected in depth-first order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
