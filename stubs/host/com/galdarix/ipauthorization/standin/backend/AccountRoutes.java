/*
 * Part of the backend stand-in for tests: accounts (codes, register, login, passwords, user info,
 * basic member info and real-name submissions).
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.GSON;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.obj;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.ok;

/**
 * 账号：手机号是否注册、验证码、注册、登录、改密码与重置密码、用户信息、基本信息与实名认证的提交。
 */
final class AccountRoutes {

    private static final String[] IMAGE_FIELDS = {"headImg", "idFile", "idFile2", "businessLicence"};

    private AccountRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("mobile/isRegister", r -> {
            if (r.store.userByMobile(mobile(r)) != null) {
                throw new BackendStandIn.Fail("该手机号已注册");
            }
            return ok();
        });
        s.route("verify/code", r -> {
            String mobile = mobile(r);
            String code = String.format("%06d", r.store.random.nextInt(1000000));
            r.store.codes.put(mobile, code);
            System.out.println("[backend stand-in] verification code for " + mobile + ": " + code);
            return ok();
        });
        s.route("verify", r -> {
            checkCode(r.store, mobile(r), r.str("code"));
            return ok();
        });
        s.route("register", r -> {
            String mobile = mobile(r);
            if (r.store.userByMobile(mobile) != null) {
                throw new BackendStandIn.Fail("该手机号已注册");
            }
            checkCode(r.store, mobile, r.str("code"));
            Store.User u = new Store.User();
            u.id = r.store.newId();
            u.mobile = mobile;
            u.password = r.need("password", "请输入密码");
            u.recommendUser = r.str("recommendUser");
            u.inviteCode = Long.toString(60466176L + r.store.random.nextInt(2000000000), 36).toUpperCase();
            u.info.tel = mobile;
            r.store.seed.users.add(u);
            r.store.codes.remove(mobile);
            return ok(obj("access_token", token(r.store, u)));
        });
        s.route("mobile/login", r -> ok(obj("access_token", login(r.store, r.str("mobile"), r.str("password")))));
        s.route("password/change", r -> {
            Store.User u = r.user();
            if (!u.password.equals(r.str("oldPassword"))) {
                throw new BackendStandIn.Fail("原密码错误");
            }
            u.password = r.need("newPassword", "请输入新密码");
            return ok();
        });
        s.route("password/reset", r -> {
            String mobile = mobile(r);
            Store.User u = r.store.userByMobile(mobile);
            if (u == null) {
                throw new BackendStandIn.Fail("该手机号未注册");
            }
            checkCode(r.store, mobile, r.str("code"));
            u.password = r.need("password", "请输入密码");
            r.store.codes.remove(mobile);
            return ok();
        });
        s.route("user/info", r -> ok(obj("userId", r.user().id)));
        s.route("ipAuthor/findIpAuthorById", r -> {
            Store.User me = r.user();
            String id = r.str("id");
            Store.User u = id == null || id.isEmpty() ? me : r.store.user(id);
            if (u == null) {
                throw new BackendStandIn.Fail("用户不存在");
            }
            return ok(userInfo(u));
        });
        s.route("ipAuthor/updateIpAuthorById", r -> {
            Store.User u = r.user();
            JsonObject profile = parse(r.need("ipAuthor", "缺少用户信息"));
            String dataText = r.str("ipAuthorPerson") != null ? r.str("ipAuthorPerson") : r.str("ipAuthorCompany");
            JsonObject data = parse(dataText == null ? "{}" : dataText);
            int type = profile.has("type") ? profile.get("type").getAsInt() : u.type;
            if (type != 1 && type != 2) {
                throw new BackendStandIn.Fail("请选择用户主体");
            }
            int changeType = profile.has("changeType") ? profile.get("changeType").getAsInt() : 1;
            if (changeType == 1) {
                if (u.isBaseinfoVerify == 1 && u.type != type) {
                    throw new BackendStandIn.Fail("您已完善基本信息，不允许修改用户主体");
                }
                u.isBaseinfoVerify = 1;
            } else {
                u.isRealVerify = 1;
                u.isRealPass = 1;
            }
            u.type = type;
            JsonObject merged = GSON.toJsonTree(u.info).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                merged.add(e.getKey(), e.getValue());
            }
            for (String f : IMAGE_FIELDS) {
                if (merged.has(f) && !merged.get(f).isJsonNull()) {
                    merged.addProperty(f, Store.path(merged.get(f).getAsString()));
                }
            }
            u.info = GSON.fromJson(merged, Store.Profile.class);
            return ok();
        });
    }

    static String login(Store store, String mobile, String password) {
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw new BackendStandIn.Fail("该手机号未注册");
        }
        if (!u.password.equals(password)) {
            throw new BackendStandIn.Fail("密码错误");
        }
        return token(store, u);
    }

    /** 平台审核实名认证：通过 isRealPass=2，不通过 3，并发认证审核消息 */
    static void review(Store store, String userId, boolean pass) {
        Store.User u = store.user(userId);
        if (u == null) {
            throw new BackendStandIn.Fail("用户不存在");
        }
        u.isRealVerify = 1;
        u.isRealPass = pass ? 2 : 3;
        store.notify(u.id, 1, u.id, pass ? "您的实名认证已通过审核" : "您的实名认证审核未通过，请重新提交审核资料", null);
    }

    /** ipAuthor/findIpAuthorById 的 data（UserInfoBean.DataBean）；type 1 带 ipAuthorPerson，2 带 ipAuthorCompany */
    static JsonObject userInfo(Store.User u) {
        Store.Profile p = u.info;
        JsonObject profile = obj("userId", u.id, "memberName", p.memberName, "headImg", Store.url(p.headImg),
                "tel", p.tel, "email", p.email, "address", p.address, "term", p.term, "intro", p.intro,
                "name", p.name, "idType", p.idType, "idFile", Store.url(p.idFile), "idFile2", Store.url(p.idFile2));
        if (u.type == 2) {
            JsonObject company = obj("companyName", p.companyName, "companyAddress", p.companyAddress,
                    "legalPerson", p.legalPerson, "personName", p.personName, "businessLicence", Store.url(p.businessLicence));
            for (Map.Entry<String, JsonElement> e : company.entrySet()) {
                profile.add(e.getKey(), e.getValue());
            }
        }
        return obj("id", u.id, "tel", u.mobile, "type", u.type, "inviteCode", u.inviteCode, "isAdmin", u.isAdmin,
                "isBaseinfoVerify", u.isBaseinfoVerify, "isRealVerify", u.isRealVerify, "isRealPass", u.isRealPass,
                u.type == 2 ? "ipAuthorCompany" : "ipAuthorPerson", u.type == 1 || u.type == 2 ? profile : null);
    }

    private static String token(Store store, Store.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        return token;
    }

    private static String mobile(BackendStandIn.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendStandIn.Fail("手机号格式不正确");
        }
        return mobile;
    }

    private static void checkCode(Store store, String mobile, String code) {
        if (code == null || !code.equals(store.codes.get(mobile))) {
            throw new BackendStandIn.Fail("验证码错误");
        }
    }

    private static JsonObject parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendStandIn.Fail("参数格式不正确");
        }
    }
}
