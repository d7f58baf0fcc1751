/*
 * Pairs an integer event code with a payload of type T, so one class can carry every app-wide
 * notification sent through the event bus. The constants give the codes 1 through 17, each
 * distinct. A receiver switches on getCode() and reads getData() when that code comes with a
 * payload.
 */
package com.galdarix.ipauthorization.eventbus;

/**
 * 事件总线事件bean
 */
public class EventBusEvent<T> {


    //提交成功
    public static final int CODE_COMMIT_SUCCESS = 1;
    //登录成功
    public static final int CODE_LOGIN_SUCCESS = 2;
    //刷新首页数据
    public static final int CODE_REFRESH_DASHBOARD = 3;
    //刷新成交管理列表数据
    public static final int CODE_REFRESH_DEAL_LIST = 4;
    //刷新需求列表数据
    public static final int CODE_REFRESH_DEMAND_LIST = 5;
    //刷新Ip列表数据
    public static final int CODE_REFRESH_IP_LIST = 6;
    //刷新维权订单列表数据
    public static final int CODE_REFRESH_SERVICE_ORDER_LIST = 7;
    //刷新维权订单统计数据
    public static final int CODE_REFRESH_SERVICE_ORDER_STATIC_DATA = 8;
    //融云被踢下线
    public static final int CODE_RONG_IM_KICKED = 9;
    //搜索关键字
    public static final int CODE_SEARCH_KEYWORD = 10;
    //显示新手引导
    public static final int CODE_SHOW_GUIDE = 11;
    //显示维权订单列表
    public static final int CODE_SHOW_SERVICE_ORDER = 12;
    //显示未读消息数量
    public static final int CODE_SHOW_UNREAD_MSG = 13;
    //重新开始获取系统消息未读数
    public static final int CODE_START_GET_UNREAD_SYSTEM_MSG = 14;
    //重启融云
    public static final int CODE_RESTART_RONGIM = 15;
    //退出登录
    public static final int CODE_LOGOUT = 16;
    //刷新用户信息和需求知产
    public static final int CODE_REFRESH_MEMBER_IP_AND_REQUIREMENT = 17;

    /**
     * Meant to hold one of the CODE_ constants, but any int is accepted, because nothing checks
     * it.
     */
    private int mCode;
    /**
     * Nothing prevents null here. The constructor and setData store whatever they are given.
     */
    private T mData;

    public EventBusEvent(int code, T data) {
        mCode = code;
        mData = data;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Both fields can still be changed after construction. A receiver that calls these setters
     * changes the event for every other holder of the same object.
     */
    public void setCode(int code) {
        mCode = code;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }
}
