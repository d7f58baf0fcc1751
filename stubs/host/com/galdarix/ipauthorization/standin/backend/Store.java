/*
 * Part of the backend stand-in for tests (the server behind CommonService): its in-memory state.
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.galdarix.ipauthorization.constant.UrlConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 桩服务的数据：用户、IP、需求、合作、纠纷、消息、服务商的服务与订单，以及只读的内容（广告、文章、静态数据）。
 * 启动时从同目录的 seed.json 读入种子数据；图片字段存路径（以 / 开头），输出时接在 IMAGE_SERVER_URL 后。
 */
class Store {

    /** 有 id 与创建时间（毫秒）的数据 */
    static class Entity {
        String id;
        long createTime;
    }

    static class User extends Entity {
        String mobile, password, inviteCode, recommendUser;
        int type, isAdmin, isBaseinfoVerify, isRealVerify, isRealPass;
        /** 个人或企业资料，type 为 1 时作 ipAuthorPerson 输出，为 2 时作 ipAuthorCompany */
        Profile info = new Profile();
    }

    static class Profile {
        String memberName, headImg, tel, email, address, intro, name, idFile, idFile2;
        String companyName, companyAddress, legalPerson, personName, businessLicence;
        int term, idType;
    }

    static class Right {
        String key, intro;
    }

    static class Ip extends Entity {
        String userId, name, summary, intro, thumbnail, aptitude, certUrl, obligee, shareValue = "0";
        /** 固定价格；为空时在线商议 */
        String price;
        Integer nature, classification, authorityScope;
        /** 0 草稿，1 审核中，2 待上线（审核通过），3 未通过，4 已上线 */
        int state, isSubmit, complaints;
        boolean recommend, cooperable, joint;
        long timeUp, timeDown;
        List<String> samples = new ArrayList<>();
        List<Right> rightTypes = new ArrayList<>();
        Map<String, String> online = new LinkedHashMap<>();
    }

    static class Demand extends Entity {
        String userId, title, shareValue = "0", description;
        int type, budget, qualification, authorizationScope, isPublish, state;
        /** 0 审核中，1 已通过，-1 未通过 */
        int checkState;
        long timeLimitBegin, timeLimitEnd;
        List<String> rightTypes = new ArrayList<>();
        List<String> icons = new ArrayList<>();
    }

    /** IP合作：userId 申请方，ipUserId IP授权方；state 1 洽谈中，2 合作中，3 未达成，4 已完结 */
    static class IpDeal extends Entity {
        String ipId, userId, ipUserId, describes, inputOutput, userAgent;
        int type, state;
        long authoTimeUp, authoTimeDown;
        List<String> categories = new ArrayList<>();
        List<Right> rights = new ArrayList<>();
    }

    /** 需求合作：userId 需求方，ipUserId 提供IP的一方；state 同 IpDeal */
    static class DemandDeal extends Entity {
        String demandId, ipId, userId, ipUserId, applyReason, userAgent, securityFile, contractFile;
        int state;
        List<String> files = new ArrayList<>();
    }

    /** 纠纷：category 为纠纷类别 1..4；state 0 待处理，1 已结束 */
    static class Dispute extends Entity {
        String cooperationId, ipId, ipAuthorId, ipRequireId, creatorId, mark;
        int category, state;
    }

    /** 系统消息（system 为 true，receiver 为收件人）或个人消息（sender 发给 receiver） */
    static class Message extends Entity {
        String typeName, text, particularsId, ipUserId, sender, receiver, parentId;
        int enumType, isRead;
        boolean system;
    }

    static class Price extends Entity {
        String type;
        /** 1 国家级，2 省级 */
        int scope;
        float price;
    }

    static class Service extends Entity {
        String userId, serviceName, serviceTypeName, thumbnail, intro;
        int volume;
        List<Price> prices = new ArrayList<>();
    }

    static class Case extends Entity {
        String userId, title, thumbnail, content;
    }

    /** 服务订单：userId 需求方，providerId 服务方；state 1 待接单，2/3 待付款，4 服务中，5 待确认，6 已完成，7 已取消 */
    static class Order extends Entity {
        String userId, providerId, serviceId, priceId, copyrightName, copyrightPrice, remark;
        int state;
    }

    static class Banner {
        String title, headImg, url;
        int classify, online;
    }

    static class Article extends Entity {
        String title, intro, text, headImg;
        int type;
    }

    static class KeyValue {
        String key, value;
    }

    static class Splash extends Entity {
        String headImg, url;
        int clicks;
    }

    static class Version {
        int versionCode;
        String versionName, downloadUrl, description;
    }

