/*
 * Part of the backend stand-in for tests: content (banners, splash advert, articles, news, static
 * data, app version) and the file server's uploads.
 * Start: BackendStandIn.start(0) in a test, or run BackendStandIn's main on the test class path.
 */
package com.galdarix.ipauthorization.standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.obj;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.ok;
import static com.galdarix.ipauthorization.standin.backend.BackendStandIn.page;

/**
 * 内容：按展示页（classify）的广告、启动页广告及其点击数、按类型的文章、资讯、按类型的静态数据、最新版本；上传文件。
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("advertisement/findAdvertisementList", r -> {
            int classify = r.num("classify", 0);
            Integer online = r.numOrNull("online");
            List<Store.Banner> list = new ArrayList<>();
            for (Store.Banner b : r.store.seed.banners) {
                if (b.classify == classify && (online == null || b.online == online)) {
                    list.add(b);
                }
            }
            return page(r, list, b -> obj("title", b.title, "headImg", Store.url(b.headImg), "url", b.url));
        });
        s.route("appVersion/latest", r -> {
            Store.Version v = r.store.seed.version;
            return ok(obj("versionCode", v.versionCode, "versionName", v.versionName,
                    "downloadUrl", v.downloadUrl, "description", v.description));
        });
        s.route("screen/findScreenApp", r -> {
            Store.Splash splash = r.store.seed.splash;
            return ok(obj("id", splash.id, "headImg", Store.url(splash.headImg), "url", splash.url));
        });
        s.route("screen/click", r -> {
            Store.Splash splash = r.store.seed.splash;
            if (!splash.id.equals(r.str("id"))) {
                throw new BackendStandIn.Fail("广告不存在");
            }
            splash.clicks++;
            return ok();
        });
        s.route("article/findArticleList", r -> {
            int type = r.num("type", 0);
            return page(r, articles(r.store, type, type), a -> obj("id", a.id, "type", a.type, "title", a.title,
                    "intro", a.intro, "text", a.text, "headImg", Store.url(a.headImg), "createTime", a.createTime));
        });
        // 资讯：平台公告（2）与行业动态（3）
        s.route("article/findNewsList", r -> page(r, articles(r.store, 2, 3),
                a -> obj("id", a.id, "type", a.type, "title", a.title, "text", a.text)));
        s.route("static/getStaticDataByType", r -> {
            List<Store.KeyValue> list = r.store.seed.staticData.get(String.valueOf(r.num("type", 0)));
            return ok(list == null ? Collections.emptyList() : list);
        });
        s.route("file/file/singleUpload", r -> {
            List<String> urls = save(r);
            return uploaded(urls, obj("fileInfo", urls.isEmpty() ? null : obj("url", urls.get(0))));
        });
        s.route("file/file/updateMore", r -> {
            List<String> urls = save(r);
            List<JsonObject> list = new ArrayList<>();
            for (String url : urls) {
                list.add(obj("url", url));
            }
            return uploaded(urls, obj("fileInfoList", list));
        });
    }

    /** 类型在 from..to 之间的文章，新的在前 */
    private static List<Store.Article> articles(Store store, int from, int to) {
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : store.seed.articles) {
            if (a.type >= from && a.type <= to) {
                list.add(a);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** 存下上传的文件，返回它们的地址（IMAGE_SERVER_URL + 路径）；GET 该路径可取回 */
    private static List<String> save(BackendStandIn.Req r) {
        List<String> urls = new ArrayList<>();
        for (BackendStandIn.Part p : r.parts) {
            String name = p.filename == null ? "" : p.filename.replaceAll("[^A-Za-z0-9._-]", "");
            String path = "/upload/" + r.store.newId() + "-" + (name.isEmpty() ? "file" : name);
            r.store.files.put(path, p.data);
            urls.add(Store.url(path));
        }
        return urls;
    }

    private static JsonObject uploaded(List<String> urls, JsonObject data) {
        return urls.isEmpty() ? obj("result_code", "fail", "result_msg", "未收到上传的文件")
                : obj("result_code", "success", "result_msg", "上传成功", "data", data);
    }
}
