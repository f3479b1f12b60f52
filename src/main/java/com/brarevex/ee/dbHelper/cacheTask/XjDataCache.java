/*
 * Fetches xj risk data for the logged-in user's enterprise and stores the response bean through
 * greenDAO. On success, endCache marks the "xj" cache version as done and posts an
 * OfflineBean("xj") event on the default EventBus. startCache keeps the version in a field that
 * endCache reads later, so endCache must follow startCache for the same version. A response whose
 * code is not 1 records that version as not done instead.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.app.Activity;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description xj表数据缓存
 */
public class XjDataCache extends BaseCache {

    private Activity activity;
    private String version;
    private CommonDialog commonDialog;

    /**
     * Shared instance. getInstance builds it only on the first call, so any Activity passed in
     * later calls is not stored.
     */
    private static XjDataCache riskPointCache;

    public static XjDataCache getInstance(Activity activity) {
        if (riskPointCache == null) {
            riskPointCache = new XjDataCache(activity);
        }
        return riskPointCache;
    }

    public XjDataCache(Activity activity) {
        this.activity = activity;
    }

    /**
     * @description 请求接口成功后跟新数据，成功后调用endCache（）
     */
    @Override
    public void startCache(boolean forceRefresh, String version) {
        this.version = version;
        HttpUtil.getInstance().getRiskXjData("", "", 1, LoginUtil.getUserInfo().enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskXjDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RiskXjDataBean value) {
                if (value != null && value.code == 1) {
                    BaseApplication.getInstance().getDaoSession().getRiskXjDataBeanDao().insert(value);
                    endCache(true);
                } else {
                    // The false flag marks this version as not finished, where endCache passes
                    // true.
                    updateCacheVersion("xj", version, false);
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only shows a toast and leaves the stored cache version
                // untouched.
                DebugUtil.toast("网络异常~");
            }
        });
    }

    @Override
    public void cancelCache() {

    }

    /**
     * @description 缓存结束后，更新写入实体类的版本号，如某种操作要求在缓存完成之后进行，可以在此进行操作
     */
    @Override
    public void endCache(boolean isChanged) {
        updateCacheVersion("xj", version, true);
        EventBus.getDefault().post(new OfflineBean("xj"));
    }
}
