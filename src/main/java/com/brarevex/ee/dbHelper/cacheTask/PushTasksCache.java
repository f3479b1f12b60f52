/*
 * Caches the personal push-task list for offline use. When nobody is logged in, startCache records
 * a failure and returns without a request. Otherwise it requests the tasks for the user and
 * enterprise, and a code-1 response holding at least one task is serialized with Gson into SPUtil
 * under "NEW_TASK_DATA". endCache then records the outcome under the "task" key and posts an
 * OfflineBean("task") event.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import com.google.gson.Gson;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushTasksCache extends BaseCache {

    private static PushTasksCache pushTasksCache;

    public static PushTasksCache getInstance() {
        if (pushTasksCache == null) {
            pushTasksCache = new PushTasksCache();
        }
        return pushTasksCache;
    }

    private String version;
    List<TaskByPersonalRecord> offLineData = new ArrayList<>();

    @Override
    public void cancelCache() {

    }

    @Override
    public void endCache(boolean isSuccess) {
        updateCacheVersion("task", version, isSuccess);
        EventBus.getDefault().post(new OfflineBean("task"));
    }

    @Override
    public void startCache(boolean hasCache, String version) {
        // Stored for endCache, which runs later inside the asynchronous callback.
        this.version = version;
        if (!LoginUtil.isLogin()) {
            updateCacheVersion("task", version, false);
            return;
        }

        BaseApplication.getInstance().getDaoSession().getTaskByPersonalRecordDao();

        // Start time for the elapsed-time log written in onSuccess.
        long time1 = System.currentTimeMillis();
        HttpUtil.getInstance().getTaskByPersonal(LoginUtil.getUserInfo().id + "", LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TaskByPersonalRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(TaskByPersonalRecord record) {
                        DebugUtil.log("cache_time","PushTasksCache end" + (System.currentTimeMillis() - time1));
                        // A missing record or a code other than 1 goes through endCache(false), so
                        // listeners still receive the OfflineBean event.
                        if (record == null || record.code != 1) {
                            DebugUtil.logTest(DataCacheUtil.TAG, "推送列表缓存失败~");
                            endCache(false);
                            return;
                        }
                        List<XjMissionsRecord.XjListBean> tasks = record.object;
                        // An empty task list also counts as a failure. SPUtil is written only
                        // after this check, so the previously stored JSON is kept.
                        if (tasks == null || tasks.size() <= 0) {
                            endCache(false);
                            return;
                        }
                        SPUtil.put("NEW_TASK_DATA",new Gson().toJson(record));
                        endCache(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error records the failure directly and skips endCache, so no
                        // OfflineBean is posted on this path.
                        updateCacheVersion("task", version, false);
                        DebugUtil.logTest(DataCacheUtil.TAG, "推送列表缓存失败~");
                    }
                });
    }
}
