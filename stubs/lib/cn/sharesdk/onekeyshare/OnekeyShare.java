// Stand-in for ShareSDK's OnekeyShare (that SDK is not served here): a local share panel, nothing is sent.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds what to share and shows a panel listing the custom tiles and the platforms. A custom tile
 * runs its click listener; a platform reports onComplete (action 0) to the callback. No platform
 * is reached.
 */
public class OnekeyShare {

    private static final String[] PLATFORMS = {"微信", "朋友圈", "QQ", "新浪微博"};

    private String title;
    private String titleUrl;
    private String text;
    private Bitmap imageData;
    private String url;
    private String site;
    private String siteUrl;
    private boolean ssoDisabled;
    private final List<String> customerLabels = new ArrayList<>();
    private final List<View.OnClickListener> customerListeners = new ArrayList<>();
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * Adds a tile to the panel; the logo is not shown by the stand-in.
     */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLabels.add(label);
        customerListeners.add(listener);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final List<String> items = new ArrayList<>(customerLabels);
        for (String platform : PLATFORMS) {
            items.add(platform);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (which < customerLabels.size()) {
                            customerListeners.get(which).onClick(((AlertDialog) d).getListView());
                        } else if (callback != null) {
                            callback.onComplete(new Platform(items.get(which)), 0, new HashMap<String, Object>());
                        }
                    }
                })
                .show();
    }
}
