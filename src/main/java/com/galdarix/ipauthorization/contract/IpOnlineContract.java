package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;

import io.reactivex.Flowable;

/**
 * IP上架契约类
 *
 */
public interface IpOnlineContract {
    /**
     * Dates and price travel as Strings, so their format is set by the caller.
     */
    interface Model extends IModel {
        /**
         * ip上架
         *
         * @param ipId             ip编号
         * @param listingTitle     上架标题
         * @param listingBeginDate 上架开始时间
         * @param listingEndDate   上架结束时间
         * @param listingPrice     上架价格
         * @param textarea         普通文本框
         * @return
         */
        Flowable<BaseBean> doOnline(String token, String ipId, String listingTitle, String listingBeginDate, String listingEndDate, String listingPrice, String textarea);
    }

    /**
     * Presenter calls leave out the token, and the other arguments keep the Model's order.
     */
    interface Presenter extends IPresenter {
        /**
         * ip上架
         *
         * @param ipId             ip编号
         * @param listingTitle     上架标题
         * @param listingBeginDate 上架开始时间
         * @param listingEndDate   上架结束时间
         * @param listingPrice     上架价格
         * @param textarea         普通文本框
         */
        void doOnline(String ipId, String listingTitle, String listingBeginDate, String listingEndDate, String listingPrice, String textarea);

    }

    /**
     * Called only when listing succeeds.
     */
    interface View extends IView {
        /**
         * 上架完成,关闭自身
         */
        void closeSelf();
    }
}
