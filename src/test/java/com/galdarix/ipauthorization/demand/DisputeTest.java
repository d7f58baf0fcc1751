/*
 * Tests the disputes page of the deals tab, the kind at index 3: creating a dispute on a
 * cooperation through CreateDisputeActivity, listing and ending a dispute with a confirm dialog,
 * and a delete tap during a refresh. Each test logs in a seed user and hosts the tab. It then
 * checks both what the screen shows and what the backend stored.
 */
package com.galdarix.ipauthorization.demand;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.view.activity.CreateDisputeActivity;
import com.galdarix.ipauthorization.view.fragment.DealFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import io.reactivex.android.plugins.RxAndroidPlugins;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Disputes, the fourth page of the deals tab: opening one on a cooperation, listing and ending them.
 */
public class DisputeTest extends DemandTestBase {

    @Test
    public void openADisputeOnOneOfMyCooperations() {
        login(LIMING);
        FragmentActivity host = host(DealFragment.newInstance(3));
        // The create button on the disputes page starts the creation screen.
        host.findViewById(R.id.tv_create_dispute).performClick();
        Intent intent = nextStarted();
        assertEquals(CreateDisputeActivity.class.getName(), intent.getComponent().getClassName());

        CreateDisputeActivity create = Robolectric.buildActivity(CreateDisputeActivity.class, intent).setup().get();
        // 默认第一个可发起纠纷的合作（未达成的 40004 不在其中）
        String order = ((TextView) create.findViewById(R.id.tv_order)).getText().toString();
        // The first cooperation that can take a dispute, 40001, is preselected.
        assertEquals("40001", order);
        click(create.findViewById(R.id.tv_submit));
        // Submitting without a description only shows a toast.
        assertEquals("请输入纠纷描述", lastToast());

        click(create.findViewById(R.id.ll_type));
        AlertDialog types = latestDialog();
        // The type at list position 1 is shown as its label and later stored as category 2.
        types.getListView().performItemClick(null, 1, 1);
        assertEquals("未经授权使用", ((TextView) create.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) create.findViewById(R.id.et_desc)).setText("对方超出约定用途使用");
        click(create.findViewById(R.id.tv_submit));
        // A complete form finishes the screen.
        assertTrue(create.isFinishing());

        JsonObject dispute = backend.entity("dispute", backend.latestId("dispute", backend.userId(LIMING)));
        assertEquals("40001", dispute.get("cooperationId").getAsString());
        assertEquals(2, dispute.get("category").getAsInt());
        assertEquals("对方超出约定用途使用", dispute.get("mark").getAsString());
    }

    @Test
    public void listDisputesAndEndOne() {
        login(LIMING);
        FragmentActivity host = host(DealFragment.newInstance(0));
        // tab_layout child 3 switches from the IP deals start page to disputes.
        click(((android.view.ViewGroup) host.findViewById(R.id.tab_layout)).getChildAt(3));
        idle();
        View list = host.findViewById(R.id.rv_dispute);
        List<?> rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("42001", ((DisputeBean.DataBean) rows.get(0)).getId());
        assertEquals("待处理", ((TextView) rowView(list, 0).findViewById(R.id.tv_progress)).getText().toString());

        rowView(list, 0).findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = latestDialog();
        // Confirming ends the dispute: the row leaves the list and the backend state becomes 1.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("结束纠纷成功", lastToast());
        assertEquals(0, rows(list).size());
        assertEquals(1, backend.entity("dispute", "42001").get("state").getAsInt());
    }

    @Test
    public void aRowTappedWhileTheListRefreshesAsksNothing() throws Exception {
        login(LIMING);
        FragmentActivity host = host(DealFragment.newInstance(3));
        View list = host.findViewById(R.id.rv_dispute);
        View shown = rowView(list, 0);
        // 回应经主线程送达：下拉刷新后、回应到达前点已显示的行
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        refresh(host.findViewById(R.id.srl_dispute));
        shown.findViewById(R.id.tv_delete).performClick();
        // A delete tap during the refresh opens no confirm dialog.
        assertNull(latestDialog());
        idle();
        // After the response arrives, the one dispute is listed again.
        assertEquals(1, rows(list).size());

        // A refresh while the server can't be reached stops its spinner.
        SwipeRefreshLayout refresh = host.findViewById(R.id.srl_dispute);
        // Refreshes with the server unreachable; draining the looper lets the failure stop the
        // spinner.
        refreshOffline(refresh);
        idle();
        assertFalse(refresh.isRefreshing());
    }
}
