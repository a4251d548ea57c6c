/*
 * Screen with a single contact button. The button calls DeviceUtils.sendEmail with the subject
 * "Promote my business" and an empty body, leaving the user to write the message. The up button
 * closes it.
 */
package kq.quran.pak;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

/**
 * Tells businesses they can promote themselves in the app; its button writes to the support
 * address.
 */
public class PromoteBusiness extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promote_business);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses PromoteBusiness.this because inside the listener, this refers to the
                // anonymous class.
                DeviceUtils.sendEmail(PromoteBusiness.this, "Promote my business", "");
            }
        });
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
