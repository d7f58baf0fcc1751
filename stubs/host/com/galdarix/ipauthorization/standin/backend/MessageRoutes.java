/*
 * Part of the backend stand-in for tests: system and personal messages, feedback, and the chat's
 * token and user info.
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.obj;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.ok;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.page;
import static com.galdarix.ipauthorization.standin.backend.IpRoutes.newest;

/**
 * 消息：message/findMessageList 的 flag 1 为系统消息（带已读状态），2 为已读的系统消息，其它（如 0）为个人消息。
 * 个人消息的 receiverType 以看的人为准：1 为发给我的（显示发送者），2 为我发的（显示接收者）。
 * 聊天 token 为 "用户id:随机串"，冒号前即聊天的用户 id。
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendStandIn s) {
        // 我的系统消息（最新的在最后，会话列表的系统消息头显示它）与其中未读的条数 count
        s.route("message/count/unread2", r -> {
            Store.User me = r.user();
            List<JsonObject> mine = new ArrayList<>();
            int unread = 0;
            List<Store.Message> all = newest(r.store.seed.messages);
            for (int i = all.size() - 1; i >= 0; i--) {
                Store.Message m = all.get(i);
                if (m.system && me.id.equals(m.receiver)) {
                    mine.add(obj("id", m.id, "msgText", m.text, "createTime", m.createTime));
                    unread += m.isRead == 0 ? 1 : 0;
                }
            }
            JsonObject o = ok(mine);
            o.addProperty("count", unread);
            return o;
        });
        s.route("message/findMessageList", r -> {
            Store.User me = r.user();
            int flag = r.num("flag", 1);
            List<Store.Message> list = new ArrayList<>();
            for (Store.Message m : newest(r.store.seed.messages)) {
                boolean system = m.system && me.id.equals(m.receiver) && (flag == 1 || flag == 2 && m.isRead == 1);
                boolean personal = !m.system && flag != 1 && flag != 2 && (me.id.equals(m.sender) || me.id.equals(m.receiver));
                if (system || personal) {
                    list.add(m);
                }
            }
            return page(r, list, m -> row(r.store, m, me));
        });
        s.route("message/changMessageIsRead", r -> {
            Store.User me = r.user();
            visible(r.store, me, r.str("id")).isRead = r.num("isRead", 1);
            return ok();
        });
        s.route("message/findMessageById", r -> {
            Store.User me = r.user();
            return ok(row(r.store, visible(r.store, me, r.str("id")), me));
        });
        // 回复：id 为所回复的消息；接收者为参数 receiver（是别的用户时），否则为原消息的另一方
        s.route("message/replyMessage", r -> {
            Store.User me = r.user();
            Store.Message parent = visible(r.store, me, r.str("id"));
            String text = r.need("msgText", "请输入回复内容");
            String receiver = r.str("receiver");
            if (receiver == null || receiver.equals(me.id) || r.store.user(receiver) == null) {
                receiver = me.id.equals(parent.sender) ? parent.receiver : parent.sender;
            }
            r.store.personal(me.id, receiver, parent.enumType, parent.typeName, text, parent.id);
            return ok();
        });
        // 意见反馈（messageEnumType 200）：secondParam 为内容（firstParam 为联系电话）；作为个人消息发给平台
        s.route("message/saveMessage", r -> {
            Store.User me = r.user();
            int type = r.num("messageEnumType", 200);
            String text = r.need("secondParam", "请输入反馈内容");
            r.store.personal(me.id, Store.PLATFORM_USER, type, type == 200 ? "意见反馈" : "个人消息", text, null);
            return ok();
        });
        s.route("realMessage/getToken", r -> {
            Store.User u = r.store.user(r.str("id"));
            if (u == null) {
                throw new BackendStandIn.Fail("用户不存在");
            }
            return ok(u.id + ":" + Long.toString(Math.abs(r.store.random.nextLong()), 36));
        });
        s.route("realMessage/findIpAuthorId", r -> {
            Store.User u = r.store.user(r.str("id"));
            if (u == null) {
                throw new BackendStandIn.Fail("用户不存在");
            }
            return ok(obj("id", u.id, "ipAuthorName", r.store.displayName(u.id), "headImg", r.store.headImg(u.id)));
        });
    }

    /** 我收到的系统消息，或我发出、收到的个人消息 */
    private static Store.Message visible(Store store, Store.User me, String id) {
        Store.Message m = Store.find(store.seed.messages, id);
        if (m == null || !me.id.equals(m.receiver) && (m.system || !me.id.equals(m.sender))) {
            throw new BackendStandIn.Fail("消息不存在");
        }
        return m;
    }

    /** MsgBean 的一行，也是 MsgDetailBean 的 data */
    private static JsonObject row(Store store, Store.Message m, Store.User me) {
        return obj("id", m.id, "messageEnumType", obj("value", String.valueOf(m.enumType), "name", m.typeName),
                "messageTypeName", m.typeName, "msgText", m.text, "particularsId", m.particularsId, "ipUserId", m.ipUserId,
                "senderType", m.system ? 1 : 2, "senderName", m.system ? "系统消息" : store.displayName(m.sender),
                "senderHeadImg", store.headImg(m.sender), "receiverType", me.id.equals(m.receiver) ? 1 : 2,
                "receiverName", store.displayName(m.receiver), "receiverHeadImg", store.headImg(m.receiver),
                "createTime", m.createTime, "isRead", m.isRead, "sender", m.sender, "receiver", m.receiver,
                "parentId", m.parentId);
    }
}
