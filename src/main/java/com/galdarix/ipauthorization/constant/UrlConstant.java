/*
 * Fixed remote addresses: a service base, an image host, a site root and a static page root. Every
 * page constant after the static root is built by appending a file name to it.
 */
package com.galdarix.ipauthorization.constant;

/**
 * 远程地址配置
 */
public interface UrlConstant {

    /**
     * This repeats ROOT_URL's host with an extra path segment, but it is written out rather than
     * built from ROOT_URL, so the two must be edited together.
     */
    String DOMAIN_URL = "https://www.ipportal.example/ipAuth/";

    String IMAGE_SERVER_URL = "https://s3.cn-north-1.amazonaws.com.cn";

    String ROOT_URL = "https://www.ipportal.example/";

    /**
     * Each page constant below is this root plus a file name. Changing the host here moves all of
     * them at once; for example, ABOUT_US becomes this root followed by about-us.html.
     */
    String BANNER_ROOT_URL = "https://www.ipportal.example/static/wap/";

    String IP_INFO = BANNER_ROOT_URL + "app-my-ip-detail.html";

    String MY_DEMAND_DETAIL = BANNER_ROOT_URL + "app-demandDetail.html";

    String INDUSTRY_TRENDS = BANNER_ROOT_URL + "app-industry-trend-detail.html";

    String PLATFORM_NOTICE = BANNER_ROOT_URL + "app-platform-notice-detail.html";

    String SUCCESS_CASE = BANNER_ROOT_URL + "app-success-case-detail.html";

    String PLATFORM_SERVICE = BANNER_ROOT_URL + "paas.html";

    String HELP_CENTER = BANNER_ROOT_URL + "help-center.html";

    String ABOUT_US = BANNER_ROOT_URL + "about-us.html";

    String IP_CUSTOMIZATION = BANNER_ROOT_URL + "customize.html";

    /**
     * This and the next two share pages use the same file names as SUCCESS_CASE, PLATFORM_NOTICE
     * and INDUSTRY_TRENDS, minus the app- prefix.
     */
    String SUCCESS_CASE_SHARE = BANNER_ROOT_URL + "success-case-detail.html";

    String PLATFORM_NOTICE_SHARE = BANNER_ROOT_URL + "platform-notice-detail.html";

    String INDUSTRY_TRENDS_SHARE = BANNER_ROOT_URL + "industry-trend-detail.html";

    String DEMAND_DETAIL_SHARE = BANNER_ROOT_URL + "demand-detail-share.html";

    String IP_DETAIL_SHARE = BANNER_ROOT_URL + "author-detail.html";

    String REQUIREMENT_DETAIL = BANNER_ROOT_URL + "demand-detail.html";

    String REAL_NAME_AUTH_PROTOCOL = BANNER_ROOT_URL + "protocol_real.html";

    String REGISTER_PROTOCOL = BANNER_ROOT_URL + "protocol_register.html";
}
