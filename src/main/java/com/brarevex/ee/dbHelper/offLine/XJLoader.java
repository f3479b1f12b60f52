/*
 * Uploads the stored offline patrol records one at a time as a chain. startLoad loads every
 * UpLoadParamBean row. start rewrites one record's local photo and signature paths into network
 * addresses from its file list, and sendRequest posts it. requestSuccess deletes the accepted row
 * and calls start for the next one. After the last record, or when there are none, the run moves
 * on to RectifyLoader. The singleton shares context, list, currPos and requestUuid across runs.
 * Any failure stops the chain with context.resetUpLoadState(false), and the rows not yet deleted
 * stay for a later run.
 */
package com.brarevex.ee.dbHelper.offLine;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.greendao.UpLoadParamBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.XjUploadRecord;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 上传离线巡检数据
 */
public class XJLoader implements BaseLoader {
    /**
     * Static and replaced on every getInstance call, so replies report to the activity passed most
     * recently.
     */
    private static BaseDownLoadActivity context;
    private static XJLoader loader;
    private List<UpLoadParamBean> list;
    /**
     * Zero-based index into list of the record being sent; log messages show this index.
     */
    private int currPos = 0;
    private UpLoadParamBeanDao dao;
    private Gson gson;
    /**
     * UUIDs of requests in flight, so the same patrol record is never sent twice at once.
     */
    private List<String> requestUuid = new ArrayList<>();

    /**
     * context is reassigned outside the lock on every call, even when the instance already exists.
     */
    public static XJLoader getInstance(BaseDownLoadActivity act) {
        context = act;
        synchronized (XJLoader.class) {
            if (loader == null)
                loader = new XJLoader();
            return loader;
        }
    }

