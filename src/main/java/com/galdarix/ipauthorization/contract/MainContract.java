/*
 * Feeds the main page from three separate requests: info, hot IPs and success cases. Each has a
 * Presenter trigger, a Model Flowable and a View update that takes the whole bean. The Presenter
 * methods take no arguments, so page numbers, page sizes and the success-case type are chosen
 * inside the Presenter.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.InfoBean;
import com.galdarix.ipauthorization.bean.IpBean;

import io.reactivex.Flowable;

/**
 * 主页契约类
 *
 */
public interface MainContract {
    /**
     * None of these take a token, and getHotIp pages by currentPage while the other two use
     * pageNo.
     */
    interface Model extends IModel {
        /**
         * 获取资讯
         *
         */
        Flowable<InfoBean> getInfo(int pageNo, int pageSize);

        /**
         * 获取热点ip
         *
         */
        Flowable<IpBean> getHotIp(int currentPage, int pageSize);

        /**
         * 获取成功案例
         *
         * @param type
         * @param pageNo
         * @param pageSize
         * @return
         */
        Flowable<ArticleBean> getSuccessDemo(int type, int pageNo, int pageSize);
    }

    interface Presenter extends IPresenter {
        /**
         * 获取资讯
         */
        void getInfo();

        /**
         * 获取热点ip
         */
        void getHotIp();

        /**
         * 获取成功案例
         */
        void getSuccessDemo();
    }

    interface View extends IView {
        /**
         * 更新资讯
         *
         * @param datas
         */
        void updateInfo(InfoBean datas);

        /**
         * 更新热点ip
         */
        void updateHotIp(IpBean datas);

        /**
         * 更新成功案例
         */
        void updateSuccessDemo(ArticleBean datas);
    }
}
