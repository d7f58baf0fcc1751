/*
 * Part of the backend stand-in for tests: IPs (market, detail, my IPs, publish, online/offline),
 * the dashboard counts, IP deals (cooperation applications) and disputes.
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.obj;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.ok;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.page;

/**
 * IP：状态 0 草稿、1 审核中、2 待上线、3 未通过、4 已上线（ipStateVO.value，MyIpInfoActivity 按它给出按钮）。
 * 我的IP列表的 ipState（MyIpListActivity）：0 全部、1 已上线、2 审核中、3 草稿、4 待上线、5 未通过。
 * IP合作的 dashboardState（SubDealFragment）：0 全部、1 洽谈中、2 合作中、3 未达成、4 已完结。
 */
final class IpRoutes {

    /** 我的IP列表的 ipState → IP状态；null 为全部 */
    private static final Integer[] MY_IP_FILTER = {null, 4, 1, 0, 2, 3};

    private IpRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("ipPortal/recommendList", r -> {
            List<Store.Ip> list = online(r.store);
            list.sort(Comparator.comparing((Store.Ip ip) -> !ip.recommend).thenComparing(ip -> -ip.createTime));
            return page(r, list, ip -> row(r.store, ip));
        });
        s.route("ipPortal/list", r -> page(r, online(r.store), ip -> row(r.store, ip)));
        s.route("ipPortal/appMultiParamList", r -> {
            Set<String> classes = keys(r.str("classificationObj"));
            Set<String> scopes = keys(r.str("authorityScopeObj"));
            Set<String> natures = keys(r.str("natureObj"));
            Set<String> rights = keys(r.str("rightTypeObj"));
            int sort = r.num("sortType", 0);
            List<Store.Ip> list = new ArrayList<>();
            for (Store.Ip ip : online(r.store)) {
                boolean anyRight = rights == null;
                for (Store.Right right : ip.rightTypes) {
                    anyRight |= rights != null && rights.contains(right.key);
                }
                if (in(classes, ip.classification) && in(scopes, ip.authorityScope) && in(natures, ip.nature) && anyRight
                        && (sort != 2 || ip.cooperable) && (sort != 3 || ip.joint)) {
                    list.add(ip);
                }
            }
            // 0 综合排序（推荐在前），1 最新发布，2 可合作，3 可联名，4 吐槽最多
            if (sort == 0) {
                list.sort(Comparator.comparing((Store.Ip ip) -> !ip.recommend));
            } else if (sort == 4) {
                list.sort(Comparator.comparing((Store.Ip ip) -> -ip.complaints));
            }
            return page(r, list, ip -> row(r.store, ip));
        });
        s.route("ipPortal/findIpById", r -> {
            Store.Ip ip = Store.find(r.store.seed.ips, r.str("id"));
            if (ip == null || ip.state != 4) {
                throw new BackendStandIn.Fail("IP不存在或未上线");
            }
            return ok(detail(r.store, ip));
        });
        s.route("ip/findIpById", r -> {
            Store.User me = r.user();
            Store.Ip ip = Store.find(r.store.seed.ips, r.str("id"));
            if (ip == null || !ip.userId.equals(me.id) && ip.state != 4) {
                throw new BackendStandIn.Fail("IP不存在或未上线");
            }
            return ok(detail(r.store, ip));
        });
        s.route("ip/appCurrentList", r -> {
            Store.User me = r.user();
            String userId = r.str("userId");
            boolean mine = userId == null || userId.isEmpty() || userId.equals(me.id);
            int filter = r.num("ipState", 0);
            Integer state = !mine ? Integer.valueOf(4) : filter >= 0 && filter < MY_IP_FILTER.length ? MY_IP_FILTER[filter] : null;
            List<Store.Ip> list = new ArrayList<>();
            for (Store.Ip ip : newest(r.store.seed.ips)) {
                if (ip.userId.equals(mine ? me.id : userId) && (state == null || ip.state == state)) {
                    list.add(ip);
                }
            }
            return page(r, list, ip -> row(r.store, ip));
        });
        s.route("ip/updateIpById", r -> {
            Store.User me = r.user();
            int isSubmit = r.num("isSubmit", 0);
            boolean submit = isSubmit == 1 || isSubmit == 20;
            if (submit) {
                r.need("name", "请输入IP名称");
            }
            String id = r.str("id");
            Store.Ip ip;
            if (id == null || id.isEmpty()) {
                ip = new Store.Ip();
                ip.id = r.store.newId();
                ip.userId = me.id;
                ip.createTime = System.currentTimeMillis();
                r.store.seed.ips.add(ip);
            } else {
                ip = mine(r.store, me, id);
                if (ip.state == 4) {
                    throw new BackendStandIn.Fail("已上线的IP请先下线再修改");
                }
            }
            ip.isSubmit = isSubmit;
            ip.state = submit ? 1 : 0;
            ip.name = r.str("name");
            ip.nature = r.numOrNull("nature");
            ip.obligee = r.str("obligee");
            ip.classification = r.numOrNull("classification");
            ip.timeUp = Store.dateOrMillis(r.str("timeUp"));
            ip.timeDown = Store.dateOrMillis(r.str("timeDown"));
            ip.authorityScope = r.numOrNull("authorityScope");
            ip.rightTypes = new ArrayList<>();
            for (JsonElement e : array(r.str("ipRightType"))) {
                Store.Right right = new Store.Right();
                right.key = e.getAsJsonObject().get("key").getAsString();
                right.intro = e.getAsJsonObject().has("intro") ? e.getAsJsonObject().get("intro").getAsString() : null;
                ip.rightTypes.add(right);
            }
            ip.thumbnail = Store.path(r.str("thumbnail"));
            ip.aptitude = Store.path(r.str("aptitude"));
            ip.samples = new ArrayList<>();
            for (String sample : r.all("sample")) {
                ip.samples.add(Store.path(sample));
            }
            ip.summary = r.str("summary");
            return ok(ip.id);
        });
        s.route("ip/deleteIpById", r -> {
            Store.Ip ip = mine(r.store, r.user(), r.str("id"));
            if (ip.state == 4) {
                throw new BackendStandIn.Fail("已上线的IP请先下线");
            }
            for (Store.IpDeal deal : r.store.seed.ipDeals) {
                if (deal.ipId.equals(ip.id)) {
                    throw new BackendStandIn.Fail("该IP已有合作，不能删除");
                }
            }
            r.store.seed.ips.remove(ip);
            return ok();
        });
        s.route("ip/onLineIpById", r -> {
            Store.Ip ip = mine(r.store, r.user(), r.str("id"));
            if (ip.state != 2) {
                throw new BackendStandIn.Fail("该IP当前不能上线");
            }
            for (String k : new String[]{"ipOnlineAuthorizeContents", "ipOnlineAuthorizeCategorys", "ipOnlineCooperRate",
                    "ipOnlineProductPrice", "shareValue"}) {
                ip.online.put(k, r.str(k));
            }
            if (isNumber(r.str("shareValue"))) {
                ip.shareValue = r.str("shareValue").trim();
            }
            if (isNumber(r.str("ipOnlineProductPrice"))) {
                ip.price = r.str("ipOnlineProductPrice").trim();
            }
            ip.state = 4;
            return ok();
        });
        s.route("ip/offLineIpById", r -> {
            Store.Ip ip = mine(r.store, r.user(), r.str("id"));
            if (ip.state != 4) {
                throw new BackendStandIn.Fail("该IP未上线");
            }
            ip.state = 2;
            return ok();
        });
        s.route("dashboard/findDashboard", r -> ok(dashboard(r.store, r.user())));
        registerDeals(s);
    }

    private static void registerDeals(BackendStandIn s) {
        s.route("cooperation/apply", r -> {
            Store.User me = r.user();
            Store.Ip ip = Store.find(r.store.seed.ips, r.str("ipId"));
            if (ip == null || ip.state != 4) {
                throw new BackendStandIn.Fail("IP不存在或未上线");
            }
            if (ip.userId.equals(me.id)) {
                throw new BackendStandIn.Fail("不能申请自己的IP");
            }
            Store.IpDeal deal = new Store.IpDeal();
            deal.describes = r.need("describes", "请输入描述");
            deal.id = r.store.newId();
            deal.ipId = ip.id;
            deal.userId = me.id;
            deal.ipUserId = ip.userId;
            deal.type = r.num("type", 0);
            deal.inputOutput = r.str("inputOutput");
            deal.authoTimeUp = Store.dateOrMillis(r.str("authoTimeUp"));
            deal.authoTimeDown = Store.dateOrMillis(r.str("authoTimeDown"));
            for (JsonElement e : array(r.str("categories"))) {
                deal.categories.add(e.getAsJsonObject().get("categoryType").getAsString());
            }
            for (JsonElement e : array(r.str("rightTypes"))) {
                Store.Right right = new Store.Right();
                right.key = e.getAsJsonObject().get("rightType").getAsString();
                right.intro = e.getAsJsonObject().has("intro") ? e.getAsJsonObject().get("intro").getAsString() : null;
                deal.rights.add(right);
            }
            deal.userAgent = r.str("userAgent");
            deal.state = 1;
            deal.createTime = System.currentTimeMillis();
            r.store.seed.ipDeals.add(deal);
            r.store.notify(ip.userId, 3, deal.id, "您的IP「" + ip.name + "」收到新的合作申请", ip.userId);
            return ok();
        });
        s.route("cooperation/list", r -> {
            Store.User me = r.user();
            int state = r.num("dashboardState", 0);
            List<Store.IpDeal> list = new ArrayList<>();
            for (Store.IpDeal deal : newest(r.store.seed.ipDeals)) {
                if (party(deal, me) && (state == 0 || deal.state == state)) {
                    list.add(deal);
                }
            }
            return page(r, list, deal -> dealRow(r.store, deal));
        });
        s.route("cooperation/detail", r -> {
            Store.User me = r.user();
            Store.IpDeal deal = Store.find(r.store.seed.ipDeals, r.str("cooperationId"));
            if (deal == null || !party(deal, me)) {
                throw new BackendStandIn.Fail("合作不存在");
            }
            return ok(dealDetail(r.store, deal));
        });
        // 可发起纠纷的合作：我参与的、未终止（未达成以外）的IP合作
        s.route("assist/cooperationList", r -> {
            Store.User me = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (Store.IpDeal deal : newest(r.store.seed.ipDeals)) {
                if (party(deal, me) && deal.state != 3) {
                    list.add(dealRow(r.store, deal));
                }
            }
            return ok(list);
        });
        s.route("assist/updateAssistById", r -> {
            Store.User me = r.user();
            Store.IpDeal deal = Store.find(r.store.seed.ipDeals, r.str("cooperationId"));
            if (deal == null || !party(deal, me)) {
                throw new BackendStandIn.Fail("合作不存在");
            }
            Store.Dispute d = new Store.Dispute();
            d.mark = r.need("assistMark", "请输入纠纷描述");
            d.id = r.store.newId();
            d.cooperationId = deal.id;
            d.ipId = deal.ipId;
            d.ipAuthorId = deal.ipUserId;
            d.ipRequireId = deal.userId;
            d.creatorId = me.id;
            d.category = r.num("assistType", 0);
            d.createTime = System.currentTimeMillis();
            r.store.seed.disputes.add(d);
            return ok();
        });
        // 结束纠纷：转为已处理（1）
        s.route("assist/deleteAssistById", r -> {
            Store.User me = r.user();
            Store.Dispute d = Store.find(r.store.seed.disputes, r.str("id"));
            if (d == null || !me.id.equals(d.ipAuthorId) && !me.id.equals(d.ipRequireId)) {
                throw new BackendStandIn.Fail("纠纷不存在");
            }
            d.state = 1;
            return ok();
        });
        // type：0 待处理，1 已处理，其它为全部
        s.route("assist/list", r -> {
            Store.User me = r.user();
            int state = r.num("type", -1);
            List<Store.Dispute> list = new ArrayList<>();
            for (Store.Dispute d : newest(r.store.seed.disputes)) {
                if ((me.id.equals(d.ipAuthorId) || me.id.equals(d.ipRequireId)) && (state != 0 && state != 1 || d.state == state)) {
                    list.add(d);
                }
            }
            String[] categories = {"", "IP权属争议", "未经授权使用", "超越授权范围", "其他"};
            return page(r, list, d -> {
                Store.Ip ip = Store.find(r.store.seed.ips, d.ipId);
                return obj("id", d.id, "type", d.creatorId.equals(d.ipAuthorId) ? 1 : 2, "cooperationId", d.cooperationId,
                        "ipId", d.ipId, "ipName", ip == null ? null : ip.name,
                        "ipAuthorName", r.store.displayName(d.ipAuthorId), "ipRequireName", r.store.displayName(d.ipRequireId),
                        "assistMark", d.mark, "assistType", d.category, "assistTypeName", Store.name(categories, d.category),
                        "createTime", d.createTime,
                        "assistStateVO", obj("name", d.state == 0 ? "待处理" : "已结束", "value", String.valueOf(d.state)));
            });
        });
    }

    /** 平台审核IP：通过转待上线（2），不通过转未通过（3），并发 IP资产 消息 */
    static void review(Store store, String id, boolean pass) {
        Store.Ip ip = Store.need(store.seed.ips, id, "IP不存在");
        if (ip.state != 1) {
            throw new BackendStandIn.Fail("该IP不在审核中");
        }
        ip.state = pass ? 2 : 3;
        store.notify(ip.userId, 2, ip.id, "您的IP「" + ip.name + "」" + (pass ? "已通过审核，可以上线了" : "未通过审核"), ip.userId);
    }

    /** IP合作由对方（或平台）改为 state（1..4），并通知申请方 */
    static void setDealState(Store store, String id, int state) {
        Store.IpDeal deal = Store.need(store.seed.ipDeals, id, "合作不存在");
        deal.state = state;
        store.notify(deal.userId, 3, deal.id, "您的合作申请状态：" + Store.name(Store.DEAL_STATES, state), deal.ipUserId);
    }

    static JsonObject dashboard(Store store, Store.User me) {
        int[] ip = new int[5];
        int ips = 0;
        for (Store.Ip i : store.seed.ips) {
            if (i.userId.equals(me.id)) {
                ips++;
                ip[i.state]++;
            }
        }
        int[] deal = new int[5];
        int cooperationIp = 0;
        for (Store.IpDeal d : store.seed.ipDeals) {
            if (party(d, me)) {
                deal[0]++;
                deal[d.state]++;
                cooperationIp += d.ipUserId.equals(me.id) ? 1 : 0;
            }
        }
        int[] demand = new int[3];
        int demands = 0;
        for (Store.Demand d : store.seed.demands) {
            if (d.userId.equals(me.id)) {
                demands++;
                demand[d.checkState + 1]++;
            }
        }
        int[] inverse = new int[5];
        for (Store.DemandDeal d : store.seed.demandDeals) {
            if (me.id.equals(d.userId) || me.id.equals(d.ipUserId)) {
                inverse[0]++;
                inverse[d.state]++;
            }
        }
        return obj("totalIp", ips, "tempIp", ip[0], "checkingIp", ip[1], "waitOnLineIp", ip[2], "noCheckedIp", ip[3],
                "onLineIp", ip[4], "checkedIp", ip[2] + ip[4], "cooperationIp", cooperationIp,
                "totalCooperation", deal[0], "talkingCooperation", deal[1], "doingCooperation", deal[2],
                "cancelCooperation", deal[3], "finishCooperation", deal[4],
                "totalDemand", demands, "failDemand", demand[0], "checkingDemand", demand[1], "checkedDemand", demand[2],
                "totalCooperationInverse", inverse[0], "talkingCooperationInverse", inverse[1],
                "doingCooperationInverse", inverse[2], "cancelCooperationInverse", inverse[3],
                "finishCooperationInverse", inverse[4]);
    }

    /** IpBean 的一行 */
    static JsonObject row(Store store, Store.Ip ip) {
        return obj("id", ip.id, "userId", ip.userId, "name", ip.name, "summary", ip.summary,
                "thumbnail", Store.url(ip.thumbnail), "memberName", store.displayName(ip.userId),
                "ipUserHeadImage", store.headImg(ip.userId), "shareValue", ip.shareValue,
                "curTimeDif", timeDif(ip.createTime), "timeUp", ip.timeUp, "timeDown", ip.timeDown,
                "ipStateVO", obj("name", Store.IP_STATES[ip.state], "value", String.valueOf(ip.state)),
                "classificationVO", obj("name", store.staticName("1", ip.classification)),
                "authorityScopeVO", obj("name", Store.name(Store.IP_SCOPES, ip.authorityScope)),
                "natureVO", obj("name", Store.name(Store.NATURES, ip.nature)));
    }

    /** IpDetailBean 的 data */
    static JsonObject detail(Store store, Store.Ip ip) {
        JsonObject o = row(store, ip);
        List<String> samples = new ArrayList<>();
        for (String sample : ip.samples) {
            samples.add(Store.url(sample));
        }
        List<JsonObject> rights = new ArrayList<>();
        for (Store.Right right : ip.rightTypes) {
            rights.add(obj("key", right.key, "value", store.staticName("2", right.key), "intro", right.intro));
        }
        Store.User owner = store.user(ip.userId);
        JsonObject more = obj("isSubmit", ip.isSubmit, "intro", ip.intro, "samples", samples,
                "aptitude", Store.url(ip.aptitude), "certUrl", Store.url(ip.certUrl), "obligee", ip.obligee,
                "nature", zero(ip.nature), "classification", zero(ip.classification), "authorityScope", zero(ip.authorityScope),
                "priceType", ip.price != null ? obj("key", "1", "intro", ip.price) : obj("key", "2", "intro", "在线商议"),
                "rightType", rights,
                "userVO", obj("ipAuthorName", store.displayName(ip.userId), "headImg", store.headImg(ip.userId),
                        "intro", owner == null ? null : owner.info.intro));
        for (String k : more.keySet()) {
            o.add(k, more.get(k));
        }
        return o;
    }

    /** IpDealBean 的一行 */
    static JsonObject dealRow(Store store, Store.IpDeal deal) {
        Store.Ip ip = Store.find(store.seed.ips, deal.ipId);
        return obj("id", deal.id, "ipId", deal.ipId, "ipName", ip == null ? null : ip.name,
                "thumbnail", ip == null ? null : Store.url(ip.thumbnail),
                "ipUserId", deal.ipUserId, "ipUserName", store.displayName(deal.ipUserId),
                "userId", deal.userId, "userName", store.displayName(deal.userId),
                "authoTimeUp", deal.authoTimeUp, "authoTimeDown", deal.authoTimeDown, "state", deal.state,
                "stateName", Store.name(Store.DEAL_STATES, deal.state), "createTime", deal.createTime);
    }

    /** DealDetailBean 的 data */
    static JsonObject dealDetail(Store store, Store.IpDeal deal) {
        JsonObject o = dealRow(store, deal);
        Store.Ip ip = Store.find(store.seed.ips, deal.ipId);
        List<JsonObject> rights = new ArrayList<>();
        for (Store.Right right : deal.rights) {
            rights.add(obj("id", deal.id + "-" + right.key, "cooperationId", deal.id, "rightType", Integer.valueOf(right.key),
                    "intro", right.intro, "name", store.staticName("2", right.key)));
        }
        List<JsonObject> categories = new ArrayList<>();
        for (String c : deal.categories) {
            categories.add(obj("id", deal.id + "-" + c, "cooperationId", deal.id, "categoryType", Integer.valueOf(c),
                    "name", store.staticName("4", c)));
        }
        List<JsonObject> images = new ArrayList<>();
        for (String sample : ip == null ? new ArrayList<String>() : ip.samples) {
            images.add(obj("id", deal.ipId + "-" + images.size(), "ipId", deal.ipId, "img", Store.url(sample)));
        }
        Store.User applicant = store.user(deal.userId);
        JsonObject more = obj("createBy", deal.userId, "type", deal.type, "describes", deal.describes,
                "inputOutput", deal.inputOutput, "registerTime", deal.createTime, "userAgent", deal.userAgent,
                "userIntro", applicant == null ? null : applicant.info.intro, "operateType", deal.ipUserId.equals(deal.userId) ? 1 : 0,
                "cooperationProcess", obj("id", deal.id, "cooperationId", deal.id, "applyState", deal.state, "createTime", deal.createTime),
                "cooperationRightTypeList", rights, "cooperationAuthorizeCategories", categories, "ipImgs", images);
        for (String k : more.keySet()) {
            o.add(k, more.get(k));
        }
        return o;
    }

    static boolean party(Store.IpDeal deal, Store.User me) {
        return me.id.equals(deal.userId) || me.id.equals(deal.ipUserId);
    }

    private static Store.Ip mine(Store store, Store.User me, String id) {
        Store.Ip ip = Store.need(store.seed.ips, id, "IP不存在");
        if (!ip.userId.equals(me.id)) {
            throw new BackendStandIn.Fail("无权操作该IP");
        }
        return ip;
    }

    private static List<Store.Ip> online(Store store) {
        List<Store.Ip> list = new ArrayList<>();
        for (Store.Ip ip : newest(store.seed.ips)) {
            if (ip.state == 4) {
                list.add(ip);
            }
        }
        return list;
    }

    /** 按创建时间新的在前（同时间的后加的在前） */
    static <T extends Store.Entity> List<T> newest(List<T> all) {
        List<T> list = new ArrayList<>(all);
        Collections.reverse(list);
        list.sort(Comparator.comparing(t -> -t.createTime));
        return list;
    }

    /** [{"key":...}] 里的键；参数为空时 null（不筛选） */
    private static Set<String> keys(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        Set<String> keys = new HashSet<>();
        for (JsonElement e : array(json)) {
            keys.add(e.getAsJsonObject().get("key").getAsString());
        }
        return keys;
    }

    static JsonArray array(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackendStandIn.Fail("参数格式不正确：" + json);
        }
    }

    private static boolean in(Set<String> set, Integer value) {
        return set == null || value != null && set.contains(String.valueOf(value));
    }

    private static int zero(Integer value) {
        return value == null ? 0 : value;
    }

    static boolean isNumber(String s) {
        return s != null && s.trim().matches("\\d+(\\.\\d+)?");
    }

    /** 如 "3天前" */
    private static String timeDif(long time) {
        long minutes = Math.max(0, System.currentTimeMillis() - time) / 60000;
        return minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前"
                : minutes < 43200 ? minutes / 1440 + "天前" : minutes / 43200 + "个月前";
    }
}
