/*
 * Part of the backend stand-in for tests: demands (market list, detail, my demands, edit, delete)
 * and demand deals (offering an IP for a demand).
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.obj;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.ok;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.page;
import static com.galdarix.ipauthorization.standin.backend.IpRoutes.newest;

/**
 * 需求：checkState 0 审核中、1 已通过、-1 未通过（MyDemandListActivity 的页签；不传为全部）。
 * 编辑时 type 为分类（静态数据 1 的 key），qualification、authorizationScope、isPublish 为对话框的位置（0 为不限）。
 * 需求合作：userId 需求方，ipUserId 提供IP的一方；cooperationInverseAppType 0 全部、1 洽谈中、2 合作中、3 未达成、4 已完结。
 */
final class DemandRoutes {

    private DemandRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("ipdemand/edit", r -> {
            Store.User me = r.user();
            String title = r.need("title", "请输入需求名称");
            String id = r.str("id");
            Store.Demand d;
            if (id == null || id.isEmpty()) {
                d = new Store.Demand();
                d.id = r.store.newId();
                d.userId = me.id;
                d.createTime = System.currentTimeMillis();
                r.store.seed.demands.add(d);
            } else {
                d = mine(r.store, me, id);
            }
            d.title = title;
            d.state = r.num("state", 1);
            d.type = r.num("type", 0);
            d.budget = r.num("budget", -1);
            d.qualification = r.num("qualification", 0);
            d.authorizationScope = r.num("authorizationScope", 0);
            d.isPublish = r.num("isPublish", 0);
            d.rightTypes = r.all("rightTypes");
            d.icons = new ArrayList<>();
            for (String icon : r.all("icons")) {
                d.icons.add(Store.path(icon));
            }
            d.timeLimitBegin = Store.dateOrMillis(r.str("timeLimitBegin"));
            d.timeLimitEnd = Store.dateOrMillis(r.str("timeLimitEnd"));
            d.shareValue = r.str("shareValue");
            d.checkState = 0;
            return ok();
        });
        s.route("ipdemand/del", r -> {
            Store.Demand d = mine(r.store, r.user(), r.str("demandId"));
            r.store.seed.demands.remove(d);
            r.store.seed.demandDeals.removeIf(deal -> deal.demandId.equals(d.id));
            return ok();
        });
        s.route("ipdemand/my/list", r -> {
            Store.User me = r.user();
            return page(r, demands(r.store, me.id, r.numOrNull("checkState")), d -> row(r.store, d));
        });
        // 会员主页的需求：别人的只给已通过的
        s.route("ipdemand/list", r -> {
            Store.User me = r.user();
            String userId = r.str("userId");
            boolean mine = userId == null || userId.isEmpty() || userId.equals(me.id);
            Integer checkState = mine ? r.numOrNull("checkState") : Integer.valueOf(1);
            return page(r, demands(r.store, mine ? me.id : userId, checkState), d -> row(r.store, d));
        });
        // 需求市场：qualificationParam、authorizationScopeParam、isPublishParam 为逗号分隔的可接受值，typeParam 为分类，rightTypeParam 为权利类型
        s.route("ipdemand/app/list", r -> {
            int checkState = r.num("checkState", 1);
            Set<String> qualifications = csv(r.str("qualificationParam"));
            Set<String> types = csv(r.str("typeParam"));
            Set<String> scopes = csv(r.str("authorizationScopeParam"));
            Set<String> publish = csv(r.str("isPublishParam"));
            Set<String> rights = csv(r.str("rightTypeParam"));
            List<Store.Demand> list = new ArrayList<>();
            for (Store.Demand d : newest(r.store.seed.demands)) {
                if (d.checkState == checkState && in(qualifications, d.qualification) && in(types, d.type)
                        && in(scopes, d.authorizationScope) && in(publish, d.isPublish)
                        && (rights == null || !java.util.Collections.disjoint(rights, d.rightTypes))) {
                    list.add(d);
                }
            }
            // 0 综合排序：合作多的在前；1 最新发布
            if (r.num("sortType", 0) == 0) {
                list.sort((a, b) -> deals(r.store, b) - deals(r.store, a));
            }
            return page(r, list, d -> row(r.store, d));
        });
        s.route("ipdemand/detail", r -> {
            Store.User me = r.user();
            Store.Demand d = Store.find(r.store.seed.demands, r.str("id"));
            if (d == null || !d.userId.equals(me.id) && d.checkState != 1) {
                throw new BackendStandIn.Fail("需求不存在");
            }
            return ok(detail(r.store, d));
        });
        registerDeals(s);
    }

    private static void registerDeals(BackendStandIn s) {
        // 为需求提供我的IP：id 为需求的 id（为已有的需求合作 id 时修改该申请）
        s.route("cooperationInverse/updateCooperationInverseById", r -> {
            Store.User me = r.user();
            String id = r.need("id", "请选择需求");
            Store.DemandDeal deal = Store.find(r.store.seed.demandDeals, id);
            Store.Ip ip = Store.find(r.store.seed.ips, r.need("ipIdInverse", "请选择IP"));
            if (ip == null || !ip.userId.equals(me.id)) {
                throw new BackendStandIn.Fail("只能提供自己的IP");
            }
            if (ip.state != 2 && ip.state != 4) {
                throw new BackendStandIn.Fail("该IP尚未通过审核");
            }
            if (deal == null) {
                Store.Demand d = Store.find(r.store.seed.demands, id);
                if (d == null || d.checkState != 1) {
                    throw new BackendStandIn.Fail("需求不存在");
                }
                if (d.userId.equals(me.id)) {
                    throw new BackendStandIn.Fail("不能对自己的需求申请合作");
                }
                deal = new Store.DemandDeal();
                deal.id = r.store.newId();
                deal.demandId = d.id;
                deal.userId = d.userId;
                deal.ipUserId = me.id;
                deal.state = 1;
                deal.createTime = System.currentTimeMillis();
                r.store.seed.demandDeals.add(deal);
                r.store.notify(d.userId, 5, deal.id, "您的需求「" + d.title + "」收到新的合作申请", me.id);
            } else if (!deal.ipUserId.equals(me.id)) {
                throw new BackendStandIn.Fail("无权修改该合作申请");
            }
            deal.ipId = ip.id;
            deal.applyReason = r.str("applyReason");
            deal.userAgent = r.str("userAgent");
            return ok();
        });
        s.route("cooperationInverse/appList", r -> {
            Store.User me = r.user();
            int state = r.num("cooperationInverseAppType", 0);
            List<Store.DemandDeal> list = new ArrayList<>();
            for (Store.DemandDeal deal : newest(r.store.seed.demandDeals)) {
                if (party(deal, me) && (state == 0 || deal.state == state)) {
                    list.add(deal);
                }
            }
            return page(r, list, deal -> dealRow(r.store, deal));
        });
        s.route("cooperationInverse/findCooperationInverseById", r -> {
            Store.User me = r.user();
            Store.DemandDeal deal = Store.find(r.store.seed.demandDeals, r.str("id"));
            if (deal == null || !party(deal, me)) {
                throw new BackendStandIn.Fail("合作不存在");
            }
            return ok(dealDetail(r.store, deal));
        });
    }

    /** 平台审核需求：通过 checkState=1，不通过 -1，并发 IP商城需求 消息 */
    static void review(Store store, String id, boolean pass) {
        Store.Demand d = Store.need(store.seed.demands, id, "需求不存在");
        d.checkState = pass ? 1 : -1;
        store.notify(d.userId, 4, d.id, "您的需求「" + d.title + "」" + (pass ? "已通过审核" : "未通过审核"), null);
    }

    /** 需求合作由需求方（或平台）改为 state（1..4），并通知提供IP的一方 */
    static void setDealState(Store store, String id, int state) {
        Store.DemandDeal deal = Store.need(store.seed.demandDeals, id, "合作不存在");
        deal.state = state;
        store.notify(deal.ipUserId, 5, deal.id, "您的需求合作申请状态：" + Store.name(Store.DEAL_STATES, state), deal.ipUserId);
    }

    private static String checkStateName(int checkState) {
        return checkState == 1 ? "已通过" : checkState == 0 ? "审核中" : "未通过";
    }

    /** DemandBean 的一行 */
    static JsonObject row(Store store, Store.Demand d) {
        return obj("id", d.id, "userId", d.userId, "title", d.title, "type", d.type,
                "classificationName", store.staticName("1", d.type), "budget", d.budget,
                "shareValue", IpRoutes.isNumber(d.shareValue) ? Float.parseFloat(d.shareValue.trim()) : 0,
                "timeLimitBegin", d.timeLimitBegin, "timeLimitEnd", d.timeLimitEnd, "checkState", d.checkState,
                "checkStateString", checkStateName(d.checkState), "userName", store.displayName(d.userId),
                "userAvatar", store.headImg(d.userId), "createTime", d.createTime);
    }

    /** DemandDetailBean 的 data */
    static JsonObject detail(Store store, Store.Demand d) {
        JsonObject o = row(store, d);
        List<JsonObject> rights = new ArrayList<>();
        for (String key : d.rightTypes) {
            rights.add(obj("rightType", Integer.valueOf(key), "name", store.staticName("2", key)));
        }
        List<JsonObject> icons = new ArrayList<>();
        for (String icon : d.icons) {
            icons.add(obj("url", Store.url(icon)));
        }
        JsonObject more = obj("isPublish", d.isPublish, "isPublishName", Store.name(Store.PUBLISH, d.isPublish),
                "qualification", d.qualification, "qualificationName", Store.name(Store.QUALIFICATIONS, d.qualification),
                "authorizationScope", d.authorizationScope,
                "authorizationScopeName", Store.name(Store.DEMAND_SCOPES, d.authorizationScope),
                "demandRightTypes", rights, "demandIcons", icons, "description", d.description, "state", d.state);
        for (String k : more.keySet()) {
            o.add(k, more.get(k));
        }
        return o;
    }

    /** DemandDealBean 的一行 */
    static JsonObject dealRow(Store store, Store.DemandDeal deal) {
        Store.Demand d = Store.find(store.seed.demands, deal.demandId);
        return obj("id", deal.id, "ipIdInverse", deal.ipId, "userId", deal.userId, "ipUserId", deal.ipUserId,
                "createBy", deal.ipUserId, "createTime", deal.createTime, "updateTime", deal.createTime,
                "cooperationApplyState", deal.state == 1 ? 1 : deal.state == 3 ? 3 : 2,
                "cooperationInverseState", deal.state, "applyReason", deal.applyReason,
                "ipDemandId", deal.demandId, "ipDemandtitle", d.title, "userName", store.displayName(deal.userId),
                "ipUserName", store.displayName(deal.ipUserId), "ipDemandType", String.valueOf(d.type),
                "ipDemandBudget", String.valueOf(d.budget),
                "cooperationInverseStateVO", obj("name", Store.name(Store.DEAL_STATES, deal.state), "value", String.valueOf(deal.state)));
    }

    /** DemandDealDeatailBean 的 data */
    static JsonObject dealDetail(Store store, Store.DemandDeal deal) {
        Store.Demand d = Store.find(store.seed.demands, deal.demandId);
        JsonObject vo = dealRow(store, deal);
        vo.remove("cooperationInverseStateVO");
        Store.User agent = agent(store, deal.userAgent);
        JsonObject more = obj("ipAgent", deal.userAgent, "ipAgentName", agent != null ? store.displayName(agent.id) : deal.userAgent,
                "securityFileSend", Store.url(deal.securityFile), "contractFileSend", Store.url(deal.contractFile));
        for (String k : more.keySet()) {
            vo.add(k, more.get(k));
        }
        List<JsonObject> files = new ArrayList<>();
        for (String file : deal.files) {
            files.add(obj("id", deal.id + "-" + files.size(), "cooperationInverseId", deal.id, "file", Store.url(file),
                    "createBy", deal.ipUserId, "createTime", deal.createTime));
        }
        List<JsonObject> rights = new ArrayList<>();
        for (String key : d.rightTypes) {
            rights.add(obj("name", store.staticName("2", key), "value", key));
        }
        Store.User owner = store.user(deal.userId);
        Store.User provider = store.user(deal.ipUserId);
        return obj("cooperationInverseVO", vo,
                "ipDemand", obj("id", d.id, "title", d.title, "type", d.type, "budget", d.budget,
                        "qualification", d.qualification, "isPublish", d.isPublish, "authorizationScope", d.authorizationScope,
                        "timeLimitBegin", d.timeLimitBegin, "timeLimitEnd", d.timeLimitEnd, "description", d.description,
                        "createTime", d.createTime, "userId", d.userId, "checkState", d.checkState, "state", d.state),
                "userIntro", owner == null ? null : owner.info.intro, "ipUserIntro", provider == null ? null : provider.info.intro,
                "cooperationInverseDatumList", files, "demandRightTypes", rights);
    }

    private static Store.User agent(Store store, String code) {
        for (Store.User u : store.seed.users) {
            if (code != null && code.equals(u.inviteCode)) {
                return u;
            }
        }
        return null;
    }

    private static boolean party(Store.DemandDeal deal, Store.User me) {
        return me.id.equals(deal.userId) || me.id.equals(deal.ipUserId);
    }

    private static int deals(Store store, Store.Demand d) {
        int n = 0;
        for (Store.DemandDeal deal : store.seed.demandDeals) {
            n += deal.demandId.equals(d.id) ? 1 : 0;
        }
        return n;
    }

    private static List<Store.Demand> demands(Store store, String userId, Integer checkState) {
        List<Store.Demand> list = new ArrayList<>();
        for (Store.Demand d : newest(store.seed.demands)) {
            if (d.userId.equals(userId) && (checkState == null || d.checkState == checkState)) {
                list.add(d);
            }
        }
        return list;
    }

    private static Store.Demand mine(Store store, Store.User me, String id) {
        Store.Demand d = Store.need(store.seed.demands, id, "需求不存在");
        if (!d.userId.equals(me.id)) {
            throw new BackendStandIn.Fail("无权操作该需求");
        }
        return d;
    }

    /** 逗号分隔的值；为空时 null（不筛选） */
    private static Set<String> csv(String value) {
        return value == null || value.trim().isEmpty() ? null : new HashSet<>(Arrays.asList(value.trim().split("\\s*,\\s*")));
    }

    private static boolean in(Set<String> set, int value) {
        return set == null || set.contains(String.valueOf(value));
    }
}
