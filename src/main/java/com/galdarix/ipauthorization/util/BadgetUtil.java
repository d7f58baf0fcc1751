/*
 * Shows an app-icon badge count by posting one notification that carries the count. xiaomi cancels
 * that notification when the count is zero. Otherwise it builds a notification that opens
 * MainActivity, registers a channel first on Android 8.0 and later, lets ShortcutBadger attach the
 * count, and posts it. Every call uses the same notification ID, so a newer count replaces the
 * older notification rather than stacking.
 */
package com.galdarix.ipauthorization.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.view.activity.MainActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgetUtil {

    /**
     * Shared by cancel and notify, so clearing the badge removes exactly the notification the last
     * call posted.
     */
    private static int NOTIFICATION_ID = 0;
    private static final String NOTIFICATION_CHANNEL = "com.galdarix.ipauthorization";

    public static void xiaomi(int count) {
        NotificationManager manager = (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        //如果是取消徽章，直接取消即可
        if (count == 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Intent intent = new Intent(BaseApplication.getContext(), MainActivity.class);
        intent.putExtra("start_main_from", 1);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // refreshes its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApplication.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(
                BaseApplication.getContext()
        )
                .setContentTitle("消息提醒")
                .setContentText("您有未读消息，请及时查看")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);
        // Channels exist only from API 26, and there a notification without a channel ID is not
        // shown, so the channel is created and assigned before build().
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel(manager);
            builder.setChannelId(NOTIFICATION_CHANNEL);
        }
        Notification notification = builder.build();
        // 核心实现是这一句话
        ShortcutBadger.applyNotification(BaseApplication.getContext(), notification, count);
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 设置 channel
     * 用于适配 8.0
     *
     * @param notificationManager
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void setupNotificationChannel(NotificationManager notificationManager) {
        NotificationChannel notificationChannel = new NotificationChannel(
                NOTIFICATION_CHANNEL,
                "ShortcutBadger Sample",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
