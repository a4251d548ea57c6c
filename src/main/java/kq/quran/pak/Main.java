/*
 * Builds the app's home screen as a fragment: a banner ad, a read button whose action depends on
 * the language radio choice, and buttons that open other screens, share the app, send feedback
 * mail or show a quit dialog. Most screens are opened through someActivityResultLauncher, which is
 * registered in onAttach and must exist before any click handler in onCreateView runs. Before such
 * a launch the fragment requests an interstitial into mInterstitialAd, and when the launched
 * screen returns, the launcher callback shows that ad if it has finished loading. flag_lang is
 * written by the radio group and read by the read button.
 */
package kq.quran.pak;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarelix.house.ads.HouseAdsDialog;
import com.brarelix.house.ads.listener.AdListener;

import java.util.Random;

import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

public class Main extends Fragment {
	Context context;
	HouseAdsDialog houseAds;
	private InterstitialAd mInterstitialAd;
	MediaPlayer mp ;

	/**
	 * Puts bString into the arguments bundle under the same key, so the value survives when the
	 * system re-creates the fragment from its arguments.
	 */
	public static final Main newInstance(String bString)
	{
		Main f = new Main();
		Bundle bundle = new Bundle();
		bundle.putString("bString", bString);
	    f.setArguments(bundle);
	    return f;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// registerForActivityResult has to be called before the fragment reaches the created
		// state, and onAttach meets that. The callback ignores the result code, so both an OK and
		// a cancelled return lead to showInterstitial.
		someActivityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						showInterstitial();
					}
				});

	}

	/**
	 * 0 means Arabic, 1 means Arabic with Urdu and 2 means Arabic with English, as set by the
	 * radio listener below. It starts at 0, so until the radio selection changes the read button
	 * takes the Arabic branch.
	 */
	int flag_lang = 0;
	boolean flag_slide_activity = false;

	boolean flag_audio = false;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent the root's layout parameters from the XML are not applied; the
		// fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.main, null);


		AdView mAdView = view.findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The ad border is made visible only when a network is available; otherwise it keeps
		// whatever visibility the layout gives it.
		if(DeviceUtils.isNetworkAvailable(getActivity()))
			view.findViewById(R.id.ad_border).setVisibility(View.VISIBLE);

		view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				// The Arabic and Urdu branches both show a style picker, while the English branch
				// launches the flip-image screen directly.
				if(flag_lang == 0){
// choose style Dialog
					TextView tv = new TextView(getActivity());
					tv.setText("Select Style");
					tv.setTextSize(22);
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.button_style_pink);
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
							.setCustomTitle(tv)
							.setNegativeButton("Cancel", null);
					// setItems reports the clicked item's index, so 0, 1 and 2 in the handler
					// below refer to these three labels in this order.
					String[] types = {"Signature Style", "Normal Style", "List Style"};
					builder.setItems(types, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							// Each choice starts an interstitial load before launching. The ad
							// appears on return only if that load has finished by then; otherwise
							// showInterstitial does nothing.
							if(which==0) {
								loadInterstitial();
								Intent in = new Intent("kq.quran.pak.FLIPIMAGESNEW");
								in.putExtra("language", "arabic");
								someActivityResultLauncher.launch(in);
							}else if(which==1) {
								loadInterstitial();
								Intent in = new Intent(getActivity(), BookRead1.class);
								in.putExtra("fileName", "kq.pdf");
								someActivityResultLauncher.launch(in);
							}else if(which==2) {
								loadInterstitial();
								Intent in = new Intent("kq.quran.pak.LISTVIEWSTYLE");
								in.putExtra("language", "arabic");
								someActivityResultLauncher.launch(in);
							}
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
// end choose style Dialog
				}else if(flag_lang==1){
// choose style Dialog
					TextView tv = new TextView(getActivity());
					tv.setText("Select Style");
					tv.setTextSize(22);
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.button_style_pink);
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
							.setCustomTitle(tv)
							.setNegativeButton("Cancel", null);
					String[] types = {"Signature Style", "Normal Style", "List Style (only urdu)"};
					builder.setItems(types, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							if(which==0){
								loadInterstitial();
								Intent in = new Intent("kq.quran.pak.FLIPIMAGESNEW");
								in.putExtra("language", "urdu");
								someActivityResultLauncher.launch(in);
							}else if(which==1){
								loadInterstitial();
								Intent in = new Intent(getActivity(),BookRead1.class);
								// Same flow as the Arabic dialog, except the language extra is
								// "urdu" and the normal style opens kq2.pdf instead of kq.pdf.
								in.putExtra("fileName","kq2.pdf");
								someActivityResultLauncher.launch(in);
							}else if(which==2){
								loadInterstitial();
								Intent in = new Intent("kq.quran.pak.LISTVIEWSTYLE");
								in.putExtra("language", "urdu");
								someActivityResultLauncher.launch(in);
							}
						}
					});

					AlertDialog alertDialog = builder.create();
					alertDialog.show();
