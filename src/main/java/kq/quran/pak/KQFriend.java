/*
 * Shows a menu of buttons, each of which starts another screen through an implicit intent action
 * string, while keeping the screen on and loading a banner ad whose border is shown only when the
 * network is available. The phone-state button first checks READ_PHONE_STATE on API 23 and above
 * and requests it with code 125 if needed. The answer comes back through
 * onRequestPermissionsResult, which either opens the screen or shows a NoteDialog. That dialog
 * calls back into onSettings so the user can grant the permission from the system app page.
 */
package kq.quran.pak;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kq.quran.pak.dialogs.NoteDialog;
import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

public class KQFriend extends AppCompatActivity implements NoteDialog.NoteDialogListener {
    /**
     * False until the first onResume. It picks the forward slide the first time and the reverse
     * slide on every later resume, such as returning from a launched screen.
     */
    boolean flag_slide_activity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kq_friend);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //------------------------Ads----------------------------
        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //-----------To check Network Availability------------
        if (DeviceUtils.isNetworkAvailable(KQFriend.this)) {
            // The ad border is revealed only when DeviceUtils reports a network; otherwise it
            // keeps whatever visibility the layout gives it.
            findViewById(R.id.ad_border).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume slides in from the right; later resumes slide in from the left, so
        // coming back looks like backward navigation.
        if (!flag_slide_activity) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            flag_slide_activity = true;
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Dispatches on the clicked view's id, and ids not listed do nothing. Each action string must
     * match some activity's intent filter, or startActivity throws ActivityNotFoundException.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_android_volume:
                Intent iAndroidVolume = new Intent("kq.quran.pak.ANDROIDVOLUME");
                startActivity(iAndroidVolume);
                break;

            case R.id.btn_lohe_qurani:
                Intent iLoheQurani = new Intent("kq.quran.pak.LOHEQURANI");
                startActivity(iLoheQurani);
                break;

            case R.id.btn_battery_monitor:
                Intent iBatteryMonitor = new Intent("kq.quran.pak.BATTERYMONITOR");
                startActivity(iBatteryMonitor);
                break;

            case R.id.btn_color_code:
                Intent iColorCode = new Intent("kq.quran.pak.ColorCode");
                startActivity(iColorCode);
                break;

            case R.id.btn_mobile_secret_code:
                checkReadPhoneStatePermission();
                break;
        }
    }

    /**
     * Runtime permissions apply only above LOLLIPOP_MR1 (API 22), so older devices open the screen
     * directly. When the permission is missing, the screen is opened later from
     * onRequestPermissionsResult instead of here.
     */
    public void checkReadPhoneStatePermission (){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (checkSelfPermission( Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 125);
            } else openSecretCodeActivity() ;
        }
        else openSecretCodeActivity() ;
    }

    @Override
    public void onRequestPermissionsResult ( int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {
            case 125:
                // Only one permission is requested with code 125, so index 0 holds its result. An
                // empty result means the request was cancelled, so nothing is shown.
                if (grantResults.length == 0) break;
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // This activity is passed as the listener so the dialog can reach onSettings.
                    NoteDialog dialog = new NoteDialog(KQFriend.this, getResources().getString(R.string.permission_deny_phone), KQFriend.this);
                    dialog.show();
                } else openSecretCodeActivity() ;
                break;
            default:
                // Request codes other than 125 are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openSecretCodeActivity (){
        Intent intent = new Intent("kq.quran.pak.MOBILESECRETCODE");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action-bar Up arrow finishes this activity, returning to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called from NoteDialog after a denial; opens this package's details page in system settings,
     * where the permission can be granted by hand.
     */
    @Override
    public void onSettings() {
        Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS , Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
