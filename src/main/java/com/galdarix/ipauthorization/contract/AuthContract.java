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
         * @param userId 用户id
         * @param data   实名认证
         * @return
         */
        Flowable<BaseBean> personalRealNameAuth(String token, String userId, String data);

        /**
         * 企业实名认证
         *
         * @param userId 用户id
         * @param data   实名认证
         * @return
         */
        Flowable<BaseBean> companyRealNameAuth(String token, String userId, String data);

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
         * @param userId   用户id
         * @param userName 用户姓名
         * @param certType 证件类型
         * @param idNumber 证件编号
         * @param idImage  证件图片
         */
        void personalRealNameAuth(String userId, String userName, int certType, String idNumber, String idImage);

        /**
         * 企业实名认证
         *
         * @param userId                 用户id
         * @param companyName            单位名称
         * @param companySocialCreditNum 统一社会信用代码
         * @param companyLegalName       企业法人姓名
         * @param companyLegalAddress    法人身份证号
         * @param businessLicenseImg     营业照片
         * @param certType               证件类型  0：身份证  1：港澳通行证  2：台胞证  3：护照
         * @param cardNum                证件号码

         */
        void companyRealNameAuth(String userId, String companyName, String companySocialCreditNum, String companyLegalName,
                                 String companyLegalAddress, String businessLicenseImg, int certType, String cardNum, String companyPhone);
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
