/*
 * Shows one IP's detail page in a web view and offers up to three bottom buttons whose labels and
 * actions depend on a numeric state read from the fetched detail. The launch extras supply the id,
 * title and URL. Once the page finishes loading, the presenter fetches the detail, and updateData
 * stores the bean, parses mState and lays out the buttons. Clicks go through onClickView, which
 * switches on mState to delete, revoke to a temporary state, go online, edit or take offline, and
 * the destructive actions wait behind a confirmation dialog. The presenter callbacks doJump and
 * closeSelf post dashboard and IP-list refresh events before closing.
 */
package com.galdarix.ipauthorization.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseWebViewActivity;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.contract.CopyrightRegisterContract;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.CopyrightRegisterModel;
import com.galdarix.ipauthorization.presenter.CopyrightRegisterPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyIpInfoActivity extends BaseWebViewActivity<CopyrightRegisterContract.Presenter>
        implements CopyrightRegisterContract.View {

    @BindView(R.id.tv_left)
    TextView mLeftBtn;
    @BindView(R.id.tv_middle)
    TextView mMiddleBtn;
    @BindView(R.id.tv_right)
    TextView mRightBtn;
    @BindView(R.id.left_layout)
    LinearLayout mLeftLayout;

    /**
     * Starts at 0, which matches no case in onClickView or setBottomButton, so the buttons do
     * nothing until updateData parses a state from 1 to 4.
     */
    private int mState;
    private String mCurId;
    /**
     * Null until updateData runs. State 1 is only set together with this bean, so the revoke path
     * in onClickView receives a non-null bean.
     */
    private IpDetailBean.DataBean mCurrentIpBean;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_ip_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These extra keys are the same ones jump2EditIpActivity puts, so the edit screen receives
        // the id and name under matching names; mTitle and mUrl are fields of the base class.
        mCurId = getIntent().getStringExtra("CURRENT_IP_ID");
        mTitle = getIntent().getStringExtra("CURRENT_IP_NAME");
        mUrl = getIntent().getStringExtra("CUR_IP_URL");
        initView();
        mPresenter = new CopyrightRegisterPresenter(new CopyrightRegisterModel(), this);
    }

    /**
     * Details are fetched only after the page has loaded, so setBottomButton runs once the layout
     * is ready.
     */
    @Override
    public void onPageLoadFinished() {
        // 设置数据
        mPresenter.getIpDetail(mCurId);
    }

    @OnClick({R.id.tv_left, R.id.tv_middle, R.id.tv_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Delete is offered only in states 1 to 3; in state 4 setBottomButton hides the left
            // button.
            case R.id.tv_left:
                // 删除
                switch (mState) {
                    case 1:
                    case 2:
                    case 3:
                        deleteIpById(mCurId);
                    default:
                        break;
                }
                break;
            case R.id.tv_middle:
                // 编辑
                jump2EditIpActivity();
                break;
            case R.id.tv_right:
                // 右侧按钮的动作取决于当前状态
                switch (mState) {
                    case 1:
                        setIPStateToTemp(mCurrentIpBean);
                        break;
                    case 2:
                        jump2OnlineActivity(mCurId, mTitle);
                        break;
                    case 3:
                        jump2EditIpActivity();
                        break;
                    case 4:
                        doOffLine();
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void jump2EditIpActivity() {
        Intent intent = new Intent(MyIpInfoActivity.this, EditIpActivity.class);
        intent.putExtra("CURRENT_IP_ID", mCurId);
        intent.putExtra("CURRENT_IP_NAME", mTitle);
        startActivity(intent);
        // Closes this screen after launching the editor, so going back from the editor skips this
        // detail page.
        finish();
    }


    private void deleteIpById(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除确认");
        builder.setMessage("删除后不可恢复，您确定删除吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the delete; the result comes back through the
                // presenter callbacks doJump or closeSelf.
                mPresenter.deleteIpById(id);
            }
        });
        builder.show();
    }

    /**
     * 撤销 -- IP转为暂存状态
     */
    private void setIPStateToTemp(IpDetailBean.DataBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("撤销确认");
        builder.setMessage("撤销后，IP转为暂存，您可修改此IP内容");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateIPStateToTemp(data);
            }
        });
        builder.show();
    }

    /**
     * Sends the current bean back through createOrUpdateIp with the state argument set to 0, so
     * the IP is saved as a temporary draft. The start and end times arrive in milliseconds and are
     * formatted as yyyy-MM-dd in the device's time zone.
     */
    private void updateIPStateToTemp(IpDetailBean.DataBean bean) {
        List<String> filePathList;
        String thumbnailPath;
        String aptitudePath;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String start_time = TimeUtils.millis2String(bean.getTimeUp(), sdf);
        String end_time = TimeUtils.millis2String(bean.getTimeDown(), sdf);

        // An empty or null thumbnail is sent as null. Otherwise the first 38 characters are
        // dropped, so non-empty values must be at least 38 characters long.
        if (!TextUtils.isEmpty(bean.getThumbnail())) {
            thumbnailPath = bean.getThumbnail().substring(38);
        } else {
            thumbnailPath = null;
        }

        if (!TextUtils.isEmpty(bean.getAptitude())) {
            aptitudePath = bean.getAptitude().substring(38);
        } else {
            aptitudePath = null;
        }

        // Every sample path is trimmed the same way. fromIterable emits synchronously, so
        // blockingGet returns at once on this thread, and an empty sample list gives an empty
        // array.
        filePathList = Flowable.fromIterable(bean.getSamples())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return s.substring(38);
                    }
                })
                .toList()
                .blockingGet();

        mPresenter.createOrUpdateIp(
                bean.getId(),
                bean.getUserId(),
                0,
                bean.getName(),
                bean.getNature(),
                bean.getObligee(),
                bean.getClassification(),
                start_time,
                end_time,
                bean.getAuthorityScope(),
                new Gson().toJson(bean.getRightType()),
                thumbnailPath,
                aptitudePath,
                filePathList.toArray(new String[]{}),
                bean.getSummary()
        );
    }

    /**
     * ip 上线 -- 去上线
     */
    private void jump2OnlineActivity(String ipId, String ipName) {
        // This screen uses its own keys "ipId" and "ipName", which differ from the keys it reads
        // itself. It does not finish, so it stays on the back stack, where a later
        // CODE_COMMIT_SUCCESS event can still close it.
        Intent intent = new Intent(MyIpInfoActivity.this, IpOnlineActivity.class);
        intent.putExtra("ipId", ipId);
        intent.putExtra("ipName", ipName);
        startActivity(intent);
    }

    private void doOffLine() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下线确认");
        builder.setMessage("下线后其他人将看不到此IP，您确定要将此IP下线吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.doOffline(mCurId);
            }
        });
        builder.show();
    }

    @Override
    public void doJump(int type) {
        // Only type 0 acts. The two refresh events make listeners such as MyIpListActivity reload
        // their counts, and then this screen closes.
        if (type == 0) {
            EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
            EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_IP_LIST, null));
            finish();
        }
    }

    @Override
    public void updateData(IpDetailBean.DataBean data) {
        if (data != null) {
            // tvTitle is a field of the base class.
            tvTitle.setText(data.getName());
            mCurrentIpBean = data;
            // Expects getIpStateVO to be non-null and its value to be numeric. An empty value
            // keeps the previous mState, so the buttons keep their earlier layout.
            String statusCode = mCurrentIpBean.getIpStateVO().getValue();
            if (!TextUtils.isEmpty(statusCode)) {
                mState = Integer.parseInt(statusCode);
            }
            setBottomButton();
        } else {
            showToast("服务器异常，请稍后再试");
        }
    }

    private void setBottomButton() {
        // Each case sets only the views it names, and states outside 1 to 4 leave the buttons as
        // they are. State 4 also hides the whole left container, not just the left button.
        switch (mState) {
            case 1:
                // 中间隐藏；左侧显示“删除”；右侧显示“撤销”；
                mMiddleBtn.setVisibility(View.GONE);
                mLeftBtn.setVisibility(View.VISIBLE);
                mRightBtn.setVisibility(View.VISIBLE);
                mLeftBtn.setText("删除");
                mRightBtn.setText("撤销");
                break;
            case 2:
                // 左中右全部显示；左侧显示"删除";中间显示"编辑";右侧显示“上线”;
                mMiddleBtn.setVisibility(View.VISIBLE);
                mRightBtn.setVisibility(View.VISIBLE);
                mLeftBtn.setVisibility(View.VISIBLE);
                mRightBtn.setText("上线");
                mLeftBtn.setText("删除");
                mMiddleBtn.setText("编辑");
                break;
            case 3:
                // 右侧显示“编辑”，左侧显示“删除”；
                mMiddleBtn.setVisibility(View.GONE);
                mRightBtn.setVisibility(View.VISIBLE);
                mLeftBtn.setVisibility(View.VISIBLE);
                mRightBtn.setText("编辑");
                mLeftBtn.setText("删除");
                break;
            case 4:
                // 隐藏中间和左侧，右侧显示“下线”
                mMiddleBtn.setVisibility(View.GONE);
                mLeftBtn.setVisibility(View.GONE);
                mRightBtn.setVisibility(View.VISIBLE);
                mLeftLayout.setVisibility(View.GONE);
                mRightBtn.setText("下线");
                break;
            default:
                break;
        }
    }

    @Override
    public void closeSelf() {
        // Does the same as doJump with type 0, but without a condition.
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_DASHBOARD, null));
        EventBus.getDefault().post(new EventBusEvent<>(EventBusEvent.CODE_REFRESH_IP_LIST, null));
        finish();
    }

    @Override
    public void handleEventOnMainThread(EventBusEvent event) {
        super.handleEventOnMainThread(event);
        int code = event.getCode();
        switch (code) {
            // Closes this screen whenever any screen posts a commit success, for example after the
            // online flow that jump2OnlineActivity opens on top of it.
            case EventBusEvent.CODE_COMMIT_SUCCESS:
                finish();
                break;
            default:
                break;
        }
    }

}
