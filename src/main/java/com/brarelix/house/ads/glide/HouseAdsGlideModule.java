package com.brarelix.house.ads.glide;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class HouseAdsGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        @SuppressLint("SdCardPath") String CACHE_DIRECTORY = (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getAbsolutePath() + "/glideCache/";
        // Disk cache is capped at 100 * 1024 * 1024 bytes, i.e. 100 MiB, kept in a glideCache
        // folder under the app's external cache directory, or its internal one while shared
        // storage is unavailable.
        builder.setDiskCache(new DiskLruCacheFactory(CACHE_DIRECTORY, 100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
