/*
 * Binds system messages to rows showing the type name, HTML-rendered text, the time, an unread
 * dot, and a detail button whose visibility depends on the message type.
 */
package com.galdarix.ipauthorization.view.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.util.CommonUtils;

import java.util.List;

/**
 * 系统消息列表控制适配器
 */
public class SystemMsgAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {

    public SystemMsgAdapter(int layoutResId, @Nullable List<MsgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        helper.setText(R.id.msg_title, item.getMessageTypeName());
        helper.setText(R.id.message_content, Html.fromHtml(item.getMsgText()));
        TextView textView = helper.getView(R.id.msg_time);
        CommonUtils.setSystemMsgTime(textView, item.getCreateTime());
        ImageView unread_icon = helper.getView(R.id.icon_unread);
        if (item.isRead()) {
            // INVISIBLE keeps the dot's space in the layout for read rows.
            unread_icon.setVisibility(View.INVISIBLE);
        } else {
            unread_icon.setVisibility(View.VISIBLE);
        }

        // The enum's value string is parsed as an int; a non-numeric value throws
        // NumberFormatException.
        int type = Integer.parseInt(item.getMessageEnumType().getValue());
        // Type 8 always hides the detail button. Type 7 hides it only when the current id equals
        // the message's IP user id, and every other type shows it.
        if ((type == 7 && CommonUtils.getUserId().equals(item.getIpUserId())) || type == 8) {
            helper.getView(R.id.detail_btn).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.detail_btn).setVisibility(View.VISIBLE);
        }
    }
}
