package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.IpBean;

import io.reactivex.Flowable;

/**
 * ip列表契约类
 *
 */
public interface IpContract {
    /**
     * Needs no token; the filters are Strings, apart from sortType.
     */
    interface Model extends IModel {
        /**
         * 获取ip列表
         *
         * @param currentPage    当前页数
         * @param pageSize       分页大小
         * @param sortType       排序方式
         * @param classification 所属分类
         * @param authorityScope 授权范围
         * @param nature         版权性质
         * @param rightType      权力类型
         * @return
         */
        Flowable<IpBean> getIpList2(int currentPage, int pageSize, int sortType,
                                   String classification, String authorityScope, String nature, String rightType);
    }

    /**
     * isRefresh does not reach the Model; it only decides how the View applies the result.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取ip列表
         *
         * @param isRefresh      是否刷新
         * @param currentPage    当前页数
         * @param pageSize       分页大小
         * @param sortType       排序方式
         * @param classification 所属分类
         * @param authorityScope 授权范围
         * @param nature         版权性质
         * @param rightType      权力类型
         */
        void getIpList2(boolean isRefresh, int currentPage, int pageSize, int sortType,
                       String classification, String authorityScope, String nature, String rightType);
    }

    /**
     * isRefresh is true when replacing the list and false when appending a page.
     */
    interface View extends IView {
        /**
         * 更新列表数据
         *
         * @param data      列表数据
         * @param isRefresh 是否刷新
         */
        void updateIpList(IpBean data, boolean isRefresh);

        /**
         * 完成加载
         */
        void finishRefresh();
    }
}
