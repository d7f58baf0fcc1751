/*
 * Shows one member's profile: a header with the avatar, name and intro, and two tabs listing that
 * member's IPs and requirements. initData reads the userId extra and asks the presenter for user
 * info. The presenter answers through updateData, which fills the header and stores the name and
 * intro used by the chat and detail actions. The tab fragments send count events that come back
 * through handleEventOnMainThread, and each event relabels the tabs with the latest totals. The
 * order of calls matters: mUserId must be set before the presenter call, the chat-button check and
 * the fragment factories.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.IpAndRequirementCountBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.contract.MemberContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.MemberModel;
import com.galdarix.ipauthorization.presenter.MemberPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.adapter.CommonViewPagerAdapterWithTitles;
import com.galdarix.ipauthorization.view.fragment.MemberIpListFragment;
import com.galdarix.ipauthorization.view.fragment.MemberRequirementListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemberActivity extends BaseActivity<MemberContract.Presenter> implements MemberContract.View {
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_comm)
    TextView tvComm;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_intro)
    TextView tvMemberIntro;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.stl_member)
    SlidingTabLayout stlMember;
    @BindView(R.id.vp_member)
    ViewPager vpMember;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.civ_head)
    CircleImageView civHead;

    /**
     * Index 0 is the IP list and index 1 is the requirement list, matching the order of mTitles.
     */
    private List<Fragment> mFragments;
    private CommonViewPagerAdapterWithTitles mAdapter;
    /**
     * The starting labels show zero counts, and each count event replaces them.
     */
    private String[] mTitles = new String[]{"IP (0)", "需求 (0)"};
    private String mUserId;
    private String mAuthorName;
    private String mIntro;
    /**
     * Both counts start at 0. Each count event updates only one of them, and the other keeps its
     * last value so both labels can be rebuilt together.
     */
    private int mIpCount;
    private int mReqCount;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initView calls equals on this value, so the activity must be started with a userId
        // extra.
        mUserId = getIntent().getStringExtra("userId");
        mPresenter = new MemberPresenter(new MemberModel(), this);

        // The reply arrives later through updateData. Until then mAuthorName and mIntro stay null.
        mPresenter.getUserInfo(mUserId);

        initView();
        initTabLayout();
    }

    private void initView() {
        // The chat button is shown only when the profile belongs to someone other than the
        // logged-in user.
        if (!mUserId.equals(CommonUtils.getUserId())) {
            tvComm.setVisibility(View.VISIBLE);
        }
    }

    private void initTabLayout() {
        mFragments = new ArrayList<>();
        mFragments.add(MemberIpListFragment.newInstance(mUserId));
        mFragments.add(MemberRequirementListFragment.newInstance(mUserId));
        // The adapter pairs each fragment with the title at the same index.
        mAdapter = new CommonViewPagerAdapterWithTitles(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpMember.setAdapter(mAdapter);
        // Linking the strip to the pager makes tab taps and swipes stay in step.
        stlMember.setViewPager(vpMember);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member;
    }

    @OnClick({R.id.iv_back, R.id.tv_comm, R.id.rl_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comm:
                // The chat opens only after CommonUtils' verification passes. It uses mUserId and
                // the name that setUserInfo stored.
                CommonUtils.doJumpWithVerifyAndCallback(this, new CommonUtils.VerifyCallback() {
                    @Override
                    public void onVerifyPass() {
                        RongIM.getInstance().startPrivateChat(MemberActivity.this, mUserId, mAuthorName);
                    }
                });
                break;
            case R.id.rl_member:
                jump2MemberDetail();
                break;
            default:
                break;
        }
    }

    private void jump2MemberDetail() {
        // The detail screen gets the member name and intro as its title and content extras.
        Intent intent = new Intent(this, DetailWithAllTextActivity.class);
        intent.putExtra("title", mAuthorName);
        intent.putExtra("content", mIntro);
        startActivity(intent);
    }

    @Override
    public void updateData(UserInfoBean.DataBean data) {
        // Type 1 reads the person bean and type 2 reads the company bean. Any other type leaves
        // the header and stored fields as they were.
        switch (data.getType()) {
            case 1:
                UserInfoBean.DataBean.IpAuthorPersonBean person = data.getIpAuthorPerson();
                setUserInfo(person.getHeadImg(), person.getMemberName(), person.getIntro());
                break;
            case 2:
                UserInfoBean.DataBean.IpAuthorCompanyBean company = data.getIpAuthorCompany();
                setUserInfo(company.getHeadImg(), company.getMemberName(), company.getIntro());
                break;
            default:
                break;
        }
    }

    private void setUserInfo(String headImg, String memberName, String intro) {
        mAuthorName = memberName;
        mIntro = intro;
        // The same head image is loaded twice: as the background and as the circular avatar.
        Glide.with(this).load(headImg).into(ivBackground);
        Glide.with(this).load(headImg).into(civHead);
        tvMemberName.setText(memberName);
        tvMemberIntro.setText(intro);
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        // The base class handles the event first, and then this screen reacts to its own codes.
        super.handleEventOnMainThread(event);
        switch (event.getCode()) {
            // IP and requirement counts of this member
            case EventBusEvent.CODE_REFRESH_MEMBER_IP_AND_REQUIREMENT:
                IpAndRequirementCountBean bean = (IpAndRequirementCountBean) event.getData();
                // For example, with counts 0/0, a first-item bean with ipCount 3 sets mIpCount to
                // 3. The titles become "IP (3)" and "需求 (0)", and mReqCount is kept.
                if (bean.isFirstItem()) {
                    mIpCount = bean.getIpCount();
                } else {
                    mReqCount = bean.getReqCount();
                }
                mTitles = new String[]{"IP (" + mIpCount + ")", "需求 (" + mReqCount + ")"};
                // Passing new titles to the strip relabels the existing tabs without changing the
                // pager's adapter.
                stlMember.setViewPager(vpMember, mTitles);
                break;
            default:
                break;
        }
    }
}
