package com.galdarix.ipauthorization;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.galdarix.ipauthorization.standin.backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in per test, the app pointed at it, RxJava made
 * synchronous, and the state that outlives a test in static fields (stored preferences, EventBus,
 * the chat connection) cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start(0);
        System.setProperty(RetrofitManager.SERVER_PROPERTY, backend.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SPUtils.getInstance().clear();
        RongIM.getInstance().logout();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        System.clearProperty(RetrofitManager.SERVER_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /** Runs what the main looper has queued (toasts, posted work). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown, after the main looper has run. */
    protected static String lastToast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
