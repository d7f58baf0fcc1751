/*
 * Base fragment that builds its view through initView and binds it with ButterKnife. It defers
 * initData until the view exists and, when useLazyLoad is true, until the fragment is the visible
 * ViewPager page and is not hidden. onViewCreated, setUserVisibleHint and onHiddenChanged all lead
 * into loadDataIfVisible, where mViewCreated and mDataLoaded make initData run once per created
 * view. The fragment stays registered with EventBus from onCreate to onDestroy, which is longer
 * than its view lives.
 */
package com.galdarix.ipauthorization.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.ipauthorization.base.Interface.IFragment;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：initView 建布局并绑定，initData 加载数据；
 * useLazyLoad 返回 true 时，数据在第一次对用户可见时才加载。
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment {

    protected P mPresenter;

    /**
     * Set in onAttach and null before the fragment is attached.
     */
    protected Context mContext;

    private Unbinder mUnbinder;

    /**
     * Kept from onViewCreated so that a deferred initData still receives the saved state.
     */
    private Bundle mSavedInstanceState;

    private boolean mViewCreated;

    /**
     * Reset in onViewCreated, so each newly created view loads its data again.
     */
    private boolean mDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, so events can arrive after onDestroyView, when
        // the bound views have been cleared.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mViewCreated = true;
        mDataLoaded = false;
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before the view exists; loadDataIfVisible then returns early and
        // onViewCreated tries again.
        loadDataIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadDataIfVisible();
    }

    /**
     * 不使用懒加载时视图建好就加载；使用懒加载时等到可见（ViewPager 当前页且未隐藏）
     */
    private void loadDataIfVisible() {
        if (!mViewCreated || mDataLoaded) {
            return;
        }
        // Example with lazy loading: the hint is false at onViewCreated, so nothing happens; a
        // later setUserVisibleHint(true) runs initData, and mDataLoaded blocks any repeat until a
        // new view is created.
        if (!useLazyLoad() || (getUserVisibleHint() && !isHidden())) {
            mDataLoaded = true;
            initData(mSavedInstanceState);
        }
    }

    /**
     * 是否懒加载，默认否
     */
    protected boolean useLazyLoad() {
        return false;
    }

    /**
     * 事件总线在主线程的回调，子类按 code 处理自己的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(EventBusEvent event) {
    }

    @Override
    public void onDestroyView() {
        // Cleared so that visibility callbacks after this cannot call initData while the views are
        // unbound.
        mViewCreated = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
