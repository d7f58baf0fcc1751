/*
 * Builds one Retrofit instance on an OkHttp client with a 15 s connect timeout and a 30 s read
 * timeout, and hands out service proxies from it. Every service therefore shares the same client,
 * Gson converter, RxJava2 call adapter and interceptor.
 */
package com.galdarix.ipauthorization.retrofit;

import com.galdarix.ipauthorization.constant.UrlConstant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例：Gson 解析，RxJava2 返回 Flowable，地址为 UrlConstant.DOMAIN_URL。
 * 设置了系统属性 ipauthorization.server（如 http://127.0.0.1:8080/）时，所有请求，
 * 包括上传文件的绝对地址，都改发到该地址。
 */
public class RetrofitManager implements IRetrofitManager {

    public static final String SERVER_PROPERTY = "ipauthorization.server";

    /**
     * volatile, so a thread that sees a non-null value in the double-checked getInstance also sees
     * the fully built instance.
     */
    private static volatile RetrofitManager sInstance;

    private final Retrofit mRetrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConstant.DOMAIN_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public <T> T getRetrofitService(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * 把请求改发到 ipauthorization.server：DOMAIN_URL 下的路径接在它后面，其它绝对地址保留路径
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so setting or clearing the property takes effect on the next
            // call without rebuilding the client.
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            String url = request.url().toString();
            String path = url.startsWith(UrlConstant.DOMAIN_URL)
                    ? url.substring(UrlConstant.DOMAIN_URL.length())
                    : url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
            // server is joined to path directly, and path has no leading slash, so the property
            // value must end with a slash.
            return chain.proceed(request.newBuilder().url(server + path).build());
        }
    }
}
