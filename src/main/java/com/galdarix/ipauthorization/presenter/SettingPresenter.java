/*
 * Presenter for the settings screen with no requests of its own; it only wires the model and view
 * into BasePresenter.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.contract.SettingContract;

/**
 * @define com.galdarix.ipauthorization.presenter
 * The presenter for [设置]
 */
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View>
        implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.Model mModel, SettingContract.View mView) {
        super(mModel, mView);
    }
}
