/*
 * Caches the risk-point list for the user's enterprise as Gson JSON in SPUtil under
 * "NEW_RICK_DATA". startCache checks the login, the activity and the user info, then requests the
 * list. In a code-1 response with at least one group, setIdBeans parses the first task of each
 * group into id beans before the record is stored. endCache then records the "risk" version and
 * posts an OfflineBean, and a MainBus(3) event follows. The activity from the first getInstance
 * call stays with the singleton and gates every fetch, while showInfo and dismiss close the dialog
 * when a fetch fails.
 */
package com.brarevex.ee.dbHelper.cacheTask;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.greendao.GetRiskOfflineRecordDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RiskPointCache extends BaseCache {

    private static RiskPointCache riskPointCache;
    /**
     * Comes from the first getInstance call only. Later calls with another activity return the
     * existing instance and keep this one.
     */
    private Activity activity;
    private CommonDialog commonDialog;

    public static RiskPointCache getInstance(Activity activity) {
        if (riskPointCache == null) {
            riskPointCache = new RiskPointCache(activity);
        }
        return riskPointCache;
    }

    public RiskPointCache(Activity activity) {
        this.activity = activity;
    }

    private String version;

    // Parses the "a:b:_:c" entries of the first task's taskState into id beans
    private GetRiskOfflineRecord setIdBeans(GetRiskOfflineRecord record) {
        List<ArrayList<TasksRecord.RiskContentBean>> objects = record.object;
        // record.object must be non-null here. Null and empty groups are skipped, and only the
        // first task of each group receives idBeans.
        for (ArrayList<TasksRecord.RiskContentBean> taskBeans : objects) {
            if (taskBeans != null && taskBeans.size() > 0) {
                TasksRecord.RiskContentBean firstTask = taskBeans.get(0);
                if (firstTask != null && !TextUtils.isEmpty(firstTask.taskState) && firstTask.taskState.contains(":")) {
                    String taskState = firstTask.taskState;
                    ArrayList<TasksRecord.IdBean> idBeans = new ArrayList<>();
                    // With a comma, each entry is split on its own; without one, the whole string
                    // is a single entry. Parts 0, 1 and 3 feed the bean, so "a:b:x:c" gives
                    // IdBean(a, b, c), and every entry must have at least four colon-separated
                    // parts.
                    if (taskState.contains(",")) {
                        String[] array = taskState.split(",");
                        for (String entry : array) {
                            String[] subIds = entry.split(":");
                            idBeans.add(new TasksRecord.IdBean(subIds[0], subIds[1], subIds[3]));
                        }
                    } else {
                        String[] subIds = taskState.split(":");
                        idBeans.add(new TasksRecord.IdBean(subIds[0], subIds[1], subIds[3]));
                    }
                    firstTask.idBeans = idBeans;
                }
            }
        }
        return record;
    }

    private void dismiss() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    /**
     * hasCache is not read. The method only closes the dialog, and returns first when there is no
     * activity or no network.
     */
    private void showInfo(boolean hasCache) {
        try {
            if (activity == null) {
                return;
            }
            if (!JudgeNetUtil.hasNet(BaseApplication.getContext())) {
                return;
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelCache() {

    }

    @Override
    public void endCache(boolean isSuccess) {
        dismiss();
        updateCacheVersion("risk", version, isSuccess);
        EventBus.getDefault().post(new OfflineBean("risk"));
    }

    @Override
    public void startCache(boolean hasCache, String version) {
        this.version = version;
        // A missing activity is treated like being logged out: the failure is recorded and no
        // request is made.
        if (!LoginUtil.isLogin() || activity == null) {
            updateCacheVersion("risk", this.version, false);
            return;
        }

        LoginRecord.object userInfo =  LoginUtil.getUserInfo();
        if (userInfo == null){
            updateCacheVersion("risk", this.version, false);
            return;
        }

        GetRiskOfflineRecordDao abstractDao = BaseApplication.getInstance().getDaoSession().getGetRiskOfflineRecordDao();
          String json = SPUtil.getString("NEW_RICK_DATA");
          GetRiskOfflineRecord offlineRecord = new Gson().fromJson(json,GetRiskOfflineRecord.class);
          List<GetRiskOfflineRecord> datas =  new ArrayList<>();
          datas.add(offlineRecord);

        long time1 = System.currentTimeMillis();
        HttpUtil.getInstance().getRiskOffline(userInfo.enterpriseId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetRiskOfflineRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(GetRiskOfflineRecord record) {
                        DebugUtil.log("cache_time","ScanTasksCache end" + (System.currentTimeMillis() - time1));
                        if (record == null || record.code != 1) {
                            DebugUtil.logTest(DataCacheUtil.TAG, "个人风险单元列表缓存失败~");
                            // A bad response records no version and posts no event; it only closes
                            // the dialog through showInfo.
                            showInfo(hasCache);
                            return;
                        }
                        // The GetRiskOfflineRecord table is cleared for every code-1 response,
                        // including an empty one. The list itself lives in SPUtil, which is
                        // overwritten only when at least one group exists.
                        abstractDao.deleteAll();
                        List<ArrayList<TasksRecord.RiskContentBean>> tasks = record.object;
                        if (tasks == null || tasks.size() <= 0) {
                            endCache(false);
                            return;
                        }
                        // setIdBeans changes the record in place and returns it, so the stored
                        // JSON includes the parsed idBeans.
                        SPUtil.put("NEW_RICK_DATA",new Gson().toJson(setIdBeans(record)));
                        endCache(true);
                        // MainBus(3) is posted only on this success path, after the OfflineBean
                        // from endCache.
                        EventBus.getDefault().post(new MainBus(3));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors do not reach endCache, so the failure is recorded here and no
                        // OfflineBean is posted.
                        updateCacheVersion("risk", version, false);
                        DebugUtil.logTest(DataCacheUtil.TAG, "个人风险单元列表缓存失败~");
                        showInfo(hasCache);
                    }
                });
    }
}
