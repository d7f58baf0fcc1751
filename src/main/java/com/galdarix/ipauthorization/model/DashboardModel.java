/*
 * Fetches the home dashboard data for the token's user through CommonService.getDashboardData and
 * returns the result unchanged.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.api.CommonService;
import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.contract.DashboardContract;

import io.reactivex.Flowable;

public class DashboardModel extends BaseModel implements DashboardContract.Model {

    @Override
    public Flowable<DashboardBean> getDashboardBean(String token) {
        return mRetrofitManager.getRetrofitService(CommonService.class).getDashboardData(token);
    }
}
