/*
 * Fetches the users of the logged-in user's enterprise and stores the list as JSON in SPUtil under
 * "ENTERPRISE_USER". startCache saves the version and subscribes to the request. A code-1 response
 * is written out, and endCache records the "user" version and posts an OfflineBean("user"). A bad
 * response or a network error records a failure under the same key and shows a toast.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.app.Activity;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UserCache extends BaseCache {

    private static UserCache userCache;

    /**
     * The activity matters only on the first call, which creates the singleton.
     */
    public static UserCache getInstance(Activity activity) {
        if (userCache == null) {
            userCache = new UserCache(activity);
        }
        return userCache;
    }

    public UserCache(Activity activity) {
        this.activity = activity;
    }

    private String version;
    private Activity activity;

    @Override
    public void cancelCache() {

    }

    @Override
    public void endCache(boolean isSuccess) {
        updateCacheVersion("user", version, true);
        EventBus.getDefault().post(new OfflineBean("user"));
    }

    @Override
    public void startCache(boolean hasCache, String version) {
        // Stored so that endCache, which runs inside the callback, records the version this call
        // was given.
        this.version = version;
        HttpUtil.getInstance().chooseAllPeople(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetZpUsersRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GetZpUsersRecord bean) {
                        // A failure keeps the previously stored user list, because SPUtil is
                        // written only after this check.
                        if (bean == null || bean.code != 1) {
                            updateCacheVersion("user", version, false);
                            DebugUtil.toast("网络异常~");
                            return;
                        }
                        SPUtil.put("ENTERPRISE_USER", GsonUtil.getGson().toJson(bean.object));
                        endCache(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateCacheVersion("user", version, false);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }
}
