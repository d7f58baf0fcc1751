// Stand-in for the banner library's BannerConfig (that library is not served here); only the constant the app uses.
package com.youth.banner;

public class BannerConfig {
    /** Banner style without a page indicator. */
    public static final int NOT_INDICATOR = 0;
}
