/*
 * Uploads a local file to Qiniu cloud storage in two steps: it fetches an upload token from the
 * app's own server through HttpUtil, then hands the file, a generated key and that token to a
 * lazily created, shared Qiniu UploadManager. The caller's UpCompletionHandler receives the Qiniu
 * result, and also any failure before the upload starts, signalled as complete with an empty key
 * and null info and response. upLoadImg picks a .jpg or .mp4 extension from a flag, while
 * upLoadFile keeps the source file's own extension.
 */
package com.brarevex.ee.utils;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.QnTokenRecord;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class QiNiuUploadUtil {
    private static UploadManager uploadManager;
    public static final String TAG = "QiNiuUploadUtil";

    /**
     * Created on first use with a default Configuration and reused afterwards, so both upload
     * methods share one manager.
     */
    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    public static void upLoadImg(final String img, final String qianZhui, final boolean isImg,
                                 final UpCompletionHandler upCompletionHandler, final UploadOptions uploadOptions) {
        // The token request is asynchronous; the upload itself starts only inside onSuccess, once
        // a token is in hand.
        HttpUtil.getInstance().getQnToken()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<QnTokenRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~" + e.getMessage());
                        // An empty key with null info and response is how the handler learns that
                        // no upload was attempted.
                        upCompletionHandler.complete("", null, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(QnTokenRecord qnTokenRecord) {
                        // A token counts as valid only when code equals 1 and message is
                        // non-empty; the token string itself is carried in message.
                        if (qnTokenRecord != null && qnTokenRecord.code == 1
                                && !TextUtils.isEmpty(qnTokenRecord.message)) {
                            upLoad(img, qianZhui, isImg, upCompletionHandler, uploadOptions, qnTokenRecord.message);
                        } else {
                            DebugUtil.toast(qnTokenRecord.message);
                            upCompletionHandler.complete("", null, null);
                        }
                    }
                });
    }

    private static void upLoad(String img, String qianZhui,
                               boolean isImg, UpCompletionHandler upCompletionHandler,
                               UploadOptions uploadOptions, String token) {
        getUploadManager().put(img, getUpLoadImgName(qianZhui, isImg), token, upCompletionHandler, uploadOptions);
    }

    private static String getUpLoadImgName(String qianZhui, boolean isImg) {
        // The key is prefix, current time in milliseconds, then a type suffix; e.g. prefix "img/"
        // at time 12345 with isImg true gives "img/12345.jpg". Two calls in the same millisecond
        // with the same prefix get the same key.
        return  qianZhui + System.currentTimeMillis() + (isImg ? ".jpg" : ".mp4");
    }

    public static void upLoadFile(final String path, final String qianZhui, final UpCompletionHandler upCompletionHandler, final UploadOptions uploadOptions) {
        HttpUtil.getInstance().getQnToken()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<QnTokenRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike upLoadImg, a failed token request is reported without a toast.
                        upCompletionHandler.complete("", null, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(QnTokenRecord qnTokenRecord) {
                        // Also requires a dot in the path, and the extension is everything from
                        // the last dot, e.g. "/sdcard/report.pdf" keeps ".pdf"; a path without any
                        // dot completes with an empty key.
                        if (qnTokenRecord != null && qnTokenRecord.code == 1
                                && !TextUtils.isEmpty(qnTokenRecord.message)
                                && path.lastIndexOf(".") != -1) {
                            // 获取文件格式
                            getUploadManager().put(path, qianZhui + System.currentTimeMillis() + path.substring(path.lastIndexOf(".")), qnTokenRecord.message, upCompletionHandler, uploadOptions);
                        } else {
                            upCompletionHandler.complete("", null, null);
                        }
                    }
                });
    }

}
