/*
 * Saves a member's basic info in two chained requests. updateUserInfo sends the change, and only
 * when it succeeds does getUserInfo fetch the member again, store the result under USER_INFO_KEY
 * and let the view move on. The view therefore jumps only after both calls have returned the
 * success code, and the stored info is written before doJump runs. Both requests run on io threads
 * and reach the view on the main thread.
 */
package com.galdarix.ipauthorization.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.VipEnterContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the member's basic info. As in AuthPresenter, the profile and the personal or
 * company data go as two JSON strings; changeType 1 marks basic info. The stored user info is
 * refreshed before the view moves on.
 */
public class VipEnterPresenter extends BasePresenter<VipEnterContract.Model, VipEnterContract.View> implements VipEnterContract.Presenter {

    public VipEnterPresenter(VipEnterContract.Model model, VipEnterContract.View view) {
        super(model, view);
    }

    @Override
    public void updateUserInfo(String userId, String headImg, int type, String memberName, String tel, String email, String address, String intro) {
        // profile names the member and the kind of change, and data carries the edited fields.
        // Both maps are sent as JSON text rather than as separate form fields.
        Map<String, Object> profile = new HashMap<>();
        profile.put("id", userId);
        profile.put("type", type);
        profile.put("changeType", 1);

        Map<String, Object> data = new HashMap<>();
        data.put("headImg", headImg);
        data.put("memberName", memberName);
        data.put("tel", tel);
        data.put("email", email);
        data.put("address", address);
        data.put("intro", intro);

        Gson gson = new Gson();
        // Type 1 is a person and 2 a company.
        Flowable<BaseBean> request = type == 2
                ? mModel.updateCompanyUserInfo(CommonUtils.getToken(), gson.toJson(profile), gson.toJson(data))
                : mModel.updatePersonalUserInfo(CommonUtils.getToken(), gson.toJson(profile), gson.toJson(data));
        addDispose(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // Re-reads the member by the userId just updated, so the stored copy
                        // matches the server.
                        getUserInfo(userId);
                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }

    private void getUserInfo(String userId) {
        addDispose(mModel.getUserInfo(CommonUtils.getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // Only the data part of the reply is stored, as JSON, and it replaces the
                        // earlier copy. doJump comes after this, so the next screen reads the new
                        // info.
                        SPUtils.getInstance().put(SpKeyConstant.USER_INFO_KEY, new Gson().toJson(userInfoBean.getData()));
                        mView.doJump();
                    }

                    @Override
                    protected void onFailure(UserInfoBean userInfoBean) {

                    }

                    @Override
                    protected void onException(Throwable throwable) {

                    }
                }));
    }
}
