/*
 * Application entry point that keeps the application Context in a static field and initialises the
 * utility library and RongIM once per process.
 */
package com.galdarix.ipauthorization.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 应用入口：初始化工具库和融云，提供全局 Context。
 */
public class BaseApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        sContext = getApplicationContext();
        Utils.init(this);
        RongIM.init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 融云是否已连接
     */
    public static boolean hasConnectedRongIM() {
        // True only for CONNECTED, so connecting or disconnected states both count as not
        // connected.
        return RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }
}
