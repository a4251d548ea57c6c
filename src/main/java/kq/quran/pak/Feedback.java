/*
 * Feedback form. The send button passes a fixed subject, "Feedback: " plus the app name, together
 * with the message as typed, to DeviceUtils.sendEmail. The up button closes the screen.
 */
package kq.quran.pak;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

/**
 * A feedback form: the typed message goes to a mail app, addressed to the support address.
 */
public class Feedback extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Declared final so the click listener can use it.
        final EditText message = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is read at the moment of the click. An empty field is passed on as an
                // empty string, and nothing here checks it.
                DeviceUtils.sendEmail(Feedback.this, "Feedback: " + getString(R.string.app_name), message.getText().toString());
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
