/*
 * Chooses which offline uploader runs next, going by the stored upload-file table. getLoader reads
 * every FileUploadBean row and keeps those whose netUrl is still empty. If any remain, it returns
 * FileLoader with that list; otherwise it returns DynamicLoader. The activity passed to
 * getInstance sits in a static field that the singleton shares, and getLoader hands it on to
 * whichever loader it picks.
 */
package com.brarevex.ee.dbHelper.offLine;

import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class OffLineLoaderUtil {
    public static final String TAG = "OffLineLoaderUtil";
    private static OffLineLoaderUtil loaderUtil;
    private static BaseDownLoadActivity context;
    /**
     * Each call replaces the static context, even when the instance already exists, so getLoader
     * always passes the activity from the latest call.
     */
    public static OffLineLoaderUtil getInstance(BaseDownLoadActivity mContext) {
        context = mContext;
        if(null == loaderUtil) {
            loaderUtil = new OffLineLoaderUtil();
        }
        return loaderUtil;
    }

    /**
     * A row counts as pending when netUrl is null or empty per TextUtils.isEmpty; for example,
     * three rows with one netUrl set give a two-element list.
     */
    private List<FileUploadBean> getUpLoadFiles(List<FileUploadBean> fileUploadBeanList) {
        List<FileUploadBean> list = new ArrayList<>();
        for(FileUploadBean bean : fileUploadBeanList) {
            if(TextUtils.isEmpty(bean.netUrl)) {
                list.add(bean);
            }
        }
        return list;
    }



    public BaseLoader getLoader() {

        List<FileUploadBean> list = BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao().
                queryBuilder().list();
        // An empty table and a table whose files all have net URLs both lead to DynamicLoader.
        if(null != list && list.size() > 0 ) {
            List<FileUploadBean> uploadBeans = getUpLoadFiles(list);
            if(null != uploadBeans && uploadBeans.size() > 0) {
                DebugUtil.logTest(TAG, "有上传文件，一共" + uploadBeans.size() + "张，list=" + GsonUtil.getGson().toJson(uploadBeans));
                return FileLoader.getInstance(context).setList(uploadBeans);
            } else {
                DebugUtil.logTest(TAG, "无上传文件，开始上传动态隐患");
                return DynamicLoader.getInstance(context);
            }
        } else {
            DebugUtil.logTest(TAG, "无上传文件，开始上传动态隐患");
            return DynamicLoader.getInstance(context);
        }
    }
}
