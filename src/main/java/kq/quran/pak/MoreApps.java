/*
 * Lists companion apps as buttons: onClick maps the pressed button's id to a store package name
 * and opens that app's listing. It first tries the market URI scheme, and if no activity handles
 * it, falls back to the web listing URL. The screen is kept on and shows a banner ad.
 */
package kq.quran.pak;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kq.quran.pakmp3surahyaseen.R;

public class MoreApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void onClick(View v)
    {
        // This value is the default, so a view id not matched by the switch still opens the
        // remember.things listing.
        String packageName ="remember.things";

        switch (v.getId()) {
            case R.id.btn_remember_things:  packageName = "remember.things";    break;
            case R.id.btn_ayatul_kursi_mp3:  packageName = "com.KQInnovations.ayatulkursiwithmp3";    break;
            case R.id.btn_islamic_books:  packageName = "com.KQInnovations.islamicbooks";    break;
            case R.id.btn_donation_queries:  packageName = "com.example.donationqueries";    break;
            case R.id.btn_shaban_ke_fazail:  packageName = "com.KQInnovation.shabankefazail";    break;
            case R.id.btn_darood_tanjeena:  packageName = "com.KQInnovations.daroodtanjeena";    break;
            case R.id.btn_kq_dishes:  packageName = "com.KQInnovations.KQDishes";    break;
            case R.id.btn_android_volume:  packageName = "com.KQInnovations.androidvolume";    break;
            case R.id.btn_candle_torch:  packageName = "com.KQInnovations.candletorch";    break;
            case R.id.btn_surah_as_sajdha_with_mp3:  packageName = "com.KQInnovations.surahassajdahwithmp3";    break;
            case R.id.btn_surah_al_baqrah:  packageName = "com.KQInnovations.surahalbaqrah";    break;
            case R.id.btn_surah_al_fath_with_mp3:  packageName= "com.kqinnovations.surahalfathwithmp3";    break;
            case R.id.btn_surah_ar_rahman:  packageName = "com.KQInnovations.suraharrahman";    break;
            case R.id.btn_surah_ikhlas:  packageName= "com.KQInnovations.surahikhlas";    break;
            case R.id.btn_surah_kahf_with_mp3:  packageName= "com.kqinnovation.surahkahf";    break;
            case R.id.btn_surah_maryam_mp3:  packageName= "com.KQInnovations.surahmaryamwithmp3";    break;
            case R.id.btn_surah_muhammad_mp3:  packageName= "com.KQInnovations.surahmuhammadwithmp3";    break;
            case R.id.btn_surah_muzammil:  packageName= "com.KQInnovations.surahmuzammil";    break;
            case R.id.btn_surah_waqiah_mp3:  packageName= "com.KQInnovations.surahwaqiahwithmp3";    break;
            case R.id.btn_surah_yusuf_mp3:  packageName= "com.KQInnovations.surahyusufwithmp3";    break;
            case R.id.btn_surah_mulk_mp3:  packageName= "kq.quran.surahmulk";    break;
            case R.id.btn_surah_arrahman_mp3:  packageName= "kq.quran.suraharrahman";    break;
        }

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
