/*
 * Downloads the pictures listed in the RectifyFileBean table to external storage so they can be
 * shown offline. startCache loads every row and resets currPos. startDownPic then handles one row
 * at a time, and each download callback advances currPos and calls startDownPic again, so the
 * requests run strictly in sequence. When the last row has been handled, or the table is empty,
 * the current time is saved in SPUtil as "last_cache_time".
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.os.Environment;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.greendao.RectifyFileBeanDao;
import com.brarevex.ee.modle.bean.RectifyFileBean;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RectifyFileCache extends BaseCache {

    private static RectifyFileCache rectifyFileCache;

    public static RectifyFileCache getInstance() {
        if (rectifyFileCache == null) {
            rectifyFileCache = new RectifyFileCache();
        }
        return rectifyFileCache;
    }

    @Override
    public void cancelCache() {

    }

    @Override
    public void endCache(boolean isSuccess) {

    }

    private List<RectifyFileBean> list;
    private RectifyFileBeanDao fileBeanDao;
    private String version;
    /**
     * Index of the row being handled. startDownPic and its callbacks share it, and startCache
     * resets it to 0 before each run.
     */
    private int currPos = 0;

    // Downloads the pictures one after another, recording each local path in the database
    private void startDownPic() {
        RectifyFileBean fileBean = list.get(currPos);
        String netUrl = fileBean.netUrl;
        String path = Environment.getExternalStorageDirectory() + File.separator + "hycg";
        // The file name is a hash of the whole URL followed by the text after the last separator,
        // so URLs in different directories that end in the same name get their own local file.
        String fileName = Integer.toHexString(netUrl.hashCode()) + "_"
                + netUrl.substring(netUrl.lastIndexOf(File.separator) + 1);
        File file = new File(path);
        if (!file.exists()) {
            boolean dirResult = file.mkdirs();
            DebugUtil.logTest(DataCacheUtil.TAG, "dir make" + dirResult);
        }
        File picFile = new File(path, fileName);
        // A file already on disk is not downloaded again; the row only gets its local path and the
        // chain moves on. A second run over the same rows therefore makes no requests for files
        // kept from the first run.
        if (picFile.exists()) {
            fileBean.localUrl = path + File.separator + fileName;
            fileBeanDao.update(fileBean);
            currPos++;
            // currPos <= size - 1 means another row remains. With 3 rows the chain calls itself
            // after indexes 0 and 1 and stops after index 2.
            if (currPos <= list.size() - 1) {
                startDownPic();
            } else {
                DebugUtil.logTest(DataCacheUtil.TAG, "缓存隐患图片over");
                SPUtil.put("last_cache_time", System.currentTimeMillis());
            }
            return;
        }
        // URLs for which GlideUtil.isNetPicNeedHeader returns true get a base prefix before the
        // request is built.
        if (GlideUtil.isNetPicNeedHeader(netUrl)) {
            netUrl = "https://files.example/" + netUrl;
        }
        RequestParams requestParams = new RequestParams(netUrl);
        // xUtils writes the response body to this path, the same path that the exists() check
        // above tests on the next run.
        requestParams.setSaveFilePath(path + File.separator + fileName);
        x.http().get(requestParams, new Callback.CommonCallback<File>() {

            @Override
            public void onSuccess(File result) {
                // The stored path is the one the file was saved to, so the row points at the
                // downloaded copy.
                fileBean.localUrl = path + File.separator + fileName;
                fileBeanDao.update(fileBean);
                currPos++;
                if (currPos <= list.size() - 1) {
                    startDownPic();
                } else {
                    DebugUtil.logTest(DataCacheUtil.TAG, "缓存隐患图片over");
                    SPUtil.put("last_cache_time", System.currentTimeMillis());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A picture that fails keeps no local path; the chain goes on with the next row.
                currPos++;
                if (currPos <= list.size() - 1) {
                    startDownPic();
                } else {
                    DebugUtil.logTest(DataCacheUtil.TAG, "缓存隐患图片over");
                    SPUtil.put("last_cache_time", System.currentTimeMillis());
                }
            }

            // Cancellation does not advance currPos, so the chain stops here without writing
            // last_cache_time.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void startCache(boolean hasCache, String version) {
        this.version = version;
        if (!LoginUtil.isLogin()) {
            return;
        }
        fileBeanDao = BaseApplication.getInstance().getDaoSession().getRectifyFileBeanDao();
        list = fileBeanDao.queryBuilder().list();
        // An empty table counts as a finished run and still stamps last_cache_time.
        if (list == null || list.size() <= 0) {
            SPUtil.put("last_cache_time", System.currentTimeMillis());
            return;
        }
        currPos = 0;
        startDownPic();
    }

}
