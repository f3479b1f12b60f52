/*
 * Submits an inspection or rectification result and then closes the screen. Results go either
 * straight to the server through HttpUtil, behind a loading dialog, or into the local greenDAO
 * database together with one linked row per photo or signature. The flags hasClick and hasYes
 * block a second submission while one is running. After success the code posts EventBus refresh
 * events, removes the saved draft from SPUtil and calls finish(). Private helpers prune or count
 * cached task data held in SharedPreferences and the database. init() must run before any upload,
 * because it creates loadingDialog.
 */
package com.brarevex.ee.ui.activity.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.PushTasksCache;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.greendao.FileUploadBeanDao;
import com.brarevex.ee.greendao.RiskCanClickBeanDao;
import com.brarevex.ee.greendao.TaskByPersonalRecordDao;
import com.brarevex.ee.greendao.UpLoadParamBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.RiskCanClickBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.UpLoadParamSeasonBean2;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.XjUploadRecord;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint warning about an activity class that has no manifest entry.
 */
@SuppressLint("Registered")
public class BaseRiskListActivity extends BaseActivity {

    /**
     * True while a network upload is pending. A failure sets it back to false so the user can
     * retry; after success the activity finishes instead.
     */
    private boolean hasClick = false;
    /**
     * Guards the offline-save path of upLoadData2. Only init() sets it back to false.
     */
    private boolean hasYes = false;

