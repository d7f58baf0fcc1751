/*
 * Ties together one screen's three layers for loading a single case. The Presenter takes a case id
 * and hands it to the Model, whose Flowable yields a ServiceCaseDetailBean that the View receives
 * whole through showCaseDetail.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ServiceCaseDetailBean;

import io.reactivex.Flowable;

/**
 * 案例详情契约类
 *
 */
public interface CaseDetailContract {
    /**
     * Unlike most Models here, getCaseDetail takes no token argument.
     */
    interface Model extends IModel {
        /**
         * 获取案例详情
         *
         * @param caseId 案例id
         * @return
         */
        Flowable<ServiceCaseDetailBean> getCaseDetail(String caseId);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取案例详情
         *
         * @param caseId
         */
        void getCaseDetail(String caseId);
    }

    interface View extends IView {
        /**
         * 返回案例详情
         *
         * @param data
         */
        void showCaseDetail(ServiceCaseDetailBean data);
    }
}
