/*
 * Builds the profile tab. On each resume it checks the login state and shows either the logged-in
 * card, filled from the stored user info, or the logged-out card; for a logged-in user it also
 * starts a dashboard request whose reply arrives in updateDashboardData. Clicks on the bound views
 * are routed by id to login, registration, profile, list, help, about and settings screens, and
 * the list screens are gated on login. A tap on the ID entry opens a centred popup that dims the
 * whole activity window until it is dismissed.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.DashboardContract;
import com.galdarix.ipauthorization.model.DashboardModel;
import com.galdarix.ipauthorization.presenter.DashboardPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MyDemandListActivity;
import com.galdarix.ipauthorization.view.activity.MyIpListActivity;
import com.galdarix.ipauthorization.view.activity.PersonalInfoActivity;
import com.galdarix.ipauthorization.view.activity.RegisterActivity;
import com.galdarix.ipauthorization.view.activity.SettingActivity;
import com.galdarix.ipauthorization.view.activity.WebViewActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithTextFuncActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements DashboardContract.View {

    @BindView(R.id.iv_head_default)
    ImageView ivHeadDefault;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.cv_not_login)
    CardView cvNotLogin;
    @BindView(R.id.tv_ip_count)
    TextView tvIpCount;
    @BindView(R.id.tv_cooperation_count)
    TextView tvCooperationCount;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.cv_login)
    CardView cvLogin;
    @BindView(R.id.ll_my_ip)
    LinearLayout llMyIp;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.ll_cooperation)
    LinearLayout llCooperation;
    Unbinder unbinder;
    /**
     * Replaced with a new presenter on every logged-in resume, so each return to this tab sends a
     * fresh dashboard request.
     */
    private DashboardContract.Presenter mDashboardPresenter;
    /**
     * Set only by setupData, so it stays null until a logged-in resume has run; the profile jump
     * checks this.
     */
    private UserInfoBean.DataBean mUserInfo;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Runs on every return to the fragment rather than once in initData, so logging in or out
     * elsewhere shows when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtils.hasLogin()) {
            cvNotLogin.setVisibility(View.GONE);
            cvLogin.setVisibility(View.VISIBLE);
            // The profile card is filled from locally stored info first; only the counts wait for
            // the network.
            setupData();
            mDashboardPresenter = new DashboardPresenter(new DashboardModel(), this);
            mDashboardPresenter.getDashboardData();
        } else {
            cvLogin.setVisibility(View.GONE);
            cvNotLogin.setVisibility(View.VISIBLE);
        }
    }

    private void setupData() {
        mUserInfo = CommonUtils.getUserInfo();
        // Type 1 reads name and avatar from the person record and type 2 from the company record;
        // any other value shows the phone number as the name with the default avatar, because
        // setUserInfo gets a null head URL.
        switch (mUserInfo.getType()) {
            case 1:
                //个人用户
                UserInfoBean.DataBean.IpAuthorPersonBean personBean = mUserInfo.getIpAuthorPerson();
                setUserInfo(personBean.getHeadImg(), personBean.getMemberName(), mUserInfo.getInviteCode());
                break;
            case 2:
                //企业用户
                UserInfoBean.DataBean.IpAuthorCompanyBean companyBean = mUserInfo.getIpAuthorCompany();
                setUserInfo(companyBean.getHeadImg(), companyBean.getMemberName(), mUserInfo.getInviteCode());
                break;
            default:
                //未认证
                setUserInfo(null, mUserInfo.getTel(), mUserInfo.getInviteCode());
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({2131296598, 2131296596, 2131296610, 2131296641, 2131297206, 2131297236, 2131296621, 2131296606,
            2131296369, 2131296607, 2131296611})
    public void onViewClicked(View view) {
        // Matching is by view id against R.id constants; a clicked view whose id has no case here
        // is ignored.
        switch (view.getId()) {
            case R.id.tv_login:
                //跳转登录
                doJump(LoginActivity.class);
                break;
            case R.id.cl_info:
                //跳转个人信息
                jump2PersonalInfoActivity();
                break;
            case R.id.tv_register:
                doJump(RegisterActivity.class);
                break;
            case R.id.ll_auth:
                // The list screens go through doJumpNeedLogin, which sends a logged-out user to
                // login instead.
                doJumpNeedLogin(MyIpListActivity.class);
                break;
            case R.id.ll_demand:
                doJumpNeedLogin(MyDemandListActivity.class);
                break;
            case R.id.ll_help:
                //帮助中心
                jump2HelpCenter();
                break;
            case R.id.ll_about_us:
                //关于我们
                jump2AboutUs();
                break;
            case R.id.ll_setting:
                doJump(SettingActivity.class);
                break;
            case R.id.ll_id:
                //跳转ID弹窗
                showIdPopupWindow();
                break;
        }
    }

    private void showIdPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_id_hint, null, false);
        // The last argument makes the popup focusable, so it receives key events while shown.
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window is dimmed before the popup is shown; the dismiss listener below is the only
        // place that restores full opacity.
        setBackgroundAlpha(0.4f);
        pw.setOutsideTouchable(false);

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        // flContainer only supplies the window to attach to; Gravity.CENTER with zero offsets
        // places the popup in the middle of the screen.
        pw.showAtLocation(flContainer, Gravity.CENTER, 0, 0);
    }

    /**
     * Checks the login state at click time, so a session that ended after the last resume still
     * routes to login.
     */
    private void doJumpNeedLogin(Class clazz) {
        if (CommonUtils.hasLogin()) {
            doJump(clazz);
        } else {
            doJump(LoginActivity.class);
        }
    }

    private void jump2HelpCenter() {
        Intent intent = new Intent(mContext, WebViewWithTextFuncActivity.class);
        intent.putExtra("url", UrlConstant.HELP_CENTER);
        intent.putExtra("title", "帮助中心");
        // Besides url and title, this screen also receives func set to 1, which the about-us jump
        // to WebViewActivity does not pass.
        intent.putExtra("func", 1);
        startActivity(intent);
    }

    private void jump2AboutUs() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", UrlConstant.ABOUT_US);
        intent.putExtra("title", "关于我们");
        startActivity(intent);
    }

    private void jump2PersonalInfoActivity() {
        // Does nothing until a logged-in resume has loaded mUserInfo, so a tap before then is
        // dropped.
        if (mUserInfo != null) {
            Intent intent = new Intent(mContext, PersonalInfoActivity.class);
            // The whole user record goes as an extra, which requires UserInfoBean.DataBean to be
            // Serializable or Parcelable.
            intent.putExtra("UserInfo", mUserInfo);
            startActivity(intent);
        }
    }

    private void doJump(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    @Override
    public void updateDashboardData(DashboardBean.DataBean bean) {
        // String.valueOf is needed because setText with an int looks the number up as a string
        // resource id.
        tvIpCount.setText(String.valueOf(bean.getTotalIp()));
        tvCooperationCount.setText(String.valueOf(bean.getDoingCooperation()));
    }

    private void setUserInfo(String headUrl, String name, String id) {
        // isEmpty covers both null and empty URLs, so an unverified user, whose head URL is null,
        // gets the default drawable.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).into(ivHead);
        } else {
            Glide.with(this).load(R.drawable.ic_head_default).into(ivHead);
        }
        tvUsername.setText(name);
        // The line shows the invite code, not the phone number: a code of AB12 displays as ID:
        // AB12, and a null code as ID: null.
        tvMobile.setText("ID: " + id);
    }

    /**
     * Dims or restores the whole host activity window through its alpha attribute; mContext must
     * be an Activity or the cast throws.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

}
