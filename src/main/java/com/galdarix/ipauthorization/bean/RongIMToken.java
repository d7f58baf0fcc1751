/*
 * Exposes a single token string from the response; it has no setter.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 融云token
 */
public class RongIMToken extends BaseBean {

    private String data;//融云token

    public String getData() {
        return data;
    }
}
