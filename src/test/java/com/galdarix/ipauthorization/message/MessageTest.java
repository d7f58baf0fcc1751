/*
 * Exercises chat and messages against the inherited backend. It covers connecting RongIM after
 * login, opening a private conversation from a member's page, the conversation list's header for
 * system messages, routing each system message type to its screen, and personal messages with a
 * reply. The conversation-list header is driven by EventBus event 13, carrying an
 * UnReadSystemMsgBean, and is removed by event 2. Rows of the RecyclerView lists exist only after
 * a measure and layout, which rowOf performs for a given message id. The last test replaces
 * RxJava's io scheduler with a TestScheduler so a refresh's reply can be held until the backend
 * has been stopped.
 */
package com.galdarix.ipauthorization.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.base.BaseApplication;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.model.RongIMModel;
import com.galdarix.ipauthorization.model.UnReadSysMsgModel;
import com.galdarix.ipauthorization.presenter.RongIMPresenter;
import com.galdarix.ipauthorization.presenter.UnReadSysMsgPresenter;
import com.galdarix.ipauthorization.util.BadgetUtil;
import com.galdarix.ipauthorization.view.activity.CompanyAuthActivity;
import com.galdarix.ipauthorization.view.activity.ConversationActivity;
import com.galdarix.ipauthorization.view.activity.DetailWithAllTextActivity;
import com.galdarix.ipauthorization.view.activity.MainActivity;
import com.galdarix.ipauthorization.view.activity.MemberActivity;
import com.galdarix.ipauthorization.view.activity.MsgDetailActivity;
import com.galdarix.ipauthorization.view.activity.MsgListActivity;
import com.galdarix.ipauthorization.view.activity.MyDemandInfoActivity;
import com.galdarix.ipauthorization.view.activity.MyIpInfoActivity;
import com.galdarix.ipauthorization.view.activity.ServiceOrderDetailActivity;
import com.galdarix.ipauthorization.view.activity.SystemMsgActivity;
import com.galdarix.ipauthorization.view.fragment.ConversationListFragmentEx;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat and messages: connecting the chat, a private conversation, the conversation list's
 * system-message header, system messages and personal messages.
 */
public class MessageTest extends AppTestBase {

    /** The laid-out row of the RecyclerView list that shows the message with the given id. */
    private static View rowOf(RecyclerView rv, String id) {
        // The adapter must be a BaseQuickAdapter holding MsgBean.DataBean items; any other item
        // type fails the cast.
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((MsgBean.DataBean) data.get(i)).getId().equals(id)) {
                // Scrolls to the row, then measures and lays out at 1080 by 1920, so that a view
                // holder for position i is bound; without the layout the lookup finds no holder.
                rv.scrollToPosition(i);
                rv.measure(0, 0);
                rv.layout(0, 0, 1080, 1920);
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // No item has the id, so the test fails here rather than with a null row.
        throw new AssertionError("no row for message " + id);
    }

    @Test
    public void connectingTheChatAfterLoginStoresTheTokenAndProvidesUserInfo() {
        // appLogin comes from AppTestBase. The token check below ties this account to user 10002.
        appLogin("13800000002");
        // An array, so the lambda passed to the presenter can record the callback.
        boolean[] refreshed = {false};
        // as MainActivity does once logged in
        new RongIMPresenter(new RongIMModel(), () -> refreshed[0] = true).startRongIM();

        // The stored chat token begins with the user's id and a colon.
        assertTrue(SPUtils.getInstance().getString("RongIM_TOKEN").startsWith("10002:"));
        assertTrue(BaseApplication.hasConnectedRongIM());
        // The presenter's callback runs once the connection is made.
        assertTrue(refreshed[0]);
        // the provider answers later: it fetches the user and fills the cache
        assertNull(RongIM.getInstance().getUserInfo("10001"));
        UserInfo other = RongIM.getInstance().getUserInfo("10001");
        assertEquals("星河文化", other.getName());
        // The portrait comes from the backend's seed avatar for that user.
        assertTrue(other.getPortraitUri().toString().endsWith("/seed/avatar-10001.png"));
    }

