package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.ArticleBean;

import io.reactivex.Flowable;

/**
 * 资讯契约类
 *
 */
public interface InfoContract {
    interface Model extends IModel {
        /**
         * 获取资讯列表
         *
         * @param type     类型 1:最新发布 2:版权资讯 3:平台动态
         * @param pageNum  当前页数
         * @param pageSize 分页大小
         * @return
         */
        Flowable<ArticleBean> getArticleList(int type, int pageNum, int pageSize);
    }

    /**
     * Same argument meaning as the Model.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取资讯列表
         *
         * @param type
         * @param pageNum
         * @param pageSize
         */
        void getArticleList(int type, int pageNum, int pageSize);
    }

    /**
     * finishRefresh must also be called on failure, or the refresh indicator keeps spinning.
     */
    interface View extends IView {
        /**
         * 获取资讯列表成功
         *
         * @param data
         */
        void updateData(ArticleBean data);

        /**
         * 完成刷新
         */
        void finishRefresh();
    }
}
