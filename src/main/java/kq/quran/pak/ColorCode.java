/*
 * Mixes a colour from three seek bars. The activity listens to all three, and every change
 * rebuilds the colour from the current positions of all the bars, not just the one that moved.
 * onCreate calls the handler once by hand so the swatch and the code match the bars' starting
 * positions before any touch.
 */
package kq.quran.pak;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kq.quran.pakmp3surahyaseen.R;

/**
 * Three seek bars for red, green and blue, a swatch in the chosen colour and its code as #RRGGBB.
 */
public class ColorCode extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    SeekBar sbRed, sbGreen, sbBlue;
    View swatch;
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sbRed = findViewById(R.id.sb_red);
        sbGreen = findViewById(R.id.sb_green);
        sbBlue = findViewById(R.id.sb_blue);
        swatch = findViewById(R.id.swatch);
        tvCode = findViewById(R.id.tv_code);
        sbRed.setOnSeekBarChangeListener(this);
        sbGreen.setOnSeekBarChangeListener(this);
        sbBlue.setOnSeekBarChangeListener(this);
        // Any bar would do here, since the handler ignores its arguments and reads all three.
        onProgressChanged(sbRed, sbRed.getProgress(), false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar's value is used as a 0–255 channel; e.g. red 255, green 128 and blue 0 give
        // #FF8000.
        int color = Color.rgb(sbRed.getProgress(), sbGreen.getProgress(), sbBlue.getProgress());
        swatch.setBackgroundColor(color);
        // The mask drops the alpha byte that Color.rgb sets to FF. %06X pads with zeros, so blue
        // 15 alone shows as #00000F.
        tvCode.setText(String.format("#%06X", color & 0xFFFFFF));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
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
