/*
 * Declares the contract for loading one service's detail by id. Presenter and model both take only
 * the id string, with no token, and the view gets the whole ServiceDetailBean.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;

import io.reactivex.Flowable;

public interface ServiceDetailContract {
    interface Model extends IModel{
        Flowable<ServiceDetailBean> getServiceDetail(String id);
    }

    interface View extends IView{
        void updateServiceDetail(ServiceDetailBean data);
    }

    interface Presenter extends IPresenter{
        void getServiceDetail(String id);
    }
}