    @Test
    public void privateChatFromAMembersPageShowsTheOtherUserInItsHeader() {
        appLogin("13800000002");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class,
                new Intent().putExtra("userId", "10001")).setup().get();
        // The member page's chat button starts the conversation.
        member.findViewById(R.id.tv_comm).performClick();

        Intent chat = shadowOf(member).getNextStartedActivity();
        // The started intent names no component, so the test resolves it through the package
        // manager to find the activity it opens.
        assertEquals(ConversationActivity.class.getName(),
                member.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // Built from that intent so the conversation gets its target user.
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        View root = conversation.getWindow().getDecorView();
        assertEquals("星河文化", text(root, R.id.tv_title));
        assertEquals("企业", text(root, R.id.ip_author_type));
        assertEquals("星河文化", text(root, R.id.ip_author_name));
        // The introduction is compared with the backend's stored value rather than a literal.
        assertEquals(backend.entity("user", "10001").getAsJsonObject("info").get("intro").getAsString(),
                text(root, R.id.auth_introduction));
    }

    private ConversationListFragmentEx conversationList() {
        // A fresh list fragment each time, hosted through AppTestBase so that its view exists
        // before the header is read.
        ConversationListFragmentEx list = new ConversationListFragmentEx();
        host(list);
        return list;
    }

    private static View systemHeader(ConversationListFragmentEx list) {
        ListView listView = list.getView().findViewById(R.id.rc_list);
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        // Exactly one header is expected while the header is present; getView at position 0 builds
        // that header's view.
        assertEquals(1, adapter.getHeadersCount());
        return adapter.getView(0, null, listView);
    }

    @Test
    public void conversationListHeaderShowsUnreadSystemMessagesAndOpensThem() {
        // Logs in as the user that the system messages below are addressed to, id 10004.
        appLogin("13800000004");
        // Type 8 messages with no target; the second one sent is the latest.
        String first = backend.sendSystemMessage("10004", 8, null, "平台将于今晚升级");
        String second = backend.sendSystemMessage("10004", 8, null, "您的资料已更新");
        ConversationListFragmentEx list = conversationList();
        // as MainActivity does: event 13 with the system messages and the unread count, and the badge
        UnReadSysMsgPresenter unread = new UnReadSysMsgPresenter(new UnReadSysMsgModel(), bean -> {
            EventBus.getDefault().post(new EventBusEvent<>(13, bean));
            BadgetUtil.xiaomi(bean.getCount());
        });
        unread.getUnReadSysMsg();

        View header = systemHeader(list);
        // Worked case: two unread messages show the number 2, the text of the later one, and a
        // time of just now, since both were created in this test.
        assertEquals("2", text(header, R.id.system_un_read_num));
        assertEquals("您的资料已更新", text(header, R.id.system_msg_content));
        assertEquals("刚刚", text(header, R.id.system_msg_time));
        NotificationManager manager = (NotificationManager) BaseApplication.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The badge is the first notification posted; its content intent reopens MainActivity with
        // start_main_from set to 1.
        Notification badge = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("消息提醒", badge.extras.getString(Notification.EXTRA_TITLE));
        Intent fromBadge = shadowOf(badge.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), fromBadge.getComponent().getClassName());
        assertEquals(1, fromBadge.getIntExtra("start_main_from", -1));

