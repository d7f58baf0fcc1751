/*
 * Shows one service and lets the user pick a priced option before ordering. initData asks the
 * presenter for the detail by service id, and updateServiceDetail fills images, names, deal count
 * and the rich-text intro. The server's options are grouped by scope level (1 or 2, labelled
 * through SCOPE_ARRAY) into mScopeLevelMap. The level tags decide which options fill the period
 * tags, and the chosen period sets mSelectedBean and the price. The bottom buttons open a chat
 * with the provider, or pass the detail and mSelectedBean to ServiceConfirmCooperationActivity,
 * both after a CommonUtils verification step; they are hidden when the viewer owns the service.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.contract.ServiceDetailContract;
import com.galdarix.ipauthorization.model.ServiceDetailModel;
import com.galdarix.ipauthorization.presenter.ServiceDetailPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailContract.Presenter> implements
    ServiceDetailContract.View{

  /**
   * These two arrays are parallel: index i pairs label SCOPE_ARRAY[i] with level
   * SCOPE_LEVEL_TYPE[i], and getScopeTypes and selectScope convert between them by that index.
   */
  private static final String[] SCOPE_ARRAY = {"国家级", "省级"};
  private static final int[] SCOPE_LEVEL_TYPE = {1, 2};

  @BindView(R.id.deal_suc_num_tv)
  TextView mDealSucNumTv;
  @BindView(R.id.service_name_tv)
  TextView mServiceNameTv;
  @BindView(R.id.intro_detail)
  WebView mWebView;
  @BindView(R.id.scope_level)
  TagFlowLayout mScopeLevelLayout;
  @BindView(R.id.time_circle)
  TagFlowLayout mTimeCircleLayout;
  @BindView(R.id.bottom_layout)
  LinearLayout mBottomLayout;
  @BindView(R.id.head_bg_view)
  ImageView mHeadBgView;
  @BindView(R.id.head_photo_img)
  ImageView mUserHeadImg;
  @BindView(R.id.detail_name_tv)
  TextView mUserNameTv;
  @BindView(R.id.price_tv)
  TextView mPriceTv;

  public static final String KEY_SERVICE_ID = "service_id";
  private LayoutInflater mInflater;
  private String mServiceId;
  private ServiceDetailBean mServiceDetailBean;

  private TagAdapter<String> mScopeAdapter;
  /**
   * Maps a scope level to its options and is replaced on every updateServiceDetail.
   */
  private Map<Integer, List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean>> mScopeLevelMap = new HashMap<>();
  private TagAdapter<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> mTimeCircleAdapter;
  /**
   * Backing list of mTimeCircleAdapter, cleared and refilled in place so the adapter keeps seeing
   * the same list object.
   */
  private ArrayList<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> timeCircleTitles = new ArrayList<>();
  private List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> mTimeCircleData;

  /**
   * Stays null while no option exists; the order button checks this before going on.
   */
  private ServiceDetailBean.DataBean.ServiceCopyrightTypesBean mSelectedBean;


  @Override
  public int getLayoutId(@Nullable final Bundle savedInstanceState) {
    return R.layout.activity_service_detail;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    CommonUtils.setStatusBar(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData(@Nullable final Bundle savedInstanceState) {
    mInflater = LayoutInflater.from(this);
    mServiceId = getIntent().getStringExtra(KEY_SERVICE_ID);
    // The presenter is created before the request, and its answer comes back through
    // updateServiceDetail.
    mPresenter = new ServiceDetailPresenter(new ServiceDetailModel(), this);
    mPresenter.getServiceDetail(mServiceId);

  }

  /**
   * Groups options by getScope(); for scopes 1,1,2 the result is {1:[a,b], 2:[c]}. It returns an
   * empty map when the server sends no options.
   */
  private Map<Integer, List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean>> setGroupByLevel(ServiceDetailBean.DataBean dataBean) {
    List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> beans =
        dataBean.getServiceCopyrightTypes();
    if (beans == null) {
      ToastUtils.showLong("服务商未配置价格");
      return new HashMap<>();
    }
    Map<Integer, List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean>> levelMap = new HashMap<>();
    for (int i=0; i<beans.size(); i++) {
      // Options keep their server order within each level, because each one is appended to its
      // level's list.
      if (levelMap.containsKey(beans.get(i).getScope())) {
        levelMap.get(beans.get(i).getScope()).add(beans.get(i));
      } else {
        List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> subBeans = new ArrayList<>();
        subBeans.add(beans.get(i));
        levelMap.put(beans.get(i).getScope(), subBeans);
      }
    }
    return levelMap;
  }

  /**
   * An unknown level yields an empty list, never null.
   */
  private List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> getSubGroupByScope(int level) {
    List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> beans = new ArrayList<>();
    // Returns the map's own list, not a copy, so callers copy entries out rather than editing it.
    if (mScopeLevelMap.containsKey(level)) {
      beans = mScopeLevelMap.get(level);
    }
    return beans;
  }

  @Override
  public void updateServiceDetail(final ServiceDetailBean serviceDetailBean) {
    mServiceDetailBean = serviceDetailBean;
    // Hides the chat and order buttons when the logged-in user is the service's owner.
    if (mServiceDetailBean.getData().getUserId().equals(CommonUtils.getUserId())) {
      mBottomLayout.setVisibility(View.GONE);
    }

    RequestOptions options = new RequestOptions();
    options.placeholder(R.drawable.ic_default_ip);
    Glide.with(this).load(serviceDetailBean.getData().getThumbnail()).apply(options).into(mHeadBgView);
    mServiceNameTv.setText(serviceDetailBean.getData().getServiceName());
    // The map is empty when no price is configured; then no level or period is shown or chosen.
    mScopeLevelMap = setGroupByLevel(serviceDetailBean.getData());
    mScopeLevelLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override
      public void onSelected(final Set<Integer> selectPosSet) {
        // An empty set selects the first level tag again, so one level always stays active.
        if (selectPosSet.size() == 0) {
          selectScope(0);
        }
        for (Integer integer : selectPosSet) {
          selectScope(integer);
        }
      }
    });
    // Tags come from the map's key order, so selectScope finds a tag's level by its label, not by
    // its position.
    mScopeAdapter = new TagAdapter<String>(getScopeTypes()) {
      @Override
      public View getView(final FlowLayout parent, final int position, final String s) {
        TextView radioButton = (TextView) mInflater.inflate(R.layout.layout_right_category,
            mScopeLevelLayout, false);
        radioButton.setText(s);
        return radioButton;
      }
    };
    mScopeLevelLayout.setAdapter(mScopeAdapter);
    // Marks the first level tag as selected at start.
    mScopeAdapter.setSelectedList(0);

    // The first period list comes from level 1 options, falling back to level 2 when level 1 has
    // none.
    List<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean> subBeans =
        getSubGroupByScope(SCOPE_LEVEL_TYPE[0]);
    if (subBeans.size() == 0) {
      subBeans = getSubGroupByScope(SCOPE_LEVEL_TYPE[1]);
    }
    for (int i = 0; i<subBeans.size(); i++) {
      timeCircleTitles.add(subBeans.get(i));
    }

    mTimeCircleAdapter = new TagAdapter<ServiceDetailBean.DataBean.ServiceCopyrightTypesBean>(timeCircleTitles) {
      @Override
      public View getView(final FlowLayout parent, final int position, final ServiceDetailBean.DataBean.ServiceCopyrightTypesBean bean) {
        RadioButton radioButton = (RadioButton) mInflater
            .inflate(R.layout.layout_right_category, mTimeCircleLayout, false);
        radioButton.setText(bean.getType());
        return radioButton;
      }
    };
    mTimeCircleLayout.setAdapter(mTimeCircleAdapter);
    mTimeCircleAdapter.setSelectedList(0);
    // With no options the price stays unset and mSelectedBean stays null.
    if (timeCircleTitles.size() > 0) {
      mSelectedBean = mTimeCircleAdapter.getItem(0);
      mPriceTv.setText(CommonUtils
          .numberFormat(mTimeCircleAdapter.getItem(0).getPrice()));
    }
    mTimeCircleLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override
      public void onSelected(final Set<Integer> selectPosSet) {
        // An empty selection resets to the first period.
        if (selectPosSet.size() == 0) {
          mTimeCircleAdapter.setSelectedList(0);
          mSelectedBean = mTimeCircleAdapter.getItem(0);
          mPriceTv.setText(CommonUtils
              .numberFormat(mTimeCircleAdapter.getItem(0).getPrice()));
        }
        for (Integer integer : selectPosSet) {
          // Positions index timeCircleTitles; if several are reported, the last one decides the
          // selection and the price.
          mSelectedBean = mTimeCircleAdapter.getItem(integer);
          float price = mSelectedBean.getPrice();
          mPriceTv.setText(CommonUtils.numberFormat(price));
        }
      }
    });
    RequestOptions options2 = RequestOptions.circleCropTransform();
    options2 = options2.placeholder(R.drawable.ic_head_default_small);
    Glide.with(this).load(serviceDetailBean.getData().getUserHeadimg()).apply(options2)
        .into(mUserHeadImg);
    mUserNameTv.setText(serviceDetailBean.getData().getUserName());
    // Appending an empty string turns the count into text before it is shown.
    mDealSucNumTv.setText(serviceDetailBean.getData().getVolume()+"");
    // The intro is rich text and is rendered in the web view instead of a TextView.
    CommonUtils.showRichTextWithImgAuto(mWebView, serviceDetailBean.getData().getIntro());
  }

  @NonNull
  private ArrayList<String> getScopeTypes() {
    ArrayList<String> scopeTypes = new ArrayList<>();
    // Tags follow the map's key order; a key other than 1 or 2 gets no tag, so its options can
    // never be shown.
    for (Iterator<Integer> iterator = mScopeLevelMap.keySet().iterator(); iterator.hasNext(); ) {
      Integer next = iterator.next();
      if (next == SCOPE_LEVEL_TYPE[0]) {
        scopeTypes.add(SCOPE_ARRAY[0]);

      } else if (next == SCOPE_LEVEL_TYPE[1]) {
        scopeTypes.add(SCOPE_ARRAY[1]);
      }
    }
    return scopeTypes;
  }

  /**
   * Refills the period list for the level of the tag at the given position and selects its first
   * entry.
   */
  private void selectScope(final int index) {
    // The level comes from the tag's label, not its position. Example: if tag 0 reads
    // SCOPE_ARRAY[1], indexOf returns 1, SCOPE_LEVEL_TYPE[1] is 2, and level 2's options are
    // loaded.
    mScopeAdapter.setSelectedList(index);
    mTimeCircleData =
        getSubGroupByScope(SCOPE_LEVEL_TYPE[Arrays.asList(SCOPE_ARRAY).indexOf(mScopeAdapter.getItem(index))]);
    timeCircleTitles.clear();
    mTimeCircleAdapter.notifyDataChanged();
    // Entries are copied into timeCircleTitles, so the next clear leaves the map's lists intact.
    for (int i = 0; i < mTimeCircleData.size(); i++) {
      timeCircleTitles.add(mTimeCircleData.get(i));
    }
    mTimeCircleAdapter.notifyDataChanged();
    mTimeCircleAdapter.setSelectedList(0);
    // getItem(0) has an entry here because every tag comes from a map key, and setGroupByLevel
    // creates each list with one option already in it.
    mSelectedBean = mTimeCircleAdapter.getItem(0);
    mPriceTv.setText(CommonUtils
        .numberFormat(mSelectedBean.getPrice()));
  }


  @OnClick({R.id.back_img, R.id.bottom_left, R.id.bottom_right, R.id.visit_home_tv})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        finish();
        break;
      case R.id.bottom_left:
        // The chat with the provider opens only after the verification callback passes.
        CommonUtils.doJumpWithVerifyAndCallback(this, new CommonUtils.VerifyCallback() {
          @Override
          public void onVerifyPass() {
            RongIM.getInstance()
                .startPrivateChat(ServiceDetailActivity.this, mServiceDetailBean.getData().getUserId(),
                    mServiceDetailBean.getData().getUserName());
          }
        });
        break;
      case R.id.bottom_right:
        // mSelectedBean is null only when the service has no options, so ordering stops with a
        // message.
        if (mSelectedBean == null) {
          ToastUtils.showLong("请选择级别或者周期");
          return;
        }
        CommonUtils.doJumpWithVerifyAndCallback(this, new CommonUtils.VerifyCallback() {
          @Override
          public void onVerifyPass() {
            Intent intent = new Intent(ServiceDetailActivity.this, ServiceConfirmCooperationActivity.class);
            // Both extras are needed; ServiceConfirmCooperationActivity shows an error and fills
            // nothing if either is missing.
            intent.putExtra(ServiceConfirmCooperationActivity.KEY_SERVICE_DETAIL, mServiceDetailBean.getData());
            intent.putExtra(ServiceConfirmCooperationActivity.KEY_SELECT_TYPEBEAN, mSelectedBean);
            startActivity(intent);
          }
        });
        break;
      case R.id.visit_home_tv:
        goToProviderActivity();
        break;
      default:
        break;
    }
  }

  private void goToLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
  }

  /**
   * The provider bean is built from fields already in the service detail, so no new request is
   * made before opening the provider page.
   */
  private void goToProviderActivity() {
    Intent intent = new Intent(this, ServiceProviderDetailActivity.class);
    ServiceProviderBean.DataBean bean = new ServiceProviderBean.DataBean();
    bean.setHeadImg(mServiceDetailBean.getData().getUserHeadimg());
    bean.setIntro(mServiceDetailBean.getData().getUserIntro());
    bean.setUserId(mServiceDetailBean.getData().getUserId());
    bean.setUserName(mServiceDetailBean.getData().getUserName());
    intent.putExtra(ServiceProviderDetailActivity.KEY_DATA_INFO, bean);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    // The web view is torn down before super.onDestroy runs.
    safeDestroyWebView(mWebView);
    super.onDestroy();
  }
}
