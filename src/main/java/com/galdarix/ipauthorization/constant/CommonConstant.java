package com.galdarix.ipauthorization.constant;

/**
 * 同一配置常量
 *
 */
public interface CommonConstant {
    /**
     * 成功的状态码
     */
    int SUCCESS_CODE = 400200;
    /**
     * token过期的状态码
     */
    int TOKEN_EXPIRE = 401510;

    /**
     * 列表分页大小
     */
    int PAGE_SIZE = 10;
    /**
     * 文件上传长度限制为2M
     */
    long FILE_LENGTH_2M = 2 * 1024 * 1024;
    /**
     * 文件上传长度限制为10M
     */
    long FILE_LENGTH_10M = 10 * 1024 * 1024;
}
