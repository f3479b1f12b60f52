/*
 * Uploads stored rectification records (ZgCommitBean rows) one at a time, in the order the dao
 * query returns them. startLoad loads the rows, and upLoad resets the position and calls start.
 * start replaces local photo and signature paths with the uploaded net URLs from the bean's own
 * file list, then sendRequest posts the bean. On a success code the row is deleted and the next
 * one starts; after the last row, showVerify clears all offline tables and the activity shows the
 * result. currPos, list, dao and gson are instance state shared by these steps and the async
 * callbacks.
 */
package com.brarevex.ee.dbHelper.offLine;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.PushTasksCache;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.greendao.ZgCommitBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RiskZgRecord;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.ClearCacheUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 功能：整改数据离线上传
 */
public class RectifyLoader implements BaseLoader{
    private static RectifyLoader rectifyLoader;
    private static BaseDownLoadActivity context;
    /**
     * Index into list of the record being uploaded; upLoad sets it to 0 and requestSuccess
     * advances it.
     */
    private int currPos = 0;
    private ZgCommitBeanDao dao;
    private Gson gson;
    private List<ZgCommitBean> list;

    /**
     * 功能：用户开启缓存时重新请求缓存
     */
    private void cache() {
        if(LoginUtil.getUserInfo().isUseCache.equals("1")) {
            PushTasksCache.getInstance().startCache(false,null);
            RectifyTasksCache.getInstance().startCache(false,null);
        }
    }
    /**
     * The static context is overwritten on every call, so callbacks report to the most recently
     * passed activity.
     */
    public static RectifyLoader getInstance(BaseDownLoadActivity mContext) {
        context = mContext;
        synchronized (RectifyLoader.class) {
            if(null == rectifyLoader) {
                rectifyLoader = new RectifyLoader();
            }
            return rectifyLoader;
        }
    }


    /**
     * Exact match on localUrl; when no file matches, an empty string is returned, so that path is
     * sent as "".
     */
    private String getNetUrlByLocalPath(String localPath, List<FileUploadBean> fileUploadBeanList) {
        for (FileUploadBean bean : fileUploadBeanList) {
            if (localPath.equals(bean.localUrl)) {
                return bean.netUrl;
            }
        }
        return "";
    }


    @Override
    public void cancelLoad() {

    }

    /**
     * The row is deleted before advancing, so a later run will not resend it. Example: with 3
     * rows, after the third success currPos becomes 3, and the else branch finishes the run.
     */
    private void requestSuccess(ZgCommitBean bean) {
        dao.deleteByKey(bean._id);
        currPos++;
        if (currPos < list.size()) {
            DebugUtil.logTest(OffLineLoaderUtil.TAG,"上传第" + (currPos-1) + "条整改数据成功，开始下一条");
            start();
        } else {
            DebugUtil.logTest(OffLineLoaderUtil.TAG,"上传整改数据结束，over");
            cache();
            context.resetUpLoadState(true);
            DebugUtil.toast("上传成功！");
            showVerify();
        }
    }

