/*
 * Runs the recitation screen: a vertical bar sets the music stream volume, a radio group picks one
 * of three languages, and play and stop buttons start and stop TilawatService. Playback state
 * lives in static fields, so the chosen language, the progress bar and the single broadcast
 * receiver outlive any one view, and each view build rebinds them through PlayInitiallize. Play
 * presses register the receiver for in-process SeekBarUpdate broadcasts, which move the progress
 * bar, and stop unregisters it. After the view is created, an adaptive banner ad is sized to its
 * container and loaded once that container has been laid out.
 */
package kq.quran.pak;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

import kq.quran.pakmp3surahyaseen.R;

public class Listen extends Fragment {

        public FrameLayout adContainerView;
        public com.google.android.gms.ads.AdView adView;

        /**
         * Static, so they keep their values across fragment instances and view rebuilds. The play
         * handler branches on pause flag values 0, 1 and 2, and this class only reads those flags.
         * flag_lang is written by the radio listener: 0 for Arabic, 1 for Arabic with Urdu and 2
         * for Arabic with English.
         */
        static int flag_audio_isPauseArabic=0,flag_audio_isPauseUrdu=0,flag_audio_isPauseEnglish=0,flag_lang=0;
        VerticalSeekBar verticalSeekBar = null;
        AudioManager mgr = null;

        Context context;
        Button btnPlay;
        /**
         * These are static, so a receiver created during one view build keeps updating whichever
         * progress bar the latest view build stored in seekBar.
         */
        static LocalBroadcastManager mLocalBroadcastManagerListen;
        static BroadcastReceiver broadcastReceiver;
        static SeekBar seekBar;
        View view = null;
        IntentFilter filter = new IntentFilter("SeekBarUpdate");

    /**
     * Builds the fragment with its string kept under the key bString in the arguments Bundle,
     * which Android restores when it re-creates the fragment.
     */
    public static final Listen newInstance(String s)
    {
        Listen f = new Listen();
        Bundle b = new Bundle();
        b.putString("bString", s);
        f.setArguments(b);
        return f;
    }


