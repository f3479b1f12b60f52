/*
 * Defines the lifecycle shared by the offline cache tasks: a subclass starts a fetch, ends it and
 * may cancel it, and records the outcome through updateCacheVersion. That method keeps a
 * CacheVersionBean row per cache key in the greenDAO session held by BaseApplication. It creates
 * the row on the first call for a key and updates the same row on later calls.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.greendao.CacheVersionBeanDao;
import com.brarevex.ee.modle.bean.CacheVersionBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BaseCache {

    abstract void cancelCache();
    abstract void endCache(boolean isSuccess);
    abstract void startCache(boolean hasCache,String version);

    /**
     * Looks up the row whose Name equals key; when unique() finds none it returns null, which
     * selects the insert branch. On success the error count resets to 0 and the version and
     * UpdateTime are stored. On failure the version becomes "err" and the count grows, so two
     * failures after a success leave ErrorTimes at 2. FetchTime is stamped in both cases, so it
     * marks the last attempt while UpdateTime marks the last success.
     */
    void updateCacheVersion(String key, String version, boolean isSuccess) {
        AbstractDao abstractDao = BaseApplication.getInstance().getDaoSession().getCacheVersionBeanDao();
        QueryBuilder queryBuilder = abstractDao.queryBuilder();
        WhereCondition condition = CacheVersionBeanDao.Properties.Name.eq(key);
        CacheVersionBean versionBean = (CacheVersionBean) queryBuilder.where(condition).unique();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (versionBean == null) {
            CacheVersionBean newVersionBean = new CacheVersionBean();
            newVersionBean.setName(key);
            if (isSuccess) {
                newVersionBean.setErrorTimes(0);
                newVersionBean.setUpdateTime(simpleDateFormat.format(new Date()));
                newVersionBean.setVersion(version);
            } else {
                newVersionBean.setErrorTimes(1);
                newVersionBean.setVersion("err");
            }
            newVersionBean.setFetchTime(simpleDateFormat.format(new Date()));
            abstractDao.insert(newVersionBean);
        } else {
            if (isSuccess) {
                versionBean.setErrorTimes(0);
                versionBean.setUpdateTime(simpleDateFormat.format(new Date()));
                versionBean.setVersion(version);
            } else {
                versionBean.setErrorTimes(versionBean.getErrorTimes() + 1);
                versionBean.setVersion("err");
            }
            versionBean.setFetchTime(simpleDateFormat.format(new Date()));
            abstractDao.update(versionBean);
        }
    }

}
