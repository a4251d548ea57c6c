/*
 * Static helpers for Android: checking whether a package is installed, checking connectivity,
 * showing a cross-promotion dialog that links to a Play Store listing, and opening a support mail
 * chooser. goToAppStore fills its dialog from the matching entry in Constants.arr_app_info. Its
 * button click calls isNetworkAvailable before it launches the store.
 */
package kq.quran.pak.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import kq.quran.pak.Constants;
import kq.quran.pak.models.AppInfo;
import kq.quran.pakmp3surahyaseen.R;

public class DeviceUtils {


    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so that exception
     * alone gives false; the GET_ACTIVITIES flag only widens the returned info, which is
     * discarded.
     */
    public static boolean isPackageInstalld(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context application_context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) application_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is treated as
        // offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) return false;
        // A link that is still connecting also counts as available, so a click during setup goes
        // on to the store.
        return activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void goToAppStore(final String packageName, final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_cross_promotion);
        Button btnFetureApp = dialog.findViewById(R.id.houseAds_cta);
        btnFetureApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(context)) {
                    // The "daraz" entry does not open a store listing
                    if (!packageName.equalsIgnoreCase("daraz")) {
                        try {
                            // The market scheme is handled by the store app; when none is
                            // installed, ActivityNotFoundException sends the same package id to
                            // the web listing instead.
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("http://play.google.com/store/apps/details?id="
                                            + packageName)));
                        }
                    }
                } else {
                    Toast.makeText(context, "Internet Not Available",
                            Toast.LENGTH_LONG).show();
                }
                // Runs on every click, so the dialog closes whether the store opened, the entry
                // was skipped or the network was missing.
                dialog.dismiss();
            }
        });

        RatingBar ratingBar = dialog.findViewById(R.id.houseAds_rating);
        ImageView ivAppIcon = dialog.findViewById(R.id.houseAds_app_icon);
        TextView tvAppName = dialog.findViewById(R.id.houseAds_title);
        TextView tvAppDescription = dialog.findViewById(R.id.houseAds_description);
        TextView tvAppPrice = dialog.findViewById(R.id.houseAds_price);
        boolean isDialogAvailable = false;
        // The list is searched in order with a case-insensitive match, and the first match fills
        // the views; the rating shown is always 4.6, whatever the app.
        for (AppInfo info : Constants.arr_app_info) {
            if (info.getPackageName().equalsIgnoreCase(packageName)) {
                isDialogAvailable = true;
                ivAppIcon.setImageResource(info.getAppImage());
                tvAppName.setText(info.getAppName());
                ratingBar.setRating(4.6f);
                tvAppDescription.setText(info.getAppDescription());
                break;
            }
        }
        if (isDialogAvailable) {
            dialog.show();
        } else {
            // When packageName has no entry in the list, the dialog is never shown and only this
            // toast appears.
            Toast.makeText(context, "App Already Installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the mail chooser for a message to the app's support address, as Main.sendEmail does.
     * Nothing happens when no mail app is there.
     */
    public static void sendEmail(Context context, String subject, String text) {
        // The mailto URI carries no address; the recipient travels in EXTRA_EMAIL, filled from the
        // support_email string resource.
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("mailto").build());
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {context.getString(R.string.support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        }
    }
}
