// Stand-in for RongCloud IMKit's entry point (io.rong.imkit); it reaches no IM server.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the settings, message types and user infos it is given. There is no IM server behind
 * it, so connect() answers with {@link RongIMClient.ErrorCode#RC_NET_UNAVAILABLE}.
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static boolean userInfoPersistent;
    private static final List<Class<?>> messageTypes = new ArrayList<>();
    private static final List<Object> messageTemplates = new ArrayList<>();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        userInfoPersistent = isCacheUserInfo;
    }

    public static void registerMessageType(Class<?> messageContentClass) {
        messageTypes.add(messageContentClass);
    }

    public static void registerMessageTemplate(Object provider) {
        messageTemplates.add(provider);
    }

    /**
     * This only stores the info in the map. Nothing reads it back and no shown name or portrait is
     * refreshed, as IMKit does.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }
}
