/*
 * Declares empty Model, Presenter and View interfaces that add nothing beyond IModel, IPresenter
 * and IView.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;

/**
 * 更换手机号
 *
 */
public interface ModifyMobileContract {
    interface Model extends IModel {

    }

    interface Presenter extends IPresenter {

    }

    interface View extends IView {

    }
}
