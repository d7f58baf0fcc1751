/*
 * Part of the backend stand-in for tests: a small working replacement for the server behind
 * CommonService (and its file server), on 127.0.0.1, with in-memory state seeded from seed.json.
 * Start: BackendStandIn.start(0) in a test (then set the system property ipauthorization.server to
 * url()), or by itself: java -cp <test class path> com.galdarix.ipauthorization.standin.backend.BackendStandIn [port]
 */
package com.galdarix.ipauthorization.standin.backend;

import com.galdarix.ipauthorization.constant.CommonConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * 后端桩服务：按 CommonService 的路径、App 实际发送的参数和 bean 读取的字段作答。
 * 成功 state_code 为 400200；失败为 400400 加中文 state_msg；需要登录而 token 无效时为 401510。
 * 由平台人员或对方完成的步骤（审核、对方接单、收到消息等）是只供测试用的方法，也可用 GET /standin/... 调用。
 */
public class BackendStandIn {

    static final int FAIL_CODE = 400400;

    /** 业务失败：以 code 和 msg 作答 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(FAIL_CODE, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        JsonObject handle(Req r);
    }

    /** 上传的一个文件 */
    static class Part {
        String name, filename;
        byte[] data;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private BackendStandIn() {
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        IpRoutes.register(this);
        DemandRoutes.register(this);
        MessageRoutes.register(this);
        ProviderRoutes.register(this);
    }

    /** 在 127.0.0.1 的 port 上启动（0 为任一空闲端口） */
    public static BackendStandIn start(int port) {
        BackendStandIn s = new BackendStandIn();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::exchange);
        s.server.start();
        return s;
    }

    /** 如 http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend stand-in] listening at " + s.url());
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- 只供测试用的调用（GET /standin/<名称>?参数 同样可用） ----

    /** 最近给该手机号发的验证码 */
    public synchronized String lastCode(String mobile) {
        return store.codes.get(mobile);
    }

    public synchronized String userId(String mobile) {
        Store.User u = store.userByMobile(mobile);
        return u == null ? null : u.id;
    }

    /** 以手机号和密码登录，返回 token（如 App 的 mobile/login） */
    public synchronized String login(String mobile, String password) {
        return AccountRoutes.login(store, mobile, password);
    }

    public synchronized void approveRealName(String userId) {
        AccountRoutes.review(store, userId, true);
    }

    public synchronized void rejectRealName(String userId) {
        AccountRoutes.review(store, userId, false);
    }

    public synchronized void approveIp(String id) {
        IpRoutes.review(store, id, true);
    }

    public synchronized void rejectIp(String id) {
        IpRoutes.review(store, id, false);
    }

    public synchronized void approveDemand(String id) {
        DemandRoutes.review(store, id, true);
    }

    public synchronized void rejectDemand(String id) {
        DemandRoutes.review(store, id, false);
    }

    /** IP合作的对方操作：2 接受（合作中），3 拒绝（未达成），4 完结 */
    public synchronized void setIpDealState(String id, int state) {
        IpRoutes.setDealState(store, id, state);
    }

    /** 需求合作的对方操作：2 接受，3 拒绝，4 完结 */
    public synchronized void setDemandDealState(String id, int state) {
        DemandRoutes.setDealState(store, id, state);
    }

    /** 服务订单的对方操作：2 接单，4 已付款，5 服务完成，7 取消等（1..7） */
    public synchronized void setOrderState(String id, int state) {
        ProviderRoutes.setOrderState(store, id, state);
    }

    /** 给用户发一条系统消息（type 1..8，见 SystemMsgActivity），返回消息 id */
    public synchronized String sendSystemMessage(String userId, int type, String particularsId, String text) {
        return store.notify(userId, type, particularsId, text, null).id;
    }

    /** 另一用户发来的个人消息，返回消息 id */
    public synchronized String sendMessage(String fromUserId, String toUserId, String text) {
        return store.personal(fromUserId, toUserId, 100, "站内信", text, null).id;
    }

