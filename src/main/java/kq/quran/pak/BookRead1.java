/*
 * Renders every page of a PDF asset, named by the "fileName" extra, to a bitmap up front in
 * onCreate. The array then goes to CustomAdapter, which shows one page per list row. PDFBox's
 * resource loader is set up before the document loads. If loading throws an IOException, the array
 * stays empty and the list is blank. If rendering throws partway, the later slots stay null and
 * show as empty rows.
 */
package kq.quran.pak;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

import kq.quran.pakmp3surahyaseen.R;

/**
 * Shows the PDF named by the "fileName" extra from the assets, one list row a page.
 */
public class BookRead1 extends AppCompatActivity {
    Bitmap mBitArray[] = new Bitmap[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_style);
        // Keeps the screen on while the pages are read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before PDDocument.load so PDFBox can find its bundled resources on Android.
        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document once all pages are rendered; the rendered bitmaps
        // are kept after it closes.
        try (PDDocument document = PDDocument.load(getAssets().open(getIntent().getStringExtra("fileName")))) {
            PDFRenderer renderer = new PDFRenderer(document);
            mBitArray = new Bitmap[document.getNumberOfPages()];
            for (int i = 0; i < mBitArray.length; i++) {
                // Page indices are zero-based, so slot i holds page i + 1.
                mBitArray[i] = renderer.renderImage(i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.listview)).setAdapter(new CustomAdapter(this, mBitArray));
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
