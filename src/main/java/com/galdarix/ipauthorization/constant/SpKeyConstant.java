/*
 * Shared string keys, one each for the token, the RongIM token, the user info and the user id.
 */
package com.galdarix.ipauthorization.constant;

/**
 * sp键值配置文件
 */

public interface SpKeyConstant {
    String TOKEN_KEY = "Authorization";
    String RONGIM_TOKEN_KEY = "RongIM_TOKEN";
    String USER_INFO_KEY = "USER_INFO_KEY";
    String USER_ID = "USER_ID";
}
