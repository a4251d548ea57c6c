package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error. NO_FILL is what every load gets here. */
public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
