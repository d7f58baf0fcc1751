/*
 * Shows a paged list of requirements under an auto-playing banner, with three drop-down menus
 * (category, sort and filter) built as PopupWindows and shown under the radio group rgIp. initData
 * loads string arrays and builds the views, adapters and popups first. It then creates three
 * presenters and requests category types, banners and page 1, and the presenters answer through
 * updateRightData, updateBanner, updateRequirementList and finishRefresh. Every list request goes
 * through getFilterData, which reads the current popup selections, pageNo and mSortType, so the
 * popups must exist before any request. Dismissing any popup clears the radio group's check
 * through onDismiss.
 */
package com.galdarix.ipauthorization.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.BannerBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.IpSortBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.BannerContract;
import com.galdarix.ipauthorization.contract.RequirementContract;
import com.galdarix.ipauthorization.contract.RightContract;
import com.galdarix.ipauthorization.imageloader.GlideImageLoader;
import com.galdarix.ipauthorization.model.BannerModel;
import com.galdarix.ipauthorization.model.RequirementModel;
import com.galdarix.ipauthorization.model.RightModel;
import com.galdarix.ipauthorization.presenter.BannerPresenter;
import com.galdarix.ipauthorization.presenter.RequirementPresenter;
import com.galdarix.ipauthorization.presenter.RightPresenter;
import com.galdarix.ipauthorization.util.AppBarStateChangeListener;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.util.MyDragCallBack;
import com.galdarix.ipauthorization.view.adapter.IpSortAdapter;
import com.galdarix.ipauthorization.view.adapter.RequirementAdapter;
import com.galdarix.ipauthorization.view.widget.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * desc: 版权定制需求列表
 */
