/*
 * Shows a scrolling list of images decoded from the APK's assets, with the image set chosen by the
 * "language" intent extra. onCreate decodes every image up front into mBitArray, 87 for "urdu" and
 * 85 for "arabic", and hands the whole array to CustomAdapter for the ListView. onDestroy recycles
 * each bitmap when the screen goes away. The screen stays on while shown, and the Up arrow
 * finishes the activity.
 */
package kq.quran.pak;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import kq.quran.pakmp3surahyaseen.R;

public class ListViewStyle extends AppCompatActivity {
	/**
	 * Static, so the value outlives this instance. When the intent carries no extras, the value
	 * last set by an earlier instance is used again.
	 */
	static String Language;
	/**
	 * One decoded bitmap per list row, in display order. The activity owns them and recycles them
	 * in onDestroy, so nothing may draw them after that.
	 */
	Bitmap mBitArray[];
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view_style);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Plays the forward slide as this screen opens.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		lv = findViewById(R.id.listview);

		// Bundle.getString returns null when the "language" key is absent even though extras
		// exist.
		Bundle Extra = getIntent().getExtras();
		if (Extra != null) {
			Language = Extra.getString("language");
		}

		//**********For Urdu Version*************
		if(Language.equals("urdu")){
			// Matching on Language is exact and case-sensitive, so only "urdu" and "arabic" select
			// an image set. In the Urdu set, indexes 0 to 2 hold two title images and a
			// translation image. The numbered gifs start at index 3 with "036001u.gif", so the gif
			// numbered n sits at index n+2, up to "036046u.gif" at 48.
			mBitArray = new Bitmap[87];
			try {
				mBitArray[0] = getBitmapFromAsset("title_1.png");
				mBitArray[1] = getBitmapFromAsset("title_2.png");
				mBitArray[2] = getBitmapFromAsset("bismillah_translation.jpg");
				mBitArray[3] = getBitmapFromAsset("036001u.gif");
				mBitArray[4] = getBitmapFromAsset("036002u.gif");
				mBitArray[5] = getBitmapFromAsset("036003u.gif");
				mBitArray[6] = getBitmapFromAsset("036004u.gif");
				mBitArray[7] = getBitmapFromAsset("036005u.gif");
				mBitArray[8] = getBitmapFromAsset("036006u.gif");
				mBitArray[9] = getBitmapFromAsset("036007u.gif");
				mBitArray[10] = getBitmapFromAsset("036008u.gif");
				mBitArray[11] = getBitmapFromAsset("036009u.gif");
				mBitArray[12] = getBitmapFromAsset("036010u.gif");
				mBitArray[13] = getBitmapFromAsset("036011u.gif");
				mBitArray[14] = getBitmapFromAsset("036012u.gif");
				mBitArray[15] = getBitmapFromAsset("036013u.gif");
				mBitArray[16] = getBitmapFromAsset("036014u.gif");
				mBitArray[17] = getBitmapFromAsset("036015u.gif");
				mBitArray[18] = getBitmapFromAsset("036016u.gif");
				mBitArray[19] = getBitmapFromAsset("036017u.gif");
				mBitArray[20] = getBitmapFromAsset("036018u.gif");
				mBitArray[21] = getBitmapFromAsset("036019u.gif");
				mBitArray[22] = getBitmapFromAsset("036020u.gif");
				mBitArray[23] = getBitmapFromAsset("036021u.gif");
				mBitArray[24] = getBitmapFromAsset("036022u.gif");
				mBitArray[25] = getBitmapFromAsset("036023u.gif");
				mBitArray[26] = getBitmapFromAsset("036024u.gif");
				mBitArray[27] = getBitmapFromAsset("036025u.gif");
				mBitArray[28] = getBitmapFromAsset("036026u.gif");
				mBitArray[29] = getBitmapFromAsset("036027u.gif");
				mBitArray[30] = getBitmapFromAsset("036028u.gif");
				mBitArray[31] = getBitmapFromAsset("036029u.gif");
				mBitArray[32] = getBitmapFromAsset("036030u.gif");
				mBitArray[33] = getBitmapFromAsset("036031u.gif");
				mBitArray[34] = getBitmapFromAsset("036032u.gif");
				mBitArray[35] = getBitmapFromAsset("036033u.gif");
				mBitArray[36] = getBitmapFromAsset("036034u.gif");
				mBitArray[37] = getBitmapFromAsset("036035u.gif");
				mBitArray[38] = getBitmapFromAsset("036036u.gif");
				mBitArray[39] = getBitmapFromAsset("036037u.gif");
				mBitArray[40] = getBitmapFromAsset("036038u.gif");
				mBitArray[41] = getBitmapFromAsset("036039u.gif");
				mBitArray[42] = getBitmapFromAsset("036040u.gif");
				mBitArray[43] = getBitmapFromAsset("036041u.gif");
				mBitArray[44] = getBitmapFromAsset("036042u.gif");
				mBitArray[45] = getBitmapFromAsset("036043u.gif");
				mBitArray[46] = getBitmapFromAsset("036044u.gif");
				mBitArray[47] = getBitmapFromAsset("036045u.gif");
				mBitArray[48] = getBitmapFromAsset("036046u.gif");
				// Entry 47 is split across two PNGs at indexes 49 and 50. From there the shift
				// grows to n+3: "036048u.gif" is at 51 and "036083u.gif" at 86, the last of 87
				// slots.
				mBitArray[49] = getBitmapFromAsset("47_a.png");
				mBitArray[50] = getBitmapFromAsset("47_b.png");
				mBitArray[51] = getBitmapFromAsset("036048u.gif");
				mBitArray[52] = getBitmapFromAsset("036049u.gif");
				mBitArray[53] = getBitmapFromAsset("036050u.gif");
				mBitArray[54] = getBitmapFromAsset("036051u.gif");
				mBitArray[55] = getBitmapFromAsset("036052u.gif");
				mBitArray[56] = getBitmapFromAsset("036053u.gif");
				mBitArray[57] = getBitmapFromAsset("036054u.gif");
				mBitArray[58] = getBitmapFromAsset("036055u.gif");
				mBitArray[59] = getBitmapFromAsset("036056u.gif");
				mBitArray[60] = getBitmapFromAsset("036057u.gif");
				mBitArray[61] = getBitmapFromAsset("036058u.gif");
				mBitArray[62] = getBitmapFromAsset("036059u.gif");
				mBitArray[63] = getBitmapFromAsset("036060u.gif");
				mBitArray[64] = getBitmapFromAsset("036061u.gif");
				mBitArray[65] = getBitmapFromAsset("036062u.gif");
				mBitArray[66] = getBitmapFromAsset("036063u.gif");
				mBitArray[67] = getBitmapFromAsset("036064u.gif");
				mBitArray[68] = getBitmapFromAsset("036065u.gif");
				mBitArray[69] = getBitmapFromAsset("036066u.gif");
				mBitArray[70] = getBitmapFromAsset("036067u.gif");
				mBitArray[71] = getBitmapFromAsset("036068u.gif");
				mBitArray[72] = getBitmapFromAsset("036069u.gif");
				mBitArray[73] = getBitmapFromAsset("036070u.gif");
				mBitArray[74] = getBitmapFromAsset("036071u.gif");
				mBitArray[75] = getBitmapFromAsset("036072u.gif");
				mBitArray[76] = getBitmapFromAsset("036073u.gif");
				mBitArray[77] = getBitmapFromAsset("036074u.gif");
				mBitArray[78] = getBitmapFromAsset("036075u.gif");
				mBitArray[79] = getBitmapFromAsset("036076u.gif");
				mBitArray[80] = getBitmapFromAsset("036077u.gif");
				mBitArray[81] = getBitmapFromAsset("036078u.gif");
				mBitArray[82] = getBitmapFromAsset("036079u.gif");
				mBitArray[83] = getBitmapFromAsset("036080u.gif");
				mBitArray[84] = getBitmapFromAsset("036081u.gif");
				mBitArray[85] = getBitmapFromAsset("036082u.gif");
				mBitArray[86] = getBitmapFromAsset("036083u.gif");

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
			// *******************For Arabic Version**************************
		else if(Language.equals("arabic")) {

			// In the Arabic set, index 0 holds the bismillah image, and "36_n.png" sits at index n
			// for n from 1 to 46.
			mBitArray = new Bitmap[85];

			try {
				mBitArray[0] = getBitmapFromAsset("bismillah.png");
				mBitArray[1] = getBitmapFromAsset("36_1.png");
				mBitArray[2] = getBitmapFromAsset("36_2.png");
				mBitArray[3] = getBitmapFromAsset("36_3.png");
				mBitArray[4] = getBitmapFromAsset("36_4.png");
				mBitArray[5] = getBitmapFromAsset("36_5.png");
				mBitArray[6] = getBitmapFromAsset("36_6.png");
				mBitArray[7] = getBitmapFromAsset("36_7.png");
				mBitArray[8] = getBitmapFromAsset("36_8.png");
				mBitArray[9] = getBitmapFromAsset("36_9.png");
				mBitArray[10] = getBitmapFromAsset("36_10.png");
				mBitArray[11] = getBitmapFromAsset("36_11.png");
				mBitArray[12] = getBitmapFromAsset("36_12.png");
				mBitArray[13] = getBitmapFromAsset("36_13.png");
				mBitArray[14] = getBitmapFromAsset("36_14.png");
				mBitArray[15] = getBitmapFromAsset("36_15.png");
				mBitArray[16] = getBitmapFromAsset("36_16.png");
				mBitArray[17] = getBitmapFromAsset("36_17.png");
				mBitArray[18] = getBitmapFromAsset("36_18.png");
				mBitArray[19] = getBitmapFromAsset("36_19.png");
				mBitArray[20] = getBitmapFromAsset("36_20.png");
				mBitArray[21] = getBitmapFromAsset("36_21.png");
				mBitArray[22] = getBitmapFromAsset("36_22.png");
				mBitArray[23] = getBitmapFromAsset("36_23.png");
				mBitArray[24] = getBitmapFromAsset("36_24.png");
				mBitArray[25] = getBitmapFromAsset("36_25.png");
				mBitArray[26] = getBitmapFromAsset("36_26.png");
				mBitArray[27] = getBitmapFromAsset("36_27.png");
				mBitArray[28] = getBitmapFromAsset("36_28.png");
				mBitArray[29] = getBitmapFromAsset("36_29.png");
				mBitArray[30] = getBitmapFromAsset("36_30.png");
				mBitArray[31] = getBitmapFromAsset("36_31.png");
				mBitArray[32] = getBitmapFromAsset("36_32.png");
				mBitArray[33] = getBitmapFromAsset("36_33.png");
				mBitArray[34] = getBitmapFromAsset("36_34.png");
				mBitArray[35] = getBitmapFromAsset("36_35.png");
				mBitArray[36] = getBitmapFromAsset("36_36.png");
				mBitArray[37] = getBitmapFromAsset("36_37.png");
				mBitArray[38] = getBitmapFromAsset("36_38.png");
				mBitArray[39] = getBitmapFromAsset("36_39.png");
				mBitArray[40] = getBitmapFromAsset("36_40.png");
				mBitArray[41] = getBitmapFromAsset("36_41.png");
				mBitArray[42] = getBitmapFromAsset("36_42.png");
				mBitArray[43] = getBitmapFromAsset("36_43.png");
				mBitArray[44] = getBitmapFromAsset("36_44.png");
				mBitArray[45] = getBitmapFromAsset("36_45.png");
				mBitArray[46] = getBitmapFromAsset("36_46.png");
				// Entry 47 is split into two images at 47 and 48. Later files shift by one:
				// "36_48.png" is at 49 and "36_83.png" at 84, the last of 85 slots.
				mBitArray[47] = getBitmapFromAsset("36_47_a.png");
				mBitArray[48] = getBitmapFromAsset("36_47_b.png");
				mBitArray[49] = getBitmapFromAsset("36_48.png");
				mBitArray[50] = getBitmapFromAsset("36_49.png");
				mBitArray[51] = getBitmapFromAsset("36_50.png");
				mBitArray[52] = getBitmapFromAsset("36_51.png");
				mBitArray[53] = getBitmapFromAsset("36_52.png");
				mBitArray[54] = getBitmapFromAsset("36_53.png");
				mBitArray[55] = getBitmapFromAsset("36_54.png");
				mBitArray[56] = getBitmapFromAsset("36_55.png");
				mBitArray[57] = getBitmapFromAsset("36_56.png");
				mBitArray[58] = getBitmapFromAsset("36_57.png");
				mBitArray[59] = getBitmapFromAsset("36_58.png");
				mBitArray[60] = getBitmapFromAsset("36_59.png");
				mBitArray[61] = getBitmapFromAsset("36_60.png");
				mBitArray[62] = getBitmapFromAsset("36_61.png");
				mBitArray[63] = getBitmapFromAsset("36_62.png");
				mBitArray[64] = getBitmapFromAsset("36_63.png");
				mBitArray[65] = getBitmapFromAsset("36_64.png");
				mBitArray[66] = getBitmapFromAsset("36_65.png");
				mBitArray[67] = getBitmapFromAsset("36_66.png");
				mBitArray[68] = getBitmapFromAsset("36_67.png");
				mBitArray[69] = getBitmapFromAsset("36_68.png");
				mBitArray[70] = getBitmapFromAsset("36_69.png");
				mBitArray[71] = getBitmapFromAsset("36_70.png");
				mBitArray[72] = getBitmapFromAsset("36_71.png");
				mBitArray[73] = getBitmapFromAsset("36_72.png");
				mBitArray[74] = getBitmapFromAsset("36_73.png");
				mBitArray[75] = getBitmapFromAsset("36_74.png");
				mBitArray[76] = getBitmapFromAsset("36_75.png");
				mBitArray[77] = getBitmapFromAsset("36_76.png");
				mBitArray[78] = getBitmapFromAsset("36_77.png");
				mBitArray[79] = getBitmapFromAsset("36_78.png");
				mBitArray[80] = getBitmapFromAsset("36_79.png");
				mBitArray[81] = getBitmapFromAsset("36_80.png");
				mBitArray[82] = getBitmapFromAsset("36_81.png");
				mBitArray[83] = getBitmapFromAsset("36_82.png");
				mBitArray[84] = getBitmapFromAsset("36_83.png");

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The adapter gets the array itself, so the row count and order follow its length and
		// index order.
		CustomAdapter adapter = new CustomAdapter(ListViewStyle.this, mBitArray);
		lv.setAdapter(adapter);
	}

	/**
	 * Opens the named file from the assets folder, decodes it at full size and closes the stream.
	 * An asset that cannot be opened throws IOException, which the catch blocks in onCreate
	 * handle. Undecodable data makes BitmapFactory return null.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = getAssets();
		InputStream istr = assetManager.open(strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

	/**
	 * Recycling frees the pixel memory right away instead of waiting for garbage collection. It
	 * runs on every element, so each slot must hold a bitmap by this point, and the list can no
	 * longer draw them afterwards.
	 */
	protected void onDestroy () {
		super.onDestroy () ;
		for(int i = 0; i < mBitArray.length; i++)
			mBitArray[i].recycle();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			// The action-bar Up arrow finishes this activity.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