        // Tapping the header opens the system message list.
        header.performClick();
        assertEquals(SystemMsgActivity.class.getName(),
                shadowOf(list.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // once read, the header stays with the latest message and no number
        for (String id : new String[]{first, second}) {
            // Marks each message read directly on the service with the stored Authorization token;
            // blockingFirst waits for each reply before the count is fetched again.
            service().updateMsgState(SPUtils.getInstance().getString("Authorization"), id, "1").blockingFirst();
        }
        unread.getUnReadSysMsg();
        // The header view read earlier is updated in place: with nothing unread the number is gone
        // but the content stays visible.
        assertEquals(View.GONE, header.findViewById(R.id.system_un_read_num).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.system_msg_content).getVisibility());
        // A new read of the header still shows the latest message.
        assertEquals("您的资料已更新", text(systemHeader(list), R.id.system_msg_content));
    }

    @Test
    public void conversationListHeaderDropsTextAndCountWhenNothingIsUnreadAndGoesOnLogin() {
        // No login is needed, because the header is driven only by the posted events.
        ConversationListFragmentEx list = conversationList();
        Gson gson = new Gson();
        // Gson reads the unquoted field names and single-quoted strings in these JSON texts.
        EventBus.getDefault().post(new EventBusEvent<>(13, gson.fromJson(
                "{count:1,data:[{msgText:'认证已通过',createTime:0}]}", UnReadSystemMsgBean.class)));
        // A second event with a count of 0 and no data replaces the first one.
        EventBus.getDefault().post(new EventBusEvent<>(13, gson.fromJson("{count:0,data:[]}", UnReadSystemMsgBean.class)));

        View header = systemHeader(list);
        assertEquals(View.GONE, header.findViewById(R.id.system_un_read_num).getVisibility());
        // With no message, the content is INVISIBLE rather than GONE, and the list's empty layout
        // shows.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.system_msg_content).getVisibility());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.rc_conversation_list_empty_layout).getVisibility());

        // Event 2, which the test name ties to login, removes the header from the list.
        EventBus.getDefault().post(new EventBusEvent<>(2, null));
        ListView listView = list.getView().findViewById(R.id.rc_list);
        assertEquals(0, ((HeaderViewListAdapter) listView.getAdapter()).getHeadersCount());
    }

    @Test
    public void openingASystemMessageMarksItReadAndOpensItsScreen() {
        appLogin("13800000002");
        ActivityController<SystemMsgActivity> controller = Robolectric.buildActivity(SystemMsgActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv_msg);
        // Message 60002 comes from the backend's seed data and points at IP 20006.
        rowOf(rv, "60002").performClick();

        Intent target = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MyIpInfoActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("20006", target.getStringExtra("CURRENT_IP_ID"));
        // The page URL carries the stored Authorization token.
        assertEquals(UrlConstant.IP_INFO + "?id=20006&token=" + SPUtils.getInstance().getString("Authorization"),
                target.getStringExtra("CUR_IP_URL"));
        // Opening the message marks it read on the backend.
        assertEquals(1, backend.entity("message", "60002").get("isRead").getAsInt());
        // Pausing and resuming reloads the list, and rowOf lays it out again to read the row's
        // unread icon.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, rowOf(rv, "60002").findViewById(R.id.icon_unread).getVisibility());
    }

    @Test
    public void eachSystemMessageTypeOpensItsOwnScreen() {
        // Logs in as user 10001, the receiver of the messages sent below.
        appLogin("13800000001");
        // Sent messages have a type and an optional target id: type 7 points at an order, type 4
        // at a demand, and type 1 has none.
        String orderMsg = backend.sendSystemMessage("10001", 7, "73001", "您的服务订单已付款");
        String demandMsg = backend.sendSystemMessage("10001", 4, "30001", "您的需求已通过审核");
        String authMsg = backend.sendSystemMessage("10001", 1, null, "企业认证已通过");
        SystemMsgActivity activity = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_msg);

