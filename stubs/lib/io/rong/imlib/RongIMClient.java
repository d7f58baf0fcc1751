// Stand-in for RongCloud IMLib's RongIMClient (that SDK is not served here); only the members the app uses. No server is reached.
package io.rong.imlib;

import android.text.TextUtils;

/**
 * The connection to the chat service, kept in this process only.
 * <p>
 * A token stands for its user: the user id is the token's text before the first ':', or the
 * whole token when it has no ':'. An empty token is incorrect.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String mCurrentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects at once and tells the callback: onSuccess with the token's user id, or
     * onTokenIncorrect for an empty token.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        int colon = token.indexOf(':');
        INSTANCE.mCurrentUserId = colon < 0 ? token : token.substring(0, colon);
        callback.onSuccess(INSTANCE.mCurrentUserId);
    }

    public void logout() {
        mCurrentUserId = null;
    }

    /**
     * CONNECTED between a successful connect and logout.
     */
    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mCurrentUserId != null ? ConnectionStatusListener.ConnectionStatus.CONNECTED
                : ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /**
     * The outcome of a connect.
     */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }

    public enum ErrorCode {
        UNKNOWN("unknown error");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
