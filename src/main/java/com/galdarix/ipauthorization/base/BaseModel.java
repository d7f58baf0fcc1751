/*
 * Base model that gives subclasses the shared RetrofitManager instance as mRetrofitManager; its
 * onDestroy does nothing, so any cleanup is left to overrides.
 */
package com.galdarix.ipauthorization.base;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.retrofit.IRetrofitManager;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;

/**
 * Model基类：通过 mRetrofitManager 取得网络接口。
 */
public class BaseModel implements IModel {

    protected IRetrofitManager mRetrofitManager = RetrofitManager.getInstance();

    @Override
    public void onDestroy() {
    }
}
