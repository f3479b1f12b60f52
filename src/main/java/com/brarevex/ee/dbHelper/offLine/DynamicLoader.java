/*
 * Uploads the queued DynamicUploadParamBean rows one at a time; FileLoader calls it once photos
 * are sent. startLoad reads every row, drops rows whose uuid repeats, and stops if any row's uuid
 * is still pending in requestUuid. Otherwise it walks the list through start, sendRequest and
 * requestSuccess. Before each request, a row's photo and signature paths are rewritten to uploaded
 * netUrls. A row is deleted only after the server accepts it or the error-log call succeeds. Any
 * failure calls resetUpLoadState(false) on the activity and ends the chain. A finished or empty
 * list hands control to XJLoader.startLoad.
 */
package com.brarevex.ee.dbHelper.offLine;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.greendao.DynamicUploadParamBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UpLoadRiskRecord;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * @Description 上传动态隐患数据
 */
public class DynamicLoader implements BaseLoader {
    /**
     * Static, so each getInstance call replaces the activity that every later callback reports to,
     * even for the shared loader.
     */
    private static BaseDownLoadActivity context;
    private static DynamicLoader loader;
    private List<DynamicUploadParamBean> list;
    /**
     * Index into list of the row being uploaded. upLoad resets it to 0, and only requestSuccess
     * advances it.
     */
    private int currPos = 0;
    private DynamicUploadParamBeanDao dao;
    private Gson gson;
    /**
     * uuids of rows whose upload request has not answered yet. sendRequest adds an entry, and both
     * response callbacks remove it. startLoad and sendRequest check this list to refuse a second
     * submission of the same row.
     */
    private List<String> requestUuid = new ArrayList<>();


    /**
     * The activity is stored before the lock is taken; the single loader is then created lazily
     * under a class-level lock.
     */
    public static DynamicLoader getInstance(BaseDownLoadActivity act) {
        context = act;
        synchronized (DynamicLoader.class) {
            if (loader == null)
                loader = new DynamicLoader();
            return loader;
        }
    }

