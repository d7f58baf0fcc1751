package com.galdarix.ipauthorization;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.model.LoginModel;
import com.galdarix.ipauthorization.presenter.LoginPresenter;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.galdarix.ipauthorization.standin.backend.BackendStandIn;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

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
        // Glide works on the calling thread, so its images arrive in the order the test runs.
        Constructor<GlideExecutor> executor = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        executor.setAccessible(true);
        GlideExecutor direct = executor.newInstance(MoreExecutors.newDirectExecutorService());
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder()
                .setSourceExecutor(direct).setDiskCacheExecutor(direct).setAnimationExecutor(direct));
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

    /** Pulls the list to refresh, as the swipe gesture does. */
    protected static void refresh(View swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Points the app at an address where no server answers, so its requests fail on the network. */
    protected static void serverDown() {
        System.setProperty(RetrofitManager.SERVER_PROPERTY, "http://127.0.0.1:1/");
    }

    /** Pulls to refresh while the server can't be reached. */
    protected static void refreshOffline(SwipeRefreshLayout refresh) throws Exception {
        serverDown();
        refresh.setRefreshing(true);
        refresh(refresh);
    }

    /** The text of the last toast shown, after the main looper has run (utilcode sets its own view). */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static CommonService service() {
        return RetrofitManager.getInstance().getRetrofitService(CommonService.class);
    }

    /** Logs in with the seed password and stores token, user id and user info as the app does; returns the token. */
    protected String login(String mobile) {
        String token = backend.login(mobile, "123456");
        String userId = backend.userId(mobile);
        UserInfoBean info = service().getUserInfo(token, userId).blockingFirst();
        SPUtils.getInstance().put("Authorization", token);
        SPUtils.getInstance().put("USER_ID", userId);
        SPUtils.getInstance().put("USER_INFO_KEY", new Gson().toJson(info.getData()));
        return token;
    }

    /** Sets one field of the stored user info, as the server's answer would carry it. */
    protected static void storeUserInfo(String field, int value) {
        JsonObject info = new Gson().fromJson(SPUtils.getInstance().getString("USER_INFO_KEY"), JsonObject.class);
        info.addProperty(field, value);
        SPUtils.getInstance().put("USER_INFO_KEY", info.toString());
    }

    /** Logs in through the app's own login presenter (token, user id and user info stored). */
    protected static void appLogin(String mobile) {
        new LoginPresenter(new LoginModel(), () -> { }).login(mobile, "123456");
    }

    /** Shows the fragment in a plain activity, as a tab host would, laid out. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(activity.findViewById(android.R.id.content));
        return activity;
    }

    /** Lays the view out tall enough that every list row is bound, and runs what that posts. */
    protected static void layout(View view) {
        for (int i = 0; i < 3; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
            idle();
        }
    }

    /**
     * Clicks after what the looper holds (ButterKnife's debouncer lets one click a frame through), then runs
     * what the click posts (toasts, dialogs).
     */
    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The list row (the RecyclerView's child) that holds the view with this text. */
    protected static View row(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the list row that shows this text. */
    protected static void clickRow(View root, String text) {
        click(row(root, text));
    }

    /** The shown view under root whose text is text, else null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of a list's rows: the row itself (id 0) or the TextView with the id in each row. */
    protected static List<String> column(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = id == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(id);
            if (cell instanceof TextView) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /** The text of the TextView with this id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T latestDialog() {
        return (T) ShadowDialog.getLatestDialog();
    }

    /** The next activity started (from any screen), or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