    /** seed.json 的结构 */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<Ip> ips = new ArrayList<>();
        List<Demand> demands = new ArrayList<>();
        List<IpDeal> ipDeals = new ArrayList<>();
        List<DemandDeal> demandDeals = new ArrayList<>();
        List<Dispute> disputes = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        List<Case> cases = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        Map<String, List<KeyValue>> staticData = new HashMap<>();
        Splash splash;
        Version version;
    }

    static final String PLATFORM_USER = "10000";
    static final String[] NATURES = {"", "自创", "代理"};
    static final String[] IP_SCOPES = {"", "独占许可", "排他许可", "一般许可"};
    static final String[] DEMAND_SCOPES = {"不限", "独占许可", "排他许可", "一般许可"};
    static final String[] QUALIFICATIONS = {"不限", "个人", "企业"};
    static final String[] PUBLISH = {"不限", "已发表", "未发表"};
    static final String[] IP_STATES = {"草稿", "审核中", "待上线", "未通过", "已上线"};
    static final String[] DEAL_STATES = {"", "洽谈中", "合作中", "未达成", "已完结"};
    static final String[] ORDER_STATES = {"", "待接单", "待付款", "待付款", "服务中", "待确认", "已完成", "已取消"};
    static final String[] SCOPE_LEVELS = {"", "国家级", "省级"};

    private static String seedText;

    final Seed seed;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private int nextId = 50001;

    Store() {
        Gson gson = new GsonBuilder().registerTypeAdapter(long.class,
                (JsonDeserializer<Long>) (json, type, context) -> dateOrMillis(json.getAsString())).create();
        seed = gson.fromJson(seedText(), Seed.class);
    }

    private static synchronized String seedText() {
        if (seedText == null) {
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                for (int n; (n = reader.read(buf)) > 0; ) {
                    sb.append(buf, 0, n);
                }
                seedText = sb.toString();
            } catch (Exception e) {
                throw new IllegalStateException("seed.json not found beside the backend stand-in", e);
            }
        }
        return seedText;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** "yyyy-MM-dd"、"yyyy.MM.dd" 或毫秒数；空为 0 */
    static long dateOrMillis(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        s = s.trim();
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s.replace('.', '-').replace('/', '-')).getTime();
        } catch (ParseException e) {
            throw new BackendStandIn.Fail("日期格式不正确：" + s);
        }
    }

    /** 图片路径转成 App 用的地址 */
    static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return UrlConstant.IMAGE_SERVER_URL + (path.startsWith("/") ? path : "/" + path);
    }

    /** App 送回的图片值：截去了 IMAGE_SERVER_URL 的路径，或完整地址 */
    static String path(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value.startsWith(UrlConstant.IMAGE_SERVER_URL) ? value.substring(UrlConstant.IMAGE_SERVER_URL.length()) : value;
    }

    static String name(String[] names, Integer index) {
        return index != null && index >= 0 && index < names.length ? names[index] : "";
    }

    // ---- 查找 ----

    User user(String id) {
        return find(seed.users, id);
    }

    User userByMobile(String mobile) {
        for (User u : seed.users) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    String displayName(String userId) {
        User u = user(userId);
        if (u == null) {
            return null;
        }
        return u.info.memberName != null ? u.info.memberName : u.info.companyName != null ? u.info.companyName : u.mobile;
    }

    String headImg(String userId) {
        User u = user(userId);
        return u == null ? null : url(u.info.headImg);
    }

    static <T extends Entity> T find(List<T> list, String id) {
        for (T t : list) {
            if (id != null && id.equals(t.id)) {
                return t;
            }
        }
        return null;
    }

    /** 找不到时以 msg 失败 */
    static <T extends Entity> T need(List<T> list, String id, String msg) {
        T t = find(list, id);
        if (t == null) {
            throw new BackendStandIn.Fail(msg);
        }
        return t;
    }

    String staticName(String type, Object key) {
        List<KeyValue> list = seed.staticData.get(type);
        if (list != null && key != null) {
            for (KeyValue kv : list) {
                if (kv.key.equals(String.valueOf(key))) {
                    return kv.value;
                }
            }
        }
        return "";
    }

    /** 给用户发一条系统消息（messageEnumType 1..8，见 SystemMsgActivity） */
    Message notify(String userId, int type, String particularsId, String text, String ipUserId) {
        String[] names = {"", "认证审核", "IP资产", "IP交易状态", "IP商城需求", "需求交易状态", "IP服务需求", "IP服务订单状态", "系统消息"};
        Message m = new Message();
        m.id = newId();
        m.system = true;
        m.enumType = type;
        m.typeName = type < names.length ? names[type] : "系统消息";
        m.receiver = userId;
        m.sender = PLATFORM_USER;
        m.particularsId = particularsId;
        m.ipUserId = ipUserId;
        m.text = text;
        m.createTime = System.currentTimeMillis();
        seed.messages.add(m);
        return m;
    }

    /** 个人消息 */
    Message personal(String from, String to, int type, String typeName, String text, String parentId) {
        Message m = new Message();
        m.id = newId();
        m.enumType = type;
        m.typeName = typeName;
        m.sender = from;
        m.receiver = to;
        m.text = text;
        m.parentId = parentId;
        m.createTime = System.currentTimeMillis();
        seed.messages.add(m);
        return m;
    }
}