    private void sendRequest(ZgCommitBean bean) {
        HttpUtil.getInstance()
                .riskZg(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskZgRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a network error the row stays in the table and currPos is not
                        // advanced, so the next startLoad picks it up again.
                        DebugUtil.logTest(OffLineLoaderUtil.TAG,"上传第" + currPos + "条整改数据失败，终止");
                        context.resetUpLoadState(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskZgRecord riskZgRecord) {
                        try {
                            // Only code 1 counts as success; a null or other result sends an error
                            // report instead.
                            if (riskZgRecord != null && riskZgRecord.code == 1) {
                                requestSuccess(bean);
                            } else {
                                // The report carries device brand and model, app version, the
                                // user's enterprise and id fields, the bean as JSON, and the
                                // server message or "无" when it is missing.
                                LoginRecord.object object = LoginUtil.getUserInfo();
                                HttpUtil.getInstance()
                                        .addErrorLog(
                                                "整改",
                                                "Android",
                                                Build.BRAND +" " + Build.MODEL,
                                                AppUtil.getVersionName(BaseApplication.getContext()),
                                                object.enterpriseId + "",
                                                object.enterpriseName,
                                                object.id + "",
                                                object.userName,
                                                GsonUtil.getGson().toJson(bean),
                                                (riskZgRecord == null || TextUtils.isEmpty(riskZgRecord.message)) ? "无"
                                                        : riskZgRecord.message)
                                        .compose(RxUtils::toSimpleSingle)
                                        .subscribe(new SingleObserver<CommitsRecord>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                DebugUtil.logTest(OffLineLoaderUtil.TAG,"上传第" + currPos + "条整改数据失败，终止");
                                                context.resetUpLoadState(false);
                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onSuccess(CommitsRecord commitsRecord) {
                                                // When the error report is accepted with code 1, the
                                                // record is handled like a successful upload: it is
                                                // deleted and the next one starts.
                                                if (commitsRecord != null && commitsRecord.code == 1) {
                                                    requestSuccess(bean);
                                                } else {
                                                    DebugUtil.logTest(OffLineLoaderUtil.TAG,"上传第" + currPos + "条整改数据失败，终止");
                                                    context.resetUpLoadState(false);
                                                }
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, for example from reading
                            // user info, ends the run with a failed state.
                            e.printStackTrace();
                            DebugUtil.logTest(OffLineLoaderUtil.TAG,"上传第" + currPos + "条整改数据失败，终止");
                            context.resetUpLoadState(false);
                        }
                    }
                });
    }

    /**
     * 功能：完全结束，清空表数据
     */
    private void showVerify() {
        // Runs after the last record succeeds, or from startLoad when verify is set and there is
        // no data. It wipes the file, dynamic, upload-param and rectification tables and the cache
        // before showing the result.
        DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
        daoSession.getFileUploadBeanDao().deleteAll();
        daoSession.getDynamicUploadParamBeanDao().deleteAll();
        daoSession.getUpLoadParamBeanDao().deleteAll();
        daoSession.getZgCommitBeanDao().deleteAll();
        ClearCacheUtil.clearCache();
        context.showResult(true);
    }


    /**
     * Needs list and gson from upLoad and a valid currPos. It returns silently with no context,
     * and marks the upload failed if the user is logged out.
     */
    private void start() {
        if(null == context) return;
        if(!LoginUtil.isLogin()) {
            context.resetUpLoadState(false);
            return;
        }
        ZgCommitBean bean = list.get(currPos);
        List<FileUploadBean> fileUploadBeanList = bean.getFiles();
        String photos = bean.getRectifyPhoto();
        // rectifyPhoto holds a JSON array of paths; each non-empty entry is replaced in place with
        // its netUrl, and empty entries stay as they are.
        List<String> rectifyPhotoList = gson.fromJson(photos,new TypeToken<List<String>>() {}.getType());
        for (String path : rectifyPhotoList) {
            if (!TextUtils.isEmpty(path)) {
                // set is not a structural change, so it is allowed during the for-each. With
                // duplicate paths, indexOf hits the first still-unreplaced copy, so each one is
                // converted.
                rectifyPhotoList.set(rectifyPhotoList.indexOf(path), getNetUrlByLocalPath(path, fileUploadBeanList));
            }
        }
        // The rewritten paths change only the in-memory bean that is sent; nothing is written back
        // through the dao.
        bean.setRectifyPhoto(gson.toJson(rectifyPhotoList));
        String sign = bean.getRectifySign();
        if(!TextUtils.isEmpty(sign)) {
            bean.setRectifySign(getNetUrlByLocalPath(sign,fileUploadBeanList));
        }
        DebugUtil.logTest(OffLineLoaderUtil.TAG,"即将上传第" + currPos + "条整改，data=" + GsonUtil.getGson().toJson(bean));
        sendRequest(bean);
    }

    private void upLoad() {
        currPos = 0;
        gson = GsonUtil.getGson();
        start();
    }

    /**
     * @param verify 无整改数据时是否重置上传状态并显示结果
     */
    @Override
    public void startLoad(boolean verify) {
        // dao must be set here before upLoad, because requestSuccess deletes through it.
        dao = BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao();
        List<ZgCommitBean> storedCommits = dao.queryBuilder().list();
        if(null != storedCommits && storedCommits.size() > 0 ) {
            list = storedCommits;
            DebugUtil.toast("数据开始上传，请勿退出程序！");
            upLoad();
        } else {
            // verify only controls the state reset and showVerify; cache runs either way when
            // there are no records.
            if(verify) {
                context.resetUpLoadState(true);
            }
            DebugUtil.logTest(OffLineLoaderUtil.TAG,"无整改数据，开始缓存数据！");
            if(verify) {
                showVerify();
            }
            cache();
        }
    }

    @Override
    public void endLoad() {

    }
}
