/*
 * Adds an optional header row for unread system messages to the parent conversation list, driven
 * by EventBus events. The fragment registers on the default bus in onCreate and unregisters in
 * onDestroy. handleEventBusEvent runs on the main thread and either builds and fills the header,
 * hides its content, or removes it, and it toggles the empty view based on the wrapped adapter's
 * row count. Tapping the header opens SystemMsgActivity.
 */
package com.galdarix.ipauthorization.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.SystemMsgActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragmentEx extends ConversationListFragment {

    private ListView mListView;
    private View mEmptyView;

    private View mSystemMsgView;
    private TextView mUnReadNumTv;
    private TextView mLastMsgContentTv;
    private TextView mLastMsgTimeTv;
    private ImageView mSystemMsgTripImg;
    private AsyncImageView mSystemMsgImg;
    private TextView mSystemMsgTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a repeated register call on this instance, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mListView = findViewById(rootView, R.id.rc_list);

        mEmptyView = findViewById(rootView, R.id.rc_conversation_list_empty_layout);
        // Made visible at once, so the list shows the empty layout until the first event reports
        // what there is to show.
        mEmptyView.setVisibility(View.VISIBLE);
        mListView.setEmptyView(mEmptyView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusEvent event){
        switch (event.getCode()){
            case EventBusEvent.CODE_SHOW_UNREAD_MSG:
                //判断是否要显示系统消息提示
                UnReadSystemMsgBean unReadMsgBean = (UnReadSystemMsgBean) event.getData();
                // The cast expects the list adapter to be a HeaderViewListAdapter. The wrapped
                // conversation adapter's count leaves out header rows, so it counts real
                // conversations only.
                int realItemCount = ((ConversationListAdapter)((HeaderViewListAdapter)mListView.getAdapter()).getWrappedAdapter()).getCount();
                // A null or empty data list means there are no unread system messages. In that
                // case the empty view follows the conversation count, and an existing header keeps
                // its title but hides its content, time and badge.
                if (unReadMsgBean.getData()==null || unReadMsgBean.getData().size()<=0){//没有系统未读数据
                    if (realItemCount == 0) {//会话列表是空的
                        mEmptyView.setVisibility(View.VISIBLE);
                        mListView.setEmptyView(mEmptyView);
                    } else {
                        mListView.setEmptyView(null);
                        mEmptyView.setVisibility(View.INVISIBLE);
                    }
                    // When no header exists, the empty view is attached again even if the branch
                    // above detached it, and its visibility stays as set there.
                    if (mSystemMsgView==null){
                        mListView.setEmptyView(mEmptyView);
                        return;
                    }
                    //隐藏头部系统消息内容
                    mLastMsgContentTv.setVisibility(View.INVISIBLE);
                    mLastMsgTimeTv.setVisibility(View.INVISIBLE);
                    mUnReadNumTv.setVisibility(View.GONE);

                    return;
                }

                // The header is built and added once, and later events reuse its cached views.
                // Adding it also detaches the empty view.
                if (mSystemMsgView==null){//还没有系统消息未读列表
                    //初始化头部系统消息列表
                    initSystemMsgView();
                    mListView.addHeaderView(mSystemMsgView);
                    mListView.setEmptyView(null);
                    mEmptyView.setVisibility(View.INVISIBLE);
                }
                //显示头部系统消息列表
                mLastMsgContentTv.setVisibility(View.VISIBLE);
                mLastMsgTimeTv.setVisibility(View.VISIBLE);

                mSystemMsgImg.setVisibility(View.VISIBLE);
                mSystemMsgTitleTv.setVisibility(View.VISIBLE);
                mSystemMsgTripImg.setVisibility(View.VISIBLE);

                // Each entry overwrites the same two views, so the last entry decides what is
                // shown; with three entries, only the third one's text and time remain.
                for (UnReadSystemMsgBean.DataBean dataBean : unReadMsgBean.getData()) {
                    mLastMsgContentTv.setText(dataBean.getMsgText());
                    //设置显示时间
                    CommonUtils.setSystemMsgTime(mLastMsgTimeTv,dataBean.getCreateTime());
                }
                //设置显示未读数
                if (unReadMsgBean.getCount()==0){
                    mUnReadNumTv.setVisibility(View.GONE);
                }else {
                    mSystemMsgImg.setVisibility(View.VISIBLE);
                    mUnReadNumTv.setVisibility(View.VISIBLE);
                    mSystemMsgTitleTv.setVisibility(View.VISIBLE);
                    mSystemMsgTripImg.setVisibility(View.VISIBLE);
                    mUnReadNumTv.setText(""+unReadMsgBean.getCount());
                }
                break;

            // Setting the field to null makes the next unread event build and add a fresh header.
            case 2:
                //移除系统消息
                mListView.removeHeaderView(mSystemMsgView);
                mSystemMsgView = null;
                break;
        }

    }

    private void initSystemMsgView() {
        // Inflated without a parent so it can go in through addHeaderView; all six child views are
        // cached for handleEventBusEvent.
        mSystemMsgView = LayoutInflater.from(getContext()).inflate(R.layout.layout_system_msg_header,null,false);
        mUnReadNumTv = mSystemMsgView.findViewById(R.id.system_un_read_num);
        mSystemMsgImg = mSystemMsgView.findViewById(R.id.rc_left);
        mSystemMsgTitleTv = mSystemMsgView.findViewById(R.id.system_msg_title);
        mSystemMsgTripImg = mSystemMsgView.findViewById(R.id.system_msg_trip_img);
        mLastMsgContentTv = mSystemMsgView.findViewById(R.id.system_msg_content);
        mLastMsgTimeTv = mSystemMsgView.findViewById(R.id.system_msg_time);
        mSystemMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入系统消息列表
                Intent intent = new Intent(getContext(), SystemMsgActivity.class);
                startActivity(intent);
            }
        });
    }
}
