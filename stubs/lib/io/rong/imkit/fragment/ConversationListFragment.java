// Stand-in for RongCloud IMKit's ConversationListFragment (that SDK is not served here).
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdarix.ipauthorization.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * The list of private chats (rc_list) with its empty view (rc_conversation_list_empty_layout).
 * The list's adapter is always a HeaderViewListAdapter around a ConversationListAdapter; a tap
 * on a chat opens it again.
 */
public class ConversationListFragment extends Fragment {

    private ConversationListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        ListView listView = view.findViewById(R.id.rc_list);
        // An empty footer, so that the list wraps its adapter in a HeaderViewListAdapter from the start.
        listView.addFooterView(new View(inflater.getContext()), null, false);
        mAdapter = new ConversationListAdapter(inflater.getContext());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof String[]) {
                    String[] conversation = (String[]) item;
                    RongIM.getInstance().startPrivateChat(getContext(), conversation[0], conversation[1]);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.notifyDataSetChanged();
    }

    protected <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }
}
