/*
 * initView fills in the version name and cache size. onViewClicked sends each tap to finishing, a
 * version check, the login screen, logout or cache clearing. The version presenter created in
 * initData replies through showUpdateDialog. Logout and cache clearing both sign out of RongIM and
 * post an EventBus event, so other screens can react without holding a reference to this one.
 */
package com.galdarix.ipauthorization.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.VersionBean;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.contract.SettingContract;
import com.galdarix.ipauthorization.contract.VersionContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.VersionModel;
import com.galdarix.ipauthorization.presenter.VersionPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.util.DataCleanManager;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen: shows the version and cache size, and offers checking for a newer version,
 * switching account, logging out and clearing the cache.
 */
public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View,
        VersionContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;

    /**
     * Set in initData and used by the version row's click.
     */
    private VersionContract.Presenter mVersionPresenter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        mVersionPresenter = new VersionPresenter(new VersionModel(), this);
        Log.i("SettingActivity","userid=="+ CommonUtils.getUserId());
    }

    private void initView() {
        // The switch and logout rows are made visible only for a logged-in user. Otherwise they
        // keep the visibility the layout gives them.
        if (CommonUtils.hasLogin()) {
            tvSwitch.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
        }
        tvTitle.setText("设置");
        tvVersion.setText(AppUtils.getAppVersionName());
        setCacheSize();
    }

    /**
     * Sums the sizes of the app's internal and external cache and files directories and shows the
     * total in MB.
     */
    private void setCacheSize() {
        long cacheFileSize = 0;
        try {
            long cacheDirSize = DataCleanManager.getFolderSize(getCacheDir());
            long filesDirSize = DataCleanManager.getFolderSize(getFilesDir());
            long externalCacheDirSize = DataCleanManager.getFolderSize(getExternalCacheDir());
            long externalFilesDirSize = DataCleanManager.getFolderSize(getExternalFilesDir(null));
            // The total is assigned only after all four sizes are read. An exception in any of
            // them leaves the shown size at 0.
            cacheFileSize = cacheDirSize + filesDirSize + externalCacheDirSize + externalFilesDirSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCache.setText(DataCleanManager.getCacheSizeByMB(cacheFileSize));
    }

    @OnClick({R.id.iv_back, R.id.ll_version, R.id.ll_cache, R.id.tv_switch, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_version:
                mVersionPresenter.getLatestVersion();
                break;
            // Opens the login screen without clearing stored login data. Only logout removes it.
            case R.id.tv_switch:
                doJump(LoginActivity.class);
                break;
            case R.id.tv_logout:
                doLogout();
                break;
            case R.id.ll_cache:
                doClearCache();
                break;
        }
    }

    private void doLogout() {
        // The token, user id, user info and RongIM token are removed from shared preferences
        // before the RongIM logout and the CODE_LOGOUT event.
        SPUtils.getInstance().remove(SpKeyConstant.TOKEN_KEY);
        SPUtils.getInstance().remove(SpKeyConstant.USER_ID);
        SPUtils.getInstance().remove(SpKeyConstant.USER_INFO_KEY);
        SPUtils.getInstance().remove(SpKeyConstant.RONGIM_TOKEN_KEY);
        RongIM.getInstance().logout();
        EventBus.getDefault().post(new EventBusEvent<String>(EventBusEvent.CODE_LOGOUT, null));
        finish();
    }

    private void doJump(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    private void doClearCache() {
        new AlertDialog.Builder(this)
                .setMessage("您确定清除缓存？清除缓存不会影响软件使用。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        DataCleanManager.cleanAllCaches(SettingActivity.this);
                        // Recomputed after cleaning so the row shows the new size.
                        setCacheSize();
                        // Clearing the cache also ends the RongIM session and posts an event with
                        // code 2 to listeners, not CODE_LOGOUT.
                        RongIM.getInstance().logout();
                        EventBus.getDefault().post(new EventBusEvent<String>(2, null));
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * 有新版本时提示更新，确定后用浏览器打开安装包地址
     */
    @Override
    public void showUpdateDialog(final VersionBean.DataBean data) {
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + data.getVersionName())
                .setMessage(data.getDescription())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Hands the download URL to any app that can view it. This screen does not
                        // download the update itself.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