    /** 此后 appVersion/latest 答这个版本 */
    public synchronized void setLatestVersion(int versionCode, String versionName, String description) {
        Store.Version v = store.seed.version;
        v.versionCode = versionCode;
        v.versionName = versionName;
        v.description = description;
    }

    public synchronized int splashClicks() {
        return store.seed.splash.clicks;
    }

    /** 最近一条 kind（ip、demand、ipDeal、demandDeal、dispute、message、order）的 id，其用户字段之一为 userId；userId 为空时不限用户 */
    public synchronized String latestId(String kind, String userId) {
        List<? extends Store.Entity> list = kind(kind);
        String[] userFields = {"userId", "ipUserId", "providerId", "sender", "receiver", "creatorId", "ipAuthorId", "ipRequireId"};
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = GSON.toJsonTree(list.get(i)).getAsJsonObject();
            for (String f : userFields) {
                if (userId == null || o.has(f) && o.get(f).getAsString().equals(userId)) {
                    return list.get(i).id;
                }
            }
        }
        return null;
    }

    /** 存着的一条数据（字段如 Store 的类），没有时为 null */
    public synchronized JsonObject entity(String kind, String id) {
        Store.Entity e = Store.find(kind(kind), id);
        return e == null ? null : GSON.toJsonTree(e).getAsJsonObject();
    }

    private List<? extends Store.Entity> kind(String kind) {
        switch (kind) {
            case "user": return store.seed.users;
            case "ip": return store.seed.ips;
            case "demand": return store.seed.demands;
            case "ipDeal": return store.seed.ipDeals;
            case "demandDeal": return store.seed.demandDeals;
            case "dispute": return store.seed.disputes;
            case "message": return store.seed.messages;
            case "order": return store.seed.orders;
            case "service": return store.seed.services;
            case "case": return store.seed.cases;
            default: throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    private Object standIn(String name, Req r) {
        switch (name) {
            case "code": return lastCode(r.str("mobile"));
            case "userId": return userId(r.str("mobile"));
            case "login": return login(r.str("mobile"), r.str("password"));
            case "approveRealName": approveRealName(r.str("userId")); return null;
            case "rejectRealName": rejectRealName(r.str("userId")); return null;
            case "approveIp": approveIp(r.str("id")); return null;
            case "rejectIp": rejectIp(r.str("id")); return null;
            case "approveDemand": approveDemand(r.str("id")); return null;
            case "rejectDemand": rejectDemand(r.str("id")); return null;
            case "ipDealState": setIpDealState(r.str("id"), r.num("state", 0)); return null;
            case "demandDealState": setDemandDealState(r.str("id"), r.num("state", 0)); return null;
            case "orderState": setOrderState(r.str("id"), r.num("state", 0)); return null;
            case "systemMessage": return sendSystemMessage(r.str("userId"), r.num("type", 8), r.str("particularsId"), r.str("text"));
            case "message": return sendMessage(r.str("from"), r.str("to"), r.str("text"));
            case "latestVersion": setLatestVersion(r.num("versionCode", 2), r.str("versionName"), r.str("description")); return null;
            case "splashClicks": return splashClicks();
            case "latestId": return latestId(r.str("kind"), r.str("userId"));
            case "entity": return entity(r.str("kind"), r.str("id"));
            default: throw new Fail("没有这个桩调用：" + name);
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Req r;
        try {
            r = new Req(this, ex);
        } catch (RuntimeException e) {
            send(ex, 400, error(FAIL_CODE, "请求无法解析"));
            return;
        }
        if ("GET".equals(method) && !routes.containsKey(path) && !path.startsWith("standin/")) {
            byte[] bytes;
            synchronized (this) {
                bytes = store.files.get("/" + path);
            }
            if (bytes == null && path.startsWith("seed/")) {
                bytes = PNG;
            }
            if (bytes != null) {
                ex.getResponseHeaders().set("Content-Type", contentType(path));
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
                return;
            }
        }
        JsonObject answer;
        int status = 200;
        try {
            synchronized (this) {
                if (path.startsWith("standin/")) {
                    answer = ok(standIn(path.substring("standin/".length()), r));
                } else {
                    Route route = routes.get(path);
                    if (route == null) {
                        status = 404;
                        answer = error(404404, "接口不存在：" + path);
                    } else {
                        answer = route.handle(r);
                    }
                }
            }
        } catch (Fail f) {
            answer = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = error(500500, "服务器异常：" + e);
        }
        JsonElement code = answer.get("state_code");
        System.out.println("[backend stand-in] " + method + " " + path + " -> "
                + (code != null ? code.getAsString() : answer.get("result_code")));
        send(ex, status, answer);
    }

    private static void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".gif") ? "image/gif" : p.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    // ---- 答复 ----

    static JsonObject error(int code, String msg) {
        return obj("state_code", code, "state_msg", msg);
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject ok(Object data) {
        JsonObject o = obj("state_code", CommonConstant.SUCCESS_CODE, "state_msg", "成功");
        if (data != null) {
            o.add("data", json(data));
        }
        return o;
    }

    /** 按 pageNo/pageSize 分页的列表，带 page{pageNo,pageSize,totalRecord,totalPage} */
    static <T> JsonObject page(Req r, List<T> all, Function<T, JsonElement> row) {
        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = Math.max(1, r.num("pageSize", CommonConstant.PAGE_SIZE));
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            data.add(row.apply(all.get(i)));
        }
        JsonObject o = ok(data);
        o.add("page", obj("pageNo", pageNo, "pageSize", pageSize, "totalRecord", all.size(),
                "totalPage", (all.size() + pageSize - 1) / pageSize));
        return o;
    }

    /** 由键值对组成的 JSON 对象；值为 null 的键略去 */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], json(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object e : (List<?>) v) {
                a.add(json(e));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** 一个请求：查询参数（及表单体）、Authorization 头、上传的文件 */
    static class Req {
        final Store store;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String token;
        final List<Part> parts = new ArrayList<>();

        Req(BackendStandIn s, HttpExchange ex) throws IOException {
            store = s.store;
            token = ex.getRequestHeaders().getFirst("Authorization");
            parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        private void parse(String query) throws UnsupportedEncodingException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            for (String chunk : text.split(java.util.regex.Pattern.quote(delimiter))) {
                int headEnd = chunk.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = chunk.substring(0, headEnd);
                String content = chunk.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Part p = new Part();
                p.name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                p.filename = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                p.data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (p.filename != null) {
                    parts.add(p);
                } else {
                    params.computeIfAbsent(p.name, key -> new ArrayList<>())
                            .add(new String(p.data, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** 参数的第一个值（也找 name[]），没有时为 null */
        String str(String name) {
            List<String> values = all(name);
            return values.isEmpty() ? null : values.get(0);
        }

        /** 非空的参数，否则以 msg 失败 */
        String need(String name, String msg) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(msg);
            }
            return v.trim();
        }

        /** 参数的所有值（name 与 name[]） */
        List<String> all(String name) {
            List<String> values = new ArrayList<>();
            values.addAll(params.getOrDefault(name, Collections.<String>emptyList()));
            values.addAll(params.getOrDefault(name + "[]", Collections.<String>emptyList()));
            return values;
        }

        Integer numOrNull(String name) {
            String v = str(name);
            try {
                return v == null || v.trim().isEmpty() ? null : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + name + " 不是数字：" + v);
            }
        }

        int num(String name, int def) {
            Integer v = numOrNull(name);
            return v == null ? def : v;
        }

        /** 由 Authorization 头认出的用户；没有或不认识时 401510 */
        Store.User user() {
            String id = token == null ? null : store.tokens.get(token);
            Store.User u = id == null ? null : store.user(id);
            if (u == null) {
                throw new Fail(CommonConstant.TOKEN_EXPIRE, "登录已过期，请重新登录");
            }
            return u;
        }
    }
}
