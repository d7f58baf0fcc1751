/*
 * Declares the contract for the unread system message count. The presenter's getUnReadSysMsg takes
 * no argument while the model needs a token, so the presenter supplies it. The view gets the whole
 * UnReadSystemMsgBean.
 */
package com.galdarix.ipauthorization.contract;

import com.galdarix.ipauthorization.base.Interface.IModel;
import com.galdarix.ipauthorization.base.Interface.IPresenter;
import com.galdarix.ipauthorization.base.Interface.IView;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;

import io.reactivex.Flowable;

public interface UnReadSysMsgContract {
    interface Model extends IModel {
        Flowable<UnReadSystemMsgBean> getUnReadSysMsgNum(String token);
    }

    interface View extends IView {
        void showUnReadSysMsg(UnReadSystemMsgBean unReadSystemMsgBean);
    }

    interface Presenter extends IPresenter {
        void getUnReadSysMsg();
    }
}