    /**
     * @param verify passed on to RectifyLoader when there is no patrol record to upload
     */
    @Override
    public void startLoad(boolean verify) {
        // Always reloads the queue from the database, so rows deleted in an earlier partial run
        // are not sent again.
        dao = BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao();
        List<UpLoadParamBean> dataList = dao.queryBuilder().list();
        if (dataList != null && dataList.size() > 0) {
            for (UpLoadParamBean next : dataList) {
                // If any row's uuid is still in flight from an earlier run, the whole run stops
                // before a second chain can start.
                if (requestUuid.contains(next.getUuid())) {
                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "出现重复提交的巡检数据，不进行下一步操作，终止");
                    context.resetUpLoadState(false);
                    return;
                }
            }
            list = dataList;
            DebugUtil.toast("数据开始上传，请勿退出程序！");
            upLoad();
        } else {
            // 上传整改数据
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "无巡检数据，开始上传整改数据！");
            // With no rows, the caller's verify flag passes straight to RectifyLoader. After a
            // full run the flag passed is true.
            RectifyLoader.getInstance(context).startLoad(verify);
        }
    }

    private void upLoad() {
        // The singleton keeps currPos from earlier runs, so it is reset for the fresh list.
        currPos = 0;
        gson = GsonUtil.getGson();
        start();
    }

    /**
     * Without an activity the chain stops without any reset call. A logged-out user stops it with
     * a reset.
     */
    private void start() {
        if (context == null) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            context.resetUpLoadState(false);
            return;
        }
        UpLoadParamBean bean = list.get(currPos);
        List<FileUploadBean> fileList = bean.getFiles();

        // 检查内容里面的照片换成网络地址 (one inner list per item)
        String contentPhoto = bean.getInspectContentPhoto();
        if (!TextUtils.isEmpty(contentPhoto)) {
            // A JSON array of arrays: [["/a.jpg",""],["/b.jpg"]] becomes [[url of /a.jpg,""],[url
            // of /b.jpg]]. Empty entries stay empty. fileList must be non-null here and below,
            // since the lookup iterates it.
            List<List<String>> contentList = gson.fromJson(contentPhoto, new TypeToken<List<List<String>>>() {
            }.getType());
            for (List<String> itemList : contentList) {
                for (int i = 0; i < itemList.size(); i++) {
                    String localPath = itemList.get(i);
                    if (!TextUtils.isEmpty(localPath)) {
                        itemList.set(i, getNetUrlByLocalPath(localPath, fileList));
                    }
                }
            }
            bean.setInspectContentPhoto(gson.toJson(contentList));
        }

        // 检查结果里面的照片换成网络地址
        String resultPhoto = bean.getInspectResultPhoto();
        if (!TextUtils.isEmpty(resultPhoto)) {
            List<String> resultList = gson.fromJson(resultPhoto, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < resultList.size(); i++) {
                String localPath = resultList.get(i);
                if (!TextUtils.isEmpty(localPath)) {
                    resultList.set(i, getNetUrlByLocalPath(localPath, fileList));
                }
            }
            bean.setInspectResultPhoto(gson.toJson(resultList));
        }

        // 签名换成网络地址: local paths start with "/" and several are joined with commas; a
        // signature that was already a network address is sent as it is.
        String sign = bean.getInspectUserPhoto();
        // Only the first character is tested. For "/s1.png,/s2.png" each part is looked up, giving
        // "url1,url2", and a part with no match becomes "".
        if (!TextUtils.isEmpty(sign) && sign.startsWith("/")) {
            String[] arr = sign.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(getNetUrlByLocalPath(arr[i], fileList));
            }
            bean.setInspectUserPhoto(sb.toString());
        }

        DebugUtil.logTest(OffLineLoaderUtil.TAG, "即将上传第" + currPos + "条巡检数据，data=" + GsonUtil.getGson().toJson(bean));
        sendRequest(bean);
    }

    /**
     * @description 根据本地地址换取网络地址
     */
    private String getNetUrlByLocalPath(String localUrl, List<FileUploadBean> fileList) {
        // The first exact string match wins. With no match the path is replaced by "", so an
        // unmatched photo is sent as empty.
        for (FileUploadBean bean : fileList) {
            if (localUrl.equals(bean.localUrl)) {
                return bean.netUrl;
            }
        }
        return "";
    }

    /**
     * @description 提交数据到服务器
     */
    private void sendRequest(UpLoadParamBean bean) {
        // The uuid stays in requestUuid until either reply arrives and is removed before any
        // further handling, so a retry is possible afterwards.
        if (requestUuid.contains(bean.getUuid())) {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "出现重复提交的巡检数据，终止");
            context.resetUpLoadState(false);
            return;
        }
        requestUuid.add(bean.getUuid());
        HttpUtil.getInstance().upLoadXjDataOffline(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<XjUploadRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(XjUploadRecord value) {
                requestUuid.remove(bean.getUuid());
                try {
                    // Code 1 means the server accepted the record. Its row is then deleted and the
                    // chain advances.
                    if (value != null && value.code == 1) {
                        requestSuccess(bean);
                    } else {
                        // A reply other than code 1 is reported to the error log. If that report
                        // is accepted, the record counts as done so it does not block the queue.
                        LoginRecord.object user = LoginUtil.getUserInfo();
                        HttpUtil.getInstance().addErrorLog("巡检", "Android", Build.BRAND + " " + Build.MODEL, AppUtil.getVersionName(BaseApplication.getContext()),
                                user.enterpriseId + "", user.enterpriseName, user.id + "",
                                user.userName, GsonUtil.getGson().toJson(bean), (value != null && !TextUtils.isEmpty(value.message)) ? value.message : "无")
                                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(CommitsRecord record) {
                                // Once the error log is accepted, the rejected record is deleted
                                // like an accepted one.
                                if (record != null && record.code == 1) {
                                    requestSuccess(bean);
                                } else {
                                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条巡检数据失败，终止");
                                    context.resetUpLoadState(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条巡检数据失败，终止");
                                context.resetUpLoadState(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条巡检数据失败，终止");
                    context.resetUpLoadState(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The uuid is released and the row is kept, so a later startLoad retries it.
                requestUuid.remove(bean.getUuid());
                DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条巡检数据失败，终止");
                context.resetUpLoadState(false);
            }
        });
    }

    /**
     * @description 上传第pos条巡检数据成功
     */
    private void requestSuccess(UpLoadParamBean bean) {
        // The row is deleted before advancing, so a later startLoad never resends an accepted
        // record.
        dao.deleteByKey(bean._id);
        currPos++;
        // With three records, success on index 2 makes currPos 3, which is not below 3, so the run
        // continues with RectifyLoader.
        if (currPos < list.size()) {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + (currPos - 1) + "条巡检数据成功，开始下一条");
            start();
        } else {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传巡检数据结束，开始上传整改数据");
            RectifyLoader.getInstance(context).startLoad(true);
        }
    }

    /**
     * Does nothing: a running chain goes on until it finishes or fails.
     */
    @Override
    public void cancelLoad() {
    }

    @Override
    public void endLoad() {
    }
}
