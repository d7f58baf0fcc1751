package com.galdarix.ipauthorization.javascript;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.widget.IpDetailShareValueTripDialog;

/**
 * JS调用本地功能
 */
public class JsInterface {
    /**
     * This is the context the hosting WebView was given. Page scripts can only start screens and
     * dialogs that this context can start.
     */
    private Context mContext;

    public JsInterface(Context context) {
        mContext = context;
    }

    /**
     * 跳转到意见反馈界面
     */
    @JavascriptInterface
    public void pushFeedBack() {
        // Page scripts can call this at any time, so it must not rely on state from the page.
        CommonUtils.jump2FeedbackActivity(mContext);
    }


    /**
     * 跳转到用户详情界面
     */
    @JavascriptInterface
    public void jump2MemberDetail(String userId) {
        // The userId comes straight from page script and is passed on unchecked.
        CommonUtils.jump2MemberActivity(mContext, userId);
    }

    /**
     * 显示价值传递分享弹窗
     */
    @JavascriptInterface
    public void showShareTripDialog() {
        // A new dialog is created on every call, so repeated script calls stack dialogs. Script
        // calls run on the WebView's own thread, so the dialog is made on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new IpDetailShareValueTripDialog(mContext, R.style.MyDialog).show();
            }
        });
    }
}
