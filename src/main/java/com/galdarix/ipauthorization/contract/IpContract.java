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
     * Needs no token; the filters are Strings, apart from authorizateWay.
     */
    interface Model extends IModel {
        /**
         * 获取ip列表
         *
         * @param currentPage     当前页数
         * @param pageSize        分页大小
         * @param authorizateWay  授权方式：0:商品授权 1:专利授权 2:创意授权 3:软著授权 4:其他授权
         * @param categoryId      类目ID
         * @param authorizateArea 授权地区ID
         * @param keyword         关键字
         * @return
         */
        Flowable<IpBean> getIpList2(int currentPage, int pageSize, int authorizateWay,
                                   String keyword, String categoryId, String authorizateArea, String minAuthCharge);
    }

    /**
     * isRefresh does not reach the Model; it only decides how the View applies the result.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取ip列表
         *
         * @param isRefresh       是否刷新
         * @param currentPage     当前页数
         * @param pageSize        分页大小
         * @param authorizateWay  授权方式：0:商品授权 1:专利授权 2:创意授权 3:软著授权 4:其他授权
         * @param categoryId      类目ID
         * @param authorizateArea 授权地区ID
         * @param keyword         关键字
         */
        void getIpList2(boolean isRefresh, int currentPage, int pageSize, int authorizateWay,
                       String keyword, String categoryId, String authorizateArea, String minAuthCharge);
    }

    /**
     * isLoad is true when appending a page and false when replacing the list.
     */
    interface View extends IView {
        /**
         * 更新列表数据
         *
         * @param data   列表数据
         * @param isLoad 是否是加载更多
         */
        void updateIpList(IpBean data, boolean isLoad);

        /**
         * 完成加载
         */
        void finishRefresh();
    }
}
