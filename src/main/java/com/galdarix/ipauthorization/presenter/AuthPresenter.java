/*
 * Submits personal or company real-name verification, then refreshes the locally cached user
 * record before letting the view move on. Each submit packs its values into two maps and sends
 * both to the model as separate JSON strings with the token. The profile map holds the id, a type
 * of 1 for personal or 2 for company, and changeType 2; the data map holds the form fields.
 * Success chains into getUserInfo, which fetches the current user, writes its data as JSON to
 * SPUtils under USER_INFO_KEY and only then calls doJump. A failure at either step leaves the view
 * uncalled.
 */
package com.galdarix.ipauthorization.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.base.BasePresenter;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.AuthContract;
import com.galdarix.ipauthorization.rxjava.CommonDisposableSubscriber;
import com.galdarix.ipauthorization.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthPresenter extends BasePresenter<AuthContract.Model, AuthContract.View> implements AuthContract.Presenter {
    public AuthPresenter(AuthContract.Model model, AuthContract.View view) {
        super(model, view);
    }

    @Override
    public void personalRealNameAuth(String userId, String name, int idType, String idFile, String idFile2) {
        // With a user id "u1", Gson turns this map into a JSON object holding id "u1", type 1 and
        // changeType 2; HashMap gives no fixed key order, so the receiver must read it by key.
        Map<String, Object> profile = new HashMap<>();
        profile.put("id", userId);
        profile.put("type", 1);
        profile.put("changeType", 2);

        Map<String, Object> data = new HashMap<>();
        data.put("name", name);
        data.put("idType", idType);
        data.put("idFile", idFile);
        data.put("idFile2", idFile2);

        // One Gson instance serializes both maps; the int idType boxed into the map is written as
        // a JSON number.
        Gson gson = new Gson();
        addDispose(mModel.personalRealNameAuth(CommonUtils.getToken(), gson.toJson(profile), gson.toJson(data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The view does not jump here; it waits until the fresh user info has been
                        // fetched and stored.
                        getUserInfo();
                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    /**
     * Looks up the user by the id from CommonUtils.getUserInfo(), the locally stored user, not by
     * the id passed to the auth call.
     */
    private void getUserInfo(){
        addDispose(mModel.getUserInfo(CommonUtils.getToken(), CommonUtils.getUserInfo().getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonDisposableSubscriber<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // Storing before doJump means the next screen reading USER_INFO_KEY sees
                        // the updated record.
                        SPUtils.getInstance().put(SpKeyConstant.USER_INFO_KEY, new Gson().toJson(userInfoBean.getData()));
                        mView.doJump();
                    }

                    @Override
                    protected void onFailure(UserInfoBean userInfoBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }

    /**
     * Same two-map flow as the personal call, with type 2 in the profile and the company fields
     * plus the person's identity files in the data map.
     */
    @Override
    public void companyRealNameAuth(String id, String companyName, String companyAddress, String legalPerson, String businessLicence, String personName, int idType, String idFile, String idFile2) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("id", id);
        profile.put("type", 2);
        profile.put("changeType", 2);

        Map<String, Object> data = new HashMap<>();
        data.put("companyName", companyName);
        data.put("companyAddress", companyAddress);
        data.put("legalPerson", legalPerson);
        data.put("businessLicence", businessLicence);
        data.put("personName", personName);
        data.put("idType", idType);
        data.put("idFile", idFile);
        data.put("idFile2", idFile2);

        Gson gson = new Gson();
        addDispose(mModel.companyRealNameAuth(CommonUtils.getToken(), gson.toJson(profile), gson.toJson(data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommonDisposableSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        getUserInfo();
                    }

                    @Override
                    protected void onFailure(BaseBean baseBean) {

                    }

                    @Override
                    protected void onException(Throwable t) {

                    }
                }));
    }


}
