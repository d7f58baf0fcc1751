// Stand-in for RongCloud IMKit's RongIM (that SDK is not served here); a local chat service with no server.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat service, kept in this process only: connecting is RongIMClient's, user info comes
 * from the cache or the provider, and private chats are opened through the app's conversation
 * screen and listed in the conversation list; logout forgets both the chats and the cached user
 * info. Nothing is sent anywhere.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private UserInfoProvider mUserInfoProvider;
    private boolean mCacheUserInfo;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    /** Private chats started since connecting: target id to title, oldest first. */
    private final Map<String, String> mConversations = new LinkedHashMap<>();

    /**
     * The stand-in needs no set-up; the app calls it at start.
     */
    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * See RongIMClient.connect for how the token gives the user id.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * @param isCacheUserInfo whether what the provider returns is kept in the cache
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.mUserInfoProvider = provider;
        INSTANCE.mCacheUserInfo = isCacheUserInfo;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        mConversations.clear();
        mUserInfoCache.clear();
    }

    /**
     * Puts the user's info in the cache; null is ignored.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * The cached info of a user, else what the provider returns (which may be null and come later
     * through refreshUserInfoCache).
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = mUserInfoCache.get(userId);
        if (userInfo == null && mUserInfoProvider != null) {
            userInfo = mUserInfoProvider.getUserInfo(userId);
            if (mCacheUserInfo) {
                refreshUserInfoCache(userInfo);
            }
        }
        return userInfo;
    }

    /**
     * Opens the conversation screen with ACTION_VIEW on
     * rong://&lt;package&gt;/conversation/private?targetId=&lt;id&gt;&amp;title=&lt;title&gt;.
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        mConversations.remove(targetUserId);
        mConversations.put(targetUserId, title);
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName()));
    }

    /**
     * The private chats started since connecting, newest first, as {targetId, title} pairs.
     */
    public List<String[]> getConversationList() {
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : mConversations.entrySet()) {
            list.add(0, new String[]{entry.getKey(), entry.getValue()});
        }
        return list;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