// end choose style Dialog
				}else if(flag_lang==2){
					loadInterstitial();
					Intent in = new Intent("kq.quran.pak.FLIPIMAGESNEW");
					in.putExtra("language", "eng");
					someActivityResultLauncher.launch(in);
				}
			}
		});

		((RadioGroup) view.findViewById(R.id.radio_group1)).
				setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
				{
					public void onCheckedChanged(RadioGroup radioGroup, int i) {
						// Any other checked id, including -1 when the selection is cleared, falls
						// to default and leaves flag_lang unchanged.
						switch (i) {
							case R.id.radio_arabic:
								flag_lang = 0;
								break;
							case R.id.radio_arabic_urdu:
								flag_lang = 1;
								break;
							case R.id.radio_arabic_english:
								flag_lang = 2;
								break;
							default:
						}
					}
				});

		view.findViewById(R.id.btn_kq_friend).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				loadInterstitial();
				Intent in = new Intent("kq.quran.pak.KQFRIEND");
				someActivityResultLauncher.launch(in);
			}
		});

		view.findViewById(R.id.btn_css_preparation).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				// Goes straight to the store listing through DeviceUtils, with no interstitial
				// load and no result callback.
				DeviceUtils.goToAppStore("com.KQinnovations.cssPreparation",context);
			}
		});

		view.findViewById(R.id.btn_promote_business).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				loadInterstitial();
				Intent in = new Intent("kq.quran.pak.PROMOTEBUSINESS");
				someActivityResultLauncher.launch(in);
			}
		});

		view.findViewById(R.id.btn_feedback).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadInterstitial();
				Intent in = new Intent("kq.quran.pak.FEEDBACKNEW");
				someActivityResultLauncher.launch(in);
			}
		});

		view.findViewById(R.id.iv_more_apps).setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Intent in = new Intent("kq.quran.pak.MOREAPPS");
				// Uses plain startActivity instead of the launcher and loads no interstitial, so
				// returning from this screen shows no ad.
				startActivity(in);
			}
		});

		view.findViewById(R.id.iv_feedback).setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				sendEmail();
			}
		});

		view.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Quit();
			}
		});

		view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Main.this.SendIt(getResources().getString(R.string.share_text_message));
			}
		});

		kqInnovationsAds();

		return view;
	}

	ActivityResultLauncher<Intent> someActivityResultLauncher;

	/**
	 * Configures and loads the house-ads dialog once for each onCreateView, replacing any earlier
	 * houseAds instance.
	 */
	private void kqInnovationsAds() {
		houseAds = new HouseAdsDialog(getActivity());
		houseAds.setUrl("http://houseads.example/my_apps.json");
		houseAds.hideIfAppInstalled(false);
		houseAds.setCardCorners(100);
		houseAds.setCtaCorner(100);
		houseAds.setForceLoadFresh(false);
		houseAds.showHeaderIfAvailable(false);

		houseAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdLoadFailed() {
				// A failed load at once starts another load through the same listener, so loading
				// is retried until one succeeds.
				houseAds.loadAds();
			}

			@Override
			public void onAdShown() {

			}

			@Override
			public void onAdClosed() {

			}

			@Override
			public void onApplicationLeft() {

			}
		});
		houseAds.loadAds();
	}

	/**
	 * Does nothing until a load has succeeded. A failed load sets the field back to null, and so
	 * does a show, because an interstitial can be shown only once.
	 */
	private void showInterstitial() {
		if (mInterstitialAd != null) {
			mInterstitialAd.show(getActivity());
			mInterstitialAd = null;
		}
	}

	/**
	 * Each call sends a fresh request, and a later successful load overwrites any ad in
	 * mInterstitialAd that has not yet been shown.
	 */
	private void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(
				getContext(),
				Constants.getInterstitialId(context),
				adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd = null;
					}
				});
	}

	public void sendEmail() {
		// A bare mailto URI with no address selects mail apps, and the recipient goes in
		// EXTRA_EMAIL.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri data = new Uri.Builder().scheme("mailto").build();
		intent.setData(data);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"App Support <support@example.com>"});
		intent.putExtra(Intent.EXTRA_SUBJECT, "Surah Yaseen with mp3 (V-> "+getAppVersionName()+")");
		intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_body));

		// If no installed activity can handle the intent, the method returns without doing
		// anything.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			startActivity(Intent.createChooser(intent, "Send mail..."));
		}
	}

	private void SendIt(String forShare) {
 		// A text/plain send shows the share chooser, with subject and title read from string
 		// resources and the body passed in.
 		Intent sendIntent = new Intent(Intent.ACTION_SEND);
 		sendIntent.setType("text/plain");
 		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject)); // subject
 		sendIntent.putExtra(Intent.EXTRA_TEXT, forShare);// text
 		startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));// share dialog title
 	}

	public void Quit(){
		// Random.nextInt throws IllegalArgumentException if appsImages is empty. Otherwise it
		// picks a uniform index, for example 0 to 4 for five entries, and passes both the entry
		// and its index to the dialog.
		int i = new Random().nextInt(SurahYaseenTabs.appsImages.length);
		CustomDialogClass cdd=new CustomDialogClass(getActivity(), SurahYaseenTabs.appsImages[i],i);
		cdd.show();
	}

	/**
	 * If the package lookup throws NameNotFoundException, the stack trace is printed and an empty
	 * string is returned, so the mail subject shows no version.
	 */
	private String getAppVersionName() {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
