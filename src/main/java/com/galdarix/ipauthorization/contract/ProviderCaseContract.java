/*
 * Declares the contract for a provider's paged case list. No token is involved: presenter and
 * model take the same three arguments. The view receives the whole response bean, plus a separate
 * finishRefresh call.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ProviderCaseListBean;

import io.reactivex.Flowable;

public interface ProviderCaseContract {
    interface Model extends IModel {
        Flowable<ProviderCaseListBean> getProviderCaseList(int pageNum, int pageSize, String providerId);
    }

    interface View extends IView {
        void updateProviderCaseList(ProviderCaseListBean data);

        void finishRefresh();
    }

    interface Presenter extends IPresenter {
        void getProviderCaseList(int pageNum, int pageSize, String providerId);
    }
}
