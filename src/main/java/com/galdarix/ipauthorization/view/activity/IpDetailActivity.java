/*
 * Shows the detail screen for one IP item. initData wires the tabs and the scroll and touch
 * listeners, reads IpId, UserId and AuthorName from the launching intent, then builds the
 * presenter and asks it to load the detail for that id. The presenter answers through updateData,
 * which stores mDetailBean and fills every section. Scrolling and tabs are linked through
 * mFromSvTag: a finger on the scroll view lets the scroll offset move the tab indicator, and
 * picking a tab turns that off so its own scrollTo is not echoed back. The top bar fades in over
 * the first half of the cover image's height.
 */
package com.galdarix.ipauthorization.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.IpDetailContract;
import com.galdarix.ipauthorization.model.IpDetailModel;
import com.galdarix.ipauthorization.presenter.IpDetailPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.widget.IpDetailShareValueTripDialog;
import com.galdarix.ipauthorization.view.widget.ReboundScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;

/**
 * description：IP详情页
 */
public class IpDetailActivity extends BaseActivity<IpDetailContract.Presenter> implements IpDetailContract.View,ReboundScrollView.ScrollViewListener{

    @BindView(R.id.sl_copyright)
    ReboundScrollView slCopyright;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_back_gray)
    ImageView ivBackGray;
    @BindView(R.id.tl_copyright)
    TabLayout tlCopyright;
    @BindView(R.id.iv_share_gray)
    ImageView ivShareGray;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_obligee)
    TextView tvObligee;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.ll_basic)
    LinearLayout llBasic;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.ll_sample)
    LinearLayout llSample;
    @BindView(R.id.ll_right_type)
    LinearLayout llRightType;
    @BindView(R.id.tv_conversation)
    LinearLayout tvConversation;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.wv_intro)
    WebView wvIntro;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_intro)
    TextView tvMemberIntro;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.iv_back_round)
    ImageView ivBackRound;
    @BindView(R.id.iv_share_round)
    ImageView ivShareRound;
    @BindView(R.id.tv_share_value)
    TextView mShareValueTv;
    @BindView(R.id.iv_cunzheng)
    ImageView ivCunzheng;

    /**
     * Set to true on touch-down in the scroll view and to false when a tab is picked.
     * onScrollChanged moves the tab indicator from the scroll offset only while it is true.
     */
    private boolean mFromSvTag;
    /**
     * Half the cover image height in pixels, set after the first layout. operateBar uses it as the
     * scroll distance over which the bar goes from transparent to opaque.
     */
    private int mHeight;
    /**
     * Detail payload stored by updateData. It stays null until the presenter answers, and the
     * apply and member clicks read it.
     */
    private IpDetailBean.DataBean mDetailBean;
    /**
     * The activity itself, kept so the Consumer callbacks in updateData can create and inflate
     * views.
     */
    private Context mContext;
    /**
     * Passed to the presenter to load the detail.
     */
    private String mId;
    /**
     * Chat peer id and display name taken from the intent, not from the loaded data.
     */
    private String mUserId;
    private String mAuthorName;
    /**
     * 设置状态栏
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setStatusBar(this);
    }

    /**
     * 获取Ip详情数据
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: getDataFromIntent must run before getIpDetail so that mId is set, and
        // mContext must be set before updateData's callbacks use it.
        mContext = this;
        initView();
        getDataFromIntent();
        mPresenter = new IpDetailPresenter(new IpDetailModel(), this);
        mPresenter.getIpDetail(mId);
    }

    private void initView(){
        // Logged-out users always see the operation bar. For logged-in users, updateData shows it
        // only when they are not the IP's author.
        if(!CommonUtils.hasLogin()){
            llOperate.setVisibility(View.VISIBLE);
        }
        //初始化tab
        initTabLayout();
        initListener();
    }

    private void getDataFromIntent(){
        Intent intent = getIntent();
        // Without an intent the three ids stay null, and getIpDetail is called with a null id.
        if(intent != null){
            mId = intent.getStringExtra("IpId");
            mUserId = intent.getStringExtra("UserId");
            mAuthorName = intent.getStringExtra("AuthorName");
        }else{
            LogUtils.e("IpDetailActivity getIntent = null");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener(){
        //获得封面图高度
        ivCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                mHeight = ivCover.getHeight() / 2;
                slCopyright.setScrollViewListener(IpDetailActivity.this);

            }
        });
        slCopyright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only marks that the user started this scroll. Returning false leaves the event
                // for the scroll view to handle as usual.
                if (action == MotionEvent.ACTION_DOWN) {
                    mFromSvTag = true;
                }
                return false;
            }
        });
    }

    private void initTabLayout(){
        tlCopyright.addTab(tlCopyright.newTab().setText("IP介绍"));
        tlCopyright.addTab(tlCopyright.newTab().setText("作品样本"));
        tlCopyright.addTab(tlCopyright.newTab().setText("权利类型"));
        tlCopyright.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared so the scrollTo calls below do not drive selectTab back to a different
                // tab.
                mFromSvTag = false;
                // A margin of 1.2 bar heights keeps the section top just below the bar that
                // overlays the content. For example, a bar of 100px gives dis = 120, and an intro
                // top of 900 scrolls to 780.
                int dis = llBar.getHeight() * 12 / 10;
                switch (tab.getPosition()) {
                    case 0:
                        slCopyright.scrollTo(0, llIntro.getTop() - dis);
                        break;
                    case 1:
                        slCopyright.scrollTo(0, llSample.getTop() - dis);
                        break;
                    case 2:
                        slCopyright.scrollTo(0, llRightType.getTop() - dis);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The indicator may have followed a scroll away from this tab, so it scrolls again.
                onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * One handler for every bound click. The gray and round back and share icons behave the same.
     */
    @OnClick({R.id.iv_back_gray, R.id.iv_back_round, R.id.iv_share_gray, R.id.iv_share_round
            , R.id.tv_apply, R.id.tv_conversation, R.id.ll_member,R.id.img_share_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_gray:
                finish();
                break;
            case R.id.iv_back_round:
                finish();
                break;
            case R.id.iv_share_gray:
                doShare();
                break;
            case R.id.iv_share_round:
                doShare();
                break;
            case R.id.tv_apply:
                // Logged-in users go to ApplyCooperationActivity, with the item's name and id,
                // through the verify jump. Anyone else is sent to LoginActivity.
                if(CommonUtils.hasLogin()){
                    Intent intent = new Intent();
                    intent.setClass(this,ApplyCooperationActivity.class);
                    intent.putExtra("producer",mDetailBean.getName());
                    intent.putExtra("ipId",mDetailBean.getId());
                    CommonUtils.doJumpWithVerify(this,intent);
                }else{
                    doJump(LoginActivity.class);
                }

                break;
            case R.id.tv_conversation:
                // The private chat opens only after the verify callback passes, using the intent's
                // UserId and AuthorName.
                CommonUtils.doJumpWithVerifyAndCallback(this, new CommonUtils.VerifyCallback() {
                    @Override
                    public void onVerifyPass() {
                        RongIM.getInstance().startPrivateChat(IpDetailActivity.this, mUserId, mAuthorName);
                    }
                });
                break;
            case R.id.ll_member:
                //跳转至会员详情页
                if (mDetailBean != null) {
                    CommonUtils.jump2MemberActivity(this,mDetailBean.getUserId());
                }
                break;
            case R.id.img_share_value:
                // A new dialog is built on every click.
                IpDetailShareValueTripDialog  valueTripDialog = new IpDetailShareValueTripDialog(IpDetailActivity.this,R.style.MyDialog);
                valueTripDialog.show();
                break;
            default:
                break;
        }
    }
    private void doJump(Class cls){
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
    private void doShare() {
        // Sharing does nothing until updateData has stored the detail.
        if (mDetailBean != null) {
            CommonUtils.doShare(IpDetailActivity.this, mDetailBean.getName(),
                    mDetailBean.getIntro(), UrlConstant.IP_DETAIL_SHARE + "?id=" + mDetailBean.getId());
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The tab follows the scroll only for scrolls that began with a touch. The bar fade is
        // updated for every scroll.
        if (mFromSvTag) {
            selectTab(y);
        }
        operateBar(y);
    }

    /**
     * The fade is linear. With mHeight 300 and y 150, scale is 0.5, the background alpha 127.5 is
     * truncated to 127, and the icons and tabs get alpha 0.5. Offsets of zero or below are fully
     * transparent, and offsets past mHeight are fully opaque.
     */
    private void operateBar(int y){
        if (y <= 0) {
            llBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            setBarAlpha(0);
        } else if (y > 0 && y <= mHeight) {
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            llBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            setBarAlpha(scale);
        } else {
            llBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            setBarAlpha(1);
        }
    }

    private void selectTab(int y){
        // Probes 1.2 bar heights below the visible top, the same margin onTabSelected uses, and
        // compares the probe with the section tops. For example, with a 100px bar and y = 1000 the
        // probe is 1120, so if llSample's top is 1200 the first tab is shown.
        int dis = y + llBar.getHeight()* 12 / 10;
        if (dis <= llSample.getTop()) {
            // setScrollPosition only moves the indicator and does not select a tab, so
            // onTabSelected and its scrollTo are not triggered.
            tlCopyright.setScrollPosition(0, 0f, true);
        } else if (dis > llSample.getTop() && dis <= llRightType.getTop()) {
            tlCopyright.setScrollPosition(1, 0f, true);
        } else if (dis > llRightType.getTop()) {
            tlCopyright.setScrollPosition(2, 0f, true);
        }
    }

    /**
     * Only the gray icons and the tab layout fade. The round icons keep their own alpha.
     */
    private void setBarAlpha(float alpha) {
        ivBackGray.setAlpha(alpha);
        ivShareGray.setAlpha(alpha);
        tlCopyright.setAlpha(alpha);
    }

    /**
     * 更新数据
     */
    @Override
    @SuppressLint("CheckResult")
    public void updateData(IpDetailBean detailBean) {

        // Logged-in users who are not the IP's author get the operation bar. The user ids are
        // compared with equals.
        mDetailBean = detailBean.getData();
        //判断登录用户是否为IP作者，
        if(CommonUtils.hasLogin()){
            if(!mDetailBean.getUserId().equals(CommonUtils.getUserId())) {
                llOperate.setVisibility(View.VISIBLE);
            }
        }
        Glide.with(this).load(mDetailBean.getThumbnail()).into(ivCover);
        tvName.setText(mDetailBean.getName());
        //price_modle 1-固定，其余-在线商议
        if(mDetailBean.getPriceType() != null) {
            // A price key of "1" shows the fixed price as ¥ followed by the intro. Any other key
            // shows the negotiation text. No price text is set when the price type is null.
            if (Integer.parseInt(mDetailBean.getPriceType().getKey()) == 1) {
                tvPrice.setText("¥" + mDetailBean.getPriceType().getIntro());
            } else {
                tvPrice.setText("在线商议");
            }
        }
        //IP概括
        tvIntro.setText(mDetailBean.getSummary());
        //分润值
        mShareValueTv.setText(CommonUtils.numberFormat(Float.parseFloat(mDetailBean.getShareValue()))+"%");
        tvScope.setText(mDetailBean.getAuthorityScopeVO().getName());
        tvCategory.setText(mDetailBean.getClassificationVO().getName());
        tvNature.setText(mDetailBean.getNatureVO().getName());
        tvObligee.setText(mDetailBean.getObligee());
        // Both validity bounds are millisecond timestamps formatted as yyyy-MM-dd and joined with
        // " 至 ".
        String time_up = TimeUtils.millis2String(mDetailBean.getTimeUp(), new SimpleDateFormat("yyyy-MM-dd"));
        String time_down = TimeUtils.millis2String(mDetailBean.getTimeDown(), new SimpleDateFormat("yyyy-MM-dd"));
        tvValidity.setText( time_up + " 至 " +time_down);
        wvIntro.setBackgroundColor(getResources().getColor(R.color.colorF9));
        CommonUtils.showRichTextWithImgAuto(wvIntro, mDetailBean.getIntro());
        //作品样本
        Flowable.fromIterable(mDetailBean.getSamples()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ImageView ivSample = new ImageView(mContext);
                Glide.with(mContext).load(s).into(ivSample);
                llSample.addView(ivSample);
                // The layout params are read after addView, because that call gives the child
                // LinearLayout params, which are then given a 30px bottom margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ivSample.getLayoutParams();
                layoutParams.bottomMargin = 30;
                ivSample.setLayoutParams(layoutParams);
            }
        });
        //权利类型
        Flowable.fromIterable(mDetailBean.getRightType()).subscribe(new Consumer<IpDetailBean.DataBean.RightTypeBean>() {
            @Override
            public void accept(IpDetailBean.DataBean.RightTypeBean rightTypeBean) throws Exception {
                // Inflating with llRightType as parent but attachToRoot false gives the row the
                // parent's layout params. It is then added explicitly, after its texts are set.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_right,llRightType,false);
                TextView tvRight = view.findViewById(R.id.tv_right);
                tvRight.setText(rightTypeBean.getValue());
                TextView tvRightDesc = view.findViewById(R.id.tv_right_desc);
                tvRightDesc.setText(rightTypeBean.getIntro());
                llRightType.addView(view);
            }
        });

        //成员信息
        Glide.with(this).load(mDetailBean.getUserVO().getHeadImg()).into(civHead);
        tvMemberName.setText(mDetailBean.getUserVO().getIpAuthorName());
        tvMemberIntro.setText(mDetailBean.getUserVO().getIntro());
        //存证
        Glide.with(this).load(mDetailBean.getCertUrl()).into(ivCunzheng);
    }

    @Override
    protected void onDestroy() {
        // The intro WebView is handed to safeDestroyWebView before the base class tears down.
        safeDestroyWebView(wvIntro);
        super.onDestroy();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ip_detail;
    }
}
