package com.galdarix.ipauthorization.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;
import com.galdarix.ipauthorization.contract.ProviderCooperationContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.ProviderCooperationModel;
import com.galdarix.ipauthorization.presenter.ProviderCooperationPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class ServiceConfirmCooperationActivity extends
    BaseActivity<ProviderCooperationContract.Presenter> implements
    ProviderCooperationContract.View {

  public static final String KEY_SERVICE_DETAIL = "service_detail";
  public static final String KEY_SELECT_TYPEBEAN = "select_type_bean";
  public static final String KEY_SERVICE_MESSAGE = "service_message";
  /**
   * onActivityResult compares against this code to recognise the message editor's reply.
   */
  public static final int REQUEST_CODE = 0x01;
  @BindView(R.id.select_service_name_tv)
  TextView mSelectNameTv;
  @BindView(R.id.service_type_name_tv)
  TextView mServiceTypeNameTv;
  @BindView(R.id.select_service_sub_tv)
  TextView mSelectCircleTv;
  @BindView(R.id.select_service_scope_tv)
  TextView mSelectScopeTv;
  @BindView(R.id.provider_name_tv)
  TextView mProviderNameTv;
  @BindView(R.id.select_service_price_tv)
  TextView mSelectPriceTv;
  @BindView(R.id.tv_title)
  TextView mTitleTv;
  @BindView(R.id.service_message_tv)
  TextView mServiceMessageTv;

  private ServiceDetailBean.DataBean mServiceDetailBean;
  private ServiceDetailBean.DataBean.ServiceCopyrightTypesBean mSelectTypeBean;
  /**
   * Null until the user saves a message, and in that case submit sends null as the message.
   */
  private String mMessage;

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_confirm_cooperation;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mServiceDetailBean = getIntent().getParcelableExtra(KEY_SERVICE_DETAIL);
    mSelectTypeBean = getIntent()
        .getParcelableExtra(KEY_SELECT_TYPEBEAN);
    // If either extra is missing, this returns before the views are filled and before the
    // presenter is created.
    if (mServiceDetailBean == null || mSelectTypeBean == null) {
      ToastUtils.showLong("传参错误");
      return;
    }

    setDataToView();
    // The presenter is created here, after the views are filled, and the submit click depends on
    // it existing.
    mPresenter = new ProviderCooperationPresenter(new ProviderCooperationModel(), this);
  }

  /**
   * Relies on both beans being non-null, which initData checks before calling this.
   */
  private void setDataToView() {
    mTitleTv.setText("合作确认");
    mSelectNameTv.setText(mServiceDetailBean.getServiceName());
    mServiceTypeNameTv.setText(mServiceDetailBean.getServiceTypeName());
    mProviderNameTv.setText(mServiceDetailBean.getUserName());
    mSelectCircleTv.setText(mSelectTypeBean.getType());
    mSelectScopeTv.setText(mSelectTypeBean.getScopeName());
    // The price text is the fixed prefix followed by the numberFormat output of the option's
    // price.
    mSelectPriceTv.setText("应付：￥" + CommonUtils.numberFormat(mSelectTypeBean.getPrice()));
  }

  @OnClick({R.id.iv_back, R.id.confirm_submit, R.id.layout_service_message})
  public void onClickView(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.confirm_submit:
        // The price is sent as the same formatted string that is shown, not as the raw float.
        mPresenter.applyProviderCooperation(CommonUtils.getUserId(), mServiceDetailBean.getUserId(),
            mSelectTypeBean.getCopyrightId(), mSelectTypeBean.getId(),
            mServiceDetailBean.getServiceName(), CommonUtils.numberFormat(mSelectTypeBean.getPrice()),
            mMessage);
        break;
      case R.id.layout_service_message:
        intent = new Intent(this, ServiceMessageActivity.class);
        // The current message goes along so the editor opens with the text saved last time.
        intent.putExtra(KEY_SERVICE_MESSAGE, mMessage);
        startActivityForResult(intent, REQUEST_CODE);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled edit or a different request code leaves the saved message unchanged; data is
    // read only on RESULT_OK.
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
      mMessage = data.getStringExtra(KEY_SERVICE_MESSAGE);
      mServiceMessageTv.setText(mMessage);
    }
  }

  @Override
  public void success() {
    // Both refresh events are posted before this screen leaves, so listeners update their order
    // list and its figures.
    EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_SERVICE_ORDER_LIST, null));
    EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_SERVICE_ORDER_STATIC_DATA, null));
    Intent intent = new Intent(this, MainActivity.class);
    // MainActivity is started with 0 under the key start_main_from.
    intent.putExtra("start_main_from", 0);
    startActivity(intent);

    finish();
  }
}
