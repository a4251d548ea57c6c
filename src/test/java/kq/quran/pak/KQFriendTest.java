/*
 * Robolectric tests for the KQ Friend hub and two of its tools, each reached the way a user would
 * reach it. App.kqFriend taps the Read tab's button and follows the started intent; a hub button
 * is then tapped and followed in turn. The phone-id tests differ only in permission state. When
 * the permission is granted, the ids show at once. When it is not, the tap starts a request with
 * code 125, and a denial shows a NoteDialog that leads to the app's settings.
 */
package kq.quran.pak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kq.quran.pak.dialogs.NoteDialog;
import kq.quran.pakmp3surahyaseen.R;

/** The KQ Friend hub, Lohe Qurani and Mobile Secret Code. */
@RunWith(RobolectricTestRunner.class)
public class KQFriendTest {

    @Test
    public void hubOffersFiveTools() {
        Activity kqFriend = App.kqFriend();
        // Checks the resolved class, so the manifest entry matched by the Read tab's intent must
        // name KQFriend.
        assertEquals(KQFriend.class, kqFriend.getClass());
        assertEquals(View.VISIBLE, kqFriend.findViewById(R.id.ad_border).getVisibility());
        // The five tool buttons; each must have a non-empty label from the layout.
        int[] tools = {R.id.btn_android_volume, R.id.btn_lohe_qurani, R.id.btn_battery_monitor, R.id.btn_color_code, R.id.btn_mobile_secret_code};
        for (int tool : tools) {
            assertTrue(((Button) kqFriend.findViewById(tool)).getText().length() > 0);
        }
    }

    @Test
    public void loheQuraniShowsItsPage() {
        Activity kqFriend = App.kqFriend();
        kqFriend.findViewById(R.id.btn_lohe_qurani).performClick();
        Activity lohe = App.follow(kqFriend);
        assertEquals(LoheQurani.class, lohe.getClass());
        // The page is taken as the first child of the content frame, so the screen's root view
        // must be the TextView itself.
        TextView page = (TextView) ((ViewGroup) lohe.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(lohe.getString(R.string.lohe_qurani_text), page.getText().toString());
    }

    @Test
    public void mobileSecretCodeShowsTheIdsWhenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the hub opens, so the tap goes straight to the screen without a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The IMEI field is expected to show this ANDROID_ID, and the IMSI field the subscriber id
        // set below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f4cb847790fe1ba");
        shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("410071234567890");
        Activity kqFriend = App.kqFriend();
        kqFriend.findViewById(R.id.btn_mobile_secret_code).performClick();
        Activity secretCode = App.follow(kqFriend);
        assertEquals("8f4cb847790fe1ba", ((TextView) secretCode.findViewById(R.id.IMEI)).getText().toString());
        assertEquals("410071234567890", ((TextView) secretCode.findViewById(R.id.IMSI)).getText().toString());
    }

    @Test
    public void mobileSecretCodeAsksAndOnDenialPointsToSettings() {
        Activity kqFriend = App.kqFriend();
        kqFriend.findViewById(R.id.btn_mobile_secret_code).performClick();
        // The results below are delivered with this same code.
        assertEquals(125, shadowOf(kqFriend).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(kqFriend).getLastRequestedPermission().requestedPermissions);

        // A cancelled request delivers no results, and nothing opens.
        kqFriend.onRequestPermissionsResult(125, new String[0], new int[0]);
        // An empty result, as from a cancelled request, must not show the note dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Drains every started intent; only the permission request itself may be among them, so no
        // other screen opened.
        for (Intent started; (started = shadowOf(kqFriend).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        }

        // A denial of the one requested permission must bring up the note.
        kqFriend.onRequestPermissionsResult(125, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertSettingsOpenFrom(kqFriend);
    }

    /** The NoteDialog shown last sends the user to this app's details settings. */
    static void assertSettingsOpenFrom(Activity activity) {
        // Takes the latest dialog of any kind and casts it, so any other dialog shown after the
        // note would fail here.
        NoteDialog note = (NoteDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_deny_phone), ((TextView) note.findViewById(R.id.tv_note)).getText().toString());
        note.findViewById(R.id.btn_settings).performClick();
        // Read from the activity's started intents, so the dialog must start settings through that
        // activity.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data must be package:<this package>, which opens this app's own details page.
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());
        // Tapping settings must also dismiss the note.
        assertTrue(!note.isShowing());
    }
}
