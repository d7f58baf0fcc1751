/*
 * Base screen for presenter-backed activities. onCreate sets the layout from getLayoutId, binds
 * views with ButterKnife and registers with the default EventBus, and only then calls initData, so
 * subclasses already have bound views and receive events there. onDestroy undoes this: it
 * unregisters, destroys the presenter and unbinds the views. safeDestroyWebView is a helper that
 * subclasses holding a WebView call while tearing down.
 */
package com.galdarix.ipauthorization.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galdarix.ipauthorization.base.Interface.IActivity;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置 getLayoutId 的布局，用 ButterKnife 绑定，再调用 initData；
 * 注册事件总线，销毁时释放 presenter 和绑定。
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity {

    /**
     * Set by subclasses and may stay null, which onDestroy tolerates.
     */
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId(savedInstanceState));
        // Binding must follow setContentView, because ButterKnife looks up views in the layout
        // just inflated.
        mUnbinder = ButterKnife.bind(this);
        // EventBus rejects a class with no @Subscribe method, and handleEventOnMainThread supplies
        // one even when a subclass adds none.
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    /**
     * 事件总线在主线程的回调，子类按 code 处理自己的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(EventBusEvent event) {
    }

    /**
     * 先从父布局移除再销毁，避免 WebView 泄漏
     */
    protected void safeDestroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Removing it from its parent first detaches the WebView from the window before it is
        // destroyed.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event reaches this activity while the presenter and views
        // are torn down.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
