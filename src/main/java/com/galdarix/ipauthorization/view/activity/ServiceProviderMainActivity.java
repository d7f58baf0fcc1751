/*
 * Shows the platform service screen: a pull-to-refresh list whose header holds an image banner and
 * service shortcuts, followed by provider sections loaded page by page. initData sets up the
 * views, creates the two presenters, then requests the banner and the first page. The presenters
 * reply through updateBanner and updateServiceProviderList. mPlatformServiceList is shared by the
 * adapter and the item click handler. pageNo tracks the last requested page: load-more raises it,
 * refresh resets it to 1, and a missing response lowers it again. Banner autoplay follows onResume
 * and onStop, and the header holder's bindings are released in onDestroy.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.BannerBean;
import com.galdarix.ipauthorization.bean.PlatformServiceSection;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.BannerContract;
import com.galdarix.ipauthorization.contract.ServiceProviderContract;
import com.galdarix.ipauthorization.imageloader.GlideImageLoader;
import com.galdarix.ipauthorization.model.BannerModel;
import com.galdarix.ipauthorization.model.ServiceProviderModel;
import com.galdarix.ipauthorization.presenter.BannerPresenter;
import com.galdarix.ipauthorization.presenter.ServiceProviderPresenter;
import com.galdarix.ipauthorization.view.adapter.ServiceProviderSectionAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderMainActivity extends BaseActivity<ServiceProviderContract.Presenter> implements ServiceProviderContract.View, BannerContract.View {

    private static final int BANNER_CLASSIFY = 3;//平台服务的banner类型
    @BindView(R.id.platform_service_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    private ServiceProviderSectionAdapter mSectionAdapter;
    private HeadViewHolder mHeaderVH;
    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter sees additions
     * and clearing without receiving a new list.
     */
    private List<PlatformServiceSection> mPlatformServiceList = new ArrayList<>();
    /**
     * Page last requested from the presenter, starting at 1.
     */
    private int pageNo = 1;
    private BannerPresenter mBannerPresenter;
    /**
     * Null until the first updateBanner call. Banner click positions index into this list.
     */
    private List<BannerBean.DataBean> mBannerList;//banner中的数据

    @OnClick({R.id.iv_back,})
    public void onClickView() {
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_provider_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleTv.setText("平台服务");
        initRecyclerView();
        initListener();
        // The presenters are created after the views and listeners are ready, and before the two
        // requests below that use them.
        mPresenter = new ServiceProviderPresenter(new ServiceProviderModel(), this);
        mBannerPresenter = new BannerPresenter(new BannerModel(), this);
        mBannerPresenter.getBanner(BANNER_CLASSIFY);
        getPlatformServiceData();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //banner header view
        View headerView = LayoutInflater.from(this).inflate(R.layout.platform_service_header_view, mRecyclerView, false);
        mHeaderVH = new HeadViewHolder(this, headerView);
        // Reads mHeaderVH.mBanner, so it must follow the holder's creation.
        setBannerConfig();

        mSectionAdapter = new ServiceProviderSectionAdapter(this, R.layout
                .layout_platform_service_item_normal, R.layout.layout_platform_service_item_header, mPlatformServiceList);
        mSectionAdapter.addHeaderView(headerView);
        // 设置空view
        mSectionAdapter.setEmptyView(R.layout.recycler_empty, mRecyclerView);
        // Keeps the banner header visible while the empty view is shown.
        mSectionAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(mSectionAdapter);
    }

    /**
     * 初始化监听事项
     */
    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the banner as well as the list.
                mBannerPresenter.getBanner(BANNER_CLASSIFY);
                int size = mPlatformServiceList.size();
                mSectionAdapter.notifyItemRangeRemoved(mSectionAdapter.getHeaderLayoutCount(),size);
                mPlatformServiceList.clear();
                // Back to the first page. With the list now empty, handleDataToSection adds the
                // section title again.
                pageNo = 1;
                getPlatformServiceData();
            }
        });
        mSectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. updateServiceProviderList lowers
                // it again if the response or its data is null.
                pageNo++;
                getPlatformServiceData();
            }
        }, mRecyclerView);
        mSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section title items carry no provider, so t is null for them.
                ServiceProviderBean.DataBean dataBean = mPlatformServiceList.get(position).t;
                if (dataBean == null) return;//点击的是标题栏上
                Intent intent = new Intent(ServiceProviderMainActivity.this, ServiceProviderDetailActivity.class);
                intent.putExtra(ServiceProviderDetailActivity.KEY_DATA_INFO, dataBean);
                startActivity(intent);
            }
        });


    }

    private void setBannerConfig() {
        mHeaderVH.mBanner.setBannerStyle(0);
        mHeaderVH.mBanner.setImageLoader(new GlideImageLoader());
        mHeaderVH.mBanner.setBannerAnimation(Transformer.Default);
        mHeaderVH.mBanner.isAutoPlay(true);
        mHeaderVH.mBanner.setDelayTime(3000);
        mHeaderVH.mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before any banner data has arrived are ignored.
                if (mBannerList != null && mBannerList.size() > 0) {
                    BannerBean.DataBean dataBean = mBannerList.get(position);
                    //组装banner中数据
                    if (dataBean.getUrl().startsWith("http")) {
                        jump2ShareWebView(dataBean.getTitle(), dataBean.getUrl(), new ShareBean(dataBean.getTitle(), dataBean.getTitle(), dataBean.getUrl()));
                    } else {
                        jump2ShareWebView(dataBean.getTitle(), UrlConstant.BANNER_ROOT_URL + dataBean.getUrl(), new ShareBean(dataBean.getTitle(), dataBean.getTitle(), UrlConstant.BANNER_ROOT_URL + dataBean.getUrl()));
                    }
                }
            }
        });
    }

    /**
     * 获取平台服务数据
     */
    private void getPlatformServiceData() {
        // Always asks for the current pageNo with the shared page size.
        mPresenter.getServiceProviderList(pageNo, CommonConstant.PAGE_SIZE, null, null);
    }

    private void jump2ShareWebView(String title, String url, ShareBean shareBean) {
        Intent intent = new Intent(this, WebViewWithShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // putExtra with an object works only because ShareBean is Serializable or Parcelable.
        intent.putExtra("ShareBean", shareBean);
        startActivity(intent);
    }

    /**
     * 更新代理商数据
     */
    @Override
    public void updateServiceProviderList(ServiceProviderBean dataBeans) {
        // A missing body or missing data shows a toast and fails the load; the page is asked for again.
        if (dataBeans == null || dataBeans.getData() == null) {
            ToastUtils.showLong("服务器异常，请稍后再试");
            // Page 1 is never lowered, so pageNo stays at least 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // Marks the load-more footer as failed instead of complete, so no items are appended
            // for this page.
            mSectionAdapter.loadMoreFail();
            return;
        }
        int totalPage = dataBeans.getPage().getTotalPage();
        // Example: with totalPage 3, responses for pages 1 to 3 are appended. Once load-more asks
        // for page 4, the list is marked as ended and nothing is added.
        if (pageNo <= totalPage) {
            // Items are appended to the shared list before loadMoreComplete, so the adapter
            // redraws with them.
            handleDataToSection(dataBeans);
            mSectionAdapter.loadMoreComplete();
        } else {
            mSectionAdapter.loadMoreEnd();
        }
    }

    /**
     * 处理数据到标题栏
     */
    private void handleDataToSection(ServiceProviderBean dataBeans) {
        List<ServiceProviderBean.DataBean> data = dataBeans.getData();
        // The single section title is built on every call but added only when the list is empty,
        // which is the first page after start or refresh.
        PlatformServiceSection platformServiceSection = new PlatformServiceSection(true,"登记认证");
        if(mPlatformServiceList.size() == 0){
            mPlatformServiceList.add(platformServiceSection);
        }

        for (ServiceProviderBean.DataBean dataBean : data) {
            if (dataBean.getServiceCopyrights() == null || dataBean.getServiceCopyrights().size() == 0){
                continue;
            }
            PlatformServiceSection providerSection = new PlatformServiceSection(dataBean);
            mPlatformServiceList.add(providerSection);
        }
    }


    /**
     * 结束刷新动画
     */
    @Override
    public void finishRefresh() {
        // Clears the spinner only when a pull-to-refresh is running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay restarts only once banner data has arrived.
        if (mHeaderVH.mBanner != null && mBannerList != null)
            mHeaderVH.mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume so the banner does not cycle while the screen is hidden.
        if (mHeaderVH.mBanner != null)
            mHeaderVH.mBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // The header holder was bound separately from the activity, so its bindings are released
        // here, before the banner presenter is destroyed and before super.
        mHeaderVH.getUnbinder().unbind();
        mBannerPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 更新banner中的数据
     */
    @Override
    public void updateBanner(List<BannerBean.DataBean> bannerList) {
        mBannerList = bannerList;
        // Maps each banner item to its head image URL in order, so banner position n matches
        // mBannerList item n. blockingGet returns at once because fromIterable emits on this
        // thread.
        List<String> imageUrls = Flowable.fromIterable(mBannerList)
                .map(new Function<BannerBean.DataBean, String>() {
                    @Override
                    public String apply(BannerBean.DataBean dataBean) throws Exception {
                        return dataBean.getHeadImg();
                    }
                }).toList()
                .blockingGet();
        mHeaderVH.mBanner.setImages(imageUrls);
        // start shows the new images and begins paging with the settings from setBannerConfig.
        mHeaderVH.mBanner.start();
    }

    /**
     * Binds the header layout's banner and shortcut views on its own, because the header is
     * inflated apart from the activity's layout. The owner must release the kept Unbinder.
     */
    static class HeadViewHolder {
        @BindView(R.id.platform_banner)
        Banner mBanner;
        private Unbinder mUnbinder;
        private Context mContext;

        public Unbinder getUnbinder() {
            return mUnbinder;
        }

        public HeadViewHolder(Context context, View headView) {
            this.mContext = context;
            mUnbinder = ButterKnife.bind(this, headView);
        }

        @OnClick({R.id.register_auth_tv, R.id.design_service_tv, R.id.economic_service_tv, R.id.financial_service_tv, R.id.legal_service_tv, R.id.product_service_tv})
        public void onClickView(View v) {
            // Only the registration shortcut starts the list screen, on tab 0. The other five show
            // a toast, and the intent built here goes unused.
            Intent intent = new Intent(mContext, ServiceProviderListActivity.class);
            switch (v.getId()) {
                case R.id.register_auth_tv://登记认证
                    intent.putExtra(ServiceProviderListActivity.KEY_CUR_TAB_INDEX, 0);
                    mContext.startActivity(intent);
                    break;
                case R.id.design_service_tv://产品设计
                    ToastUtils.showLong("功能开发中，敬请期待");
                    break;
                case R.id.economic_service_tv://经济发展
                    ToastUtils.showLong("功能开发中，敬请期待");
                    break;
                case R.id.financial_service_tv://金融服务
                    ToastUtils.showLong("功能开发中，敬请期待");
                    break;
                case R.id.legal_service_tv://法律服务
                    ToastUtils.showLong("功能开发中，敬请期待");
                    break;
                case R.id.product_service_tv://产品发展
                    ToastUtils.showLong("功能开发中，敬请期待");
                    break;
                default:
                    break;
            }
        }
    }
}
