package kq.quran.pak;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class AppStore extends Activity {

    /**
     * Defaults to 0, so a launch with no extras opens the listing for position 0.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing imageIndex also lands on
            // position 0.
            position = extras.getInt("imageIndex");
        }

        // Used for index 11 and for any index outside 0 to 22, such as -1 or 23.
        String packageName = "kq.quran.surahmulk";
        if (position == 0) {
            packageName = "kq.sampleauthor.donationqueries";
        } else if (position == 1) {
            packageName = "com.KQInnovation.shabankefazail";
        } else if (position == 2) {
            packageName = "com.kqinnovations.surahalfathwithmp3";
        } else if (position == 3) {
            packageName = "com.KQInnovations.surahmuzammil";
        } else if (position == 4) {
            packageName = "com.kqinnovation.surahkahf";
        } else if (position == 5) {
            packageName = "com.KQInnovations.surahikhlas";
        } else if (position == 6) {
            packageName = "com.KQInnovations.surahassajdahwithmp3";
        } else if (position == 7) {
            packageName = "kq.quran.suraharrahman";
        } else if (position == 8) {
            packageName = "remember.things";
        } else if (position == 9) {
            packageName = "com.KQInnovations.suraharrahman";
        } else if (position == 10) {
            packageName = "com.KQInnovations.islamicbooks";
        } else if (position == 11) {
            // keeps the default package
        } else if (position == 12) {
            packageName = "com.KQInnovations.surahmaryamwithmp3";
        } else if (position == 13) {

            packageName = "com.KQInnovations.surahwaqiahwithmp3";
        } else if (position == 14) {

            packageName = "com.KQInnovations.surahyusufwithmp3";
        } else if (position == 15) {

            packageName = "com.KQInnovations.surahmuhammadwithmp3";
        } else if (position == 16) {

            packageName = "com.KQInnovations.KQDishes";
        } else if (position == 17) {

            packageName = "com.KQInnovations.ayatulkursiwithmp3";
        } else if (position == 18) {

            packageName = "com.KQInnovations.daroodtanjeena";
        } else if (position == 19) {

            packageName = "com.KQInnovations.surahalbaqrah";
        } else if (position == 20) {

            packageName = "com.KQInnovations.candletorch";
        } else if (position == 21) {

            packageName = "com.KQInnovations.surahyaseenmp3new";
        } else if (position == 22) {

            packageName = "com.KQinnovations.cssPreparation";
        }

        // The market scheme is tried first. ActivityNotFoundException means no installed app can
        // handle it.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            // Appends the same package name to the store's web address, so a browser can show the
            // listing instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + packageName)));
        }

        // Runs after either start, which removes this pass-through activity from the back stack so
        // Back returns to the caller.
        finish();
    }

    /**
     * A plain lookup with the same mapping and default as onCreate, needing no activity instance.
     * For example, 8 returns remember.things, while 11, 23 or -5 return kq.quran.surahmulk.
     */
    public static String getPackageName(int position) {
        String packageName = "kq.quran.surahmulk";
        if (position == 0) {
            packageName = "kq.sampleauthor.donationqueries";
        } else if (position == 1) {
            packageName = "com.KQInnovation.shabankefazail";
        } else if (position == 2) {
            packageName = "com.kqinnovations.surahalfathwithmp3";
        } else if (position == 3) {
            packageName = "com.KQInnovations.surahmuzammil";
        } else if (position == 4) {
            packageName = "com.kqinnovation.surahkahf";
        } else if (position == 5) {
            packageName = "com.KQInnovations.surahikhlas";
        } else if (position == 6) {
            packageName = "com.KQInnovations.surahassajdahwithmp3";
        } else if (position == 7) {
            packageName = "kq.quran.suraharrahman";
        } else if (position == 8) {
            packageName = "remember.things";
        } else if (position == 9) {
            packageName = "com.KQInnovations.suraharrahman";
        } else if (position == 10) {
            packageName = "com.KQInnovations.islamicbooks";
        } else if (position == 11) {
            // keeps the default package
        } else if (position == 12) {
            packageName = "com.KQInnovations.surahmaryamwithmp3";
        } else if (position == 13) {

            packageName = "com.KQInnovations.surahwaqiahwithmp3";
        } else if (position == 14) {

            packageName = "com.KQInnovations.surahyusufwithmp3";
        } else if (position == 15) {

            packageName = "com.KQInnovations.surahmuhammadwithmp3";
        } else if (position == 16) {

            packageName = "com.KQInnovations.KQDishes";
        } else if (position == 17) {

            packageName = "com.KQInnovations.ayatulkursiwithmp3";
        } else if (position == 18) {

            packageName = "com.KQInnovations.daroodtanjeena";
        } else if (position == 19) {

            packageName = "com.KQInnovations.surahalbaqrah";
        } else if (position == 20) {

            packageName = "com.KQInnovations.candletorch";
        } else if (position == 21) {

            packageName = "com.KQInnovations.surahyaseenmp3new";
        } else if (position == 22) {

            packageName = "com.KQinnovations.cssPreparation";
        }

        return packageName;
    }
}
