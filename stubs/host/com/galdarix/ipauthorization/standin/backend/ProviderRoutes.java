/*
 * Part of the backend stand-in for tests: service providers, their services (prices by level and
 * period) and cases, and service orders as demander and as provider.
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.obj;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.ok;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.page;
import static com.galdarix.ipauthorization.standin.backend.IpRoutes.newest;

/**
 * 服务商与服务订单。订单状态：1 待接单，2、3 待付款，4 服务中，5 待确认，6 已完成，7 已取消。
 * 改状态的 cooperationInverseState 即新状态（ServiceOrderSubFragment：7 取消，6 确认完成，1 重新发起）。
 * 页签（cooperationAppTypes）：需求方 0 全部、1 待付款、2 待完成、3 已完成、4 已取消；服务方 0 全部、1 待接单、2 待付款、3 待完成、4 已完成。
 */
final class ProviderRoutes {

    private static final int[][] DEMANDER_TABS = {null, {1, 2, 3}, {4, 5}, {6}, {7}};
    private static final int[][] PROVIDER_TABS = {null, {1}, {2, 3}, {4, 5}, {6}};
    /** 需求方可做的改动：{原状态, 新状态} */
    private static final int[][] DEMANDER_MOVES = {{1, 7}, {2, 7}, {3, 7}, {5, 6}, {7, 1}};
    /** 服务方可做的改动：接单、取消、服务完成 */
    private static final int[][] PROVIDER_MOVES = {{1, 2}, {1, 7}, {2, 7}, {3, 7}, {4, 5}};

