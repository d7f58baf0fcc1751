// Stand-in for RongCloud IMKit's ConversationListAdapter (that SDK is not served here).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Rows of RongIM's conversation list; each row shows the user's name from the user info, or the
 * chat's title. Items are {targetId, title} pairs.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<String[]> mConversations;

    public ConversationListAdapter(Context context) {
        mContext = context;
        mConversations = RongIM.getInstance().getConversationList();
    }

    @Override
    public void notifyDataSetChanged() {
        mConversations = RongIM.getInstance().getConversationList();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mConversations.size();
    }

    @Override
    public String[] getItem(int position) {
        return mConversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        String[] conversation = getItem(position);
        UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation[0]);
        view.setText(userInfo != null && userInfo.getName() != null ? userInfo.getName() : conversation[1]);
        return view;
    }
}
