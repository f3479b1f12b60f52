/*
 * Connects the logged-in user to RongCloud IM and configures the chat UI. loginRongYun returns
 * early unless a user is logged in with basicMessage equal to 1. It then reuses the token cached
 * under "rong_yun_token", or fetches one from the server and caches it, before loginIM connects.
 * On a successful connection, loginIM turns on the unread indicators, installs a user-info
 * provider backed by getInfo, and calls setIMSwitch to register short-video messages and swap in
 * the app's extension module.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RongCloudUserTokenRecord;
import com.brarevex.ee.modle.bean.UserInfoRecord;
import com.brarevex.ee.rong.ConnectLitener;
import com.brarevex.ee.rong.SealExtensionModule;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.SightMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.SightMessage;

import java.util.List;

public class RongUtil {
    public static final String TAG = "RongUtil";

    /**
     * Failed requests are ignored. On success the display name is the response's object string,
     * and the portrait is an empty Uri.
     */
    private static void getInfo(String id) {
        // 按用户id查询名称并刷新融云用户信息缓存
        HttpUtil.getInstance().idByName(id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UserInfoRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(UserInfoRecord value) {
                if (value != null && value.code == 1 && !TextUtils.isEmpty(value.object)) {
                    UserInfo userInfo = new UserInfo(id, value.object, Uri.parse(""));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        });
    }

    private static void loginIM(Context context, String rtk, LoginRecord.object userInfo
            , ConnectLitener connectLitener) {
        // Every outcome is reported to connectLitener: connectOk on success, connectError on an
        // error or a rejected token.
        RongIM.connect(rtk, new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // 和rong服务器连接的过程出现异常
                connectLitener.connectError();
                DebugUtil.logTest(TAG, "reToken occur error ErrorCode =" + errorCode);
            }

            @Override
            public void onSuccess(String userId) {
                // 和rong服务器连接成功后，可以建立会话
                connectLitener.connectOk();
                DebugUtil.logTest(TAG, "reToken still ok");

                // 设置显示未读消息
                RongIM.getInstance().enableNewComingMessageIcon(true);
                // 显示未读消息数量
                RongIM.getInstance().enableUnreadMessageIcon(true);

                // The provider returns null at once. The name arrives later, when getInfo's
                // request completes and refreshes the cache. The true flag asks RongIM to cache
                // the user info it receives.
                RongIM.setUserInfoProvider(id -> {
                    getInfo(id);
                    return null;
                }, true);

                setIMSwitch(context, userInfo);
            }

            @Override
            public void onTokenIncorrect() {
                // The stored token is cleared so the next login fetches a new one.
                SPUtil.put("rong_yun_token", "");
                connectLitener.connectError();
                DebugUtil.logTest(TAG, "reToken still Incorrect");
            }
        });
    }

    public static void loginRongYun(Context context, ConnectLitener connectLitener) {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) return;
        boolean isOpenIM = userInfo.basicMessage == 1;
        if (!isOpenIM) return;
        // A cached token skips the server request. If that token is rejected, onTokenIncorrect
        // clears it.
        String rongToken = SPUtil.getString("rong_yun_token");
        if (!TextUtils.isEmpty(rongToken)) {
            loginIM(context, rongToken, userInfo, connectLitener);
            return;
        }
        // A request error, or a response without code 1 and a token, is dropped without calling
        // connectLitener. The same holds for the early returns above.
        HttpUtil.getInstance().getRongCloudUserToken(userInfo.id + "", userInfo.userName).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RongCloudUserTokenRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(RongCloudUserTokenRecord o) {
                        // The token is carried in the response's message field.
                        if (o != null && o.code == 1 && !TextUtils.isEmpty(o.message)) {
                            SPUtil.put("rong_yun_token", o.message);
                            loginIM(context, o.message, userInfo, connectLitener);
                        }
                    }
                });
    }

    /**
     * Registers the short-video message type and its item provider only when vgaMessage is 1.
     */
    private static void setIMSwitch(Context context, LoginRecord.object loginUser) {
        //   1 开    0 关
        boolean isOpenIm = loginUser.vgaMessage == 1;
        if (isOpenIm) {
            RongIM.registerMessageType(SightMessage.class);
            RongIM.registerMessageTemplate(new SightMessageItemProvider());
        }

        // Finds the first DefaultExtensionModule and replaces it with a SealExtensionModule built
        // with the same switch. If the module list is null or has no default module, no
        // replacement is registered.
        IExtensionModule defaultModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule(context, isOpenIm));
            }
        }
    }


}
