/*
 * Shows the device identifier and the subscriber ID in two text views, under a banner ad, with the
 * screen kept on and up navigation that closes the activity. Without the phone-state permission,
 * onCreate returns before either view is filled.
 */
package kq.quran.pak;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kq.quran.pakmp3surahyaseen.R;

public class MobileSecretCode extends AppCompatActivity {

    TextView IMEI;
    TextView IMSI;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_secret_code);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        IMEI = findViewById(R.id.IMEI);
        IMSI = findViewById(R.id.IMSI);

        String deviceId;



        TelephonyManager telephonyManager = ( TelephonyManager )getSystemService(Context.TELEPHONY_SERVICE);
        // The permission is only checked here and never requested, so a missing grant leaves both
        // views with their layout text.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Without the phone-state permission no identifiers are shown.
            return;
        }


        try {
            // On Q and later the device identifier is ANDROID_ID. On older releases the telephony
            // device ID is used, with ANDROID_ID as the fallback when it is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                if (telephonyManager.getDeviceId() != null) {
                    deviceId = telephonyManager.getDeviceId();
                } else {

                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
            IMEI.setText(deviceId);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A separate try means a failure reading the subscriber ID does not undo the identifier
        // already set above, and the reverse holds too.
        try{
            IMSI.setText(telephonyManager.getSubscriberId());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClick(View v){

    }
}
