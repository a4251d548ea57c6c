/*
 * Robolectric tests of process-wide setup: the app-open ad path and the placement of Glide's disk
 * cache. The first test starts androidx.startup's provider by hand, opens the tab screen and reads
 * the logs of two tags. The Glide tests read private Glide fields by reflection to check the
 * cache's directory and size, both with and without external storage.
 */
package kq.quran.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.startup.InitializationProvider;

import com.brarelix.house.ads.glide.HouseAdsGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;

import kq.quran.pakmp3surahyaseen.R;

/** What the application sets up for the whole process. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void comingToTheForegroundAsksForAnAppOpenAd() {
        Context app = RuntimeEnvironment.getApplication();
        // The host starts androidx.startup's provider, which starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Bringing an activity up puts the process in the foreground, which is what triggers the
        // logged ad request.
        App.tabs();
        String messages = ShadowLog.getLogsForTag("AppOpenManager") + " " + ShadowLog.getLogsForTag("Ads");
        assertTrue(messages, messages.contains("Can not show ad."));
        assertTrue(messages, messages.contains("onStart"));
        // The log must name the app-open unit id read from resources.
        assertTrue(messages, messages.contains("no fill for " + app.getString(R.string.app_open_ad_id)));
    }

    @Test
    public void glideCachesOnDiskUnderTheExternalCacheDir() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // Glide does not allow clearDiskCache on the main thread, so it runs on a separate thread
        // that is joined before the check. Glide.get also builds Glide, which sets up the cache
        // directory.
        Thread clear = new Thread(() -> Glide.get(app).clearDiskCache());
        clear.start();
        clear.join();
        File directory = new File(app.getExternalCacheDir(), "glideCache");
        assertTrue(directory.isDirectory());
        Field maxSize = DiskLruCacheWrapper.class.getDeclaredField("maxSize");
        maxSize.setAccessible(true);
        // 100 * 1024 * 1024 = 104857600 bytes, which is 100 MiB.
        assertEquals(100 * 1024 * 1024, maxSize.getInt(DiskLruCacheWrapper.get(directory, 1)));
    }

    @Test
    public void glideCachesInTheInternalCacheDirWithoutSharedStorage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A context with a null external cache directory, as when shared storage is not mounted.
        Context unmounted = new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        GlideBuilder builder = new GlideBuilder(unmounted);
        // applyOptions sets the disk cache factory on the builder. Calling build() on that factory
        // creates the directory, which is why the test reaches the private field.
        new HouseAdsGlideModule().applyOptions(unmounted, builder);
        Field factory = GlideBuilder.class.getDeclaredField("diskCacheFactory");
        factory.setAccessible(true);
        ((DiskCache.Factory) factory.get(builder)).build();
        // The fallback is the internal cache directory of the wrapped app context.
        assertTrue(new File(app.getCacheDir(), "glideCache").isDirectory());
    }
}
