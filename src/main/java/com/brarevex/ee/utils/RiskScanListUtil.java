/*
 * Turns a scanned or chosen risk point into a screen listing its risk units, using the server when
 * a network is available and cached JSON otherwise. getRiskList checks connectivity. Online, it
 * requests the point's units, lets setIdBeans parse each group's taskState into IdBeans, and
 * passes the groups to toRiskListActivity. Offline, showLocalRisk reads the cached "NEW_RICK_DATA"
 * and filters it through getArrByPointId, which also matches groups against cached "NEW_TASK_DATA"
 * tasks. On each path of getRiskList the calling activity is finished once the outcome is known.
 */
package com.brarevex.ee.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RisksRecord;
import com.brarevex.ee.modle.bean.SaveXjDataBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.ui.activity.RiskCommonListActivity;
import com.brarevex.ee.ui.activity.RiskListActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RiskScanListUtil {

    /**
     * Shared instance, created lazily on the first getInstance call; the class keeps no other
     * state.
     */
    private static RiskScanListUtil riskListUtil;

    public static RiskScanListUtil getInstance() {
        if (riskListUtil == null) {
            riskListUtil = new RiskScanListUtil();
        }
        return riskListUtil;
    }

    /**
     * Requires seasonBean and its first group to be non-empty, because the single-screen branch
     * reads get(0) twice. inspMethod 1 means scan and 0 means lookup by location.
     */
    private void toRiskListActivity(BaseActivity activity, ArrayList<ArrayList<TasksRecord.RiskContentBean>> seasonBean, String pointId
    , int inspMethod) {

        String saveData = "" ;
        // Only scan mode consults saved progress, so for inspMethod 0 saveData stays empty and
        // only the group count decides the screen.
        if (inspMethod == 1) {
            // 当刷新的网络和上次保存的网络不一样，则清空缓存
            int isNet = JudgeNetUtil.hasNetWithWiFiOr4G(activity) ? 1 : 0;

            saveData = SPUtil.getString(pointId);
            if (!TextUtils.isEmpty(saveData)) {
                SaveXjDataBean tt = new Gson().fromJson(saveData, SaveXjDataBean.class) ;
                // isNet is 1 or 0 and is compared with the flag stored in the saved bean. Clearing
                // saveData here lets the multi-group branch below be taken.
                if (isNet != tt.getHasNet()) {
                    SPUtil.remove(pointId);
                    saveData = "";
                }
            }

        }

        Intent intent;
        // Example: two groups and no saved progress open the selection screen. One group, or any
        // surviving saved progress, opens the first group directly.
        if (seasonBean.size() > 1 && TextUtils.isEmpty(saveData)) {
            System.out.println("111111111111111111111111");
            // 跳转一层筛选的页面
            SPUtil.put("RiskCommonList", GsonUtil.getGson().toJson(seasonBean)); // 风险单元集合
            intent = new Intent(activity, RiskCommonListActivity.class);
            intent.putExtra("pointId", pointId);
            intent.putExtra("inspMethod", inspMethod); // 0:查部位   1：扫一扫
            activity.startActivity(intent);
            IntentUtil.startAnim(activity);
        } else {

            ArrayList<TasksRecord.RiskContentBean> seasonBean1 = seasonBean.get(0);

            String taskId = "";
            String cate = "1"; // 默认是一巡
            TasksRecord.RiskContentBean riskItemBean = seasonBean1.get(0);
            System.out.println("RiskContentBean:" + new Gson().toJson(riskItemBean));

            ArrayList<TasksRecord.IdBean> idBeans = riskItemBean.idBeans;
            // Picks the first IdBean whose state is "0". If there is none, or idBeans is null,
            // taskId stays "" and cate stays "1".
            if (idBeans != null && idBeans.size() > 0) {
                for (TasksRecord.IdBean idBean : idBeans) {
                    if (idBean == null || !"0".equals(idBean.state)) continue;
                    taskId = idBean.taskId;
                    cate = idBean.cate;
                    break;
                }
            }

            System.out.println("2----RiskScanListUtil taskId:" + taskId);

            intent = new Intent(activity, RiskListActivity.class);
            // The point id sent on comes from the first risk item, not from the pointId argument,
            // which may be an NFC code.
            intent.putExtra("pointId",  "" + riskItemBean.riskPointId);
            intent.putExtra("taskId", taskId); // 任务id
            intent.putExtra("cate", cate);
            intent.putExtra("type", 0); // 0:网络任务   1：本地任务
            intent.putExtra("inspMethod", inspMethod); // 0:查部位   1：扫一扫
            intent.putParcelableArrayListExtra("risks", seasonBean1); //风险单元集合
            activity.startActivity(intent);
            IntentUtil.startAnim(activity);
        }
    }

    /**
     * For every non-empty group, reads the first item's taskState as comma-separated entries of
     * colon-separated fields. Parts 0, 1 and 3 of each entry are kept and part 2 is ignored.
     * Example: "7:0:a:1,9:1:b:2" yields two IdBeans built from (7,0,1) and (9,1,2). An entry with
     * fewer than four parts throws ArrayIndexOutOfBoundsException. Groups whose first item has no
     * ":" keep their existing idBeans. The list is changed in place and returned.
     */
    private ArrayList<ArrayList<TasksRecord.RiskContentBean>> setIdBeans(ArrayList<ArrayList<TasksRecord.RiskContentBean>> riskLists) {

        String[] temps = null ;
        for (ArrayList<TasksRecord.RiskContentBean> risks : riskLists) {
            if (risks == null || risks.size() <= 0) continue;

            TasksRecord.RiskContentBean contentBean = risks.get(0);

            if (contentBean == null || TextUtils.isEmpty(contentBean.taskState) || !contentBean.taskState.contains(":"))
                continue;

            String taskIdStrings = contentBean.taskState ;

            ArrayList<TasksRecord.IdBean> idBeans = new ArrayList<>();
            // A value without a comma is the single-entry form of the same format.
            if (!taskIdStrings.contains(",")) {
                temps = taskIdStrings.split(":");
                TasksRecord.IdBean idBean = new TasksRecord.IdBean(temps[0], temps[1], temps[3]);
                idBeans.add(idBean);
            } else {
                String[] tasks = taskIdStrings.split(",");
                for (String task : tasks) {
                    temps = task.split(":");
                    TasksRecord.IdBean idBean = new TasksRecord.IdBean(temps[0], temps[1], temps[3]);
                    idBeans.add(idBean);
                }

            }
            contentBean.idBeans = idBeans;
        }


        return riskLists;
    }

    /**
     * 获取风险单元列表
     */
    public void getRiskList(BaseActivity activity, String riskPointId, int inspMethod) {

        // Offline, the cached data is shown and this activity is finished straight away, since
        // there is no request to wait for.
        if (!JudgeNetUtil.hasNetWithWiFiOr4G(activity)) {
            showLocalRisk(activity, riskPointId, inspMethod);
            finishAct(activity);
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Ids longer than 10 characters are sent as an NFC code. For example "12345" goes as
        // riskpointId, and a 14-character tag value goes as nfcCode.
        if (riskPointId.length() > 10) {
            map.put("nfcCode", riskPointId);
        } else {
            map.put("riskpointId", riskPointId);
        }

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        String ids = SPUtil.getString("all_enterprise_ids");
        // A stored list of enterprise ids takes precedence over the user's own enterpriseId.
        map.put("enterpriseId", TextUtils.isEmpty(ids) ? userInfo.enterpriseId + "" : ids); // 企业id
        map.put("inspectUserId", userInfo.id + ""); // 用户id
        System.out.println("tr:" + new Gson().toJson(map));
        LoadingDialog dialog = new LoadingDialog(activity, -1, null);
        dialog.show();
        // Both callbacks dismiss the dialog and finish this activity, so it acts only as a
        // launcher for the list screens.
        HttpUtil.getInstance().getRiskContentMyself(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RisksRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常~" + e.getMessage());
                finishAct(activity);
            }

            @Override
            public void onSuccess(RisksRecord value) {
                dialog.dismiss();
                // Code 1 marks success. An empty object list only shows a toast.
                if (value != null && value.code == 1 && value.object != null) {
                    if (value.object.size() > 0) {
                        toRiskListActivity(activity, setIdBeans(value.object), riskPointId, inspMethod);
                    } else {
                        DebugUtil.toast("无风险单元数据~");
                    }
                } else {
                    DebugUtil.toast("网络异常~" + value.message);
                }
                finishAct(activity);
            }
        });
    }

    /**
     * Shared by every outcome of getRiskList. It clears the finish-animation flag before
     * finishing.
     */
    private void finishAct(BaseActivity activity) {
        activity.needFinishAnim = false;
        activity.finish();
    }

    /**
     * First keeps the groups whose first item's riskPointId, as text, equals pointId. Then, if
     * cached task data exists, it gives each kept group that matches a task's first risk item on
     * both riskPointId and classify a single IdBean made from that task's id, state "0" and the
     * task's cate.
     */
    public ArrayList<ArrayList<TasksRecord.RiskContentBean>> getArrByPointId (ArrayList<ArrayList<TasksRecord.RiskContentBean>> riskLists, String pointId) {
        ArrayList<ArrayList<TasksRecord.RiskContentBean>> riskLists1 = new ArrayList<>() ; // 过滤后的集合
        for (ArrayList<TasksRecord.RiskContentBean> risks : riskLists) {
            if (risks == null || risks.size() <= 0) continue;

            TasksRecord.RiskContentBean contentBean = risks.get(0);
            if (contentBean == null) continue;

            if (pointId.equals(contentBean.riskPointId +"")) {
                riskLists1.add(risks);
            }
        }

        String taskObject = SPUtil.getString("NEW_TASK_DATA") ;
        // The cached JSON is parsed as one record and wrapped in a list. The isNoneBlank check
        // below keeps a blank cache, which parses to null, from being iterated.
        TaskByPersonalRecord tr = new Gson().fromJson(taskObject, TaskByPersonalRecord.class);

        boolean isXjInto = false;
        ArrayList<TaskByPersonalRecord> taskLists = new ArrayList<>();
        taskLists.add(tr);
        for (ArrayList<TasksRecord.RiskContentBean> risks : riskLists1) {
            if (risks == null || risks.size() <= 0) continue;
            TasksRecord.RiskContentBean contentBean = risks.get(0);

            if (StringUtils.isNoneBlank(taskObject)) {
                // 获取任务里面是否存在风险单元id相同的数据
                for (TaskByPersonalRecord value : taskLists) {
                    if (value.object == null || value.object.size() <= 0)
                        continue;
                    for (XjMissionsRecord.XjListBean xjListBean : value.object) {

                        if (xjListBean.riskPointContent == null || xjListBean.riskPointContent.size() <= 0)
                            continue;

                        TasksRecord.RiskContentBean riskContentBean = xjListBean.riskPointContent.get(0);

                        if (contentBean.riskPointId == riskContentBean.riskPointId
                                && TextUtils.equals(contentBean.classify, riskContentBean.classify)
                        ) {

                            ArrayList<TasksRecord.IdBean> idBeans = new ArrayList<>();
                            TasksRecord.IdBean idBean = new TasksRecord.IdBean(xjListBean.id + "", "0", riskContentBean.cate);
                            idBeans.add(idBean);
                            contentBean.idBeans = idBeans;
                            isXjInto = true;
                            break;
                        }
                    }
                    // This break leaves only the task loop. The outer loop still goes on to match
                    // the remaining groups.
                    if (isXjInto)
                        break;
                }
            }
        }


        // Once any group has matched a task, groups whose idBeans is still null are dropped.
        // Example: A matched and B not gives [A]. If neither matched, both are returned.
        if (isXjInto) {
            Iterator<ArrayList<TasksRecord.RiskContentBean>> it = riskLists1.iterator();
            while (it.hasNext()) {
                ArrayList<TasksRecord.RiskContentBean> risks = it.next();
                if (risks == null || risks.size() <= 0) continue;
                TasksRecord.RiskContentBean contentBean = risks.get(0);
                if (contentBean.idBeans == null) { // 为null ，表示不在本地任务里面的元素
                    it.remove();
                }
            }
        }

        return riskLists1;
    }

    /**
     * Reads the offline risk cache. A blank cache, a code other than 1, an empty object list or no
     * group for this point each end with a toast and no screen.
     */
    private void showLocalRisk(BaseActivity activity, String pointId, int inspMethod) {
        String rickJson = SPUtil.getString("NEW_RICK_DATA") ;
        GetRiskOfflineRecord tr = new Gson().fromJson(rickJson, GetRiskOfflineRecord.class);

        ArrayList<GetRiskOfflineRecord> planLists = new ArrayList<>();
        planLists.add(tr) ;
        if (StringUtils.isNoneBlank(rickJson)) {
            GetRiskOfflineRecord value = planLists.get(0);

            System.out.println("RiskScanListUtil 150 : " + new Gson().toJson(value));
            // The empty branch is the continue case; only the else branch stops.
            if (value != null && value.code == 1
                    && value.object != null && value.object.size() > 0) {

            } else {
                DebugUtil.toast("无风险单元任务~");
                return;
            }


            ArrayList<ArrayList<TasksRecord.RiskContentBean>> newRisks = getArrByPointId(value.object, pointId);
            if (newRisks.size() > 0) {
                System.out.println("RiskScanListUtil 154 : " + new Gson().toJson(newRisks));
                toRiskListActivity(activity, newRisks, pointId, inspMethod);
            } else {
                DebugUtil.toast("无风险单元任务~");
            }

        } else {
            DebugUtil.toast("无风险单元任务~");
        }
    }

}
