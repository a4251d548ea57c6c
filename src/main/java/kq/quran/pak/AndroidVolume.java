/*
 * Sets the volume of three audio streams from one screen. onCreate fetches the AudioManager first
 * and then calls initBar once per stream, so mgr must be set before any initBar call. initBar
 * binds one seek bar and one label to a stream, scaled to that stream's own maximum. From then on
 * every progress change writes straight to the stream and refreshes the label. The up button
 * finishes the screen.
 */
package kq.quran.pak;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kq.quran.pakmp3surahyaseen.R;

/**
 * A seek bar for each of the music, ring and alarm streams: it shows the stream's volume out of
 * its maximum and sets it when moved.
 */
public class AndroidVolume extends AppCompatActivity {
    AudioManager mgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_volume);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must come before the initBar calls, which read and write volumes through mgr.
        mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initBar(R.id.sb_music, R.id.tv_music, "Music", AudioManager.STREAM_MUSIC);
        initBar(R.id.sb_ring, R.id.tv_ring, "Ring", AudioManager.STREAM_RING);
        initBar(R.id.sb_alarm, R.id.tv_alarm, "Alarm", AudioManager.STREAM_ALARM);
    }

    private void initBar(int seekBarId, int textId, final String name, final int stream) {
        SeekBar seekBar = findViewById(seekBarId);
        final TextView text = findViewById(textId);
        // The max is set before the progress so the current volume is measured against the
        // stream's own scale; e.g. a max of 15 and a volume of 6 gives the label "Music: 6 / 15".
        seekBar.setMax(mgr.getStreamMaxVolume(stream));
        seekBar.setProgress(mgr.getStreamVolume(stream));
        text.setText(name + ": " + seekBar.getProgress() + " / " + seekBar.getMax());
        // The listener is attached only after the starting progress is set, so showing the current
        // volume does not write it back to the stream.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 asks for no system volume panel or sound. fromUser is ignored, so a
                // progress set from code changes the stream too.
                mgr.setStreamVolume(stream, progress, 0);
                text.setText(name + ": " + progress + " / " + seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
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
