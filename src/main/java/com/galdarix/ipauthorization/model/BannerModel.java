package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BannerBean;
import com.galdarix.ipauthorization.contract.BannerContract;

import io.reactivex.Flowable;

/**
 * This uses the Retrofit manager inherited from BaseModel.
 */
public class BannerModel extends BaseModel implements BannerContract.Model {

    /**
     * 获取广告位数据
     *
     * @param page
     * @param pageSize
     */
    @Override
    public Flowable<BannerBean> getBanner(int type, int webPage, int sort, int page, int pageSize) {
        // Type, webPage and sort select which ad slot to load. Page and pageSize page through the
        // results.
        return mRetrofitManager.getRetrofitService(CommonService.class).getBanner(type, webPage, sort, page, pageSize);
    }
}
