/*
 * Caches the hidden-danger records assigned to the logged-in user and queues their photos for
 * download. startCache requests the records. A code-1 response clears the
 * GetHiddenByPersonalRecord and RectifyFileBean tables, stores the record, and adds a
 * RectifyFileBean for each photo URL found in an item's dangerPhoto JSON array. endCache records
 * the "hd" version, starts RectifyFileCache to download the queued photos, and posts an
 * OfflineBean("hd") event. The file table is filled before endCache runs because RectifyFileCache
 * reads it as soon as it starts.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.greendao.GetHiddenByPersonalRecordDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.modle.bean.RectifyFileBean;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public class RectifyTasksCache extends BaseCache {

    private static RectifyTasksCache rectifyTasksCache;

    public static RectifyTasksCache getInstance() {
        if (rectifyTasksCache == null) {
            rectifyTasksCache = new RectifyTasksCache();
        }
        return rectifyTasksCache;
    }


    /**
     * Read by endCache after the asynchronous response, and set again by each startCache call.
     */
    private String version;
    @Override
    public void cancelCache() {

    }

    @Override
    public void endCache(boolean isSuccess) {
        updateCacheVersion("hd",version,true);
        // Passing null as the version is harmless here, since RectifyFileCache.startCache only
        // stores the value in a field. What it works from is the file table filled in onSuccess.
        RectifyFileCache.getInstance().startCache(isSuccess,null);
        EventBus.getDefault().post(new OfflineBean("hd"));
    }

    @Override
    public void startCache(boolean hasCache, String version) {
        this.version = version;
        // Without a login the failure is recorded and no request is made.
        if (!LoginUtil.isLogin()){
            updateCacheVersion("hd", this.version, false);
            return;
        }
        GetHiddenByPersonalRecordDao dao = BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao();
        long time1 = System.currentTimeMillis();
        HttpUtil.getInstance().getHiddenByPersonal(LoginUtil.getUserInfo().id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetHiddenByPersonalRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GetHiddenByPersonalRecord getHiddenByPersonalRecord) {
                        DebugUtil.log("cache_time","RectifyTasksCache end" + (System.currentTimeMillis() - time1));
                        // A failed response returns before anything is deleted, so the previous
                        // records and file rows stay available offline.
                        if (getHiddenByPersonalRecord == null || getHiddenByPersonalRecord.code != 1){
                            DebugUtil.logTest(DataCacheUtil.TAG, "个人隐患列表缓存失败~");
                            return;
                        }
                        // Both tables are cleared even when the new list turns out to be empty, in
                        // which case endCache(false) runs with nothing stored.
                        dao.deleteAll();
                        AbstractDao fileBeanDao = BaseApplication.getInstance().getDaoSession().getRectifyFileBeanDao();
                        fileBeanDao.deleteAll();
                        List<NotZgRiskDetailRecord.ObjectBean> object = getHiddenByPersonalRecord.object;
                        if (object != null && object.size() > 0) {
                            dao.insert(getHiddenByPersonalRecord);
                            try {
                                for (NotZgRiskDetailRecord.ObjectBean bean : getHiddenByPersonalRecord.object) {
                                    String dangerPhoto = bean.dangerPhoto;
                                    // Only values that look like a JSON array, such as
                                    // ["a.jpg","b.jpg"], are parsed. Each non-empty element then
                                    // becomes a row built from that photo URL.
                                    if (!TextUtils.isEmpty(dangerPhoto) && dangerPhoto.contains("[") && dangerPhoto.contains("]")) {
                                        List<String> photos = GsonUtil.getGson().fromJson(dangerPhoto, new TypeToken<List<String>>() {
                                        }.getType());
                                        if (photos != null && photos.size() > 0) {
                                            for (String photo : photos) {
                                                if (!TextUtils.isEmpty(photo)) {
                                                    fileBeanDao.insert(new RectifyFileBean(null, photo, ""));
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            endCache(true);
                        } else {
                            endCache(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reads the field rather than this call's parameter, so a startCache call
                        // made in the meantime decides which version is recorded.
                        updateCacheVersion("hd", RectifyTasksCache.this.version, false);
                        DebugUtil.logTest(DataCacheUtil.TAG, "个人隐患列表缓存失败~");
                    }
                });

    }
}
