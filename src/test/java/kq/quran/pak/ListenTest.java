/*
 * Robolectric tests of the Listen tab driving TilawatService. Robolectric only records a started
 * service, so each tap on play/pause is followed by running the service by hand. Static state
 * links the pieces: Listen.flag_lang, the pause flags and the players TilawatService.mpArabic and
 * mpUrdu. For that reason setUp resets the language, and the tests read the players directly.
 * Progress reaches the seek bar through a local broadcast from the service's polling thread, so
 * progress checks wait on the real clock and tearDown sleeps before the next test.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

import kq.quran.pakmp3surahyaseen.R;

/** The Listen tab and TilawatService. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {
    /**
     * 3 min 20 s in milliseconds: 200 × 1000 = 200000, the length given to every recording.
     */
    private static final int MINUTES_3_20 = 200000;
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<TilawatService> service;
    private ActivityController<SurahYaseenTabs> tabs;
    private View listen;

    @Before
    public void setUp() {
        // The device's part: the recordings play, each 3 min 20 s long.
        for (int raw : new int[]{R.raw.arabic_only, R.raw.sudais_shuraimurdu, R.raw.english}) {
            // Keyed by each raw id's android.resource URI. The shadow player only prepares sources
            // registered this way, and the 0 means no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(MINUTES_3_20, 0));
        }
        // flag_lang is static, so a value left by an earlier test would otherwise carry over. With
        // 0, the first test expects the Arabic player to be used.
        Listen.flag_lang = 0;
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // The music volume of 6 is set before the screen is built, so the volume bar starts from
        // it.
        tabs = App.show(Robolectric.buildActivity(SurahYaseenTabs.class));
        // Page 1 is the Listen tab.
        listen = App.page(tabs.get(), 1);
    }

    @After
    public void tearDown() throws InterruptedException {
        if (service != null) {
            // Destroys any service a test left running, so playback does not leak into the next
            // test.
            service.destroy();
        }
        // The service's progress thread polls once a second; on its way out it unregisters the
        // receiver, which the next test's screen shares.
        Thread.sleep(1100);
    }

    /** Taps play/pause, and runs the service the way the system does for the intent it got. */
    private void playPause() {
        listen.findViewById(R.id.btn_play_pause).performClick();
        // Each tap must start the service; the intent is taken from the recorded started services.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TilawatService.class.getName(), started.getComponent().getClassName());
        // The service is created only on the first tap. Later taps send another start command to
        // the same instance, as the system would.
        if (service == null) {
            service = Robolectric.buildService(TilawatService.class, started).create();
        }
        // Flags 0 and startId 1 on every call.
        service.startCommand(0, 1);
        // Runs what the service posted to the main thread, such as the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPauseResumeAndStop() throws Exception {
        playPause();
        assertTrue(TilawatService.mpArabic.isPlaying());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Total recitation time : 13 mints 07 sec", toast.getText().toString());
        // The service runs in the foreground, and the notification is also posted under id 1.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));

        // The bar follows the player through the local broadcast of the service's thread.
        SeekBar seekBar = listen.findViewById(R.id.seekBar1);
        // The bar's max is the player's duration in milliseconds.
        assertEquals(MINUTES_3_20, seekBar.getMax());
        // Advancing the main looper's clock by 30 s moves the shadow player to 30000 ms. The bar
        // only hears of it through the broadcast, so awaitProgress waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        awaitProgress(seekBar, 30000);

        // A drag to the middle of the bar seeks the player there.
        drag(seekBar, seekBar.getWidth() / 2);
        // Lets the seek and the next broadcast settle.
        shadowOf(Looper.getMainLooper()).idle();
        int middle = seekBar.getProgress();
        // Allows ±10000 ms, a twentieth of 200000, around 100000, since the bar's padding shifts
        // where the view's middle falls on the scale.
        assertEquals(MINUTES_3_20 / 2, middle, MINUTES_3_20 / 20);
        // The player must sit exactly at the bar's progress, so the seek used the progress value
        // unchanged.
        assertEquals(middle, TilawatService.mpArabic.getCurrentPosition());

        playPause();
        // 1 marks the Arabic player as paused.
        assertEquals(1, Listen.flag_audio_isPauseArabic);
        assertTrue(!TilawatService.mpArabic.isPlaying());

        playPause();
        assertTrue(TilawatService.mpArabic.isPlaying());
        // Whole seconds left; e.g. at 100000 ms played, (200000 - 100000) / 1000 = 100 s, which
        // shows as "1 mints and 40 sec".
        int left = (MINUTES_3_20 - TilawatService.mpArabic.getCurrentPosition()) / 1000;
        assertEquals("Remaining time : " + left / 60 + " mints and " + left % 60 + " sec", ShadowToast.getTextOfLatestToast());

        listen.findViewById(R.id.btn_stop).performClick();
        // Stop asks the system to stop the service. Robolectric only records the request, so the
        // test destroys the service itself.
        assertEquals(TilawatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service = null;
        // Stopping resets the pause flag to 0.
        assertEquals(0, Listen.flag_audio_isPauseArabic);
        assertTrue(!TilawatService.mpArabic.isPlaying());

        // Playing again makes a new player and releases the stopped one.
        MediaPlayer stopped = TilawatService.mpArabic;
        playPause();
        // END is the shadow state after release(), so the old player was released and not merely
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
    }

    @Test
    public void languageChangeStopsThePlayback() {
        playPause();
        // Switching language while playing must stop the service and set flag_lang to 1.
        listen.findViewById(R.id.rb_arabic_urdu).performClick();
        assertEquals(1, Listen.flag_lang);
        assertEquals(TilawatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service = null;

        playPause();
        assertTrue(TilawatService.mpUrdu.isPlaying());
        assertEquals(2, Listen.flag_audio_isPauseUrdu);
        assertEquals(0, Listen.flag_audio_isPauseArabic);
    }

    @Test
    public void rotationKeepsThePlaybackGoing() {
        listen.findViewById(R.id.rb_arabic_urdu).performClick();
        // Discards the stop request caused by the language change, so the check after recreate
        // sees only new requests.
        shadowOf(app).getNextStoppedService();
        playPause();
        // Play, then pause, leaving the service alive with Urdu paused.
        playPause();
        // The device lists the running service.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, TilawatService.class);
        // Robolectric's ActivityManager lists no services unless told to, so the running service
        // is listed by hand before the recreate.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        // Recreation, as on rotation, must not stop the service.
        tabs.recreate();
        assertNull(shadowOf(app).getNextStoppedService());
        // recreate builds new fragments, so the Listen view is looked up again; the old view
        // belongs to the destroyed activity.
        for (Fragment fragment : tabs.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Listen) listen = fragment.getView();
        }
        // The language choice survives recreation.
        assertTrue(((RadioButton) listen.findViewById(R.id.rb_arabic_urdu)).isChecked());
        playPause();
        // The same service instance resumes the Urdu player.
        assertTrue(TilawatService.mpUrdu.isPlaying());
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndTheBannerLoads() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The bar shows the user's volume on the stream's own scale, and leaves it as it is.
        SeekBar bar = listen.findViewById(R.id.vertical_Seekbar);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(6, bar.getProgress());
        // The max is the stream's own maximum, so progress and volume share one scale.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        // A third of the way down the bar stands for two thirds of the volume.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2, bar.getHeight() / 3f + 1);
        // VerticalSeekBar sets max - (int)(max * y / height). With a max of 15 and y just past a
        // third, that is 15 - 5 = 10. The +1 keeps the product above 5 so float rounding cannot
        // drop it to 4.
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The banner container's first child must be an AdView.
        assertTrue(((ViewGroup) listen.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
    }

    private static void awaitProgress(SeekBar seekBar, int progress) throws InterruptedException {
        // A real-time deadline of 5 s: the broadcast comes from a background thread, so the loop
        // sleeps, then drains the main looper until the bar reaches the value.
        long deadline = System.currentTimeMillis() + 5000;
        while (seekBar.getProgress() != progress && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a timeout fails showing both values.
        assertEquals(progress, seekBar.getProgress());
    }

    private static void drag(View view, float x) {
        // Starts a quarter of the way in, so the move to x is a real drag and not a tap at the
        // target.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 4, view.getHeight() / 2);
        touch(view, MotionEvent.ACTION_MOVE, x, view.getHeight() / 2);
        touch(view, MotionEvent.ACTION_UP, x, view.getHeight() / 2);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent passes through the view's own onTouchEvent, so VerticalSeekBar's
        // mapping from y to progress runs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
