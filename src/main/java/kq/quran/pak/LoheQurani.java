/*
 * Shows the activity_lohe_qurani layout as a plain activity screen, with no logic beyond setting
 * its content view.
 */
package kq.quran.pak;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kq.quran.pakmp3surahyaseen.R;

public class LoheQurani extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lohe_qurani);
    }
}
