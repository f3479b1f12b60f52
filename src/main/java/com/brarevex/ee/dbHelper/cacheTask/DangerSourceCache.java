/*
 * Fetches the danger-source data for the logged-in user's enterprise and replaces the local
 * DangerSourceBean table with it. startCache stores the version and subscribes to the request. On
 * a code-1 response it clears and refills the table. endCache then records the version under the
 * "danger" key and posts an OfflineBean("danger") so that listeners learn this cache has finished.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.app.Activity;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DangerSourceBean;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DangerSourceCache extends BaseCache {

    /**
     * Created lazily on the first getInstance call, with a null check that is not synchronized.
     */
    private static DangerSourceCache dangerSourceCache;

    public static DangerSourceCache getInstance() {
        if (dangerSourceCache == null) {
            dangerSourceCache = new DangerSourceCache();
        }
        return dangerSourceCache;
    }

    private String version;
    private Activity activity;

    @Override
    public void cancelCache() {

    }

    @Override
    public void endCache(boolean isSuccess) {
        updateCacheVersion("danger", version, true);
        EventBus.getDefault().post(new OfflineBean("danger"));
    }

    @Override
    public void startCache(boolean hasCache, String version) {
        // Kept in a field because endCache reads it after the asynchronous response arrives; a
        // later startCache call overwrites it.
        this.version = version;
        HttpUtil.getInstance().dangerSource(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DangerSourceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(DangerSourceBean bean) {
                        // Any response without code 1 records a failure under the same key and
                        // returns before the table is touched, so the earlier data stays in place.
                        if (bean == null || bean.code != 1) {
                            updateCacheVersion("danger", version, false);
                            DebugUtil.toast(bean.message);
                            return;
                        }
                        // Clearing before inserting leaves exactly one stored bean, the one from
                        // the latest response.
                        BaseApplication.getInstance().getDaoSession().getDangerSourceBeanDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getDangerSourceBeanDao().insert(bean);
                        endCache(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }
                });
    }
}