        // Message 60005 is seeded data about an order for this user's own service.
        rowOf(rv, "60005").performClick(); // an order for the user's own service: its text only
        Intent own = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWithAllTextActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("IP服务订单状态", own.getStringExtra("title"));
        assertEquals("您收到新的服务订单「IP授权代理」", own.getStringExtra("content"));
        rowOf(rv, orderMsg).performClick(); // an order the user placed: the order's page
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("73001", order.getStringExtra("service_order_id"));
        rowOf(rv, demandMsg).performClick();
        Intent demand = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDemandInfoActivity.class.getName(), demand.getComponent().getClassName());
        // The demand page URL is the demand detail address with the target id.
        assertEquals(UrlConstant.MY_DEMAND_DETAIL + "?id=30001", demand.getStringExtra("DEMAND_INFO_URL"));
        rowOf(rv, authMsg).performClick(); // a company's verification
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyAuthActivity.class.getName(), auth.getComponent().getClassName());
        // The company verification screen receives the stored user info as an extra.
        assertTrue(auth.hasExtra("UserInfo"));
        // an account of neither type has no verification screen to open
        storeUserInfo("type", 0);
        rowOf(rv, authMsg).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void personalMessagesListDetailAndReply() {
        appLogin("13800000002");
        SystemMsgActivity system = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        // The personal message list is opened from the system message screen and built from the
        // intent it started.
        system.findViewById(R.id.tv_msg_list).performClick();
        MsgListActivity listActivity = Robolectric.buildActivity(MsgListActivity.class,
                shadowOf(system).getNextStartedActivity()).setup().get();
        RecyclerView rv = listActivity.findViewById(R.id.rv_msg);
        // Lays out the list so the row at position 0 is bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星河文化", text(row, R.id.tv_name));
        assertEquals("您好，想和您聊聊城市光影画册的加印事宜。", text(row, R.id.tv_title));

        row.performClick();
        Intent open = shadowOf(listActivity).getNextStartedActivity();
        // The detail receives the message id and a flag of 0.
        assertEquals("60004", open.getStringExtra("id"));
        assertEquals(0, open.getIntExtra("flag", -1));
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("星河文化", text(root, R.id.tv_name));
        assertEquals("您好，想和您聊聊城市光影画册的加印事宜。", text(root, R.id.tv_content));
        ((TextView) detail.findViewById(R.id.et_reply)).setText("好的，明天电话联系");
        // Sending a reply shows a toast and finishes the detail screen.
        detail.findViewById(R.id.tv_send).performClick();

        assertEquals("发送成功", lastToast());
        assertTrue(detail.isFinishing());
        // The newest message under user 10002 is the reply: it is sent from 10002 to 10001, the
        // sender of the message being answered.
        String reply = backend.latestId("message", "10002");
        assertEquals("好的，明天电话联系", backend.entity("message", reply).get("text").getAsString());
        assertEquals("10002", backend.entity("message", reply).get("sender").getAsString());
        assertEquals("10001", backend.entity("message", reply).get("receiver").getAsString());
    }

    @Test
    public void aRowTappedDuringARefreshOpensNothingAndAFailedRefreshStops() throws Exception {
        appLogin("13800000002");
        MsgListActivity listActivity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView rv = listActivity.findViewById(R.id.rv_msg);
        // The row is bound before the refresh starts, so it is still on screen when tapped.
        View row = rowOf(rv, "60004");
        TestScheduler network = new TestScheduler(); // the answer waits until triggered
        // Every later use of the io scheduler gets the test scheduler, so the refresh's request
        // stays queued until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        SwipeRefreshLayout refresh = listActivity.findViewById(R.id.srl_msg);
        // The spinner is set on by hand; refresh comes from AppTestBase.
        refresh.setRefreshing(true);
        refresh(refresh);

        row.performClick(); // still on screen, but its message went with the old page
        assertNull(shadowOf(listActivity).getNextStartedActivity());
        // The backend is stopped before the queued request runs, so it fails; the failure then
        // shows the network error toast and stops the spinner.
        backend.stop();
        network.triggerActions();
        assertEquals("网络异常", lastToast());
        assertFalse(refresh.isRefreshing());
    }
}
