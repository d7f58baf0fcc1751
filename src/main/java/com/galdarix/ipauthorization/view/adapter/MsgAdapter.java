/*
 * Binds message rows in one of two modes chosen at construction. In chat mode, the avatar and name
 * come from the sender or the receiver depending on the receiver type. In system mode, the row
 * shows the sender or a fixed system label. Every mode then sets the date and message text.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.MsgBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; any value other than 0 or 1 leaves the avatar and name
     * unset.
     */
    private int mFlag; //0:聊天消息  1：系统消息

    public MsgAdapter(int layoutResId, @Nullable List<MsgBean.DataBean> data, int flag) {
        super(layoutResId, data);
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {

        switch (mFlag){
            case 0:

                // Receiver type 1 shows the sender's details and 2 the receiver's; other values
                // set neither.
                switch (item.getReceiverType()){
                    case 1:
                        // An empty image URL shows the default avatar.
                        if (!TextUtils.isEmpty(item.getSenderHeadImg())){
                            Glide.with(mContext)
                                    .load(item.getSenderHeadImg())
                                    .into((ImageView) helper.getView(R.id.civ_head));//头像
                        } else {
                            Glide.with(mContext).load(R.drawable.ic_head_default_small)
                                    .into((ImageView) helper.getView(R.id.civ_head));
                        }

                        helper.setText(R.id.tv_name, item.getSenderName());//姓名


                        break;
                    case 2:
                        // The same empty-URL fallback as the sender case, applied to the
                        // receiver's image.
                        if (!TextUtils.isEmpty(item.getReceiverHeadImg())){
                            Glide.with(mContext)
                                    .load(item.getReceiverHeadImg())
                                    .into((ImageView) helper.getView(R.id.civ_head));//头像
                        } else {
                            Glide.with(mContext).load(R.drawable.ic_head_default_small)
                                    .into((ImageView) helper.getView(R.id.civ_head));
                        }

                        helper.setText(R.id.tv_name, item.getReceiverName());//姓名

                        break;

                }
                break;
            // System messages always use the sender's avatar, whatever the receiver type.
            case 1:
                if (!TextUtils.isEmpty(item.getSenderHeadImg())){
                    Glide.with(mContext)
                            .load(item.getSenderHeadImg())
                            .into((ImageView) helper.getView(R.id.civ_head));//头像
                } else {
                    Glide.with(mContext).load(R.drawable.ic_head_default_small)
                            .into((ImageView) helper.getView(R.id.civ_head));
                }


                // Sender type 1 replaces the sender name with the fixed system-message label.
                helper.setText(R.id.tv_name, item.getSenderType() == 1? "系统消息" : item.getSenderName());//姓名
                break;
        }

        // The creation time is taken in milliseconds and formatted as year-month-day.
        String date = TimeUtils.millis2String(item.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd"));

        helper.setText(R.id.tv_date, date);//日期
        helper.setText(R.id.tv_title, item.getMsgText());//标题内容
    }
}
