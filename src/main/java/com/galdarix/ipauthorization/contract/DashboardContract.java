/*
 * Loads the dashboard. getDashboardData takes no arguments, so the Presenter must supply the token
 * that the Model's getDashboardBean needs. The View then gets only the bean's DataBean part, not
 * the whole bean.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.DashboardBean;

import io.reactivex.Flowable;

/**
 * 首页契约类
 *
 */
public interface DashboardContract {
    interface Model extends IModel {
        /**
         * 获取仪表盘数据
         *
         * @return
         */
        Flowable<DashboardBean> getDashboardBean(String token);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取仪表盘数据
         */
        void getDashboardData();
    }

    interface View extends IView {
        /**
         * 获取首页数据成功
         *
         * @param data
         */
        void updateDashboardData(DashboardBean.DataBean data);
    }
}
