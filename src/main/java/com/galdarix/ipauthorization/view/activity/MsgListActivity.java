/*
 * Shows the chat message list by placing a MsgListFragment in the fl_msg container, with a back
 * button that closes the page.
 */
package com.galdarix.ipauthorization.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseActivity;
import com.galdarix.ipauthorization.view.fragment.MsgListFragment;

/**
 * 个人消息：承载聊天消息列表 MsgListFragment（flag 0），从系统消息页标题栏进入
 */
public class MsgListActivity extends BaseActivity {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only add the fragment on a fresh start; after recreation the fragment manager restores
        // the existing one, and adding again would put a second copy in fl_msg.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_msg, MsgListFragment.newInstance(0)).commit();
        }
    }
}
