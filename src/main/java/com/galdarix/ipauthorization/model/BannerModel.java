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
     * @param pageNo
     * @param pageSize
     */
    @Override
    public Flowable<BannerBean> getBanner(int type, int classify, int online, int pageNo, int pageSize) {
        // Type, classify and online select which ads to load. PageNo and pageSize page through the
        // results.
        return mRetrofitManager.getRetrofitService(CommonService.class).getBanner(type, classify, online, pageNo, pageSize);
    }
}
