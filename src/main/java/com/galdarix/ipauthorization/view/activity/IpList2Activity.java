/*
 * Shows a paged list of IP records under an image banner, with three drop-down popups (category,
 * sort, filter) anchored below the radio group. initData loads string arrays, builds the views,
 * popups and listeners, then creates three presenters and requests the category types, filter
 * types, banner and first page. Presenter callbacks (updateRightData, updateBanner, updateIpList)
 * fill lists that the adapters share by reference. Every confirm, reset, sort pick,
 * pull-to-refresh and load-more goes through getFilterData, which reads the selections of all four
 * tag layouts, turns each into JSON and requests page pageNo with mSortType.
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
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.bean.IpSortBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.bean.ShareBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.contract.BannerContract;
import com.galdarix.ipauthorization.contract.IpContract;
import com.galdarix.ipauthorization.contract.RightContract;
import com.galdarix.ipauthorization.imageloader.GlideImageLoader;
import com.galdarix.ipauthorization.model.BannerModel;
import com.galdarix.ipauthorization.model.IpModel;
import com.galdarix.ipauthorization.model.RightModel;
import com.galdarix.ipauthorization.presenter.BannerPresenter;
import com.galdarix.ipauthorization.presenter.IpPresenter;
import com.galdarix.ipauthorization.presenter.RightPresenter;
import com.galdarix.ipauthorization.util.AppBarStateChangeListener;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.util.MyDragCallBack;
import com.galdarix.ipauthorization.view.adapter.IpAdapter2;
import com.galdarix.ipauthorization.view.adapter.IpSortAdapter;
import com.galdarix.ipauthorization.view.widget.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;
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

public class IpList2Activity extends BaseActivity<IpContract.Presenter>
        implements IpContract.View, RightContract.View, View.OnClickListener, PopupWindow.OnDismissListener
        , BannerContract.View {

    @BindView(R.id.abl_ip)
    AppBarLayout ablIp;
    @BindView(R.id.add_ip_btn)
    ImageView mAddIpBtn;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ctl_ip)
    CollapsingToolbarLayout ctlIp;
    @BindView(R.id.cl_ip)
    CoordinatorLayout clIp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_category)
    RadioButton rbCategory;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rg_ip)
    RadioGroup rgIp;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_ip)
    RecyclerView rvIp;
    @BindView(R.id.srl_ip)
    SuperSwipeRefreshLayout srlIp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The category and type lists are handed to their tag adapters at creation and refilled in
     * place by updateRightData, so the adapters always see the current contents.
     */
    private List<RightTypeBean.DataBean> mCategoryList;
    private List<RightTypeBean.DataBean> mTypeList;
    /**
     * Accumulates every loaded page in order; list positions match adapter positions, which
     * jump2DetailActivity relies on.
     */
    private List<IpBean.DataBean> mList;
    private List<IpSortBean> mSortList;
    private List<BannerBean.DataBean> mBannerList;
    private TagAdapter<RightTypeBean.DataBean> mCategoryAdapter;
    private TagAdapter<RightTypeBean.DataBean> mTypeAdapter;
    private TagAdapter<String> mScopeAdapter;
    private TagAdapter<String> mNatureAdapter;
    private IpSortAdapter mIpSortAdapter;
    private IpAdapter2 mAdapter;
    private PopupWindow mPwCategory, mPwSort, mPwFilter;
    private CategoryViewHolder mCategoryVH;
    private SortViewHolder mSortVH;
    private FilterViewHolder mFilterVH;
    private LayoutInflater mInflater;
    private RightContract.Presenter mRightPresenter;
    private BannerContract.Presenter mBannerPresenter;
    private String[] mSortTitles, mIpScope, mIpNature;

    /**
     * One-based page being requested: set back to 1 by refresh and by any filter or sort change,
     * and incremented by load-more.
     */
    private int pageNo = 1;
    /**
     * Index of the chosen sort row, sent as the sort type; 0 matches the sort used by the first
     * request.
     */
    private int mSortType = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The string arrays must exist before initView, because the sort and filter popups build
        // their items from them.
        initRawData();
        initView();//初始化视图

        // Presenters are created after the views so that getData's callbacks find the adapters and
        // lists already built.
        mRightPresenter = new RightPresenter(new RightModel(), this);
        mBannerPresenter = new BannerPresenter(new BannerModel(), this);
        mPresenter = new IpPresenter(new IpModel(), this);
        getData();
    }

    private void initRawData() {
        mSortTitles = getResources().getStringArray(R.array.sort_title_more);
        mIpScope = getResources().getStringArray(R.array.ip_scope);
        mIpNature = getResources().getStringArray(R.array.ip_nature);
    }

    private void getData() {
        // Type 1 fills the category popup and type 2 the filter popup's type layout, as routed in
        // updateRightData.
        mRightPresenter.getRightType(1);
        mRightPresenter.getRightType(2);
        mBannerPresenter.getBanner(1);
        // First load: page 1, sort 0 and no filters, with isFilter false so nothing is cleared
        // first.
        mPresenter.getIpList2(false, pageNo, CommonConstant.PAGE_SIZE, 0, null, null, null, null);//获取版权列表数据
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        tvTitle.setText("版权交易");
        initBannerView();
        // The recycler view must come before initListener, which attaches the refresh, load-more
        // and click listeners to mAdapter.
        initRecyclerView();
        initListener();
        initPopupWindow();
    }

    private void initBannerView() {
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setBannerAnimation(Transformer.Default);//设置banner动画效果
        banner.isAutoPlay(true);//设置自动轮播
        banner.setDelayTime(3000);//设置轮播时间
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps before updateBanner has delivered data are ignored; afterwards the position
                // indexes mBannerList in the same order as the images.
                if (mBannerList != null && mBannerList.size() > 0) {
                    BannerBean.DataBean dataBean = mBannerList.get(position);
                    // A URL starting with "http" is opened as given; any other value is treated as
                    // relative and prefixed with BANNER_ROOT_URL. The title serves as both share
                    // title and share text.
                    if (dataBean.getUrl().startsWith("http")) {
                        jump2ShareWebView(dataBean.getTitle(), dataBean.getUrl()
                                , new ShareBean(dataBean.getTitle(), dataBean.getTitle(), dataBean.getUrl()));
                    } else {
                        jump2ShareWebView(dataBean.getTitle(), UrlConstant.BANNER_ROOT_URL + dataBean.getUrl()
                                , new ShareBean(dataBean.getTitle(), dataBean.getTitle(), UrlConstant.BANNER_ROOT_URL + dataBean.getUrl()));
                    }
                }
            }
        });
    }

    private void jump2ShareWebView(String title, String url, ShareBean shareBean) {
        Intent intent = new Intent(this, WebViewWithShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("ShareBean", shareBean);
        startActivity(intent);
    }

    private void initPopupWindow() {
        // Height below the bars: screen height minus the status bar, 50 dp and 45 dp. For example
        // a 1920 px screen with a 72 px status bar at density 3 gives 1920 - 72 - 150 - 135 = 1563
        // px.
        int popupHeight = ScreenUtils.getScreenHeight()
                - BarUtils.getStatusBarHeight()
                - ConvertUtils.dp2px(50)
                - ConvertUtils.dp2px(45);
        initCategoryPw(popupHeight);
        initSortPw(popupHeight);
        initFilterPw(popupHeight);
    }

    private void initFilterPw(int height) {
        View view = mInflater.inflate(R.layout.popup_ip_filter, null, false);
        mFilterVH = new FilterViewHolder(view);
        mFilterVH.viewFilterBg.setOnClickListener(this);
        mFilterVH.tvConfirmFilter.setOnClickListener(this);
        mFilterVH.tvResetFilter.setOnClickListener(this);
        mScopeAdapter = new TagAdapter<String>(Arrays.asList(mIpScope)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Scope and nature tags are plain strings; getJsonData later sends their one-based
                // position as the key.
                TextView textView = (TextView) mInflater.inflate(R.layout.layout_right_category, mFilterVH.tflScope, false);
                textView.setText(s);
                return textView;
            }
        };
        mFilterVH.tflScope.setAdapter(mScopeAdapter);

        mNatureAdapter = new TagAdapter<String>(Arrays.asList(mIpNature)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) mInflater.inflate(R.layout.layout_right_category, mFilterVH.tflNature, false);
                textView.setText(s);
                return textView;
            }
        };
        mFilterVH.tflNature.setAdapter(mNatureAdapter);

        mTypeList = new ArrayList<>();
        mTypeAdapter = new TagAdapter<RightTypeBean.DataBean>(mTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, RightTypeBean.DataBean categoryBean) {
                TextView textView = (TextView) mInflater.inflate(R.layout.layout_right_category, mFilterVH.tflType, false);
                String category = categoryBean.getValue();
                // Values beginning with "其他" are shown as just those two characters; other values
                // are shown unchanged.
                textView.setText(category.startsWith("其他") ? category.substring(0, 2) : category);
                return textView;
            }
        };
        mFilterVH.tflType.setAdapter(mTypeAdapter);

        mPwFilter = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPwFilter.setOnDismissListener(this);
    }

    @SuppressLint("CheckResult")
    private void initSortPw(int height) {
        View view = mInflater.inflate(R.layout.popup_ip_sort, null, false);
        mSortVH = new SortViewHolder(view);
        mSortVH.viewSortBg.setOnClickListener(this);
        mSortVH.rvSort.setLayoutManager(new LinearLayoutManager(this));
        // Builds one unselected IpSortBean per sort title, in array order, so a row's position
        // equals the sort type sent to the presenter.
        mSortList = Flowable.fromArray(mSortTitles)
                .map(new Function<String, IpSortBean>() {
                    @Override
                    public IpSortBean apply(String s) throws Exception {
                        return new IpSortBean(s, false);
                    }
                }).toList().blockingGet();
        mIpSortAdapter = new IpSortAdapter(R.layout.recycler_ip_sort, mSortList);
        mSortVH.rvSort.setAdapter(mIpSortAdapter);
        mIpSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped row is marked, so exactly one row ends
                // up selected; getFilterData(true) then restarts from page 1 with the new sort.
                resetSortList();
                mPwSort.dismiss();
                mSortType = position;
                IpSortBean ipSortBean = mIpSortAdapter.getItem(position);
                rbSort.setText(ipSortBean.getTitle());
                ipSortBean.setSelected(true);
                adapter.notifyDataSetChanged();
                getFilterData(true);
            }
        });

        mPwSort = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPwSort.setOnDismissListener(this);
    }

    @SuppressLint("CheckResult")
    private void resetSortList() {
        // Runs synchronously over mSortList, unmarking every row.
        Flowable.fromIterable(mSortList).subscribe(new Consumer<IpSortBean>() {
            @Override
            public void accept(IpSortBean item) throws Exception {
                item.setSelected(false);
            }
        });
    }

    private void initCategoryPw(int height) {
        View view = mInflater.inflate(R.layout.popup_ip_category, null, false);
        mCategoryVH = new CategoryViewHolder(view);
        mCategoryList = new ArrayList<>();
        mCategoryAdapter = new TagAdapter<RightTypeBean.DataBean>(mCategoryList) {
            @Override
            public View getView(FlowLayout parent, int position, RightTypeBean.DataBean category) {
                TextView textView = (TextView) mInflater.inflate(R.layout.layout_right_category, mCategoryVH.tflCategory, false);
                textView.setText(category.getValue());
                return textView;
            }
        };
        mCategoryVH.tflCategory.setAdapter(mCategoryAdapter);
        mCategoryVH.viewCategoryBg.setOnClickListener(this);
        mCategoryVH.tvConfirmCategory.setOnClickListener(this);
        mCategoryVH.tvResetCategory.setOnClickListener(this);
        mPwCategory = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPwCategory.setOnDismissListener(this);
    }

    private void initListener() {
        srlIp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current sort and filters; the list is
                // cleared here already, so isFilter is false.
                pageNo = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getFilterData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the same sort and filters; updateIpList appends it
                // or ends paging.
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
                // Pull-to-refresh is enabled only when the app bar is fully expanded; the drag
                // callback is built with true when expanded or in between and with false only when
                // collapsed.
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
                        break;
                }
            }
        });

    }

    private void jump2DetailActivity(int position) {
        Intent intent = new Intent(this, IpDetailActivity.class);
        // Indexes mList directly, since it is the adapter's own data list.
        IpBean.DataBean dataBean = mList.get(position);
        intent.putExtra("IpId", dataBean.getId());
        intent.putExtra("UserId", dataBean.getUserId());
        intent.putExtra("AuthorName", dataBean.getMemberName());
        startActivity(intent);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        rvIp.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IpAdapter2(R.layout.recycler_ip_list2, mList);
        rvIp.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ip_list2;
    }

    @Override
    public void updateIpList(IpBean ipBean, boolean isFilter) {
        // A new filter or sort replaces the old results instead of appending page 1 to them.
        if (isFilter) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A page past totalPage ends paging without adding items. For example with totalPage 3, a
        // request for page 4 calls loadMoreEnd; with totalPage 0 even page 1 ends paging and the
        // empty view is shown.
        if (pageNo <= ipBean.getPage().getTotalPage()) {
            mList.addAll(ipBean.getData());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        if (mList.size() == 0) {
            mAdapter.setEmptyView(R.layout.recycler_empty, rvIp);
        }
    }

    @Override
    public void finishRefresh() {
        if (srlIp.isRefreshing()) {
            srlIp.setRefreshing(false);
        }
    }

    @Override
    public void updateRightData(List<RightTypeBean.DataBean> data, int rightType) {
        // Any rightType other than 1 or 2 is ignored.
        switch (rightType) {
            case 1:
                mCategoryList.clear();
                mCategoryList.addAll(data);
                mCategoryAdapter.notifyDataChanged();
                break;

            case 2:
                mTypeList.clear();
                mTypeList.addAll(data);
                mTypeAdapter.notifyDataChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Background taps only dismiss their popup. Reset clears the selections and turns the tab
        // text back to color66; confirm turns it to colorMain; both then reload from page 1.
        switch (v.getId()) {
            case R.id.view_category_bg:
                mPwCategory.dismiss();
                break;

            case R.id.tv_reset_category:
                rbCategory.setTextColor(getResources().getColor(R.color.color66));
                mPwCategory.dismiss();
                // An empty set deselects every tag, so getJsonData returns null for this layout.
                mCategoryAdapter.setSelectedList(new HashSet<Integer>());
                getFilterData(true);
                break;

            case R.id.tv_confirm_category:
                rbCategory.setTextColor(getResources().getColor(R.color.colorMain));
                mPwCategory.dismiss();
                getFilterData(true);
                break;

            case R.id.view_sort_bg:
                mPwSort.dismiss();
                break;

            case R.id.view_filter_bg:
                mPwFilter.dismiss();
                break;

            case R.id.tv_confirm_filter:
                rbFilter.setTextColor(getResources().getColor(R.color.colorMain));
                mPwFilter.dismiss();
                getFilterData(true);
                break;

            case R.id.tv_reset_filter:
                rbFilter.setTextColor(getResources().getColor(R.color.color66));
                mPwFilter.dismiss();
                mScopeAdapter.setSelectedList(new HashSet<Integer>());
                mNatureAdapter.setSelectedList(new HashSet<Integer>());
                mTypeAdapter.setSelectedList(new HashSet<Integer>());
                getFilterData(true);
                break;
        }
    }

    /**
     * isFilter true restarts at page 1; false keeps pageNo as the caller left it (1 after refresh,
     * incremented by load-more).
     */
    private void getFilterData(boolean isFilter) {
        if (isFilter) {
            pageNo = 1;
        }
        // Category and all three filter layouts are read on each call, so any request keeps the
        // selections of both popups.
        String category = getJsonData(mCategoryVH.tflCategory);
        String scope = getJsonData(mFilterVH.tflScope);
        String nature = getJsonData(mFilterVH.tflNature);
        String type = getJsonData(mFilterVH.tflType);
        mPresenter.getIpList2(isFilter, pageNo, CommonConstant.PAGE_SIZE, mSortType, category, scope, nature, type);
    }

    private String getJsonData(final TagFlowLayout tfl) {
        // No selection gives null, the same as the unfiltered first request.
        if (tfl.getSelectedList() == null || tfl.getSelectedList().size() == 0)
            return null;
        return Flowable.fromIterable(tfl.getSelectedList())
                .map(new Function<Integer, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Integer position) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        // String tags send their one-based position and RightTypeBean tags send
                        // their own key. For example selecting scope positions 0 and 2 gives
                        // [{"key":1},{"key":3}], in the selected set's iteration order.
                        Object item = tfl.getAdapter().getItem(position);
                        if (item instanceof String)
                            map.put("key", position + 1);
                        else if (item instanceof RightTypeBean.DataBean)
                            map.put("key", ((RightTypeBean.DataBean) item).getKey());
                        return map;
                    }
                }).toList().map(new Function<List<Map<String, Object>>, String>() {
                    @Override
                    public String apply(List<Map<String, Object>> maps) throws Exception {
                        return new Gson().toJson(maps);
                    }
                }).blockingGet();
    }

    @OnClick({R.id.iv_back, R.id.rb_sort, R.id.rb_filter, R.id.rb_category, R.id.add_ip_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rb_category:
                // Each tab collapses the app bar before toggling its popup.
                ablIp.setExpanded(false);
                showCategoryMenu();
                break;

            case R.id.rb_filter:
                ablIp.setExpanded(false);
                showFilterMenu();
                break;

            case R.id.rb_sort:
                ablIp.setExpanded(false);
                showSortMenu();
                break;

            case R.id.add_ip_btn:
                CommonUtils.doJumpWithVerify(this, new Intent(this, EditIpActivity.class));
                break;

        }
    }

    private void doJump(Class clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    private void setAppBarLayoutScrollDisabled(boolean disabled) {
        // Assumes ablIp sits in a CoordinatorLayout with an AppBarLayout.Behavior; each call
        // replaces the previous drag callback with a new one.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) ablIp.getLayoutParams()).getBehavior();
        behavior.setDragCallback(new MyDragCallBack(disabled));
    }

    private void showCategoryMenu() {
        // Only one popup is open at a time: the other two are closed first, then this one toggles
        // and its tab's checked state follows.
        if (mPwSort.isShowing()) mPwSort.dismiss();
        if (mPwFilter.isShowing()) mPwFilter.dismiss();
        if (mPwCategory.isShowing()) {
            mPwCategory.dismiss();
            rbCategory.setChecked(false);
        } else {
            // The category popup will not open until updateRightData has delivered categories.
            if (mCategoryList == null || mCategoryList.size() == 0)
                return;
            mPwCategory.showAsDropDown(rgIp);
            rbCategory.setChecked(true);
        }
    }

    private void showSortMenu() {
        if (mPwCategory.isShowing()) mPwCategory.dismiss();
        if (mPwFilter.isShowing()) mPwFilter.dismiss();
        if (mPwSort.isShowing()) {
            mPwSort.dismiss();
            rbSort.setChecked(false);
        } else {
            mPwSort.showAsDropDown(rgIp);
            rbSort.setChecked(true);
        }
    }

    private void showFilterMenu() {
        if (mPwCategory.isShowing()) mPwCategory.dismiss();
        if (mPwSort.isShowing()) mPwSort.dismiss();
        if (mPwFilter.isShowing()) {
            mPwFilter.dismiss();
            rbFilter.setChecked(false);
        } else {
            // The filter popup opens only once the type list has arrived, even though scope and
            // nature are already filled.
            if (mTypeList == null || mTypeList.size() == 0)
                return;
            mPwFilter.showAsDropDown(rgIp);
            rbFilter.setChecked(true);
        }

    }

    /**
     * Every popup uses this listener, so any dismissal (background tap, sort pick, confirm, reset
     * or toggle) unchecks all tabs.
     */
    @Override
    public void onDismiss() {
        rgIp.clearCheck();
    }

    @Override
    public void updateBanner(List<BannerBean.DataBean> datas) {
        this.mBannerList = datas;
        // Maps each banner entry to its head image in the same order, so a click position indexes
        // the matching entry in mBannerList.
        List<String> images = Flowable.fromIterable(mBannerList)
                .map(new Function<BannerBean.DataBean, String>() {
                    @Override
                    public String apply(BannerBean.DataBean dataBean) throws Exception {
                        return dataBean.getHeadImg();
                    }
                }).toList().blockingGet();
        banner.setImages(images);
        banner.start();
    }

    /**
     * Holds the category popup's views, bound by ButterKnife from the inflated popup layout; the
     * returned Unbinder is not kept.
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

        CategoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the sort popup's list and background view, bound the same way from the popup layout.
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

    /**
     * Holds the filter popup's three tag layouts, its reset and confirm labels and its background
     * view.
     */
    static class FilterViewHolder {
        @BindView(R.id.tfl_scope)
        TagFlowLayout tflScope;
        @BindView(R.id.tfl_nature)
        TagFlowLayout tflNature;
        @BindView(R.id.tfl_type)
        TagFlowLayout tflType;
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
}
