/*
 * Collects listing details for an IP and submits them. initData reads the IP id and name from the
 * intent, finds the inputs, and routes the back, date and submit clicks to onClick. Submit passes
 * the field text to IpOnlinePresenter.doOnline, and the presenter calls closeSelf back, which
 * posts refresh events and finishes the page.
 */
package com.galdarix.ipauthorization.view.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.contract.IpOnlineContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.IpOnlineModel;
import com.galdarix.ipauthorization.presenter.IpOnlinePresenter;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * IP上线：填写上架标题、上架起止时间、上架价格和说明后上线
 */
public class IpOnlineActivity extends BaseActivity<IpOnlineContract.Presenter>
        implements IpOnlineContract.View, View.OnClickListener {

    private EditText etListingTitle;
    private TextView tvBeginDate;
    private TextView tvEndDate;
    private EditText etListingPrice;
    private EditText etTextarea;

    /**
     * Taken from the "ipId" extra and sent with every submit; it is null if the extra is absent.
     */
    private String mIpId;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ip_online;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIpId = getIntent().getStringExtra("ipId");
        ((TextView) findViewById(R.id.tv_title)).setText("IP上线");
        ((TextView) findViewById(R.id.tv_ip_name)).setText(getIntent().getStringExtra("ipName"));
        etListingTitle = findViewById(R.id.et_listing_title);
        tvBeginDate = findViewById(R.id.tv_begin_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        etListingPrice = findViewById(R.id.et_listing_price);
        etTextarea = findViewById(R.id.et_textarea);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvBeginDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        mPresenter = new IpOnlinePresenter(new IpOnlineModel(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_begin_date:
                showDatePickerDialog(tvBeginDate);
                break;
            case R.id.tv_end_date:
                showDatePickerDialog(tvEndDate);
                break;
            case R.id.tv_submit:
                // The five values go to the presenter exactly as displayed and are not trimmed; a
                // date field the user never picked still holds its layout text.
                mPresenter.doOnline(mIpId, etListingTitle.getText().toString(),
                        tvBeginDate.getText().toString(), tvEndDate.getText().toString(),
                        etListingPrice.getText().toString(), etTextarea.getText().toString());
                break;
        }
    }

    /**
     * The dialog always opens on today's date rather than the date already in the field, and it
     * writes the picked date into the TextView it is given.
     */
    private void showDatePickerDialog(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The text is built without zero padding, so month index 2 and day 5 end in "-3-5".
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 月份是从0开始的，所以+1
                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 上线成功：刷新我的IP列表和统计，关闭IP详情页和本页
     */
    @Override
    public void closeSelf() {
        // The events are posted before finish, while this activity still exists; subscribers that
        // handle them refresh the dashboard and the IP list, and CODE_COMMIT_SUCCESS goes to
        // whoever listens for a finished submission.
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_IP_LIST, null));
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_COMMIT_SUCCESS, null));
        finish();
    }
}
