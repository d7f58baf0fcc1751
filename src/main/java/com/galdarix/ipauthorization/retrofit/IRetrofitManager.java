package com.galdarix.ipauthorization.retrofit;

/**
 * 网络接口的提供者
 */
public interface IRetrofitManager {

    <T> T getRetrofitService(Class<T> service);
}
