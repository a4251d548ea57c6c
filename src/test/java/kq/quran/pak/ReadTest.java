/*
 * Opens the Read tab's reading screens for each language and style and checks their content down
 * to rendered pixels. read() picks a language radio button, taps Read and chooses a style in the
 * dialog. The flip book is then paged with synthetic swipes, and a swipe counts only if the first
 * image view's bitmap changed. NATIVE graphics mode renders real bitmaps, which sameAs and
 * getPixel depend on.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import kq.quran.pakmp3surahyaseen.R;

/** The Read tab's styles, the flip book and the PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadTest {

    /** Picks the language on the Read tab, taps Read and, where a style dialog comes, a style. */
    private static Activity read(int radio, int style) {
        SurahYaseenTabs tabs = App.tabs();
        View page = App.page(tabs, 0);
        page.findViewById(radio).performClick();
        page.findViewById(R.id.button1).performClick();
        // A negative style skips the dialog, for the language whose Read tap opens the flip book
        // directly.
        if (style >= 0) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Select Style", ((TextView) shadowOf(dialog).getCustomTitleView()).getText());
            shadowOf(dialog).clickOnItem(style);
        }
        return App.follow(tabs);
    }

    @Test
    public void arabicOpensEachStyle() {
        // Style 0 is the flip book (15 Arabic pages), style 1 the PDF reader with kq.pdf, and
        // style 2 a list of 85 rows.
        assertEquals(15, turnToLastPage((FlipImages) read(R.id.radio_arabic, 0)));
        assertEquals("kq.pdf", read(R.id.radio_arabic, 1).getIntent().getStringExtra("fileName"));
        assertEquals(85, rows(read(R.id.radio_arabic, 2)));
    }

    @Test
    public void arabicWithUrduOpensEachStyle() {
        assertEquals(29, turnToLastPage((FlipImages) read(R.id.radio_arabic_urdu, 0)));
        assertEquals("kq2.pdf", read(R.id.radio_arabic_urdu, 1).getIntent().getStringExtra("fileName"));
        assertEquals(87, rows(read(R.id.radio_arabic_urdu, 2)));
    }

    @Test
    public void arabicWithEnglishOpensTheFlipBookWithText() {
        // The style is -1 because no style dialog appears for Arabic with English.
        FlipImages flipImages = (FlipImages) read(R.id.radio_arabic_english, -1);
        assertEquals("eng", flipImages.getIntent().getStringExtra("language"));
        assertEquals("In the name of Allah, the Most Beneficent, the Most Merciful.",
                ((TextView) flipImages.findViewById(R.id.tv1)).getText().toString());
        assertEquals(29, turnToLastPage(flipImages));
        assertEquals("So, Glory be to Him in Whose Hand (Power and Control) is the Sovereignty over everything and to Him you will be returned.",
                ((TextView) flipImages.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void flipBookTurnsForwardAndBackAndUpCloses() {
        FlipImages flipImages = (FlipImages) App.start(new Intent("kq.quran.pak.FLIPIMAGESNEW").putExtra("language", "urdu")).get();
        assertTrue(shows(flipImages, R.id.iv1, "title_1.png"));
        assertTrue(shows(flipImages, R.id.iv33, "036001u.gif"));
        // On the first page a backward swipe (positive dx) changes nothing and returns false; a
        // forward swipe of -300 turns to the second page.
        assertFalse(swipe(flipImages, 300));
        assertTrue(swipe(flipImages, -300));
        assertTrue(shows(flipImages, R.id.iv1, "36_2.png"));
        assertTrue(shows(flipImages, R.id.iv33, "036004u.gif"));
        assertTrue(swipe(flipImages, 300));
        assertTrue(shows(flipImages, R.id.iv1, "title_1.png"));

        // Selecting the home (up) menu item finishes the activity.
        flipImages.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(flipImages.isFinishing());
    }

    @Test
    public void pdfShowsItsPages() {
        Activity book = App.start(new Intent(App.tabs(), BookRead1.class).putExtra("fileName", "kq2.pdf")).get();
        ListView list = book.findViewById(R.id.listview);
        // kq2.pdf renders as four page bitmaps; item 3 is the last one and is 612 pixels wide.
        assertEquals(4, list.getAdapter().getCount());
        Bitmap page = (Bitmap) list.getAdapter().getItem(3);
        assertEquals(612, page.getWidth());
        // The page's fill colour stands in the middle of the rendered page.
        assertEquals(0xFFBADEFA, page.getPixel(306, 396));
    }

    /**
     * Requires every row item to be non-null, with the row index in the failure message, and
     * returns the row count.
     */
    private static int rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertNotNull("row " + i, list.getAdapter().getItem(i));
        }
        return list.getAdapter().getCount();
    }

    static int turnToLastPage(FlipImages flipImages) {
        // Counts the page already shown, then one more for each forward swipe that changed the
        // image, and stops at the first that did not; a result of 15 means 14 successful swipes.
        int pages = 1;
        while (swipe(flipImages, -300)) {
            pages++;
        }
        return pages;
    }

    /** Swipes the flip book by dx pixels; true if the page changed. */
    static boolean swipe(FlipImages flipImages, int dx) {
        Bitmap before = bitmap(flipImages, R.id.iv1);
        // The image view sits two levels inside the FlipViewController, so two getParent calls
        // reach the controller.
        FlipViewController flip = (FlipViewController) ((View) flipImages.findViewById(R.id.iv1).getParent()).getParent();
        flip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 400, 0));
        // A down event at x 240 and an up event at 240 + dx ten milliseconds later make the
        // gesture; the bitmap comparison, not the events' return values, decides whether the page
        // turned.
        flip.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 240 + dx, 400, 0));
        return !before.sameAs(bitmap(flipImages, R.id.iv1));
    }

    static boolean shows(Activity activity, int imageView, String asset) {
        // Decodes the asset with the flip library's IO helper and compares its pixels with what
        // the view displays.
        return bitmap(activity, imageView).sameAs(com.aphidmobile.utils.IO.readBitmap(activity.getAssets(), asset));
    }

    private static Bitmap bitmap(Activity activity, int imageView) {
        // Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageView)).getDrawable()).getBitmap();
    }
}
