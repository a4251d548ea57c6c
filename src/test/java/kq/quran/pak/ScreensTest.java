/*
 * Opens the tools reached from KQ Friend and the Read tab and checks that each one reacts to
 * input. fromKqFriend and fromReadTab click a button on the parent screen and return the screen
 * that opens. The tests then move seek bars, send broadcasts or fill text fields, and read the
 * result from views, the audio manager or the chosen mail intent.
 */
package kq.quran.pak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kq.quran.pakmp3surahyaseen.R;

/** The screens that the Read tab and KQ Friend open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Activity fromKqFriend(int button) {
        Activity kqFriend = App.kqFriend();
        kqFriend.findViewById(button).performClick();
        return App.follow(kqFriend);
    }

    private static Activity fromReadTab(int button) {
        SurahYaseenTabs tabs = App.tabs();
        App.page(tabs, 0).findViewById(button).performClick();
        return App.follow(tabs);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void androidVolumeSetsEachStream() {
        Activity volume = fromKqFriend(R.id.btn_android_volume);
        AudioManager audio = (AudioManager) volume.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
        // The label reads "Ring: current / max", with both numbers taken from the ring stream.
        assertEquals("Ring: " + audio.getStreamVolume(AudioManager.STREAM_RING) + " / " + max, text(volume, R.id.tv_ring));
        ((SeekBar) volume.findViewById(R.id.sb_ring)).setProgress(2);
        // Moving the seek bar sets the stream volume and updates the label, so setProgress(2)
        // gives volume 2 and "Ring: 2 / max".
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals("Ring: 2 / " + max, text(volume, R.id.tv_ring));
        ((SeekBar) volume.findViewById(R.id.sb_alarm)).setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void batteryMonitorFollowsTheBattery() {
        Context app = RuntimeEnvironment.getApplication();
        // This broadcast is sticky and sent before the monitor starts, so the monitor can show the
        // current battery state as soon as it opens.
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_STATUS_CHARGING));
        Activity monitor = fromKqFriend(R.id.btn_battery_monitor);
        assertEquals("40%", text(monitor, R.id.tv_level));
        assertEquals("Charging", text(monitor, R.id.tv_status));

        app.sendStickyBroadcast(battery(39, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Idling the main looper delivers the second broadcast before the views are read; level 39
        // over scale 100 shows "39%", and the discharging status shows "Not charging".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("39%", text(monitor, R.id.tv_level));
        assertEquals("Not charging", text(monitor, R.id.tv_status));
    }

    private static Intent battery(int level, int status) {
        // The scale is fixed at 100 so the level reads directly as a percentage.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void colorCodeShowsTheMixedColour() {
        Activity colorCode = fromKqFriend(R.id.btn_color_code);
        assertEquals("#000000", text(colorCode, R.id.tv_code));
        ((SeekBar) colorCode.findViewById(R.id.sb_red)).setProgress(255);
        ((SeekBar) colorCode.findViewById(R.id.sb_green)).setProgress(128);
        // Red 255 is FF, green 128 is 80 and blue stays at 0, which gives #FF8000; the swatch
        // shows the same colour fully opaque.
        assertEquals("#FF8000", text(colorCode, R.id.tv_code));
        assertEquals(0xFFFF8000, ((ColorDrawable) colorCode.findViewById(R.id.swatch).getBackground()).getColor());
    }

    @Test
    public void promoteBusinessWritesToSupport() {
        App.installMailApp();
        Activity promote = fromReadTab(R.id.btn_promote_business);
        promote.findViewById(R.id.btn_contact).performClick();
        Intent mail = App.chosen(promote);
        // The contact mail is a mailto intent addressed only to the support address.
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(new String[]{promote.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void feedbackSendsTheTypedMessage() {
        App.installMailApp();
        Activity feedback = fromReadTab(R.id.btn_feedback);
        ((EditText) feedback.findViewById(R.id.et_message)).setText("The Urdu pages are clear.");
        // Send uses the typed text as the body, a subject that contains the app name and the
        // support address as the only recipient.
        feedback.findViewById(R.id.btn_send).performClick();
        Intent mail = App.chosen(feedback);
        assertEquals("The Urdu pages are clear.", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(feedback.getString(R.string.app_name)));
        assertArrayEquals(new String[]{feedback.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
