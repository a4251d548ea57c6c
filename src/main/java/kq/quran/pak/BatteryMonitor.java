/*
 * Shows the battery level and charging state from the battery-changed broadcast, only while the
 * activity is in the foreground. onResume registers the receiver and onPause unregisters it, so
 * the two calls always pair up. The receiver writes into the TextViews that onCreate looks up, and
 * these exist before onResume runs. The battery broadcast is sticky, so registering delivers the
 * last one at once and the values show without waiting for a change.
 */
package kq.quran.pak;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kq.quran.pakmp3surahyaseen.R;

/**
 * The battery's level in percent and whether it is charging, from the battery-changed broadcast,
 * updated while the screen is shown.
 */
public class BatteryMonitor extends AppCompatActivity {
    TextView tvLevel, tvStatus;

    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level reads as -1 and a missing scale as 100.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Multiplies before dividing so integer division keeps the percentage; e.g. level 45
            // on scale 50 gives 45 * 100 / 50 = 90%. A missing level shows as -1%.
            tvLevel.setText(level * 100 / scale + "%");
            // A full battery counts as charging. Discharging, not-charging and unknown all show
            // "Not charging".
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            tvStatus.setText(charging ? "Charging" : "Not charging");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_monitor);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvLevel = findViewById(R.id.tv_level);
        tvStatus = findViewById(R.id.tv_status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this the receiver would stay registered after the activity leaves the
        // foreground.
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
