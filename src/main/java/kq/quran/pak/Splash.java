package kq.quran.pak;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

public class Splash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if(DeviceUtils.isNetworkAvailable(this))
            findViewById(R.id.ad_border).setVisibility(View.VISIBLE);


        // After 6.5 seconds (6500 ms) the tabs screen opens and the splash finishes. Because this
        // runs in `finally`, an interrupted sleep still navigates. A splash closed with Back in the
        // meantime opens nothing.
        Thread timerThread = new Thread() {
            public void run() {

                try {
                    sleep(6500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally {
                    Intent intent = new Intent("kq.quran.pak.SURAHYASEENTABS");
                    if (!isFinishing())
                        startActivity(intent);
                    finish();
                }
            }
        };
        timerThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
