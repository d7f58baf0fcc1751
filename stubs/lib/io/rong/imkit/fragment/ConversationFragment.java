// Stand-in for RongCloud IMKit's ConversationFragment (that SDK is not served here): the chat screen's frame, no messages.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdarix.ipauthorization.R;

import java.util.ArrayList;

/**
 * A private chat with the target of the activity's intent Uri (its targetId parameter). It shows
 * the message list (rc_list inside rc_layout_msg_list); the stand-in service has no messages.
 */
public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        ListView listView = view.findViewById(R.id.rc_list);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<String>()));
        return view;
    }

    protected <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

    public String getTargetId() {
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        return uri == null ? null : uri.getQueryParameter("targetId");
    }
}
