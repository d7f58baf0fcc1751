/*
 * Shows the details of one demand-side cooperation and lets the user chat with the other party.
 * initData reads the id from the intent extra under CUR_DEMAND_ID_KEY and asks MyDealPresenter for
 * the detail. updateDemandDealDetailData stores the result in mCurrentBean and fills the fields.
 * It turns numeric codes into labels through Type and the get…Str helpers, shows the agent rows
 * and lists the file links. The chat button reads mCurrentBean to choose the other party, so
 * before the detail arrives it only shows a toast; when no one is logged in it opens the login
 * screen instead.
 */
package com.galdarix.ipauthorization.view.activity;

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
import com.blankj.utilcode.util.ToastUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.contract.MyDealContract;
import com.galdarix.ipauthorization.model.MyDealModel;
import com.galdarix.ipauthorization.presenter.MyDealPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.adapter.DemandDealFileAdpater;
import com.galdarix.ipauthorization.view.widget.ListViewForScrollView;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DemandDealDetailActivity extends BaseActivity<MyDealContract.Presenter> implements MyDealContract.View {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.demand_name)
    TextView mDemandNameTv;
    @BindView(R.id.demand_number)
    TextView mDemandNumberTv;
    @BindView(R.id.demand_classify)
    TextView mDemandClassifyTv;
    @BindView(R.id.demand_state)
    TextView mDemandStateTv;
    @BindView(R.id.demand_requirer)
    TextView mDemandRequireTv;
    @BindView(R.id.demand_provider)
    TextView mDemandProviderTv;
    @BindView(R.id.demand_scope)
    TextView mDemandScopeTv;
    @BindView(R.id.demand_aptitude)
    TextView mDemandAptitudeTv;
    @BindView(R.id.demand_time)
    TextView mDemandTimeTv;
    @BindView(R.id.first_view)
    LinearLayout mTopView;
    @BindView(R.id.demand_right_type)
    TextView mDemandRightTypeTv;
    @BindView(R.id.tv_ipagent_title)
    TextView mIpAgentTitleTv;
    @BindView(R.id.tv_ipagent)
    TextView mIpAgentTv;
    @BindView(R.id.ipagent_layout)
    LinearLayout mIpAgentLayout;
    @BindView(R.id.tv_useragent)
    TextView mUserAgentTv;
    @BindView(R.id.useragent_layout)
    LinearLayout mUserAgentLayout;
    @BindView(R.id.file_layout)
    LinearLayout mFileLayout;
    @BindView(R.id.file_listview)
    ListViewForScrollView mFileListView;

    private String mDemandDealId;
    private DemandDealDeatailBean mCurrentBean;

    /**
     * Intent extra key under which callers pass the cooperation id that this screen loads.
     */
    public static final String CUR_DEMAND_ID_KEY = "cur_demand_id";

    /**
     * Id and name of the other party. getTargetUserId fills them, and they persist between taps.
     */
    private String mTargetId;
    private String mTargetUserName;


    /**
     * Demand categories keyed by the numeric type code in the detail data; the codes run from 1 to
     * 7.
     */
    public enum Type {
        WZ("文字", 0x01),
        MUSIC("音乐", 0x02),
        MEISHU("美术", 0x03),
        SHEYING("摄影", 0x04),
        VIDEO("电影", 0x05),
        SHEJI("设计", 0x06),
        OTHER("其他", 0x07);

        private String name;
        private int index;
        private Type(String name,int index){
            this.name = name;
            this.index = index;
        }


        /**
         * Does a linear search over the constants. A code with no constant, such as 0 or 8,
         * returns null.
         */
        public static String getName(int index){
            for (Type type : Type.values()){
                if (type.getIndex() == index){
                    return type.name;
                }
            }
            return null;
        }

        public String getName(){
            return name;
        }
        public void setName(String name){
            this.name = name;
        }

        public int getIndex(){
            return index;
        }
        public void setIndex(int index){
            this.index =index;
        }

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_demand_deal_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Giving the top layout focus first keeps the file list inside the scroll view from taking
        // the initial focus and moving the page away from the top.
        mTopView.setFocusable(true);
        mTopView.setFocusableInTouchMode(true);
        mTopView.requestFocus();

        mTitle.setText("合作详情");

        Intent intent = getIntent();
        mPresenter = new MyDealPresenter(new MyDealModel(), this);
        // Without an intent no request is made, and the screen keeps its layout defaults.
        if (intent != null) {
            mDemandDealId = intent.getStringExtra(CUR_DEMAND_ID_KEY);
            mPresenter.getMyDemandDealDetail(mDemandDealId);
        }
    }

    @Override
    public void updateDemandDealData(DemandDealBean bean) {

    }

    @Override
    public void updateDemandDealDetailData(DemandDealDeatailBean bean) {

        // A null result changes nothing, not even mCurrentBean.
        if (bean == null)

            return;
        mCurrentBean = bean;
        DemandDealDeatailBean.DataBean data = bean.getData();

        mDemandNameTv.setText(data.getIpDemand().getTitle());
        mDemandNumberTv.setText(data.getCooperationInverseVO().getId());
        // A type code outside 1..7 gives null, which the TextView shows as empty text.
        mDemandClassifyTv.setText(Type.getName(data.getIpDemand().getType()));
        mDemandStateTv.setText(getStateStr(data.getCooperationInverseVO().getCooperationApplyState()));
        mDemandRequireTv.setText(data.getCooperationInverseVO().getUserName());
        mDemandProviderTv.setText(data.getCooperationInverseVO().getIpUserName());
        mDemandScopeTv.setText(getScopeStr(data.getIpDemand().getAuthorizationScope()));
        mDemandAptitudeTv.setText(getAptitudeStr(data.getIpDemand().getQualification()));

        mDemandRightTypeTv.setText(getRightTypeStr(data.getDemandRightTypes()));

        // Both ends are epoch milliseconds. Each is formatted as a date only, in the device's time
        // zone, and the two are joined around the range separator.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startTime = TimeUtils.millis2String(data.getIpDemand().getTimeLimitBegin(),sdf);//毫秒转为时间格式取出年月日
        String endTime = TimeUtils.millis2String(data.getIpDemand().getTimeLimitEnd(),sdf);//毫秒转为时间格式取出年月日

        String strTime = startTime + " 至 " + endTime;
        mDemandTimeTv.setText(strTime);


        String userAgent = data.getCooperationInverseVO().getUserAgentName();
        String ipAgent = data.getCooperationInverseVO().getIpAgentName();

        // When both agents are known and share a name, one row is shown under a changed title with
        // the user side's name and id. When the names differ, each side gets its own row.
        if(!TextUtils.isEmpty(userAgent) && !TextUtils.isEmpty(ipAgent)){
            if(userAgent.equals(ipAgent)){//需求方和提供方用的同一个agent
                mIpAgentLayout.setVisibility(View.VISIBLE);
                mIpAgentTitleTv.setText("交易经纪人：");
                mIpAgentTv.setText(data.getCooperationInverseVO().getUserAgentName() + "("+data.getCooperationInverseVO().getUserAgent() +")");

            }else{
                mIpAgentLayout.setVisibility(View.VISIBLE);
                mIpAgentTv.setText(data.getCooperationInverseVO().getIpAgentName()+ "("+data.getCooperationInverseVO().getIpAgent()+")");
                mUserAgentLayout.setVisibility(View.VISIBLE);
                mUserAgentTv.setText(data.getCooperationInverseVO().getUserAgentName()+ "("+data.getCooperationInverseVO().getUserAgent()+")");
            }
        }else{
            // When at most one agent is known, only that side's row is shown, and nothing is shown
            // when both are empty. Rows are only ever made visible here, never hidden.
            if (!TextUtils.isEmpty(ipAgent)){
                mIpAgentLayout.setVisibility(View.VISIBLE);
                mIpAgentTv.setText(data.getCooperationInverseVO().getIpAgentName()+ "("+data.getCooperationInverseVO().getIpAgent()+")");
            } else if(!TextUtils.isEmpty(userAgent)){
                mUserAgentLayout.setVisibility(View.VISIBLE);
                mUserAgentTv.setText(data.getCooperationInverseVO().getUserAgentName()+ "("+data.getCooperationInverseVO().getUserAgent()+")");
            }
        }




        // The list shows the files in the order that getFilesUrlList builds.
        ArrayList<String> list = getFilesUrlList(data);
        DemandDealFileAdpater adapter = new DemandDealFileAdpater(this, list);
        mFileListView.setAdapter(adapter);
    }

    /**
     * Joins the right-type names with 、 and then removes the trailing separator, so names A and B
     * give A、B. An empty list gives an empty string.
     */
    private String getRightTypeStr(List<DemandDealDeatailBean.DataBean.DemandRightTypesBean> list) {
        String strRight = "";

        for (DemandDealDeatailBean.DataBean.DemandRightTypesBean bean : list) {
            strRight = strRight + bean.getName() + "、";
        }
        // lastIndexOf finds the separator appended last, so only that trailing one is cut.
        if (!TextUtils.isEmpty(strRight)) {
            strRight = strRight.substring(0, strRight.lastIndexOf("、"));
        }
        return strRight;

    }

    /**
     * For the security file, and then for the contract file, the send copy is taken if present,
     * else the receive copy. Each of the two adds at most one entry.
     */
    private ArrayList<String> getFilesUrlList(DemandDealDeatailBean.DataBean data) {
        ArrayList<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(data.getCooperationInverseVO().getSecurityFileSend())) {
            list.add(data.getCooperationInverseVO().getSecurityFileSend());
        }else if(!TextUtils.isEmpty(data.getCooperationInverseVO().getSecurityFileReceive())){
            list.add(data.getCooperationInverseVO().getSecurityFileReceive());
        }

        if (!TextUtils.isEmpty(data.getCooperationInverseVO().getContractFileSend())) {
            list.add(data.getCooperationInverseVO().getContractFileSend());
        }else if(!TextUtils.isEmpty(data.getCooperationInverseVO().getContractFileReceive())){
            list.add(data.getCooperationInverseVO().getContractFileReceive());
        }

        // Every attached datum file is appended after those two, in list order, without checking
        // for emptiness.
        List<DemandDealDeatailBean.DataBean.CooperationInverseDatumListBean> cooperationInverseDatumListBeanList = data.getCooperationInverseDatumList();
        if (cooperationInverseDatumListBeanList != null && cooperationInverseDatumListBeanList.size() > 0) {

            for (int i = 0; i < cooperationInverseDatumListBeanList.size(); i++) {

                list.add(cooperationInverseDatumListBeanList.get(i).getFile());
            }
        }

        return list;
    }

    @Override
    public void updateData(IpDealBean bean) {

    }

    @Override
    public void updateDetailData(DealDetailBean.DataBean bean) {

    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.iv_back, R.id.start_conversation})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.start_conversation:
                startConversation();
                break;
        }
    }

    private void startConversation() {

        getTargetUserId(); //获取对方id和用户名

        // The check fails when the detail has not loaded, the user is neither party or the detail
        // data lacks ids or names.
        if (TextUtils.isEmpty(mTargetId) || TextUtils.isEmpty(mTargetUserName)) {
            ToastUtils.showLong("未获取到对方信息，请重试");
            return;
        }

        // The login check comes after the target check, so a missing target shows its toast even
        // when the user is logged out.
        if (CommonUtils.hasLogin()) {
            RongIM.getInstance().startPrivateChat(DemandDealDetailActivity.this, mTargetId, mTargetUserName);
        } else {
            startActivity(new Intent(DemandDealDetailActivity.this, LoginActivity.class));
        }
    }


    private void getTargetUserId() {
        String myId = CommonUtils.getUserId();
        // mCurrentBean is set only after the detail loads; before that, or after the request
        // failed, the target stays unset and the caller shows its toast.
        if (mCurrentBean == null) {
            return;
        }
        String requestId = mCurrentBean.getData().getCooperationInverseVO().getUserId();
        String providerId = mCurrentBean.getData().getCooperationInverseVO().getIpUserId();

        // The current user is matched against the requester first, and a match makes the provider
        // the target. A user who is neither party leaves the fields as they were, which is null on
        // the first tap.
        if (myId.equals(requestId)) {
            mTargetId = providerId;
            mTargetUserName = mCurrentBean.getData().getCooperationInverseVO().getIpUserName();
        } else if (myId.equals(providerId)) {
            mTargetId = requestId;
            mTargetUserName = mCurrentBean.getData().getCooperationInverseVO().getUserName();
        }

    }


    /**
     * Maps qualification codes 0..2 to their labels; any other code shows as empty text.
     */
    private String getAptitudeStr(int qualification) {
        switch (qualification) {
            case 0:
                return "不限";

            case 1:
                return "个人";

            case 2:
                return "企业";

            default:
                return "";

        }

    }

    /**
     * Scope codes 0..3 map to labels; any other code gives an empty string.
     */
    private String getScopeStr(int scope) {
        switch (scope) {
            case 0:
                return "不限";

            case 1:
                return "独占许可";

            case 2:
                return "排他许可";

            case 3:
                return "一般许可";

            default:
                return "";

        }

    }

    /**
     * State codes 1..3 map to labels; 0 and any other code give an empty string.
     */
    private String getStateStr(int state) {
        switch (state) {
            case 1:
                return "申请";

            case 2:
                return "审核通过";

            case 3:
                return "审核失败";

            default:
                return "";

        }

    }
}