    private ProviderRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("serviceCopyright/company/list", r -> {
            String userId = r.str("userId");
            String keywords = r.str("keywords") == null ? "" : r.str("keywords").trim();
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : r.store.seed.users) {
                List<Store.Service> services = services(r.store, u.id);
                boolean match = keywords.isEmpty() || contains(r.store.displayName(u.id), keywords) || contains(u.info.intro, keywords);
                for (Store.Service service : services) {
                    match |= contains(service.serviceName, keywords);
                }
                if (!services.isEmpty() && match && (userId == null || userId.isEmpty() || userId.equals(u.id))) {
                    list.add(u);
                }
            }
            return page(r, list, u -> {
                List<JsonObject> services = new ArrayList<>();
                for (Store.Service service : services(r.store, u.id)) {
                    services.add(obj("id", service.id, "serviceName", service.serviceName,
                            "thumbnail", Store.url(service.thumbnail), "serviceCopyrightTypes", prices(service)));
                }
                return obj("userId", u.id, "userName", r.store.displayName(u.id), "headImg", r.store.headImg(u.id),
                        "intro", u.info.intro, "serviceCopyrights", services);
            });
        });
        s.route("serviceCopyright/list", r -> page(r, services(r.store, r.str("userId")), service -> obj("id", service.id,
                "serviceName", service.serviceName, "serviceTypeName", service.serviceTypeName,
                "thumbnail", Store.url(service.thumbnail), "volume", service.volume, "serviceCopyrightTypes", prices(service))));
        s.route("serviceCopyright/detail", r -> {
            Store.Service service = Store.need(r.store.seed.services, r.str("id"), "服务不存在");
            Store.User provider = r.store.user(service.userId);
            return ok(obj("id", service.id, "serviceName", service.serviceName, "serviceTypeName", service.serviceTypeName,
                    "thumbnail", Store.url(service.thumbnail), "intro", service.intro, "volume", service.volume,
                    "userId", service.userId, "userName", r.store.displayName(service.userId),
                    "userHeadimg", r.store.headImg(service.userId), "userIntro", provider == null ? null : provider.info.intro,
                    "serviceCopyrightTypes", prices(service)));
        });
        s.route("serviceCopyright/case/list", r -> {
            List<Store.Case> list = new ArrayList<>();
            for (Store.Case c : r.store.seed.cases) {
                if (c.userId.equals(r.str("userId"))) {
                    list.add(c);
                }
            }
            return page(r, list, c -> obj("id", c.id, "title", c.title, "thumbnail", Store.url(c.thumbnail)));
        });
        s.route("serviceCopyright/case/detail", r -> {
            Store.Case c = Store.need(r.store.seed.cases, r.str("id"), "案例不存在");
            return ok(obj("id", c.id, "userId", c.userId, "title", c.title, "thumbnail", Store.url(c.thumbnail), "content", c.content));
        });
        registerOrders(s);
    }

    private static void registerOrders(BackendStandIn s) {
        // 下单：服务与所选的级别、周期（copyrightTypeId）；价格以服务的报价为准
        s.route("cooperationCopyright/updateCooperationCopyrightById", r -> {
            Store.User me = r.user();
            Store.Service service = Store.need(r.store.seed.services, r.str("copyrightId"), "服务不存在");
            Store.Price price = Store.need(service.prices, r.str("copyrightTypeId"), "请选择级别或者周期");
            if (service.userId.equals(me.id)) {
                throw new BackendStandIn.Fail("不能购买自己的服务");
            }
            Store.Order o = new Store.Order();
            o.id = r.store.newId();
            o.userId = me.id;
            o.providerId = service.userId;
            o.serviceId = service.id;
            o.priceId = price.id;
            o.copyrightName = service.serviceName;
            o.copyrightPrice = String.format("%.2f", price.price);
            o.remark = r.str("cooperationRemark");
            o.state = 1;
            o.createTime = System.currentTimeMillis();
            r.store.seed.orders.add(o);
            r.store.notify(o.providerId, 7, o.id, "您收到新的服务订单「" + o.copyrightName + "」", o.providerId);
            return ok();
        });
        s.route("cooperationCopyright/appCurrentUserList", r -> orders(r, false, DEMANDER_TABS));
        s.route("cooperationCopyright/appCurrentUserListProvider", r -> orders(r, true, PROVIDER_TABS));
        s.route("cooperationCopyright/findCooperationCopyrightById", r -> {
            Store.User me = r.user();
            Store.Order o = Store.find(r.store.seed.orders, r.str("id"));
            if (o == null || !me.id.equals(o.userId) && !me.id.equals(o.providerId)) {
                throw new BackendStandIn.Fail("订单不存在");
            }
            return ok(detail(r.store, o));
        });
        s.route("cooperationCopyright/changCooperationCopyrightStateCancleOrSucessById", r -> {
            Store.User me = r.user();
            Store.Order o = Store.find(r.store.seed.orders, r.str("id"));
            if (o == null || !me.id.equals(o.userId) && !me.id.equals(o.providerId)) {
                throw new BackendStandIn.Fail("订单不存在");
            }
            int state = r.num("cooperationInverseState", 0);
            boolean allowed = false;
            for (int[] move : me.id.equals(o.userId) ? DEMANDER_MOVES : PROVIDER_MOVES) {
                allowed |= move[0] == o.state && move[1] == state;
            }
            if (!allowed) {
                throw new BackendStandIn.Fail("当前订单状态不能进行该操作");
            }
            setOrderState(r.store, o.id, state);
            return ok();
        });
        s.route("cooperationCopyright/findStatistics", r -> {
            int[] n = counts(r.store, r.user(), false);
            return ok(obj("totalCooperationCopyright", n[0], "unpayCooperationCopyright", n[1] + n[2] + n[3],
                    "unFinishCooperationCopyright", n[4] + n[5], "finishCooperationCopyright", n[6],
                    "cancelCooperationCopyright", n[7]));
        });
        s.route("cooperationCopyright/findStatisticsProvider", r -> {
            int[] n = counts(r.store, r.user(), true);
            return ok(obj("totalCooperationCopyrightProvider", n[0], "unAcceptCooperationCopyrightProvider", n[1],
                    "unpayCooperationCopyrightProvider", n[2] + n[3], "unFinishCooperationCopyrightProvider", n[4] + n[5],
                    "finishCooperationCopyrightProvider", n[6]));
        });
    }

    /** 订单改为 state（1..7）并通知另一方；完成时服务成交量加一 */
    static void setOrderState(Store store, String id, int state) {
        Store.Order o = Store.need(store.seed.orders, id, "订单不存在");
        if (state < 1 || state > 7) {
            throw new BackendStandIn.Fail("订单状态不正确：" + state);
        }
        o.state = state;
        if (state == 6) {
            Store.Service service = Store.find(store.seed.services, o.serviceId);
            if (service != null) {
                service.volume++;
            }
        }
        String text = "服务订单「" + o.copyrightName + "」状态：" + Store.ORDER_STATES[state];
        store.notify(o.userId, 7, o.id, text, o.providerId);
        store.notify(o.providerId, 7, o.id, text, o.providerId);
    }

    private static JsonObject orders(BackendStandIn.Req r, boolean asProvider, int[][] tabs) {
        Store.User me = r.user();
        int tab = r.num("cooperationAppTypes", 0);
        int[] states = tab >= 0 && tab < tabs.length ? tabs[tab] : null;
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : newest(r.store.seed.orders)) {
            if (me.id.equals(asProvider ? o.providerId : o.userId)
                    && (states == null || Arrays.stream(states).anyMatch(st -> st == o.state))) {
                list.add(o);
            }
        }
        return page(r, list, o -> row(r.store, o));
    }

    /** 各状态的订单数，[0] 为全部 */
    private static int[] counts(Store store, Store.User me, boolean asProvider) {
        int[] n = new int[8];
        for (Store.Order o : store.seed.orders) {
            if (me.id.equals(asProvider ? o.providerId : o.userId)) {
                n[0]++;
                n[o.state]++;
            }
        }
        return n;
    }

    /** ServiceOrderBean 的一行 */
    private static JsonObject row(Store store, Store.Order o) {
        Store.Service service = Store.find(store.seed.services, o.serviceId);
        Store.User user = store.user(o.userId);
        Store.User provider = store.user(o.providerId);
        return obj("id", o.id, "userId", o.userId, "userName", store.displayName(o.userId), "userType", user.type,
                "copyrightUserName", store.displayName(o.providerId), "copyrightUserType", provider.type,
                "copyrightName", o.copyrightName, "copyrightPrice", o.copyrightPrice,
                "thumbnail", service == null ? null : Store.url(service.thumbnail), "createTime", o.createTime,
                "cooperationInverseState", o.state,
                "cooperationInverseStateEnum", obj("name", Store.ORDER_STATES[o.state], "value", String.valueOf(o.state)));
    }

    /** ServiceOrderDetailBean 的 data */
    private static JsonObject detail(Store store, Store.Order o) {
        JsonObject json = row(store, o);
        Store.Service service = Store.find(store.seed.services, o.serviceId);
        Store.Price price = service == null ? null : Store.find(service.prices, o.priceId);
        JsonObject more = obj("copyrightId", o.serviceId, "copyrightUserId", o.providerId, "copyrightTypeId", o.priceId,
                "cooperationRemark", o.remark, "scope", price == null ? null : price.scope,
                "scopeName", price == null ? null : Store.name(Store.SCOPE_LEVELS, price.scope),
                "type", price == null ? null : price.type);
        for (String k : more.keySet()) {
            json.add(k, more.get(k));
        }
        return json;
    }

    private static List<JsonObject> prices(Store.Service service) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Price p : service.prices) {
            list.add(obj("id", p.id, "copyrightId", service.id, "scope", p.scope,
                    "scopeName", Store.name(Store.SCOPE_LEVELS, p.scope), "type", p.type, "price", p.price));
        }
        return list;
    }

    private static List<Store.Service> services(Store store, String userId) {
        List<Store.Service> list = new ArrayList<>();
        for (Store.Service service : store.seed.services) {
            if (service.userId.equals(userId)) {
                list.add(service);
            }
        }
        return list;
    }

    private static boolean contains(String text, String keywords) {
        return text != null && text.contains(keywords);
    }
}
