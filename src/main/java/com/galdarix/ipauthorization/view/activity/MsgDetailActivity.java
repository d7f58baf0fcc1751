/*
 * Loads one message by id through MsgPresenter, and the reply row stays hidden until updateDetail
 * has filled the page. Sending trims the input and passes it to sendMsg, addressed to the other
 * party of the loaded message. closeSelf finishes the page when the presenter calls it.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;
import com.galdarix.ipauthorization.contract.MsgContract;
import com.galdarix.ipauthorization.model.MsgModel;
import com.galdarix.ipauthorization.presenter.MsgPresenter;
import com.galdarix.ipauthorization.util.CommonUtils;

/**
 * 消息详情：显示一条消息并回复对方。
 * extras：id 消息id，flag 消息类型（0聊天消息 1系统消息，同 MsgAdapter）
 */
public class MsgDetailActivity extends BaseActivity<MsgContract.Presenter> implements MsgContract.View {

    private ImageView mHeadIv;
    private TextView mNameTv;
    private TextView mDateTv;
    private TextView mContentTv;
    private View mReplyLayout;
    private EditText mReplyEt;

    private String mId;
    /**
     * Defaults to 0, a chat message, when the extra is missing.
     */
    private int mFlag;
    /**
     * Null until updateDetail runs; isMine dereferences it, so it must be set before a reply is
     * sent.
     */
    private MsgDetailBean.DataBean mDetail;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mHeadIv = findViewById(R.id.civ_head);
        mNameTv = findViewById(R.id.tv_name);
        mDateTv = findViewById(R.id.tv_date);
        mContentTv = findViewById(R.id.tv_content);
        mReplyLayout = findViewById(R.id.ll_reply);
        mReplyEt = findViewById(R.id.et_reply);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendReply();
            }
        });

        mId = getIntent().getStringExtra("id");
        mFlag = getIntent().getIntExtra("flag", 0);
        mPresenter = new MsgPresenter(new MsgModel(), this);
        mPresenter.getMsgDetail(mId);
    }

    /**
     * 自己发出的消息（receiverType 2）显示和回复接收者，收到的显示和回复发送者
     */
    private boolean isMine() {
        // Any receiverType other than 2 counts as a received message.
        return mDetail.getReceiverType() == 2;
    }

    private void sendReply() {
        // The text is trimmed first, so input made only of spaces also gets the toast.
        String text = mReplyEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入回复内容");
            return;
        }
        // With receiverType 2 the reply goes to getReceiver(), otherwise to getSender(); mId and
        // the current user id are sent along with it.
        mPresenter.sendMsg(mId, CommonUtils.getUserId(), isMine() ? mDetail.getReceiver() : mDetail.getSender(), text);
    }

    @Override
    public void updateDetail(MsgDetailBean.DataBean data) {
        // Stored first because the isMine calls below read mDetail.
        mDetail = data;
        String head = isMine() ? data.getReceiverHeadImg() : data.getSenderHeadImg();
        // Without a head image URL, the view keeps its layout image.
        if (!TextUtils.isEmpty(head)) {
            Glide.with(this).load(head).into(mHeadIv);
        }
        // "系统消息" appears only when the flag extra is 1 and senderType is also 1; a message flagged
        // as system with any other senderType shows a person's name.
        if (mFlag == 1 && data.getSenderType() == 1) {
            mNameTv.setText("系统消息");
        } else {
            mNameTv.setText(isMine() ? data.getReceiverName() : data.getSenderName());
        }
        CommonUtils.setSystemMsgTime(mDateTv, data.getCreateTime());
        // msgText is rendered as HTML, so its tags become formatting rather than literal text.
        mContentTv.setText(Html.fromHtml(data.getMsgText()));
        //详情到了才能回复
        mReplyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeSelf() {
        finish();
    }

    @Override
    public void updateList(MsgBean data) {

    }

    @Override
    public void updateMsgStateSuccess() {

    }

    @Override
    public void finishRefresh() {

    }
}