    /**
     * Created in init(). The upload callbacks show and dismiss it, so calling an upload before
     * init() would hit a null dialog.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void init() {
        super.init();

        loadingDialog = new LoadingDialog(this, -1, null);
        // Resetting both guards here means a fresh init() always starts with submission unlocked.
        hasClick = false;
        hasYes = false;
    }

    /**
     * Sends a rectification result through updateTask. On code 1 it refreshes the missions,
     * refreshes the rectify cache when caching is enabled and the device is online, drops the
     * draft and finishes.
     */
    protected void upLoadDataSeason(UpLoadParamSeasonBean2 upLoadParamBean) {


        // A second tap while the request is pending returns here, so the same result is not
        // submitted twice.
        if (hasClick) {
            return;
        }
        hasClick = true;
        loadingDialog.show();
        // The observer below dismisses the dialog on both success and error, so the dialog never
        // stays open after a reply.
        HttpUtil.getInstance().updateTask(upLoadParamBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<XjUploadRecord>() {
                       // The Disposable is not kept, so nothing here cancels the request if the
                       // screen closes.
                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                       @Override
                       public void onSuccess(XjUploadRecord listBaseRecord) {
                           loadingDialog.dismiss();
                           // Only a response with code 1 counts as success. Any other code shows
                           // the server message and unlocks the button for another try.
                           if (listBaseRecord != null && listBaseRecord.code == 1) {
                               DebugUtil.toast(listBaseRecord.message);
                               EventBus.getDefault().post(new MainBus.FreshMission());
                               // A cache refresh that throws is only printed, so a failed refresh
                               // never stops the draft removal or finish().
                               if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(BaseRiskListActivity.this)) {
                                   try {
                                       RectifyTasksCache.getInstance().startCache(false,null);
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                               // The draft key is "zz" followed by the task id; for example, task
                               // 42 uses the key "zz42".
                               SPUtil.remove("zz" + upLoadParamBean.getTaskId());
                               finish();
                           } else {
                               DebugUtil.toast(listBaseRecord.message);
                               // Unlocks so the user can submit again after a rejected upload.
                               hasClick = false;
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           loadingDialog.dismiss();
                           DebugUtil.toast("上传失败~");
                           // A network or parsing error also unlocks retry.
                           hasClick = false;
                       }
                   }
                );
    }

    /**
     * 上传数据
     */
    protected void upLoadData2(UpLoadParamBean upLoadParamBean, boolean needSave, int hasFinishCount, int allCount, int pos, String taskType) {
        // needSave false uploads at once and is guarded by hasClick; true stores the result
        // locally for a later upload and is guarded by hasYes.
        if (!needSave) {
            if (hasClick) {
                return;
            }
            hasClick = true;
            loadingDialog.show();
            // Uses the same success rule as upLoadDataSeason: a response counts as success only
            // when it is non-null and code is 1.
            HttpUtil.getInstance().upLoadXjData(upLoadParamBean)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<XjUploadRecord>() {
                           @Override
                           public void onSubscribe(Disposable d) {
                           }

                           @Override
                           public void onSuccess(XjUploadRecord listBaseRecord) {
                               loadingDialog.dismiss();
                               if (listBaseRecord != null && listBaseRecord.code == 1) {
                                   DebugUtil.toast("上传成功~");
                                   /*更新任务状态*/
                                   EventBus.getDefault().post(new MainBus.FreshMission(upLoadParamBean.id, pos));

                                   // The id is parsed as an integer for WaitingDoTask, so this
                                   // event is posted only when an id is present; for example, "17"
                                   // becomes 17.
                                   if (!TextUtils.isEmpty(upLoadParamBean.id)){
                                       EventBus.getDefault().post(new MainBus.WaitingDoTask(taskType, Integer.parseInt(upLoadParamBean.id)));
                                   }
                                   // In this path the draft is keyed by the risk point id alone,
                                   // with no prefix.
                                   SPUtil.remove(upLoadParamBean.getRiskPointId());
                                   // finish() only schedules the teardown, so the cache refresh
                                   // below still runs inside this callback.
                                   finish();
                                   if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(BaseRiskListActivity.this)) {
                                       try {
                                           // Both the push and the rectify caches are refreshed
                                           // here, whereas upLoadDataSeason refreshes only the
                                           // rectify cache.
                                           PushTasksCache.getInstance().startCache(false,null);
                                           RectifyTasksCache.getInstance().startCache(false,null);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               } else {
                                   DebugUtil.toast(listBaseRecord.message);
                                   hasClick = false;
                               }
                           }

                           @Override
                           public void onError(Throwable e) {
                               loadingDialog.dismiss();
                               DebugUtil.toast("上传失败~");
                               hasClick = false;
                           }
                       }
                    );
        } else {
            // Unlike hasClick, nothing in this method clears hasYes, so each init() allows only
            // one local save.
            if (hasYes) {
                return;
            }
            hasYes = true;
            DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
            UpLoadParamBeanDao paramDao = daoSession.getUpLoadParamBeanDao();
            FileUploadBeanDao fileUploadDao = daoSession.getFileUploadBeanDao();

            // insert returns the new row id. Every FileUploadBean below stores this id through
            // setToFileId3, which links each photo to this saved upload.
            long id = paramDao.insert(upLoadParamBean);

            Log.d("Samson", id + "-getInspectData:" + upLoadParamBean.getInspectData() + "photo:" + upLoadParamBean.getInspectUserPhoto());
            Gson gson = GsonUtil.getGson();
            /*检查内容里面的照片*/
            List<List<String>> urlList = gson.fromJson(upLoadParamBean.getInspectContentPhoto(), new TypeToken<List<List<String>>>() {
            }.getType());
            // The content photos are JSON lists of lists. For example, [["a.jpg",""],["b.jpg"]]
            // creates two rows, because empty entries are skipped.
            for (int kk = 0; kk < urlList.size(); kk++) {
                List<String> keyUrlList = urlList.get(kk);
                for (int kkk = 0; kkk < keyUrlList.size(); kkk++) {
                    String url = keyUrlList.get(kkk);
                    if (!TextUtils.isEmpty(url)) {
                        FileUploadBean fileUploadBean = new FileUploadBean();
                        // A null key lets greenDAO assign a new primary key on insert.
                        fileUploadBean._id = null;
                        fileUploadBean.localUrl = url;
                        // The local path goes in localUrl and netUrl starts empty.
                        fileUploadBean.netUrl = "";
                        fileUploadBean.setToFileId3(id);
                        fileUploadDao.insert(fileUploadBean);
                    }
                }
            }

            /*检查结果里面的照片*/
            List<String> resUrlList = gson.fromJson(upLoadParamBean.getInspectResultPhoto(), new TypeToken<List<String>>() {
            }.getType());
            // The result photos are a flat JSON list, handled like the inner lists above.
            for (int k = 0; k < resUrlList.size(); k++) {
                String url = resUrlList.get(k);
                if (!TextUtils.isEmpty(url)) {
                    FileUploadBean fileUploadBean = new FileUploadBean();
                    fileUploadBean._id = null;
                    fileUploadBean.localUrl = url;
                    fileUploadBean.netUrl = "";
                    fileUploadBean.setToFileId3(id);
                    fileUploadDao.insert(fileUploadBean);
                }
            }

            /*签名*/
            String sign = upLoadParamBean.getInspectUserPhoto();
            DebugUtil.log("sign=", sign);
            // A signature that starts with "/" is treated as local file path(s) and stored in
            // localUrl. Any other value goes into netUrl with an empty localUrl.
            if (sign.startsWith("/")) {
                if (sign.contains(",")){
                    // Comma-separated paths get one row each; for example, "/a.png,/b.png" creates
                    // two rows.
                    String[] arr = sign.split(",");
                    for (int ss =0;ss< arr.length; ss++){
                        FileUploadBean fileUploadBean = new FileUploadBean();
                        fileUploadBean._id = null;
                        fileUploadBean.localUrl = arr[ss];
                        fileUploadBean.netUrl = "";
                        fileUploadBean.setToFileId3(id);
                        fileUploadDao.insert(fileUploadBean);
                    }
                }else {
                    FileUploadBean fileUploadBean = new FileUploadBean();
                    fileUploadBean._id = null;
                    fileUploadBean.localUrl = sign;
                    fileUploadBean.netUrl = "";
                    fileUploadBean.setToFileId3(id);
                    fileUploadDao.insert(fileUploadBean);
                }
                DebugUtil.log("sign=", "1");
            } else {
                FileUploadBean fileUploadBean = new FileUploadBean();
                fileUploadBean._id = null;
                fileUploadBean.localUrl = "";
                fileUploadBean.netUrl = sign;
                fileUploadBean.setToFileId3(id);
                fileUploadDao.insert(fileUploadBean);
                DebugUtil.log("sign=", "2");
            }

            DebugUtil.toast("数据已缓存~");

            // Removes this task from the cached new-task list, so the home list no longer offers
            // it.
            updatePersonalTask(upLoadParamBean.getInspectType(),upLoadParamBean.getRiskPointId(),upLoadParamBean.id);

            // Posts the same FreshMission event, with id and position, as the online path.
            EventBus.getDefault().post(new MainBus.FreshMission(upLoadParamBean.id, pos));

            SPUtil.remove(upLoadParamBean.getRiskPointId());

            finish();
        }
    }

    /*更新首页新任务中相应的数据*/
    private void updatePersonalTask(String inspectType,String riskId,String taskRecordId) {

        // All three values are needed to identify the cached entry. If any is blank, the cache is
        // left unchanged.
        if (StringUtils.isBlank(inspectType)||StringUtils.isBlank(riskId)||StringUtils.isBlank(taskRecordId)){
            return;
        }

        String cacheData = SPUtil.getString("NEW_TASK_DATA");
        // For a null or empty string Gson returns null. The isNoneBlank check below then skips the
        // rewrite.
        TaskByPersonalRecord record = new Gson().fromJson(cacheData, TaskByPersonalRecord.class);
        List<TaskByPersonalRecord> personalRecords = new ArrayList<>();
        personalRecords.add(record);
        // The cache is rewritten whenever the stored string is not blank, even when no entry was
        // removed.
        if (StringUtils.isNoneBlank(cacheData)){
            TaskByPersonalRecord personalRecord = personalRecords.get(0);
            if (personalRecord != null && personalRecord.code == 1 && personalRecord.object != null && personalRecord.object.size() > 0) {
                Iterator<XjMissionsRecord.XjListBean> iterator = personalRecord.object.iterator();
                while (iterator.hasNext()){
                    XjMissionsRecord.XjListBean listBean = iterator.next();
                    if (listBean!= null && listBean.riskPointContent!= null && listBean.riskPointContent.size()>0){
                        // Ids are compared as strings. Only entries with a non-empty
                        // riskPointContent can match, and only the first match is removed.
                        if (taskRecordId.equals("" + listBean.id)){
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            /*存储*/
            SPUtil.put("NEW_TASK_DATA",new Gson().toJson(personalRecord));
        }
    }


    /**
     * 更新点位本地定时定点数据
     * @param id
     * @param totalXjNum
     */
    private void updateXjTime(int id,int totalXjNum) {
        // Counts inspections per task template. The first call stores a count of 1, each later
        // call adds 1, and the row is deleted once the count equals totalXjNum. For example, with
        // a total of 3, the counts go 1, then 2, then 3, and the row is deleted.
        DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
        RiskCanClickBeanDao dao = daoSession.getRiskCanClickBeanDao();
        /*根据ID查找缓存中的数据*/
        RiskCanClickBean bean = dao.queryBuilder().where(RiskCanClickBeanDao.Properties.TaskTemplateId.eq(id)).unique();
        // A missing row, or a row whose template id is 0, starts a new count.
        if (bean==null||bean.getTaskTemplateId()==0){
            RiskCanClickBean localBean = new RiskCanClickBean();
            localBean.setHasXjNum(1);
            localBean.setLastInspectDate(TimeFormat.getNowTime2());
            localBean.setTaskTemplateId(id);
            localBean.setTotalXjNum(totalXjNum);
            dao.insert(localBean);
            // With totalXjNum equal to 1, the new row is deleted right after the insert.
            if (localBean.getHasXjNum()==totalXjNum){
                dao.delete(localBean);
            }
        }else {
            bean.setHasXjNum(bean.getHasXjNum()+1);
            bean.setLastInspectDate(TimeFormat.getNowTime2());
            bean.setTaskTemplateId(id);
            bean.setTotalXjNum(totalXjNum);
            dao.update(bean);
            if (bean.getHasXjNum()==totalXjNum){
                dao.delete(bean);
            }
        }
    }


    /**
     * Removes the entry whose id matches pointId from the first stored TaskByPersonalRecord, then
     * writes that record back.
     */
    private void updateLocalData(String pointId) {
        if (TextUtils.isEmpty(pointId)) {
            return;
        }

        TaskByPersonalRecordDao recordDao = BaseApplication.getInstance().getDaoSession().getTaskByPersonalRecordDao();
        List<TaskByPersonalRecord> personalRecords = recordDao.queryBuilder().list();
        if (personalRecords != null && personalRecords.size() > 0) {
            TaskByPersonalRecord personalRecord = personalRecords.get(0);
            if (personalRecord != null && personalRecord.code == 1 && personalRecord.object != null && personalRecord.object.size() > 0) {
                List<XjMissionsRecord.XjListBean> data = personalRecord.object;
                Iterator<XjMissionsRecord.XjListBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    XjMissionsRecord.XjListBean bean = iterator.next();
                    if (bean != null && pointId.equals("" + bean.id)) {
                        iterator.remove();
                        break;
                    }
                }
                // data is the same list the iterator removed from, so the removal is already in
                // place; update() then saves the changed record.
                personalRecord.object = data;
                recordDao.update(personalRecord);
            }
        }
    }
}
