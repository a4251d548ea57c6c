package com.aphidmobile.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the page-flip library's IO helper (not served here). */
public class IO {

    /** Decodes the named asset; null where it can't be read or decoded. */
    public static Bitmap readBitmap(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