public class RequirementListActivity extends BaseActivity<RequirementContract.Presenter> implements RequirementContract.View,
        RightContract.View, View.OnClickListener, PopupWindow.OnDismissListener, BannerContract.View {

    /**
     * Relative banner URLs are resolved against this base, so it must end with a slash.
     */
    private static final String SHARE_WEBVIEW_BASE_URL = UrlConstant.BANNER_ROOT_URL;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_category)
    RadioButton rbCategory;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rg_ip)
    RadioGroup rgIp;
    @BindView(R.id.rv_ip)
    RecyclerView rvIp;
    @BindView(R.id.srl_ip)
    SuperSwipeRefreshLayout srlIp;
    @BindView(R.id.abl_ip)
    AppBarLayout ablIp;
    @BindView(R.id.cl_ip)
    CoordinatorLayout clIp;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_add_requirement)
    ImageView ivAddRequirement;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ctl_ip)
    CollapsingToolbarLayout ctlIp;

    private LayoutInflater mInflater;

    private RequirementAdapter mAdapter;
    private List<DemandBean.DataBean> mList;
    /**
     * The page to request, starting at 1. It goes back to 1 on pull-to-refresh and when
     * getFilterData runs with isRefresh, and load-more raises it by one.
     */
    private int pageNo = 1;

    private CategoryViewHolder mCategoryVH;
    private PopupWindow mPwCategory;
    /**
     * Backing list of mCategoryAdapter. updateRightData refills it in place so the adapter keeps
     * the same list. While it is empty, the category menu will not open.
     */
    private List<RightTypeBean.DataBean> mCategoryList;

    private TagAdapter<RightTypeBean.DataBean> mCategoryAdapter;
    private FilterViewHolder mFilterVH;
    private String[] mSortTitles;
    /**
     * Option labels for the three filter groups. getWrapperParams2 treats index 0 of each as the
     * no-restriction choice, and each array's length sets how many indices that choice sends.
     */
    private String[] mIpScope;
    private String[] mPartnerAptitude;
    private String[] mIpPublish;

    private PopupWindow mPwFilter;
    private SortViewHolder mSortVH;
    private List<IpSortBean> mSortList;
    private IpSortAdapter mIpSortAdapter;
    private PopupWindow mPwSort;
    /**
     * A separate presenter for category types. The list itself is loaded through mPresenter.
     */
    private RightContract.Presenter mRightPresenter;
    /**
     * Holds the position of the chosen row in mSortTitles and is sent unchanged; it is 0 until a
     * sort row is picked.
     */
    private int mSortType = 0;//排序方式
    private TagAdapter<String> mScopeAdapter;
    private TagAdapter<String> mAptitudeAdapter;
    private TagAdapter<String> mIpPublishAdapter;
    private BannerContract.Presenter mBannerPresenter;
    /**
     * Holds the last list given to updateBanner. Banner click positions index into it, so it must
     * stay in step with the images handed to the banner.
     */
    private List<BannerBean.DataBean> mBannerList;

    /**
     * 分类菜单ViewHodler
     */
    static class CategoryViewHolder {
        @BindView(R.id.tfl_category)
        TagFlowLayout tflCategory;
        @BindView(R.id.tv_reset_category)
        TextView tvResetCategory;
        @BindView(R.id.tv_confirm_category)
        TextView tvConfirmCategory;
        @BindView(R.id.view_category_bg)
        View viewCategoryBg;

        /**
         * Binding in the constructor fills the annotated fields from the popup's inflated view.
         * The returned Unbinder is not kept, so the fields stay set for the activity's lifetime.
         */
        CategoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 筛选菜单ViewHolder
     */
    static class FilterViewHolder {

        @BindView(R.id.tfl_scope)
        TagFlowLayout tflScope;
        @BindView(R.id.tfl_aptitude)
        TagFlowLayout tflAptitude;
        @BindView(R.id.tfl_publish)
        TagFlowLayout tflPublish;
        @BindView(R.id.tv_reset_filter)
        TextView tvResetFilter;
        @BindView(R.id.tv_confirm_filter)
        TextView tvConfirmFilter;
        @BindView(R.id.view_filter_bg)
        View viewFilterBg;

        FilterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 排序菜单ViewHolder
     */
    static class SortViewHolder {

        @BindView(R.id.rv_sort)
        RecyclerView rvSort;
        @BindView(R.id.view_sort_bg)
        View viewSortBg;

        SortViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The string arrays must load before initView, because the sort and filter popups built
        // there read them.
        initRawData();
        initView();
        // The presenters are created after initView, so their callbacks reach adapters and popups
        // that already exist. getData, which uses all three presenters, must come last.
        mRightPresenter = new RightPresenter(new RightModel(), this);
        mBannerPresenter = new BannerPresenter(new BannerModel(), RequirementListActivity.this);
        mPresenter = new RequirementPresenter(new RequirementModel(), this);
        getData();
    }


    /**
     * 初始化原始数据
     */
    private void initRawData() {
        mSortTitles = getResources().getStringArray(R.array.sort_title_less);
        mIpScope = getResources().getStringArray(R.array.ip_scope_unlimited);
        mPartnerAptitude = getResources().getStringArray(R.array.partner_aptitude);
        mIpPublish = getResources().getStringArray(R.array.ip_publish);
    }

    private void getData() {
        // Type 1 asks for category types, and updateRightData acts only on type 1.
        mRightPresenter.getRightType(1);
        mBannerPresenter.getBanner(4);//获取需求相关的banner
        // Loads the first page without clearing anything; pageNo is still 1 at this point.
        getFilterData(false);
    }

    private void initView() {

        // 初始化控件
        mInflater = LayoutInflater.from(this);
        tvTitle.setText("版权定制");

        initBannerView();

        // The adapter is created here, before initListener registers load-more and item-click
        // listeners on it.
        initRecyclerView();

        initListener();

        // Popups are built last because they inflate through mInflater, which is set above.
        initPopupWindow();
    }

    private void initBannerView() {
        // With no indicator, auto-play every 3000 ms and no images yet, the banner starts only
        // after updateBanner supplies images.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores clicks that arrive before any banner list has been delivered.
                if (mBannerList != null && mBannerList.size() > 0) {
                    BannerBean.DataBean dataBean = mBannerList.get(position);

                    // URLs starting with http (https included) are used as they are. Any other URL
                    // is appended to SHARE_WEBVIEW_BASE_URL, so a url of a/b.html becomes the base
                    // followed by a/b.html. The ShareBean gets the same URL, with the title in
                    // both of its first two fields.
                    if (dataBean.getUrl().startsWith("http")) {//完整链接
                        jump2ShareWebView(dataBean.getTitle(),
                                dataBean.getUrl(), new ShareBean(dataBean.getTitle(),
                                        dataBean.getTitle(), dataBean.getUrl()));
                    } else {//相对路径
                        jump2ShareWebView(dataBean.getTitle(),
                                SHARE_WEBVIEW_BASE_URL + dataBean.getUrl(), new ShareBean(dataBean.getTitle(),
                                        dataBean.getTitle(), SHARE_WEBVIEW_BASE_URL + dataBean.getUrl()));
                    }
                }
            }
        });
    }

    /**
     * 跳转到可分享的网页
     *
     * @param title     标题
     * @param url       网页地址
     * @param shareBean 分享内容
     */
    private void jump2ShareWebView(String title, String url, ShareBean shareBean) {
        Intent intent = new Intent(RequirementListActivity.this, WebViewWithShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("ShareBean", shareBean);
        startActivity(intent);
    }

    private void initPopupWindow() {
        // 计算可显示区域
        int height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() -
                ConvertUtils.dp2px(50) - ConvertUtils.dp2px(45);

        // All three popups share this height, fill the width and drop down under rgIp.
        initCategoryPw(height);

        initSortPw(height);

        initFilterPw(height);

    }

    private void initFilterPw(int height) {
        // Inflated with no parent, so this view belongs only to the PopupWindow that wraps it.
        View filterView = mInflater.inflate(R.layout.popup_requirement_filter, null, false);
        mFilterVH = new FilterViewHolder(filterView);

        // The background view and both buttons go to this activity's onClick, which dispatches by
        // view id.
        mFilterVH.viewFilterBg.setOnClickListener(this);

        mFilterVH.tvConfirmFilter.setOnClickListener(this);
        mFilterVH.tvResetFilter.setOnClickListener(this);

        //创建适配器
        mScopeAdapter = new TagAdapter<String>(Arrays.asList(mIpScope)) {
            @Override
            public View getView(FlowLayout parent, int position, String scope) {
                TextView view = (TextView) mInflater.inflate(R.layout.layout_right_category,
                        mFilterVH.tflScope, false);
                view.setText(scope);
                return view;
            }
        };

        mFilterVH.tflScope.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Replacing the selection with only the clicked index makes the group
                // single-choice and leaves it always holding one index. getFilterData relies on
                // that when it reads the first selected index.
                mScopeAdapter.setSelectedList(position);
                return true;
            }
        });
        // Index 0, the no-restriction option, is selected before the adapter is attached, so the
        // layout opens with it already checked.
        mScopeAdapter.setSelectedList(0);
        mFilterVH.tflScope.setAdapter(mScopeAdapter);

        //创建适配器
        mAptitudeAdapter = new TagAdapter<String>(Arrays.asList(mPartnerAptitude)) {
            @Override
            public View getView(FlowLayout parent, int position, String aptitude) {
                TextView view = (TextView) mInflater.inflate(R.layout.layout_right_category,
                        mFilterVH.tflAptitude, false);
                view.setText(aptitude);
                return view;
            }
        };

        mFilterVH.tflAptitude.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mAptitudeAdapter.setSelectedList(position);
                return true;
            }
        });
        // Same single-choice setup as the scope group, starting at index 0.
        mAptitudeAdapter.setSelectedList(0);
        mFilterVH.tflAptitude.setAdapter(mAptitudeAdapter);

        //创建适配器
        mIpPublishAdapter = new TagAdapter<String>(Arrays.asList(mIpPublish)) {
            @Override
            public View getView(FlowLayout parent, int position, String publishState) {
                TextView view = (TextView) mInflater.inflate(R.layout.layout_right_category,
                        mFilterVH.tflPublish, false);
                view.setText(publishState);
                return view;
            }
        };

        mFilterVH.tflPublish.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mIpPublishAdapter.setSelectedList(position);
                return true;
            }
        });
        // The publish group also starts at index 0, so all three groups hold one selection from
        // the start.
        mIpPublishAdapter.setSelectedList(0);
        mFilterVH.tflPublish.setAdapter(mIpPublishAdapter);

        // Dismissal calls onDismiss, which unchecks the tab buttons.
        mPwFilter = new PopupWindow(filterView, LinearLayout.LayoutParams.MATCH_PARENT, height);
        mPwFilter.setOnDismissListener(this);
    }

    @SuppressLint("CheckResult")
    private void initSortPw(int height) {
        View sortView = mInflater.inflate(R.layout.popup_ip_sort, null, false);
        mSortVH = new SortViewHolder(sortView);

        mSortVH.viewSortBg.setOnClickListener(this);

        mSortVH.rvSort.setLayoutManager(new LinearLayoutManager(this));

        // Turns each sort title into an unselected IpSortBean. fromArray emits on the calling
        // thread, so blockingGet returns the full list at once.
        mSortList = Flowable.fromArray(mSortTitles)
                .map(new Function<String, IpSortBean>() {
                    @Override
                    public IpSortBean apply(String title) throws Exception {
                        return new IpSortBean(title, false);
                    }
                })
                .toList()
                .blockingGet();

        mIpSortAdapter = new IpSortAdapter(R.layout.recycler_ip_sort, mSortList);
        mSortVH.rvSort.setAdapter(mIpSortAdapter);

        mIpSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item's flag is cleared before the clicked one is marked, so only one sort
                // row shows as selected.
                resetSortList();
                mPwSort.dismiss();
                // The row position doubles as the sort type, which is the index into mSortTitles.
                mSortType = position;

                IpSortBean bean = mIpSortAdapter.getItem(position);
                rbSort.setText(bean.getTitle());
                bean.setSelected(true);
                adapter.notifyDataSetChanged();

                // 重新获取数据刷新列表
                getFilterData(true);
            }
        });

        mPwSort = new PopupWindow(sortView, LinearLayout.LayoutParams.MATCH_PARENT, height);
        mPwSort.setOnDismissListener(this);
    }

    @SuppressLint("CheckResult")
    private void resetSortList() {
        // Runs synchronously over mSortList and ignores the returned subscription.
        Flowable.fromIterable(mSortList).subscribe(new Consumer<IpSortBean>() {
            @Override
            public void accept(IpSortBean ipSortBean) throws Exception {
                ipSortBean.setSelected(false);
            }
        });
    }

    private void initCategoryPw(int height) {
        View categoryView = mInflater.inflate(R.layout.popup_ip_category, null, false);
        mCategoryVH = new CategoryViewHolder(categoryView);

        // Starts empty, and updateRightData fills it after the type-1 request returns.
        mCategoryList = new ArrayList<>();

        // 初始化分类TagFlowLayout适配器
        mCategoryAdapter = new TagAdapter<RightTypeBean.DataBean>(mCategoryList) {
            @Override
            public View getView(FlowLayout parent, int position, RightTypeBean.DataBean category) {
                TextView view = (TextView) mInflater.inflate(R.layout.layout_right_category,
                        mCategoryVH.tflCategory, false);
                // Each tag shows the category's value, while getWrapperParams later sends its key.
                view.setText(category.getValue());
                return view;
            }
        };

        // Unlike the filter groups, no click listener narrows this selection here.
        mCategoryVH.tflCategory.setAdapter(mCategoryAdapter);

        mCategoryVH.viewCategoryBg.setOnClickListener(this);
        mCategoryVH.tvConfirmCategory.setOnClickListener(this);
        mCategoryVH.tvResetCategory.setOnClickListener(this);
        mPwCategory = new PopupWindow(categoryView, LinearLayout.LayoutParams.MATCH_PARENT, height);
        mPwCategory.setOnDismissListener(this);
    }

    private void initListener() {
        srlIp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the list and restarts at page 1 itself. It then calls
                // getFilterData with false, so updateRequirementList does not clear the list a
                // second time.
                pageNo = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getFilterData(false);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the current selections. updateRequirementList
                // appends that page, or ends loading once pageNo passes the total.
                pageNo++;
                getFilterData(false);
            }
        }, rvIp);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2DetailActivity(position);
            }
        });

        ablIp.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-to-refresh is enabled only while the bar is fully expanded, and dragging
                // the bar is allowed only while it is collapsed. IDLE falls through into default,
                // which does nothing more.
                switch (state) {
                    case EXPANDED:
                        srlIp.setEnabled(true);
                        setAppBarLayoutScrollDisabled(true);
                        break;
                    case COLLAPSED:
                        srlIp.setEnabled(false);
                        setAppBarLayoutScrollDisabled(false);
                        break;
                    case IDLE:
                        srlIp.setEnabled(false);
                        setAppBarLayoutScrollDisabled(true);
                    default:
                        break;
                }
            }
        });
    }

    private void jump2DetailActivity(int position) {
        Intent intent = new Intent(this, RequirementDetailWebViewActivity.class);
        // The position comes from the adapter's click, and mList is that adapter's own list, so
        // the index matches.
        DemandBean.DataBean dataBean = mList.get(position);
        intent.putExtra("title", "需求详情");
        // The detail URL is REQUIREMENT_DETAIL with the item id as the id query parameter; id 42
        // gives REQUIREMENT_DETAIL followed by ?id=42.
        intent.putExtra("url", UrlConstant.REQUIREMENT_DETAIL + "?id=" + dataBean.getId());
        intent.putExtra("DemandBean", dataBean);
        startActivity(intent);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        rvIp.setLayoutManager(new LinearLayoutManager(this));
        // mList is shared with the adapter, so a later clear or addAll on mList changes what it
        // shows once notified.
        mAdapter = new RequirementAdapter(R.layout.recycler_requirement, mList);

        rvIp.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_requirement_list;
    }

    @Override
    public void updateRequirementList(DemandBean demandBean, boolean isRefresh) {
        // A refresh drops the old rows before the new page is added.
        if (isRefresh) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A page past the server's total is not appended, and loading is marked as ended. With
        // totalPage 3, the load-more that sets pageNo to 4 ends the list. With totalPage 0, even
        // page 1 ends it.
        if (pageNo <= demandBean.getPage().getTotalPage()) {
            mList.addAll(demandBean.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        // The empty view shows only when nothing has been loaded at all, such as a first page with
        // totalPage 0.
        if (mList.size() == 0) {
            mAdapter.setEmptyView(R.layout.recycler_empty, rvIp);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the spinner only if one is running.
        if (srlIp.isRefreshing()) {
            srlIp.setRefreshing(false);
        }
    }

    @Override
    public void closeSelf() {
        finish();
    }

    @Override
    public void updateRightData(List<RightTypeBean.DataBean> rightTypeBean, int type) {
        // Only category types (type 1) are applied; other types are ignored.
        if (type == 1) {
            mCategoryList.clear();
            mCategoryList.addAll(rightTypeBean);
            mCategoryAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing a popup through its background sends no request. Any tag changes made in it
            // stay selected, though, and the next request sends them.
            case R.id.view_category_bg:
                mPwCategory.dismiss();
                break;
            case R.id.view_sort_bg:
                mPwSort.dismiss();
                break;
            case R.id.view_filter_bg:
                mPwFilter.dismiss();
                break;
            // Reset clears every category selection and requests page 1 again. The tab text goes
            // back to the neutral color, while confirm uses the main color.
            case R.id.tv_reset_category:
                rbCategory.setTextColor(getResources().getColor(R.color.color66));
                mPwCategory.dismiss();
                mCategoryAdapter.setSelectedList(new HashSet<Integer>());
                getFilterData(true);
                break;
            case R.id.tv_reset_filter:
                rbFilter.setTextColor(getResources().getColor(R.color.color66));
                mPwFilter.dismiss();
                // Each filter group returns to index 0, the no-restriction option.
                mScopeAdapter.setSelectedList(0);
                mAptitudeAdapter.setSelectedList(0);
                mIpPublishAdapter.setSelectedList(0);
                getFilterData(true);
                break;
            // Confirm sends the selections already made in the popup, because tag clicks alone
            // never start a request.
            case R.id.tv_confirm_category:
                rbCategory.setTextColor(getResources().getColor(R.color.colorMain));
                mPwCategory.dismiss();
                getFilterData(true);
                break;
            case R.id.tv_confirm_filter:
                rbFilter.setTextColor(getResources().getColor(R.color.colorMain));
                mPwFilter.dismiss();
                getFilterData(true);
                break;
            default:
                break;
        }
    }

    /**
     * 获取过滤后的数据
     */
    private void getFilterData(boolean isRefresh) {

        if (isRefresh) {//如果是刷新分类则页码恢复
            pageNo = 1;
        }

        // Null when no category is selected.
        String categoryData = getWrapperParams(mCategoryVH.tflCategory);
        // Each filter group needs exactly one selected index here, because next() on an empty set
        // throws NoSuchElementException. The click listeners and resets keep that rule.
        String scopeData = getWrapperParams2(mIpScope.length, mFilterVH.tflScope.getSelectedList().iterator().next());
        String aptitudeData = getWrapperParams2(mPartnerAptitude.length, mFilterVH.tflAptitude.getSelectedList().iterator().next());
        String publishData = getWrapperParams2(mIpPublish.length, mFilterVH.tflPublish.getSelectedList().iterator().next());

        //分别是: 侧边栏位置 isRefresh pageNo 每页条数 排序方式 从业资质 分类 IP范围 IP发布类型
        mPresenter.getRequirementList(1, isRefresh, pageNo, CommonConstant.PAGE_SIZE, mSortType, aptitudeData, categoryData, scopeData, publishData, null);
    }

    /**
     * 为固定选项的筛选条件进行数据封装
     *
     * @param totalCount    选项总数
     * @param selectedIndex 选中的位置, 0为无限制
     * @return 传递的参数
     */
    @SuppressLint("CheckResult")
    private String getWrapperParams2(int totalCount, int selectedIndex) {
        // With index 0 the result lists every index from 0 to totalCount − 1, so totalCount 4
        // gives 0,1,2,3. Any other index gives 0 followed by that index, so index 2 gives 0,2.
        // totalCount must be at least 1 for index 0, since trimming an empty builder throws.
        String param;
        if (selectedIndex == 0) {//无限制
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < totalCount; i++) {
                sb.append(i);
                sb.append(",");
            }
            // Drops the trailing comma.
            param = sb.substring(0, sb.length() - 1);
        } else {//有选择条件
            param = "0," + selectedIndex;
        }
        return param;
    }

    /**
     * 获取传递给服务端的参数
     *
     * @param categoryTfl type为1时对应的TagFlowLayout
     * @return 传递的参数
     */
    @SuppressLint("CheckResult")
    private String getWrapperParams(TagFlowLayout categoryTfl) {
        // Returns null when nothing is selected. Otherwise it joins the selected entries with
        // commas: a String item adds its index plus one and a RightTypeBean.DataBean adds its key,
        // so keys 3 and 7 give 3,7.
        String param = null;

        if (categoryTfl.getSelectedList() != null && categoryTfl.getSelectedList().size() != 0) {
            final StringBuilder sb = new StringBuilder();
            Flowable.fromIterable(categoryTfl.getSelectedList()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // An item of any other type appends nothing but still adds a comma.
                    Object item = categoryTfl.getAdapter().getItem(integer);
                    if (item instanceof String) {
                        sb.append(integer + 1);
                    } else if (item instanceof RightTypeBean.DataBean) {
                        sb.append(((RightTypeBean.DataBean) item).getKey());
                    }
                    sb.append(",");
                }
            });
            // Removes the final comma, which is safe because the selection is known to be
            // non-empty here.
            param = sb.substring(0, sb.length() - 1);
        }
        return param;
    }

    /**
     * 获取传递给服务端的 JSON 参数
     *
     * @param flowLayout TagFlowLayout
     * @return 传递的参数
     */
    private String getJsonData(TagFlowLayout flowLayout) {
        // Applies the same per-item rule as getWrapperParams, but turns each selected index into a
        // map with a single key entry and serializes the list with Gson. A String item at index 1
        // gives [{"key":2}]. It returns null when nothing is selected.
        String json = null;
        if (flowLayout.getSelectedList() != null && flowLayout.getSelectedList().size() != 0) {
            json = Flowable.fromIterable(flowLayout.getSelectedList())
                    .map(new Function<Integer, Map<String, Object>>() {
                        @Override
                        public Map<String, Object> apply(Integer integer) throws Exception {
                            Map<String, Object> map = new HashMap<>();
                            Object item = flowLayout.getAdapter().getItem(integer);
                            if (item instanceof String) {
                                map.put("key", (integer + 1));
                            } else if (item instanceof RightTypeBean.DataBean) {
                                map.put("key", ((RightTypeBean.DataBean) item).getKey());
                            }
                            return map;
                        }
                    })
                    .toList()
                    .map(new Function<List<Map<String, Object>>, String>() {
                        @Override
                        public String apply(List<Map<String, Object>> maps) throws Exception {
                            return new Gson().toJson(maps);
                        }
                    })
                    .blockingGet();
        }
        return json;
    }

    @OnClick({R.id.iv_back, R.id.rb_category, R.id.rb_sort, R.id.rb_filter, R.id.iv_add_requirement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_category:
                // Each menu tab collapses the app bar before it toggles its popup.
                ablIp.setExpanded(false);
                showCategoryMenu();
                break;
            case R.id.rb_sort:
                ablIp.setExpanded(false);
                showSortMenu();
                break;
            case R.id.rb_filter:
                ablIp.setExpanded(false);
                showFilterMenu();
                break;
            case R.id.iv_add_requirement:
                //这里先判断用户是否登录，如果登录在判断个人信息是否完善。
                if (!CommonUtils.hasLogin()) {
                    doJump(LoginActivity.class);
                } else {
                    // Logged-in users are sent through doJumpWithVerify rather than started
                    // directly.
                    CommonUtils.doJumpWithVerify(this, new Intent(this, EditDemandActivity.class));
                }
                break;
        }
    }

    private void doJump(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    /**
     * 设置AppBarLayout是否可以滚动
     */
    private void setAppBarLayoutScrollDisabled(boolean disabled) {
        // Assumes ablIp sits in a CoordinatorLayout with an AppBarLayout.Behavior. A new
        // MyDragCallBack replaces the old one on each call.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ablIp.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new MyDragCallBack(disabled));
    }

    private void showCategoryMenu() {
        // The other popups must close before this one opens, because their onDismiss clears the
        // radio group and would otherwise undo the check set below. As a result, at most one popup
        // is open at a time.
        if (mPwSort.isShowing()) {
            mPwSort.dismiss();
        }
        if (mPwFilter.isShowing()) {
            mPwFilter.dismiss();
        }
        if (mPwCategory.isShowing()) {
            mPwCategory.dismiss();
            rbCategory.setChecked(false);
        } else {
            // The category menu stays closed until category types have loaded.
            if (mCategoryList == null || mCategoryList.size() == 0) return;
            mPwCategory.showAsDropDown(rgIp);
            rbCategory.setChecked(true);
        }
    }

    private void showSortMenu() {
        if (mPwCategory.isShowing()) {
            mPwCategory.dismiss();
        }
        if (mPwFilter.isShowing()) {
            mPwFilter.dismiss();
        }
        if (mPwSort.isShowing()) {
            mPwSort.dismiss();
            rbSort.setChecked(false);
        } else {
            // Opening shows the popup under rgIp and checks this tab; reopening while it is shown
            // closes it instead.
            mPwSort.showAsDropDown(rgIp);
            rbSort.setChecked(true);
        }
    }

    private void showFilterMenu() {
        if (mPwCategory.isShowing()) {
            mPwCategory.dismiss();
        }
        if (mPwSort.isShowing()) {
            mPwSort.dismiss();
        }
        if (mPwFilter.isShowing()) {
            mPwFilter.dismiss();
            rbFilter.setChecked(false);
        } else {
            // Same toggle as the other menus, anchored under rgIp.
            mPwFilter.showAsDropDown(rgIp);
            rbFilter.setChecked(true);
        }
    }

    @Override
    public void onDismiss() {
        // Closing any popup, by background tap, button or toggle, unchecks all three tabs.
        rgIp.clearCheck();
    }

    @Override
    public void updateBanner(List<BannerBean.DataBean> bannerList) {
        // A null list leaves the current banner and mBannerList unchanged.
        if (bannerList == null) {
            return;
        }
        mBannerList = bannerList;
        // Image URLs keep the order of mBannerList, so a click position maps back to its entry.
        List<String> imageUrlList = Flowable.fromIterable(mBannerList)
                .map(new Function<BannerBean.DataBean, String>() {
                    @Override
                    public String apply(BannerBean.DataBean dataBean) throws Exception {
                        return dataBean.getHeadImg();
                    }
                })
                .toList()
                .blockingGet();
        banner.setImages(imageUrlList);
        // Images are handed over first, and only then does start begin playback with them.
        banner.start();
    }
}
