package com.galdarix.ipauthorization;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.galdarix.ipauthorization.standin.backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in per test, the app pointed at it, RxJava made
 * synchronous, images fetched from the stand-in (which serves the same paths) instead of the image
 * host, and the state that outlives a test in static fields (stored preferences, EventBus, Glide,
 * the chat connection) cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty(RetrofitManager.SERVER_PROPERTY, backend.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SPUtils.getInstance().clear();
        RongIM.getInstance().logout();
        // ButterKnife's click debouncer is static: a click left pending by an earlier test would
        // swallow this test's clicks.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder());
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .replace(GlideUrl.class, InputStream.class, new StandInImageLoaderFactory());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        System.clearProperty(RetrofitManager.SERVER_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        Glide.tearDown();
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /** Runs what the main looper has queued (toasts, posted work). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown, after the main looper has run (utilcode sets its own view). */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Loads every image URL's path from the backend stand-in. */
    private class StandInImageLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Nullable
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                    String path = url.toStringUrl().replaceFirst("^https?://[^/]*/?", "");
                    return new LoadData<>(url, new HttpUrlFetcher(new GlideUrl(backend.url() + path), 2500));
                }

                @Override
                public boolean handles(@NonNull GlideUrl url) {
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }
}
