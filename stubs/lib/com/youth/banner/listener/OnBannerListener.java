// Stand-in for the banner library's OnBannerListener (that library is not served here).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
