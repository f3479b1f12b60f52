/*
 * Uploads each FileUploadBean's local file to Qiniu storage, one after another, then hands off to
 * DynamicLoader. startLoad fetches an upload token, and upLoadFiles sends the file at currPos
 * under a new time-based key. onUploadResult stores that key as the bean's netUrl, deletes the
 * local file and moves on to the next index. setList must be called before startLoad; token,
 * currPos and the activity are shared fields of one static instance. A failed file is skipped with
 * an error log while the device has a network, and stops the whole upload when it has none.
 */
package com.brarevex.ee.dbHelper.offLine;

import android.os.Build;
import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.greendao.FileUploadBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.QnTokenRecord;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description 上传图片和视频
 */
public class FileLoader implements BaseLoader {
    private FileUploadBeanDao fileUploadBeanDao;
    /**
     * Static and replaced by each getInstance call, so upload callbacks report to the latest
     * activity.
     */
    private static BaseDownLoadActivity context;
    private List<FileUploadBean> list;
    private static FileLoader fileLoader;
    private int currPos = 0;
    private String token;

    public static FileLoader getInstance(BaseDownLoadActivity context) {
        FileLoader.context = context;
        if (fileLoader == null)
            fileLoader = new FileLoader();
        return fileLoader;
    }

    /**
     * Returns this, so a caller can chain setList(...).startLoad(...).
     */
    public FileLoader setList(List<FileUploadBean> list) {
        this.list = list;
        return this;
    }

    @Override
    public void startLoad(boolean unpackZip) {
        if (context == null) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            context.resetUpLoadState(false);
            return;
        }
        fileUploadBeanDao = BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao();
        // 获取七牛token
        HttpUtil.getInstance().getQnToken().compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<QnTokenRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(QnTokenRecord value) {
                // The token arrives in the message field; a missing token or a code other than 1
                // stops the upload.
                if (value != null && value.code == 1 && !TextUtils.isEmpty(value.message)) {
                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "获取七牛token，开始上传第一张图片");
                    currPos = 0;
                    token = value.message;
                    upLoadFiles();
                } else {
                    context.resetUpLoadState(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.logTest(OffLineLoaderUtil.TAG, "获取七牛token失败，上传终止！");
                context.resetUpLoadState(false);
            }
        });
    }

    private void upLoadFiles() {
        if (context == null) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            context.resetUpLoadState(false);
            return;
        }
        // Expects currPos to be below list.size(). startLoad begins at 0, and onUploadResult
        // checks the bound before calling again.
        FileUploadBean bean = list.get(currPos);
        String path = bean.localUrl;
        // Keys are the directory, the current time in milliseconds and an extension; for example,
        // a picture sent at t ms gets hycg/<t>.jpg.
        final String key = getUpLoadImgName("hycg/", isPic(path));
        // The lambda ignores the key1 that Qiniu hands back and passes on the key built here; null
        // upload options mean the manager's defaults.
        QiNiuUploadUtil.getUploadManager().put(path, key, token, (key1, info, response) -> onUploadResult(key, bean, path, key1, info, response), null);
    }

    /**
     * @description 取得图片名
     */
    private static String getUpLoadImgName(String directory, boolean isPic) {
        long l = System.currentTimeMillis();
        // Any path that isPic does not report as a picture gets the .mp4 extension.
        return directory + l + (isPic ? ".jpg" : ".mp4");
    }

    /**
     * @description 判断本地上传文件类型是图片还是视频
     */
    private boolean isPic(String path) {
        return GlideUtil.isPic(path);
    }

    private void onUploadResult(String key, FileUploadBean bean, String path, String key1, ResponseInfo info, JSONObject response) {
        // Failure means an empty key, no ResponseInfo, or a response that is not OK.
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            // With a network, the failed file keeps an empty netUrl and the chain goes on; without
            // one, the chain ends through resetUpLoadState(false).
            if (JudgeNetUtil.hasNet(context)) {
                currPos++;
                if (currPos < list.size()) {
                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + (currPos - 1) + "张成功，开始下一张！");
                    upLoadFiles();
                } else {
                    DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传图片结束，开始上传动态隐患！");
                    DynamicLoader.getInstance(context).startLoad(false);
                }
                // The error log is sent only after the next upload, or the DynamicLoader step, has
                // already started.
                addErrorLog("有网络上传图片失败， 上传继续！", info);
            } else {
                DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传图片失败，上传终止！");
                context.resetUpLoadState(false);
                addErrorLog("无网络上传图片失败，上传终止！", info);
            }
            return;
        }
        // Storing the key as netUrl is what later lets DynamicLoader map this localUrl to its
        // uploaded address.
        bean.netUrl = key;
        fileUploadBeanDao.update(bean);
        DebugUtil.log("key=", key);
        currPos++;
        if (currPos < list.size()) {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传第" + (currPos - 1) + "张成功，开始下一张！");
            upLoadFiles();
        } else {
            DebugUtil.logTest(OffLineLoaderUtil.TAG, "上传图片结束，开始上传动态隐患！");
            DynamicLoader.getInstance(context).startLoad(false);
        }
        // The local file is deleted only on success and after the next step has started; the bean
        // still keeps its localUrl.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private void addErrorLog(String operation, ResponseInfo info) {
        LoginRecord.object user = LoginUtil.getUserInfo();
        // Without user info no log is sent; the log call's result and errors are both ignored.
        if (user != null) {
            HttpUtil.getInstance().addErrorLog("图片", "Android", android.os.Build.BRAND + " " + Build.MODEL, AppUtil.getVersionName(BaseApplication.getContext()),
                    user.enterpriseId + "", user.enterpriseName, user.id + "",
                    user.userName, operation, info == null || TextUtils.isEmpty(info.error) ? "无" : info.error).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(CommitsRecord value) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void endLoad() {
    }

}
