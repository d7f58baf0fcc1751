/*
 * Wraps one id string from the submit response; the field has no setter.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 提交IP的结果
 */
public class IpIdBean extends BaseBean {

    private String data;//新建或修改的IP的id

    public String getData() {
        return data;
    }
}
