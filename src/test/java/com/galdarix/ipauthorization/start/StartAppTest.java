package com.galdarix.ipauthorization.start;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.bean.SplashScreenBean;
import com.galdarix.ipauthorization.view.activity.MainActivity;
import com.galdarix.ipauthorization.view.activity.SettingActivity;
import com.galdarix.ipauthorization.view.activity.SplashScreenActivity;
import com.galdarix.ipauthorization.view.activity.WebViewActivity;
import com.galdarix.ipauthorization.view.fragment.ConversationListFragmentEx;
import com.galdarix.ipauthorization.view.fragment.DealFragment;
import com.galdarix.ipauthorization.view.fragment.MainFragment;
import com.galdarix.ipauthorization.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting the app: the launcher's splash advert, the main screen's tabs, where it is opened from,
 * and what it does for a logged-in user.
 */
public class StartAppTest extends AppTestBase {

    private static final int[] TABS = {R.id.tab_view_main, R.id.tab_view_msg, R.id.tab_view_deal, R.id.tab_view_mine};

    @Test
    public void launcherShowsAdvertCountsItsClickAndGoesOnToMainWithFourTabs() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        splash.findViewById(R.id.iv_splash).performClick();
        assertEquals(1, backend.splashClicks());
        Intent page = started(splash, WebViewActivity.class);
        assertEquals("https://www.ipportal.example/static/wap/about-us.html", page.getStringExtra("url"));

        // Back from the advert's page: the main screen on the home tab.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        web.onBackPressed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(web, MainActivity.class)).setup().get();
        assertPage(main, R.id.tab_view_main, MainFragment.class);
        Class<?>[] pages = {MainFragment.class, ConversationListFragmentEx.class, DealFragment.class, MineFragment.class};
        for (int i = TABS.length - 1; i >= 0; i--) {
            main.findViewById(TABS[i]).performClick();
            idle();
            assertPage(main, TABS[i], pages[i]);
        }
    }

    @Test
    public void splashGoesOnWithoutAdvertOrAnswerAndWhenItsTimeIsOver() {
        // The advert shown and not tapped: the main screen when the splash's time is over, not before.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME / 2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME / 2));
        started(splash, MainActivity.class);

        // An answer without an advert: the main screen at once.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.updateSplashScreen(new SplashScreenBean());
        started(splash, MainActivity.class);

        // The advert tapped while the server can't be reached: its page opens all the same.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        serverDown();
        splash.findViewById(R.id.iv_splash).performClick();
        assertEquals(0, backend.splashClicks());
        started(splash, WebViewActivity.class);

        // No answer at all: the main screen when the splash's time is over.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertFalse(splash.findViewById(R.id.iv_splash).hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME));
        started(splash, MainActivity.class);
    }

    @Test
    public void startMainFromServiceOrderOpensDealsOnServiceOrders() {
        appLogin("13800000002");
        // A new main screen opens its deals page on the service orders.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start_main_from", 0))
                .setup().get();
        assertPage(main, R.id.tab_view_deal, DealFragment.class);
        assertEquals("第三方", dealTab(main));

        // A main screen already showing deals moves them to the service orders (event 12).
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_view_deal).performClick();
        idle();
        assertEquals("交易", dealTab(main));
        controller.newIntent(new Intent().putExtra("start_main_from", 0));
        idle();
        assertEquals("第三方", dealTab(main));
    }

    @Test
    public void loggedInMainConnectsChatAndShowsUnreadSystemMessagesUntilLogout() {
        appLogin("13800000002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(BaseApplication.hasConnectedRongIM());
        assertEquals("2", ((TextView) main.findViewById(R.id.system_un_read_num)).getText().toString());

        // The badge's notification opens the messages tab.
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        idle();
        assertPage(main, R.id.tab_view_msg, ConversationListFragmentEx.class);

        // Logging out in the settings (event 16) takes the unread messages and the badge away.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        idle();
        assertNull(main.findViewById(R.id.system_un_read_num));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    /** The tab is the only one selected and its page the only one shown. */
    private static void assertPage(MainActivity main, int tab, Class<?> page) {
        for (int id : TABS) {
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main && fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        assertEquals(1, shown.size());
        assertEquals(page, shown.get(0));
    }

    /** The deals page's selected tab, whose list it shows. */
    private static String dealTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DealFragment) {
                ViewGroup tabs = fragment.getView().findViewById(R.id.tab_layout);
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    if (tabs.getChildAt(i).isSelected()) {
                        return ((TextView) tabs.getChildAt(i)).getText().toString();
                    }
                }
            }
        }
        return null;
    }
}
