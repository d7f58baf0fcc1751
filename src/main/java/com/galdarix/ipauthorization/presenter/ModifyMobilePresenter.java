/*
 * Connects the mobile-change contract's model and view through BasePresenter and adds no requests
 * or callbacks beyond the constructor.
 */
package com.galdarix.ipauthorization.presenter;

import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.contract.ModifyMobileContract;

public class ModifyMobilePresenter extends BasePresenter<ModifyMobileContract.Model, ModifyMobileContract.View> implements ModifyMobileContract.Presenter {

    public ModifyMobilePresenter(ModifyMobileContract.Model model, ModifyMobileContract.View mView) {
        super(model, mView);
    }
}
