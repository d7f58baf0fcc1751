/*
 * Base presenter holding a model and a view. Subscriptions passed to addDispose are collected and
 * disposed together in onDestroy, which also forwards onDestroy to the model.
 */
package com.galdarix.ipauthorization.base;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有 model 和 view，收集请求的订阅，销毁时一并取消。
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;

    protected V mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        mModel = model;
        mView = view;
    }

    public void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear() disposes what was collected but leaves the container usable, so a Disposable
        // added afterwards is kept rather than disposed.
        mCompositeDisposable.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