    @Override
    public void startLoad(boolean unpackZip) {

        dao = BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao();
        List<DynamicUploadParamBean> dataList = dao.queryBuilder().list();
        if (dataList != null && dataList.size() > 0) {
            //删除可能会出现的重复uuid的动态隐患
            List<String> uuids = new ArrayList<>();
            // An Iterator is used so items can be dropped during the loop. Each later row with an
            // already seen non-empty uuid is removed from both the list and the table. For
            // example, uuids A, B, A keep the first two rows and delete the third. Rows with an
            // empty uuid are all kept.
            Iterator<DynamicUploadParamBean> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                DynamicUploadParamBean next = iterator.next();
                if (!TextUtils.isEmpty(next.uuid)) {
                    if (uuids.contains(next.uuid)) {
                        //重复
                        iterator.remove();
                        dao.deleteByKey(next._id);
                    } else {
                        uuids.add(next.uuid);
                    }
                }
            }
            //判断存在的待上传数据是否在requestUuid存在
            boolean contrast = false;
            // If any remaining row still waits for a response from an earlier run, the whole
            // upload stops rather than send that row twice.
            for (DynamicUploadParamBean next : dataList) {
                if (requestUuid.contains(next.uuid)) {
                    contrast = true;
                    break;
                }
            }
            if (contrast) {
                DebugUtil.logTest(OffLineLoaderUtil.TAG, "出现重复提交的动态隐患，不进行下一步操作，终止");
                context.resetUpLoadState(false);
                return;
            }
            list = dataList;
            DebugUtil.toast("数据开始上传，请勿退出程序！");
            upLoad();
        } else {
            // 上传巡检数据
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "无动态隐患，开始上传巡检数据！");
            // With no rows the chain goes straight to the XJ step, passing false.
            XJLoader.getInstance(context).startLoad(false);
        }

    }

    /**
     * Runs once per startLoad and caches the Gson instance used by start to rewrite paths.
     */
    private void upLoad() {
        currPos = 0;
        gson = GsonUtil.getGson();
        start();
    }

    /**
     * Uploads the row at currPos. The context and login checks repeat here because start also runs
     * from network callbacks between rows.
     */
    private void start() {
        if (context == null) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            context.resetUpLoadState(false);
            return;
        }
        // currPos is below list.size() here: upLoad starts on a non-empty list, and requestSuccess
        // calls start only while currPos < size.
        DynamicUploadParamBean dyBean = list.get(currPos);

        // 隐患照片换成网络地址
        List<FileUploadBean> fileList = dyBean.getFiles();
        String danger = dyBean.dangerPhoto;
        // Each local path in the dangerPhoto JSON array becomes the netUrl of the file whose
        // localUrl matches, or "" if none matches. Example: ["/a.jpg"] with /a.jpg uploaded as
        // hycg/<millis>.jpg gives ["hycg/<millis>.jpg"]. A netUrl already put in by an earlier,
        // failed run stays as it is.
        List<String> dangerList = gson.fromJson(danger, new TypeToken<List<String>>() {
        }.getType());
        // List.set does not change the list's size, so replacing entries inside this for-each loop
        // keeps the iteration going.
        for (String localPath : dangerList) {
            if (!TextUtils.isEmpty(localPath)) {
                dangerList.set(dangerList.indexOf(localPath), getNetUrlByLocalPath(localPath, fileList));
            }
        }
        dyBean.dangerPhoto = gson.toJson(dangerList);

        // 整改照片换成网络地址
        if (!TextUtils.isEmpty(dyBean.rectifyTime) && !TextUtils.isEmpty(dyBean.rectifyPhoto)) {
            String rectify = dyBean.rectifyPhoto;
            List<String> rectifyList = gson.fromJson(rectify, new TypeToken<List<String>>() {
            }.getType());
            for (String localPath : rectifyList) {
                if (!TextUtils.isEmpty(localPath)) {
                    rectifyList.set(rectifyList.indexOf(localPath), getNetUrlByLocalPath(localPath, fileList));
                }
            }
            dyBean.rectifyPhoto = gson.toJson(rectifyList);
        }

        // 整改人签名换成网络地址
        String rectifySign = dyBean.getRectifySign();
        if (!TextUtils.isEmpty(rectifySign)) {
            // An empty result means no file bean matched the signature path.
            dyBean.setRectifySign(getNetUrlByLocalPath(rectifySign, fileList));
        }

        //生成重复校验uuid
        if (TextUtils.isEmpty(dyBean.uuid)) {
            //uuid有为null的情况，开始时判断，如果为null，给它赋值
            dyBean.uuid = UUID.randomUUID().toString().replaceAll("-", "");
            // The update saves the new uuid, along with the rewritten photo and signature fields,
            // so a retry of this row reuses the same uuid.
            dao.update(dyBean);
        }
        DebugUtil.logTest(OffLineLoaderUtil.TAG, "即将上传第" + currPos + "条隐患，data=" + GsonUtil.getGson().toJson(dyBean));
        sendRequest(dyBean);
    }

    /**
     * @description 根据本地地址换取网络地址
     */
    private  String getNetUrlByLocalPath(String localUrl, List<FileUploadBean> fileList) {
        // The first bean whose localUrl or netUrl equals the input wins. With no match, or an
        // empty fileList, the result is the empty string.
        String netUrl = "";
        for (FileUploadBean bean : fileList) {
            if (localUrl.equals(bean.localUrl) || localUrl.equals(bean.netUrl)) {
                netUrl = bean.netUrl;
                break;
            }
        }
        return netUrl;
    }

    /**
     * @param bean
     * @description 提交数据到服务器
     */
    private void sendRequest(DynamicUploadParamBean bean) {
        // A second request for a uuid that is still pending stops the upload instead of being
        // sent.
        if (requestUuid.contains(bean.uuid)) {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "出现重复提交的动态隐患，终止");
            context.resetUpLoadState(false);
        } else {
            requestUuid.add(bean.uuid);
            HttpUtil.getInstance().upLoadRisk(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UpLoadRiskRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(UpLoadRiskRecord value) {
                    // The uuid is removed before the result is checked, so it is free for a later
                    // retry whatever the outcome.
                    requestUuid.remove(bean.uuid);
                    try {
                        if (value != null && value.code == 1) {
                            requestSuccess(bean);
                        } else {
                            // When the server rejects the row, the serialized row and the server
                            // message (or "无") go to the error-log endpoint. If that call returns
                            // code 1, the row counts as uploaded and is deleted; otherwise the
                            // chain stops.
                            LoginRecord.object user = LoginUtil.getUserInfo();
                            HttpUtil.getInstance().addErrorLog("隐患", "Android", android.os.Build.BRAND + " " + Build.MODEL, AppUtil.getVersionName(BaseApplication.getContext()),
                                    user.enterpriseId + "", user.enterpriseName, user.id + "",
                                    user.userName, GsonUtil.getGson().toJson(bean), (value != null && !TextUtils.isEmpty(value.message)) ? value.message : "无")
                                    .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(CommitsRecord value) {
                                    if (value != null && value.code == 1) {
                                        requestSuccess(bean);
                                    } else {
                                        DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条动态隐患失败，终止");
                                        context.resetUpLoadState(false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条动态隐患失败，终止");
                                    context.resetUpLoadState(false);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条动态隐患失败，终止");
                        context.resetUpLoadState(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    requestUuid.remove(bean.uuid);
                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + currPos + "条动态隐患失败，终止");
                    context.resetUpLoadState(false);
                }
            });

        }
    }

    /**
     * @param bean
     * @description 上传第pos条隐患成功
     */
    private void requestSuccess(DynamicUploadParamBean bean) {
        // The row is deleted before the index advances, so a later failure does not resend it on
        // the next run.
        dao.deleteByKey(bean._id);
        currPos++;
        if (currPos < list.size()) {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + (currPos - 1) + "条动态隐患成功，开始下一条");
            start();
        } else {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传动态隐患结束，开始上传巡检数据");
            // XJLoader gets true here, after rows were uploaded, and false when there were none.
            XJLoader.getInstance(context).startLoad(true);
        }
    }


    @Override
    public void cancelLoad() {
    }

    @Override
    public void endLoad() {
    }

}
