/*
 * Adds a header above the parent conversation screen's message list that shows the chat partner's
 * author details. onCreateView inflates the header and attaches it to the inner message ListView.
 * onViewCreated then asks a presenter for the user info of the conversation's target id, using the
 * token stored through SPUtils, and the presenter reports back through setHeadViewData. The
 * presenter is built in onCreateView and released in onDestroy.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.ConversationContract;
import com.galdarix.ipauthorization.model.ConversationModel;
import com.galdarix.ipauthorization.presenter.ConversationPresenter;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationFragmentEx extends ConversationFragment implements ConversationContract.View {
    LinearLayout mHeadView;
    TextView mHeadAuthorName;
    TextView mHeadAuthType;
    TextView mHeadIntroduce;
    ListView mListView;
    ConversationPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = new ConversationPresenter(new ConversationModel(),this);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The message ListView sits inside the rc_layout_msg_list container of the parent layout,
        // so it is found in two lookups.
        mListView = findViewById(findViewById(rootView, R.id.rc_layout_msg_list), R.id.rc_list);
        // Inflated with no parent, so the header's root layout attributes are not applied from a
        // container; addHeaderView then pins it above the first message.
        mHeadView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.conversion_header, null, false);
        mHeadAuthorName = findViewById(mHeadView, R.id.ip_author_name);
        mHeadAuthType = findViewById(mHeadView, R.id.ip_author_type);
        mHeadIntroduce = findViewById(mHeadView, R.id.auth_introduction);
        mListView.addHeaderView(mHeadView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String targetId = getTargetId();
        // The request needs the saved login token and the target id, and the header texts stay
        // empty until the presenter answers.
        mPresenter.startGetUserInfo(SPUtils.getInstance().getString(SpKeyConstant.TOKEN_KEY),targetId);
    }

    @Override
    public void setHeadViewData(UserInfoBean userInfoBean) {
        // Type 1 is a personal author and type 2 a company, and each reads its intro and member
        // name from its own sub-object. Any other value sets only the unverified label and leaves
        // name and intro unchanged.
        int type = userInfoBean.getData().getType();
        if (type==1){//个人
            mHeadAuthType.setText("个人");

            String introduction = userInfoBean.getData().getIpAuthorPerson().getIntro();//个人简介

            mHeadIntroduce.setText(introduction);
            String ipAuthorName = userInfoBean.getData().getIpAuthorPerson().getMemberName();//授权人

            mHeadAuthorName.setText(ipAuthorName);

        }else  if(type==2){//企业

            mHeadAuthType.setText("企业");
            String introduction = userInfoBean.getData().getIpAuthorCompany().getIntro();//公司简介

            mHeadIntroduce.setText(introduction);
            String ipAuthorName = userInfoBean.getData().getIpAuthorCompany().getMemberName();//公司名
        mHeadAuthorName.setText(ipAuthorName);
        }else {
            mHeadAuthType.setText("未认证");

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter!=null){
            mPresenter.onDestroy();
        }
        // Nulled after release, so a second onDestroy call fails the null check and skips the
        // release.
        mPresenter = null;
    }
}
