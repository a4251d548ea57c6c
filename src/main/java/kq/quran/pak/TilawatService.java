/*
 * Plays one of three bundled recordings, chosen by Listen.flag_lang (0, 1 or 2), and on API 26 and
 * later keeps a foreground notification while it does. onCreate creates and starts the player, and
 * each onStartCommand then toggles that language's Listen.flag_audio_isPause value: 0 means just
 * started, 2 means playing and 1 means paused. run executes on worker threads started by
 * onStartCommand: it polls the player once a second and broadcasts the position locally, while
 * this service also listens to the shared seek bar so user drags seek the player. onDestroy
 * rewinds the active player and resets all three flags to 0.
 */
package kq.quran.pak;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kq.quran.pakmp3surahyaseen.R;

/**
 * Implementing Runnable lets each progress thread use this instance as its body, and implementing
 * the seek bar listener routes user drags to whichever player flag_lang selects.
 */
public class TilawatService extends Service implements Runnable, SeekBar.OnSeekBarChangeListener {

    /**
     * One player per language, held in static fields so the next service instance can find and
     * release the previous player in onCreate; a language's player stays null until that language
     * is first chosen.
     */
    static MediaPlayer mpArabic, mpUrdu, mpEnglish;

    /**
     * Assigned in onCreate, before onStartCommand can start a thread whose run uses it to send
     * position updates.
     */
    LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // The notification is built and the service made foreground before playback starts; below
        // API 26 no notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            oreoStartService();
        }

        // Listen.seekBar must already exist when the service is created, or this call fails before
        // any player is made.
        Listen.seekBar.setOnSeekBarChangeListener(this);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        // Playback begins here. The first onStartCommand then only sets up the seek bar and the
        // progress thread. The player of an earlier start is released before it is replaced.
        if (Listen.flag_lang == 0) {
            if (mpArabic != null) mpArabic.release();
            mpArabic = MediaPlayer.create(this, R.raw.arabic_only);
            mpArabic.start();
        } else if (Listen.flag_lang == 1) {
            if (mpUrdu != null) mpUrdu.release();
            mpUrdu = MediaPlayer.create(this, R.raw.sudais_shuraimurdu);
            mpUrdu.start();
        } else if (Listen.flag_lang == 2) {
            if (mpEnglish != null) mpEnglish.release();
            mpEnglish = MediaPlayer.create(this, R.raw.english);
            mpEnglish.start();
        }
    }


    /**
     * Builds a notification whose tap opens SurahYaseenTabs, creates the low-importance channel
     * "123" that the builder names, posts it under id 1 and promotes the service with the same id
     * so both calls refer to one notification.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void oreoStartService() {
        Intent intent = new Intent(this.getApplicationContext(), SurahYaseenTabs.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "123");

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine("Example Studio by Sample Developer");

        Notification notification = builder
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker("Surah Yaseen with mp3")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle("Surah Yaseen with mp3")
                .setContentIntent(pendingIntent)
                .setStyle(inboxStyle)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), com.openaphid.flip.R.drawable.ic_launcher))
                .setContentText("Recitation of Surah Yaseen...")
                .build();


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // NotificationChannel exists only from API 26, hence the check even though the caller
        // already tests for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("123", "surah_yaseen_recitation_channel", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.GREEN);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(1, notification);
        startForeground(1, notification);
    }


    /**
     * Creates a default-importance channel and goes foreground under notification id 1 with a
     * plain title and text; below API 26 it does nothing.
     */
    private void oreoStartService1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("surah_yaseen_channel", "Recitation of Surah Yaseen...", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new NotificationCompat.Builder(this)
                    .setContentTitle("Example Studio")
                    .setContentText("Sample Developer")
                    .build();
            startForeground(1, notification);
        }
    }

    /**
     * Each call is one toggle for the current language, for example for Arabic: flag 0 becomes 2
     * and a progress thread starts, the next call pauses and sets 1, and the one after resumes,
     * sets 2, starts a new thread and shows a toast.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Listen.flag_lang == 0 && Listen.flag_audio_isPauseArabic == 0) {
            Listen.flag_audio_isPauseArabic = 2;
            // The maximum is the duration in milliseconds, so the positions broadcast by run and
            // the values passed to seekTo in onProgressChanged use the same unit.
            Listen.seekBar.setMax(mpArabic.getDuration());
            new Thread(this).start();
        } else if (Listen.flag_lang == 0 && Listen.flag_audio_isPauseArabic == 1) {
            Listen.flag_audio_isPauseArabic = 2;
            // A fresh thread is needed on resume because the previous loop in run exited once
            // isPlaying turned false after the pause.
            mpArabic.start();
            Listen.seekBar.setMax(mpArabic.getDuration());
            new Thread(this).start();

            /** Calculate the remaining time in minutes and seconds to show in the toast*/
            double totalDuration = mpArabic.getDuration();
            double currentDuration = mpArabic.getCurrentPosition();
            // Example: duration 600000 ms and position 150000 ms leave 450000 ms, which is 450 s,
            // giving 7 minutes and 450 - 420 = 30 seconds; the int casts drop any fraction of a
            // second.
            totalDuration = totalDuration - currentDuration;
            totalDuration = totalDuration / 1000;
            int totmin = (int) (totalDuration / 60);
            int totsec = (int) (totalDuration - (totmin * 60));
            Toast.makeText(this, "Remaining time : " + totmin + " mints and " + totsec + " sec", Toast.LENGTH_LONG).show();

        } else if (Listen.flag_lang == 0 && Listen.flag_audio_isPauseArabic == 2) {
            // Only the flag and the player change here; the running thread sees isPlaying false
            // within about a second and ends.
            Listen.flag_audio_isPauseArabic = 1;
            mpArabic.pause();
        } else if (Listen.flag_lang == 1 && Listen.flag_audio_isPauseUrdu == 0) {
            // The Urdu branches follow the same 0, 2, 1 cycle as the Arabic ones, using
            // flag_audio_isPauseUrdu and mpUrdu.
            Listen.flag_audio_isPauseUrdu = 2;
            Listen.seekBar.setMax(mpUrdu.getDuration());
            new Thread(this).start();
        } else if (Listen.flag_lang == 1 && Listen.flag_audio_isPauseUrdu == 1) {
            Listen.flag_audio_isPauseUrdu = 2;
            mpUrdu.start();
            Listen.seekBar.setMax(mpUrdu.getDuration());
            new Thread(this).start();

            /** Calculate the remaining time in minutes and seconds to show in the toast*/
            double totalDuration = mpUrdu.getDuration();
            double currentDuration = mpUrdu.getCurrentPosition();
            totalDuration = totalDuration - currentDuration;
            totalDuration = totalDuration / 1000;
            int totmin = (int) (totalDuration / 60);
            int totsec = (int) (totalDuration - (totmin * 60));
            Toast.makeText(this, "Remaining time : " + totmin + " mints and " + totsec + " sec", Toast.LENGTH_LONG).show();

        } else if (Listen.flag_lang == 1 && Listen.flag_audio_isPauseUrdu == 2) {
            Listen.flag_audio_isPauseUrdu = 1;
            mpUrdu.pause();
        } else if (Listen.flag_lang == 2 && Listen.flag_audio_isPauseEnglish == 0) {
            // The English branches repeat the cycle with flag_audio_isPauseEnglish and mpEnglish.
            Listen.flag_audio_isPauseEnglish = 2;
            Listen.seekBar.setMax(mpEnglish.getDuration());
            new Thread(this).start();
        } else if (Listen.flag_lang == 2 && Listen.flag_audio_isPauseEnglish == 1) {
            Listen.flag_audio_isPauseEnglish = 2;
            mpEnglish.start();
            Listen.seekBar.setMax(mpEnglish.getDuration());
            new Thread(this).start();

            /** Calculate the remaining time in minutes and seconds to show in the toast*/
            double totalDuration = mpEnglish.getDuration();
            double currentDuration = mpEnglish.getCurrentPosition();
            totalDuration = totalDuration - currentDuration;
            totalDuration = totalDuration / 1000;
            int totmin = (int) (totalDuration / 60);
            int totsec = (int) (totalDuration - (totmin * 60));
            Toast.makeText(this, "Remaining time : " + totmin + " mints and " + totsec + " sec", Toast.LENGTH_LONG).show();

        } else if (Listen.flag_lang == 2 && Listen.flag_audio_isPauseEnglish == 2) {
            Listen.flag_audio_isPauseEnglish = 1;
            mpEnglish.pause();
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // playback only restarts from a new start request.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only used through start
        // requests.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the first language whose flag is 1 or 2 is rewound. stop() leaves the player
        // stopped, and prepareAsync() moves it toward prepared; the next onCreate releases it.
        if (Listen.flag_audio_isPauseArabic == 1 || Listen.flag_audio_isPauseArabic == 2) {
            mpArabic.seekTo(0);
            mpArabic.stop();
            mpArabic.prepareAsync();
        } else if (Listen.flag_audio_isPauseUrdu == 1 || Listen.flag_audio_isPauseUrdu == 2) {
            mpUrdu.seekTo(0);
            mpUrdu.stop();
            mpUrdu.prepareAsync();
        } else if (Listen.flag_audio_isPauseEnglish == 1 || Listen.flag_audio_isPauseEnglish == 2) {
            mpEnglish.seekTo(0);
            mpEnglish.stop();
            mpEnglish.prepareAsync();
        }

        // All three flags return to 0, so after the next onCreate creates a fresh player, the
        // first onStartCommand takes the just-started branch for any language.
        Listen.flag_audio_isPauseArabic = 0;
        Listen.flag_audio_isPauseUrdu = 0;
        Listen.flag_audio_isPauseEnglish = 0;
    }

    /**
     * This and the next two overrides only defer to the superclass.
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Only changes made by the user seek the player; programmatic progress updates from the
     * position broadcasts are skipped, so the player is not sent back to its own position every
     * second. A failing seek leaves playback as it was.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (Listen.flag_lang == 0) {
            if (fromUser) {
                try {
                    mpArabic.seekTo(progress);
                } catch (Exception e) {
                    // seek failures are ignored
                }
            }
        } else if (Listen.flag_lang == 1) {
            if (fromUser) {
                try {
                    mpUrdu.seekTo(progress);
                } catch (Exception e) {
                    // seek failures are ignored
                }
            }
        } else if (Listen.flag_lang == 2) {
            if (fromUser) {
                try {
                    mpEnglish.seekTo(progress);
                } catch (Exception e) {
                    // seek failures are ignored
                }
            }
        }
    }

    /**
     * Nothing happens at the start or end of a drag, because seeking already follows each progress
     * change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Picks the player by flag_lang once at start and polls it every second until it ends, stops
     * playing, or the language changes.
     */
    @Override
    public void run() {
        if (Listen.flag_lang == 0) {
            // Starting at 0 lets the loop run while the recording has a positive duration; with a
            // total of 0 or less the body never runs.
            int currentPosition = 0;
            int total = mpArabic.getDuration();


            while (mpArabic != null && currentPosition < total) {
                try {
                    // The sleep comes first, so the first update is sent about one second after
                    // the thread starts.
                    Thread.sleep(1000);
                    currentPosition = mpArabic.getCurrentPosition();
                } catch (Exception e) {
                    return;
                }
                // The listener and maximum are applied to the seek bar again on every tick, the
                // maximum taken fresh from getDuration.
                Listen.seekBar.setOnSeekBarChangeListener(this);
                Listen.seekBar.setMax(mpArabic.getDuration());

                // The position is sent in milliseconds as a String under "seekBarPosition" with
                // action "SeekBarUpdate", so the receiver must parse it back to a number.
                Intent intent = new Intent("SeekBarUpdate");
                intent.putExtra("seekBarPosition", String.valueOf(currentPosition));
                mLocalBroadcastManager.sendBroadcast(intent);

                // Leaving when the language changes keeps this thread from reporting a player that
                // is no longer selected; leaving once playback stops ends the thread after a pause
                // or at the end of the recording.
                if (Listen.flag_lang == 1 || Listen.flag_lang == 2)
                    break;
                if (!mpArabic.isPlaying())
                    break;
            }
        } else if (Listen.flag_lang == 1) {
            int currentPosition = 0;
            int total = mpUrdu.getDuration();

            // Same polling loop for the Urdu player; it ends when the language switches to 0 or 2.
            while (mpUrdu != null && currentPosition < total) {
                try {
                    Thread.sleep(1000);
                    currentPosition = mpUrdu.getCurrentPosition();
                } catch (Exception e) {
                    return;
                }
                Listen.seekBar.setOnSeekBarChangeListener(this);
                Listen.seekBar.setMax(mpUrdu.getDuration());

                Intent intent = new Intent("SeekBarUpdate");
                intent.putExtra("seekBarPosition", String.valueOf(currentPosition));
                mLocalBroadcastManager.sendBroadcast(intent);

                if (Listen.flag_lang == 0 || Listen.flag_lang == 2)
                    break;
                if (!mpUrdu.isPlaying())
                    break;
            }
        } else if (Listen.flag_lang == 2) {
            int currentPosition = 0;
            int total = mpEnglish.getDuration();

            // Same polling loop for the English player; it ends when the language switches to 0 or
            // 1.
            while (mpEnglish != null && currentPosition < total) {
                try {
                    Thread.sleep(1000);
                    currentPosition = mpEnglish.getCurrentPosition();
                } catch (Exception e) {
                    return;
                }
                Listen.seekBar.setOnSeekBarChangeListener(this);
                Listen.seekBar.setMax(mpEnglish.getDuration());

                Intent intent = new Intent("SeekBarUpdate");
                intent.putExtra("seekBarPosition", String.valueOf(currentPosition));
                mLocalBroadcastManager.sendBroadcast(intent);


                if (Listen.flag_lang == 0 || Listen.flag_lang == 1)
                    break;
                if (!mpEnglish.isPlaying())
                    break;
            }

        }
        // Reached whenever the loop ends without an exception; it removes the receiver registered
        // by Listen, so no further position updates arrive there until it is registered again.
        Listen.mLocalBroadcastManagerListen.unregisterReceiver(Listen.broadcastReceiver);
    }

}