    /**
     * Keeps the host context. onCreateView and the ad code use it for system services, toasts and
     * the ad view, so they rely on attach having run first.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    TextView text;
    View layout;
    /**
     * Inflated with no parent, so the listen layout's root gets no layout parameters from the
     * container. The volume wiring comes before PlayInitiallize, which needs view to be set
     * already.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.listen,null);
        mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        verticalSeekBar = view.findViewById(R.id.vertical_Seekbar);
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar runs from 0 to the STREAM_MUSIC maximum, so its index is passed
                // unchanged as that stream's volume index.
                mgr.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
            }
        });

        // The bar starts at the current music volume, so building the view leaves it as it is.
        initBar(verticalSeekBar,3);

        // The custom toast view is built once per view and reused by every play press that shows a
        // toast. Only its text changes between presses.
        layout = inflater.inflate(R.layout.toast,(ViewGroup)view.findViewById(R.id.toast_layout_root));
        text = layout.findViewById(R.id.text);
        ImageView image = layout.findViewById(R.id.image);
        image.setImageResource(R.drawable.ic_launcher);



        PlayInitiallize();


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdaptiveBannerAd(view);
    }

    /**
     * Scales the bar to the device's music stream range and places it at the current index. For
     * example, when getStreamMaxVolume returns 15 the bar runs from 0 to 15. The direction
     * argument is not read.
     */
    private void initBar( SeekBar seekBar,int direction)
    {


        // Read first: setMax reports the bar's old progress, which sets the volume.
        int volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC));


        seekBar.setProgress(volume);

    }

    /**
     * Scans up to Integer.MAX_VALUE running service entries and matches TilawatService by its
     * fully qualified class name. An empty list gives false.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TilawatService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebinds every control of the current view to the shared static state. It must run after view
     * is inflated, since every lookup goes through it.
     */
    public void PlayInitiallize(){

        seekBar = view.findViewById(R.id.seekBar1);
        // Delivery stays within this process. The receiver is registered only by play presses, not
        // here. A rebuilt view keeps the receiver it has, so a stop can still unregister it.
        mLocalBroadcastManagerListen = LocalBroadcastManager.getInstance(getActivity());
        if (broadcastReceiver == null) broadcastReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra holds the position as a string. A missing or non-numeric value makes
                // Integer.parseInt throw NumberFormatException here.
                if (intent.getAction().equals("SeekBarUpdate")) {
                    String getupdatevalue = intent
                            .getStringExtra("seekBarPosition");
                    seekBar.setProgress(Integer.parseInt(getupdatevalue));

                }

            }
        };


        RadioGroup radioGroup = view.findViewById(R.id.rg);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Every language change stops the service and shows the play icon. The next play
                // press then starts fresh. The selection restored while the view is being built
                // is no change.
                if (!isResumed()) return;
                // Any id other than the three buttons matches no case and leaves the service
                // running.
                switch(checkedId)
                {
                    case R.id.rb_arabic:

                        flag_lang=0;
                        if(flag_audio_isPauseUrdu==2|flag_audio_isPauseUrdu==1|flag_audio_isPauseEnglish==2)
                        {
                        }

                        // A language change stops the service but leaves the receiver registered.
                        // Only the stop button unregisters it.
                        context.stopService(new Intent(getActivity().getBaseContext(), TilawatService.class));
                        btnPlay.setBackgroundResource(R.drawable.play);
                        break;


                    case R.id.rb_arabic_urdu:
                        flag_lang=1;
                        if(flag_audio_isPauseArabic==2|flag_audio_isPauseArabic==1|flag_audio_isPauseEnglish==2)
                        {
                        }


                        context.stopService(new Intent(getActivity().getBaseContext(), TilawatService.class));
                        btnPlay.setBackgroundResource(R.drawable.play);
                        break;

                    case R.id.rb_arabic_english:
                        flag_lang=2;
                        if(flag_audio_isPauseUrdu==2|flag_audio_isPauseUrdu==1|flag_audio_isPauseArabic==2)
                        {
                        }


                        context.stopService(new Intent(getActivity().getBaseContext(), TilawatService.class));
                        btnPlay.setBackgroundResource(R.drawable.play);
                        break;

                }
            }
        });

        // Assigned before the radio selection is restored below, which fires the checked listener.
        btnPlay = view.findViewById(R.id.btn_play_pause);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on flag_lang and that language's pause flag. Flag 0 builds a new
                // filter, registers the receiver and toasts the total length: 13:07 for 0, 23:43
                // for 1, 41:05 for 2. Flag 1 re-registers with the filter built by an earlier
                // flag-0 press, or the field's own in a rebuilt fragment. Flag 2 starts the service
                // but shows the play icon.
                if(flag_lang==0 && flag_audio_isPauseArabic ==0) {
                    startTilawat();

                    filter = new IntentFilter();
                    filter.addAction("SeekBarUpdate");
                    mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
                    btnPlay.setBackgroundResource(R.drawable.pause);

                    // Show custom toast message-----------------
                    Toast toast = new Toast(context.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    text.setText("Total recitation time : 13 mints 07 sec");
                    toast.setView(layout);
                    toast.show();


                }
                else if(flag_lang==0 && flag_audio_isPauseArabic ==1)
                {
                    startTilawat();
                    mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
                    btnPlay.setBackgroundResource(R.drawable.pause);

                }
                else if(flag_lang==0 && flag_audio_isPauseArabic ==2)
                {
                    startTilawat();
                    btnPlay.setBackgroundResource(R.drawable.play);
                }
                else if(flag_lang==1 && flag_audio_isPauseUrdu ==0)
                {
                    startTilawat();
                    filter = new IntentFilter();
                    filter.addAction("SeekBarUpdate");
                    mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    // Show custom toast message-----------------
                    Toast toast = new Toast(context.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    text.setText("Total recitation time : 23 mints 43 sec");
                    toast.setView(layout);
                    toast.show();
                }
                else if(flag_lang==1 && flag_audio_isPauseUrdu ==1)
                {
                    startTilawat();
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
                }
                else if(flag_lang==1 && flag_audio_isPauseUrdu ==2)
                {
                    startTilawat();
                    btnPlay.setBackgroundResource(R.drawable.play);
                }
                else if(flag_lang==2 && flag_audio_isPauseEnglish ==0)
                {
                    startTilawat();
                    filter = new IntentFilter();
                    filter.addAction("SeekBarUpdate");
                    mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    // Show custom toast message-----------------
                    Toast toast = new Toast(context.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    text.setText("Total recitation time : 41 mints 05 sec");
                    toast.setView(layout);
                    toast.show();
                }
                else if(flag_lang==2 && flag_audio_isPauseEnglish ==1)
                {
                    startTilawat();
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    mLocalBroadcastManagerListen.registerReceiver(broadcastReceiver, filter);
                }
                else if(flag_lang==2 && flag_audio_isPauseEnglish ==2)
                {
                    startTilawat();
                    btnPlay.setBackgroundResource(R.drawable.play);
                }


            }
        });


        // LocalBroadcastManager ignores an unregister for a receiver it does not hold, so a stop
        // before any play does not throw.
        Button btn_stop = view.findViewById(R.id.btn_stop);
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPlay.setBackgroundResource(R.drawable.play);
                context.stopService(new Intent(getActivity().getBaseContext(), TilawatService.class));
                mLocalBroadcastManagerListen.unregisterReceiver(broadcastReceiver);
            }
        });

        RadioButton rb1=view.findViewById(R.id.rb_arabic);
        RadioButton rb2=view.findViewById(R.id.rb_arabic_urdu);
        RadioButton rb3=view.findViewById(R.id.rb_arabic_english);
        // Restores the selection from the static flag_lang. The listener ignores it, since the
        // fragment is not resumed yet.
        if(flag_lang==0)
            rb1.setChecked(true);
        else if(flag_lang==1)
            rb2.setChecked(true);
        else if(flag_lang==2)
            rb3.setChecked(true);

        // Runs after the radio restore, so a view rebuilt while the service is still running shows
        // the pause icon.
        if(isMyServiceRunning()){
            btnPlay.setBackgroundResource(R.drawable.pause);
        }


    }
    /**
     * From API 26 (O) the service is started as a foreground service, which Android requires to
     * call startForeground soon after it starts. Older versions use a plain startService. Both
     * calls go through the activity, so the fragment must be attached.
     */
    private void startTilawat()
    {
        //Turn on background service-----------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            getActivity().startForegroundService(new Intent(getActivity(), TilawatService.class));
        }
        else
        {
            getActivity().startService(new Intent(getActivity(), TilawatService.class));
        }
    }
    /**
     * These lifecycle overrides only call super. The receiver, the service and the static state
     * are left as they are when the view or the fragment goes away.
     */
    public void onDestroy() {
        super.onDestroy();
    }

    public void onDestroyView() {
       super.onDestroyView();
    }

    @Override
    public void onPause() {
       super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

}

    public void onStop() {
        super.onStop();

    }

    /**
     * Needs the created view, which is why onViewCreated calls it. Loading is deferred to a post
     * on the container.
     */
    public void initAdaptiveBannerAd(View view) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The request configuration applies to the whole Mobile Ads SDK in the process, so every
        // later ad request treats the listed device id as a test device.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(
                        Arrays.asList(new String[]{"ABCDEF012345"})).build());


        // Container that hosts the banner ad.
        adContainerView = view.findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    /**
     * Runs on the UI thread from the posted Runnable. Clearing the container first means a
     * repeated call leaves a single banner.
     */
    public void loadBanner() {

        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdUnitId(getString(R.string.ad_id));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Turns the width into density-independent pixels. For example, a container 1080 px wide at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp. The SDK then returns an
     * anchored adaptive size for that width in the current orientation.
     */
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
    }
