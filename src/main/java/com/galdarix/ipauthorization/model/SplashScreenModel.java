/*
 * Loads splash screen content for a terminal code and reports a click on an ad by its id, both by
 * forwarding to CommonService and returning its Flowable.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.SplashScreenBean;
import com.galdarix.ipauthorization.contract.SplashScreenContract;

import io.reactivex.Flowable;

public class SplashScreenModel extends BaseModel implements SplashScreenContract.Model {

    @Override
    public Flowable<SplashScreenBean> getSplashScreen(int terminal) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getSplashScreen(terminal);
    }

    @Override
    public Flowable<BaseBean> updateSplashClickNum(String adId) {
        // The click count update carries no token, only adId.
        return mRetrofitManager.getRetrofitService(CommonService.class).updateSplashClickNum(adId);
    }

}
