package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.IpDetailBean;

import io.reactivex.Flowable;

/**
 * ip详情契约类
 *
 */
public interface IpDetailContract {
    /**
     * Needs no token.
     */
    interface Model extends IModel {
        /**
         * 获取ip详情
         *
         * @param ipId ip编号
         * @return
         */
        Flowable<IpDetailBean> getIpDetail(String ipId);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取ip详情
         *
         * @param ipId
         */
        void getIpDetail(String ipId);
    }

    interface View extends IView {
        /**
         * 更新数据
         *
         * @param data
         */
        void updateData(IpDetailBean data);
    }
}
