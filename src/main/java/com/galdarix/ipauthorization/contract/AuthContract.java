package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 认证契约类
 *
 */
public interface AuthContract {
    /**
     * Both kinds of verification send a single data string, so the Presenter must pack its
     * separate fields into it before calling.
     */
    interface Model extends IModel {
        /**
         * 个人实名认证
         *
         * @param profile 用户基本信息
         * @param data    实名认证
         * @return
         */
        Flowable<BaseBean> personalRealNameAuth(String token, String profile, String data);

        /**
         * 企业实名认证
         *
         * @param profile 用户基本信息
         * @param data    实名认证
         * @return
         */
        Flowable<BaseBean> companyRealNameAuth(String token, String profile, String data);

        /**
         * 获取用户信息
         *
         * @param userId 用户id
         * @return
         */
        Flowable<UserInfoBean> getUserInfo(String token, String userId);
    }

    /**
     * The Presenter takes the separate fields, and the Model takes one packed data string plus the
     * token.
     */
    interface Presenter extends IPresenter {
        /**
         * 个人实名认证
         *
         * @param userId 用户id
         * @param name   用户姓名
         * @param idType 证件类型
         * @param idFile  证件图片
         * @param idFile2 证件图片(背面)
         */
        void personalRealNameAuth(String userId, String name, int idType, String idFile, String idFile2);

        /**
         * 企业实名认证
         *
         * @param id              用户id
         * @param companyName     单位名称
         * @param companyAddress  单位地址
         * @param legalPerson     企业法人姓名
         * @param businessLicence 营业照片
         * @param personName      代理人姓名
         * @param idType          证件类型  0：身份证  1：港澳通行证  2：台胞证  3：护照
         * @param idFile          证件图片
         * @param idFile2         证件图片(背面)
         */
        void companyRealNameAuth(String id, String companyName, String companyAddress, String legalPerson,
                                 String businessLicence, String personName, int idType, String idFile, String idFile2);
    }

    /**
     * doJump is called only after verification succeeds.
     */
    interface View extends IView {
        /**
         * 实名认证完成
         */
        void doJump();
    }
}
