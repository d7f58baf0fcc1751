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
         * @param ipId          ip版权作品id
         * @param userId        申请用户id
         * @param type          合作方式
         * @param describes     描述
         * @param inputOutput   投入产出
         * @param authoTimeUp   要求合作起始日期
         * @param authoTimeDown 要求合作结束日期
         * @param categories    期望合作品类
         * @param rightTypes    期望权力类型
         * @param userAgent     标识
         * @return
         */
        Flowable<BaseBean> applyCooperation(String token, String ipId, String userId, int type,
                                            String describes, String inputOutput, String authoTimeUp,
                                            String authoTimeDown, String categories, String rightTypes, String userAgent);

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
         * @param ipId          ip版权作品id
         * @param userId        申请用户id
         * @param type          合作方式
         * @param describes     描述
         * @param inputOutput   投入产出
         * @param authoTimeUp   要求合作起始日期
         * @param authoTimeDown 要求合作结束日期
         * @param categories    期望合作品类
         * @param rightTypes    期望权力类型
         * @param userAgent     标识
         */
        void applyCooperation(String ipId, String userId, int type, String describes,
                              String inputOutput, String authoTimeUp, String authoTimeDown, String categories,
                              String rightTypes, String userAgent);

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
