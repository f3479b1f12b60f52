/*
 * Handles each intent on the IntentService worker thread. It loads every FileUploadBean row and,
 * when at least one row has no netUrl yet, calls upLoadFiles with the whole list.
 */
package com.brarevex.ee.dbHelper.offLine;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.greendao.FileUploadBeanDao;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.List;

/**
 * internet to upload off-line data
 */
@Deprecated
public class OffLineIntentService extends IntentService {
    public static final String TAG = "OffLineIntentService";


    public OffLineIntentService() {
        // IntentService uses this name for its worker thread.
        super("OffLineIntentService");
    }

    @Override
    protected void onHandleIntent(Intent data) {
        DebugUtil.logTest(TAG, "onHandleIntent开始了");
        FileUploadBeanDao fileUploadBeanDao = BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao();
        List<FileUploadBean> list = fileUploadBeanDao.queryBuilder().list();
        if (list != null && list.size() > 0 && hasFileNotUpload(list)) {
            upLoadFiles(list);
        }
    }


    /**
     * @return 是否有文件没有提交
     */
    private boolean hasFileNotUpload(List<FileUploadBean> list) {
        // Returns on the first row with an empty netUrl; an empty list gives false.
        for (FileUploadBean bean : list) {
            if (TextUtils.isEmpty(bean.netUrl)) {
                return true;
            }
        }
        return false;
    }

    private void upLoadFiles(List<FileUploadBean> list) {

    }

}
