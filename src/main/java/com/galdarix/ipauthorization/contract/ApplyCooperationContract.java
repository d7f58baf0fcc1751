package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;

import io.reactivex.Flowable;

/**
 * 申请合作契约类
 *
 */
public interface ApplyCooperationContract {
    /**
     * Model calls take the token explicitly, while Presenter calls leave it out and must supply it
     * themselves.
     */
    interface Model extends IModel {
        /**
         * 申请合作
         *
         * @param userId          申请用户id
         * @param ipId            ip版权作品id
         * @param cooperationType 合作方式
         * @param contactName     联系人姓名
         * @param contactPhone    联系人电话
         * @param companyName     公司名称
         * @param address         通信地址
         * @param attachments     附件(跟项目编号与项目名称类似)
         * @param remark          其他说明
         * @return
         */
        Flowable<BaseBean> applyCooperation(String token, String userId, String ipId, int cooperationType,
                                            String contactName, String contactPhone, String email,
                                            String companyName, String address, String attachments, String remark);

        /**
         * 根据大类ID获取授权方式列表
         *
         * @param typeId 大类id type=1必填
         * @return
         */
        Flowable<RightTypeBean> getRightType(int typeId);
    }

    /**
     * The Presenter signature has no token, so the Presenter must fetch the token before calling
     * the Model.
     */
    interface Presenter extends IPresenter {
        /**
         * 申请合作
         *
         * @param userId          申请用户id
         * @param ipId            ip版权作品id
         * @param cooperationType 合作方式
         * @param contactName     联系人姓名
         * @param contactPhone    联系人电话
         * @param companyName     公司名称
         * @param address         通信地址
         * @param attachments     附件(跟项目编号与项目名称类似)
         * @param remark          其他说明
         */
        void applyCooperation(String userId, String ipId, int cooperationType, String contactName,
                              String contactPhone, String email, String companyName, String address,
                              String attachments, String remark);

        /**
         * 根据大类ID获取授权方式列表
         *
         * @param typeId 大类id type=1必填
         */
        void getRightType(int typeId);

        /**
         * 根据大类ID获取授权方式列表
         *
         * @param typeId 大类id type=2必填
         */
        void getRightCategory(int typeId);
    }

    /**
     * doJump is called only after applyCooperation succeeds; updateRightType and
     * updateRightCategory fill the two separate pickers.
     */
    interface View extends IView {
        /**
         * 提交申请完成
         */
        void doJump();

        /**
         * 更新抬头
         *
         * @param type
         */
        void updateRightType(RightTypeBean type);

        /**
         * 更新授权方式
         *
         * @param category
         */
        void updateRightCategory(RightTypeBean category);
    }
}
