/*
 * Drives the home screen, where one RecyclerView shows a header (banner, shortcut labels and news
 * marquee), the hot IP rows from HotIpAdapter, and a footer of success-case cards. initData builds
 * the views, creates the two presenters and requests banner, news, hot IP and case data; each
 * result lands in one of the update methods, which fill the header, the adapter's list or the
 * footer. The header and footer holders are shared state, so setupView must run before any request
 * or guide. Pull-to-refresh repeats the same four requests, lifecycle callbacks pause the banner
 * and marquee, and a two-page overlay guide points at header sections.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.base.BaseFragment;
import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.BannerBean;
import com.galdarix.ipauthorization.bean.InfoBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.BannerContract;
import com.galdarix.ipauthorization.contract.MainContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.imageloader.GlideImageLoader;
import com.galdarix.ipauthorization.model.BannerModel;
import com.galdarix.ipauthorization.model.MainModel;
import com.galdarix.ipauthorization.presenter.BannerPresenter;
import com.galdarix.ipauthorization.presenter.MainPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.CaseListActivity;
import com.galdarix.ipauthorization.view.activity.EditIpActivity;
import com.galdarix.ipauthorization.view.activity.InfoActivity;
import com.galdarix.ipauthorization.view.activity.IpDetailActivity;
import com.galdarix.ipauthorization.view.activity.IpList2Activity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.RequirementListActivity;
import com.galdarix.ipauthorization.view.activity.ServiceProviderMainActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithShareActivity;
import com.galdarix.ipauthorization.view.adapter.HotIpAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View
, View.OnClickListener, BannerContract.View{

    /**
     * This list hosts everything on the page: the header view, the hot IP rows and the footer view
     * are all items of this adapter.
     */
    @BindView(R.id.rv_hot_ip)
    RecyclerView rvHotIp;
    /**
     * Pull-to-refresh container. Its listener reloads all four data sets.
     */
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    
    /**
     * Adapter backed by mList. The header and footer views are attached to it in initRecyclerView.
     */
    private HotIpAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. updateHotIp keeps it at exactly one IpBean, the whole hot
     * IP response, and the rows are that element's data list, which is how jump2IpDetailActivity
     * reads them.
     */
    private List<IpBean> mList;
    /**
     * Inflater kept from initView and reused for the header, the footer and each success-case
     * card.
     */
    private LayoutInflater mInflater;
    /**
     * Created in initRecyclerView. The update methods, lifecycle callbacks and guide all read
     * these holders, so they depend on setupView having run first.
     */
    private HeaderViewHolder mHeaderVH;
    private FooterViewHolder mFooterVH;
    /**
     * Second presenter, for banner data, alongside mPresenter. Its result arrives in updateBanner.
     */
    private BannerContract.Presenter mBannerPresenter;
    /**
     * Last banner list received; it stays null until updateBanner runs. Its order matches the
     * banner images, so a click position indexes it directly.
     */
    private List<BannerBean.DataBean> mBannerList;
    private IpBean mIpBean;
    private static final String LABEL_GUIDE_IP = "LABEL_GUIDE_IP";
    /**
     * Kept in a field because the guide's own buttons call remove and showPage on it after show.
     */
    private Controller mGuideController;
    /**
     * Shared Glide options for every success-case cover: 7 dp rounded corners and a default
     * placeholder.
     */
    private RequestOptions mSuccessDemoOptions;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is saved for later inflation. The layout is not attached here because the
        // fragment framework attaches the returned view itself.
        mInflater = inflater;
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views and holders come first, because the presenters' callbacks and showGuideView all
        // dereference mHeaderVH and mFooterVH.
        setupView();
        mPresenter = new MainPresenter(new MainModel(), this);
        mBannerPresenter = new BannerPresenter(new BannerModel(), this);
        getData();
        showGuideView();
    }

    private void getData(){
        // Each request here has a matching update method in this class. A refresh calls this
        // method again, so those update methods replace their content rather than append to it.
        mBannerPresenter.getBanner(0);
        mPresenter.getInfo();
        mPresenter.getHotIp();
        mPresenter.getSuccessDemo();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes only once a banner list has arrived; before updateBanner, the banner
        // has no images to play.
        if (mHeaderVH.banner != null && mBannerList != null) {
            mHeaderVH.banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped unconditionally so the banner does not keep cycling while the fragment is off
        // screen; onResume restarts it.
        mHeaderVH.banner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden changes when the fragment is hidden or shown within its container, not on pause.
        // The marquee is paused only in that case.
        if (hidden) {
            mHeaderVH.marquee.stopFlipping();
        } else {
            mHeaderVH.marquee.startFlipping();
        }
    }

    private void setupView() {
        
        // SizeUtils.dp2px converts 7 dp to pixels for the screen density; for example, at density
        // 3.0 it gives 21 px.
        mSuccessDemoOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(7)));
        mSuccessDemoOptions.placeholder(R.drawable.ic_default_ip);
        // Recycler setup creates mList, mAdapter and both holders, which the refresh listener and
        // later callbacks rely on.
        initRecyclerView();
        initListener();
        
    }

    private void initListener() {
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads all four data sets. The spinner below is not tied to their completion.
                getData();
                // If the application reports no live connection, a restart event is posted on the
                // default EventBus.
                if (!BaseApplication.hasConnectedRongIM()) {
                    EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_RESTART_RONGIM, null));
                }
                // The spinner is hidden after a fixed 2000 ms regardless of the requests. The
                // Handler posts to the looper of the thread running onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlMain.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    private void jump2IpDetailActivity(int position) {
        Intent intent = new Intent(mContext, IpDetailActivity.class);
        // mList holds one IpBean, so index 0 is the whole response and position picks a row from
        // its data list. The id, user id and member name are passed under IpId, UserId and
        // AuthorName.
        IpBean.DataBean dataBean = mList.get(0).getData().get(position);
        intent.putExtra("IpId", dataBean.getId());
        intent.putExtra("UserId", dataBean.getUserId());
        intent.putExtra("AuthorName", dataBean.getMemberName());
        startActivity(intent);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvHotIp.setLayoutManager(layoutManager);
        // The adapter is given mList itself, so later clear and add calls on mList change what it
        // shows once it is notified.
        mAdapter = new HotIpAdapter(getContext(), R.layout.layout_hot_ip, mList);
        rvHotIp.setAdapter(mAdapter);

        // Inflated with rvHotIp as the parent but not attached, so the layout params suit the list
        // while the adapter decides where the view goes.
        View headerView = mInflater.inflate(R.layout.recycler_main_header, rvHotIp, false);
        mHeaderVH = new HeaderViewHolder(headerView);
        // Banner setup and click listeners are applied before the header is added to the adapter.
        setHeaderViewHolder();
        setHeaderViewClickListener();

        mAdapter.addHeaderView(headerView);

        View footerView = mInflater.inflate(R.layout.recycler_main_footer, rvHotIp, false);
        mFooterVH = new FooterViewHolder(footerView);
        setFooterViewClickListener();
        mAdapter.addFooterView(footerView);

    }

    private void setHeaderViewHolder() {
        Banner banner = mHeaderVH.banner;
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        // The clicked position maps straight into mBannerList, whose order matches the images
        // passed in updateBanner. The null and empty check covers clicks that happen before data
        // arrives.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mBannerList != null && mBannerList.size() > 0) {
                    BannerBean.DataBean data = mBannerList.get(position);
                    // URLs beginning with http (which includes https) are opened as given. Any
                    // other value is treated as a path under BANNER_ROOT_URL; for example,
                    // news/1.html opens BANNER_ROOT_URL + "news/1.html". The same URL becomes the
                    // share link, and the title fills both of the first two ShareBean arguments.
                    if (data.getUrl().startsWith("http")) {
                        jump2ShareWebView(data.getTitle(), data.getUrl(), new ShareBean(data.getTitle(), data.getTitle(), data.getUrl()));
                    } else {
                        jump2ShareWebView(data.getTitle(), UrlConstant.BANNER_ROOT_URL+data.getUrl()
                                , new ShareBean(data.getTitle(), data.getTitle(), UrlConstant.BANNER_ROOT_URL+data.getUrl()));
                    }
                }
            }
        });
    }

    /**
     * Opens WebViewWithShareActivity with the page title, URL and a ShareBean under the extras
     * title, url and ShareBean. Every banner, notice and success-case link on this page goes
     * through here.
     */
    private void jump2ShareWebView(String title, String url, ShareBean bean) {
        Intent intent = new Intent(mContext, WebViewWithShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("ShareBean", bean);
        startActivity(intent);
    }

    private void setFooterViewClickListener() {
        // The more-cases icon is the only footer view wired here; each card gets its own listener
        // in updateSuccessDemo.
        mFooterVH.tvDemoMore.setOnClickListener(this);
    }

    private void setHeaderViewClickListener() {
        // All header shortcuts share onClick, which dispatches on the view id.
        mHeaderVH.ivFeedback.setOnClickListener(this);
        mHeaderVH.tvDeal.setOnClickListener(this);
        mHeaderVH.tvRegister.setOnClickListener(this);
        mHeaderVH.tvCustomization.setOnClickListener(this);
        mHeaderVH.tvService.setOnClickListener(this);
        mHeaderVH.tvInfo.setOnClickListener(this);
        mHeaderVH.tvHotMore.setOnClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateSuccessDemo(final ArticleBean bean) {
        // Old cards are removed first so that a pull-to-refresh replaces the footer cards instead
        // of appending a second copy.
        if (mFooterVH.llDemo.getChildCount() > 0) {
            mFooterVH.llDemo.removeAllViews();
        }
        // fromIterable with no scheduler emits synchronously on the calling thread, so the cards
        // are added in the order of bean.getData() before this method returns.
        Flowable.fromIterable(bean.getData())
                .subscribe(new Consumer<ArticleBean.DataBean>() {
                    @Override
                    public void accept(final ArticleBean.DataBean dataBean) throws Exception {
                        // Each card is inflated against llDemo to get its layout params, then
                        // added explicitly at the end of accept.
                        View itemView = mInflater.inflate(R.layout.layout_success_demo, mFooterVH.llDemo, false);
                        SuccessDemoVH demoVH = new SuccessDemoVH(itemView);
                        Glide.with(mContext).load(dataBean.getHeadImg())
                                .apply(mSuccessDemoOptions)
                                .into(demoVH.ivCover);

                        // The detail page and the share link use different base URLs, SUCCESS_CASE
                        // and SUCCESS_CASE_SHARE, each with the case id as the id query parameter.
                        // For example, id 15 opens SUCCESS_CASE + "?id=15".
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jump2ShareWebView("成功案例", UrlConstant.SUCCESS_CASE + "?id=" + dataBean.getId()
                                        , new ShareBean(dataBean.getTitle(), dataBean.getText(), UrlConstant.SUCCESS_CASE_SHARE + "?id=" + dataBean.getId()));
                            }
                        });
                        mFooterVH.llDemo.addView(itemView);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateInfo(final InfoBean info) {
        // Titles are collected into one list in the order of info.getData(), so a marquee position
        // equals the index into that same data list.
        Flowable.fromIterable(info.getData())
                .map(new Function<InfoBean.DataBean, String>() {
                    @Override
                    public String apply(InfoBean.DataBean dataBean) throws Exception {
                        return dataBean.getTitle();
                    }
                }).toList()
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        mHeaderVH.marquee.startWithList(list);
                    }
                });
        // The listener is set again on every update, so clicks resolve against the info passed in
        // most recently.
        mHeaderVH.marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                InfoBean.DataBean data = info.getData().get(position);
                // Only types 2 and 3 open a page, each with its own page URL and share URL; any
                // other type does nothing when clicked.
                switch (data.getType()) {
                    case 2://2:平台公告
                        jump2ShareWebView("平台公告", UrlConstant.PLATFORM_NOTICE + "?id=" + data.getId(),
                                new ShareBean(data.getTitle(), data.getText(),
                                        UrlConstant.PLATFORM_NOTICE_SHARE + "?id=" + data.getId()));
                        break;
                    case  3://3:行业动态
                        jump2ShareWebView("行业动态", UrlConstant.INDUSTRY_TRENDS + "?id=" + data.getId(),
                                new ShareBean(data.getTitle(), data.getText(),
                                        UrlConstant.INDUSTRY_TRENDS_SHARE + "?id=" + data.getId()));
                        break;
                }
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateHotIp(final IpBean ipBean) {
        // The whole response replaces the list's contents as its single element, and the adapter
        // is then told that everything changed.
        mList.clear();
        mList.add(ipBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Header shortcuts and the footer's more-cases icon all land here. Both tv_deal and
        // tv_hot_more open IpList2Activity.
        switch (v.getId()) {
            case R.id.iv_feedback://联系客服
                CommonUtils.jump2FeedbackActivity(mContext);
                break;
            case R.id.tv_customization://定制
                doJump(RequirementListActivity.class);
                break;
            case R.id.tv_deal://交易
                doJump(IpList2Activity.class);
                break;
            case R.id.tv_demo_more://更多案例
                doJump(CaseListActivity.class);
                break;
            case R.id.tv_hot_more://热卖IP更多
                doJump(IpList2Activity.class);
                break;
            case R.id.tv_info:
                doJump(InfoActivity.class);
                break;
            case R.id.tv_register://注册
                // Registering an IP requires a login. Logged-in users go to EditIpActivity through
                // CommonUtils.doJumpWithVerify; everyone else goes to LoginActivity.
                if (CommonUtils.hasLogin()) {
                    Intent intent = new Intent(mContext, EditIpActivity.class);
                    CommonUtils.doJumpWithVerify(mContext, intent);
                } else {
                    doJump(LoginActivity.class);
                }

                break;
            case R.id.tv_service://服务商
                startActivity(new Intent(getContext(), ServiceProviderMainActivity.class));
                break;
        }
    }

    /**
     * Starts the given activity with no extras.
     */
    private void doJump(Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    
    @Override
    public void updateBanner(List<BannerBean.DataBean> result) {
        // Kept for the banner click handler, which indexes it by banner position.
        mBannerList = result;
        // blockingGet returns immediately here because fromIterable runs synchronously. The result
        // is the head image of each entry, in list order.
        List<String> headImgList = Flowable.fromIterable(mBannerList)
                .map(new Function<BannerBean.DataBean, String>() {
                    @Override
                    public String apply(BannerBean.DataBean dataBean) throws Exception {
                        return dataBean.getHeadImg();
                    }
                }).toList().blockingGet();
        mHeaderVH.banner.setImages(headImgList);
        // start shows the new image list. Autoplay was enabled in setHeaderViewHolder, and this
        // runs again on every refresh with the latest images.
        mHeaderVH.banner.start();
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder. ButterKnife.bind fills its fields from the
     * header view through MainFragment$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder {
        @BindView(R.id.iv_feedback)
        ImageView ivFeedback;
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.tv_deal)
        TextView tvDeal;
        @BindView(R.id.tv_register)
        TextView tvRegister;
        @BindView(R.id.tv_customization)
        TextView tvCustomization;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_info)
        ImageView tvInfo;
        @BindView(R.id.marquee)
        MarqueeView marquee;
        @BindView(R.id.tv_hot_more)
        ImageView tvHotMore;
        @BindView(R.id.ll_ip)
        LinearLayout llIp;
        @BindView(R.id.ll_platform)
        LinearLayout llPlatform;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the footer: the more-cases icon and the container that updateSuccessDemo fills
     * with cards.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_demo_more)
        ImageView tvDemoMore;
        @BindView(R.id.ll_demo)
        LinearLayout llDemo;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Short-lived holder for one success-case card, used only to reach its cover image while the
     * card is built.
     */
    static class SuccessDemoVH {
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        SuccessDemoVH(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds and shows a two-page guide under LABEL_GUIDE_IP. Neither page can be dismissed by
     * tapping elsewhere, so the close and next buttons in each guide layout are the only exits.
     * Page one highlights llIp with its text below it, and page two highlights llPlatform with its
     * text above it.
     */
    public void showGuideView() {
        mGuideController = NewbieGuide.with(this)
                .setLabel(LABEL_GUIDE_IP)//设置引导层标示区分多个引导层
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .addHighLight(mHeaderVH.llIp, HighLight.Shape.ROUND_RECTANGLE, 20, 30,
                                        new RelativeGuide(R.layout.layout_guide_ip, Gravity.BOTTOM) {
                                            @Override
                                            protected void onLayoutInflated(View view) {
                                                super.onLayoutInflated(view);
                                                view.findViewById(R.id.iv_guide_close).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        mGuideController.remove();
                                                    }
                                                });
                                                view.findViewById(R.id.iv_guide_next).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Index 1 is the second page added here, the one for
                                                        // the platform section.
                                                        mGuideController.showPage(1);
                                                    }
                                                });
                                            }

                                        }))

                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .addHighLight(mHeaderVH.llPlatform, HighLight.Shape.ROUND_RECTANGLE, 20, 30,
                                        new RelativeGuide(R.layout.layout_guide_platform, Gravity.TOP) {
                                            @Override
                                            protected void onLayoutInflated(View view) {
                                                super.onLayoutInflated(view);
                                                view.findViewById(R.id.iv_guide_close).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        mGuideController.remove();
                                                    }
                                                });
                                                view.findViewById(R.id.iv_guide_next).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        mGuideController.remove();
                                                        // Leaving the last page hands off by posting
                                                        // CODE_SHOW_GUIDE on the default EventBus.
                                                        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_SHOW_GUIDE, null));
                                                    }
                                                });
                                            }

                                        }))
                .build();

        // show runs after build has assigned mGuideController, which the button listeners need by
        // the time any button is tapped.
        mGuideController.show();
    }
}
