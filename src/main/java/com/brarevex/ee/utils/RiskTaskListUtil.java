/*
 * Opens the risk-unit list screens for inspection tasks, using either a list the caller already
 * holds or data fetched from the server. The getLocalRiskList overloads check the caller's list
 * and forward it to the matching toRiskListActivity overload. getRiskList fetches the units by
 * point or NFC code together with a task id. getSeasonRiskList fetches a task's content, stamps
 * the point's name and area onto each item, and opens one of two season screens through
 * toRiskListActivity2. Each launch sends type 1 and calls IntentUtil.startAnim after
 * startActivity. The calling activity is left open.
 */
package com.brarevex.ee.utils;

import android.content.Intent;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.ui.activity.RiskListActivity;
import com.brarevex.ee.ui.activity.RiskListMineSeasonActivity;
import com.brarevex.ee.ui.activity.RiskListSeasonActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskTaskListUtil {

    /**
     * Shared instance, created lazily by getInstance; the class holds no other state.
     */
    private static RiskTaskListUtil riskListUtil;

    public static RiskTaskListUtil getInstance() {
        if (riskListUtil == null) {
            riskListUtil = new RiskTaskListUtil();
        }
        return riskListUtil;
    }

    /**
     * A null or empty list shows a toast asking the user to scan the risk unit's QR code and opens
     * nothing. Otherwise it opens a non-season screen as the user themself, with an empty
     * task_type.
     */
    public void getLocalRiskList(BaseActivity activity, ArrayList<TasksRecord.RiskContentBean> risks, String pointId, String taskId) {
        if (risks == null || risks.size() == 0) {
            DebugUtil.toast("请扫风险单元二维码");
            return;
        }
        toRiskListActivity(activity, pointId, risks, taskId, false, 0, "");
    }

    /**
     * cate is read from the first risk item, so risks must be non-empty. Both callers check this
     * before calling.
     */
    private void toRiskListActivity(BaseActivity activity, String pointId, ArrayList<TasksRecord.RiskContentBean> risks, String taskId, boolean isSeason, int yz, String taskType) {
        String cate = risks.get(0).cate;
        Intent intent = new Intent(activity, RiskListActivity.class);
        intent.putExtra("pointId", pointId);
        intent.putExtra("taskId", taskId);
        intent.putParcelableArrayListExtra("risks", risks);
        intent.putExtra("season", isSeason); // 是否是季节性任务
        intent.putExtra("type", 1); // 0:网络任务   1：本地任务
        intent.putExtra("cate", cate); // 任务的类型  0 自己添加  1 一巡  2 二巡   3 隐患 4 隐患复查
        intent.putExtra("isAccompany", yz); // 0自己 1陪同人或巡检人
        intent.putExtra("task_type", taskType);
        activity.startActivity(intent);
        IntentUtil.startAnim(activity);
    }

    /**
     * The screen is chosen by the first object's taskType: 0 opens RiskListSeasonActivity and any
     * other value opens RiskListMineSeasonActivity. The taskType parameter is sent as the
     * "endTime" extra; getSeasonRiskList passes its endTime into it.
     */
    private void toRiskListActivity2(BaseActivity activity, String pointId, ArrayList<TasksNewRecord.ObjectBean> risks,
                                     String taskId, boolean season, int yz, String taskType) {
        Intent intent;
        if (risks.get(0).getTaskType() == 0) {
            intent = new Intent(activity, RiskListSeasonActivity.class);
        } else {
            intent = new Intent(activity, RiskListMineSeasonActivity.class);
        }
        intent.putExtra("pointId", pointId);
        intent.putExtra("taskId", taskId);
        intent.putParcelableArrayListExtra("seasonBean", risks);
        intent.putExtra("season", season); // 是否是季节性任务
        intent.putExtra("type", 1); // 0:网络任务   1：本地任务
        intent.putExtra("endTime", taskType);
        intent.putExtra("isAccompany", yz); //  0  自己   1  陪同人或巡检人
        activity.startActivity(intent);
        IntentUtil.startAnim(activity);
    }

    /**
     * 获取风险单元列表
     */
    public void getRiskList(BaseActivity activity, String riskPointId, String taskId, String task_type) {
        Map<String, String> map = new HashMap<>();
        // Same rule as in RiskScanListUtil: a value longer than 10 characters is sent as nfcCode.
        if (riskPointId.length() > 10) {
            map.put("nfcCode", riskPointId);
        } else {
            map.put("riskPointId", riskPointId);
        }
        map.put("taskId", taskId);
        LoadingDialog dialog = new LoadingDialog(activity, -1, null);
        dialog.show();
        // On an error or a failed response only a toast is shown; nothing is launched and the
        // caller stays open.
        HttpUtil.getInstance().getTasks(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TasksRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常~" + e.getMessage());
            }

            @Override
            public void onSuccess(TasksRecord value) {
                dialog.dismiss();
                if (value != null && value.code == 1 && value.object != null) {
                    if (value.object.size() > 0) {
                        // The response list replaces any local data. task_type is passed through
                        // unchanged as the "task_type" extra.
                        toRiskListActivity(activity, riskPointId, value.object, taskId, false, 0, task_type);
                    } else {
                        DebugUtil.toast("请扫风险单元二维码");
                    }
                } else {
                    DebugUtil.toast("网络异常~" + value.message);
                }
            }
        });
    }

    public void getSeasonRiskList(BaseActivity activity, String pointId, String task_type, String taskId, String riskPointName, String riskPointArea,
                                  int yz, String endTime) {
        LoadingDialog dialog = new LoadingDialog(activity, -1, null);
        dialog.show();
        // taskId must be a decimal integer string, or Integer.parseInt throws before the request
        // is made. The enterprise id comes from the logged-in user.
        HttpUtil.getInstance().selectByRiskPointId(Integer.parseInt(taskId), LoginUtil.getUserInfo().enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TasksNewRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常~");
            }

            @Override
            public void onSuccess(TasksNewRecord record) {
                dialog.dismiss();
                if (record != null && record.getCode() == 1 && record.getObject() != null) {
                    // An empty object list becomes an empty content list and leads to the no-data
                    // toast. Only the first object's content is checked and stamped, but the whole
                    // object list is forwarded.
                    List<TasksNewRecord.ObjectBean.TaskContentVOBean> taskContentVO = record.getObject().isEmpty()
                            ? new ArrayList<>() : record.getObject().get(0).getTaskContentVO();
                    if (taskContentVO.size() > 0) {
                        // The point's name and area are copied onto each content item here, so the
                        // season screens can show them.
                        for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : taskContentVO) {
                            bean.setRiskPointName(riskPointName);
                            bean.setRiskPointArea(riskPointArea);
                        }
                        toRiskListActivity2(activity, pointId, record.getObject(), taskId, true, yz, endTime);
                    } else {
                        DebugUtil.toast("暂无数据");
                    }
                } else {
                    DebugUtil.toast(record.getMessage());
                }
            }
        });
    }

    /**
     * Same check as the other overload, but carries the task template id and the total inspection
     * count instead of a task type.
     */
    public void getLocalRiskList(BaseActivity activity, ArrayList<TasksRecord.RiskContentBean> risks, String pointId, String taskId, int taskTemplateId, int sumXjNum) {
        if (risks == null || risks.size() == 0) {
            DebugUtil.toast("请扫风险单元二维码");
            return;
        }
        toRiskListActivity(activity, pointId, risks, taskId, false, 0, taskTemplateId, sumXjNum);
    }

    /**
     * Differs from the other overload only in its extras: "taskTemplateId" and "totalXjNum" are
     * sent in place of "task_type".
     */
    private void toRiskListActivity(BaseActivity activity, String pointId, ArrayList<TasksRecord.RiskContentBean> risks, String taskId, boolean isSeason, int yz, int taskTemplateId, int sumXjNum) {
        String cate = risks.get(0).cate;
        Intent intent = new Intent(activity, RiskListActivity.class);
        intent.putExtra("pointId", pointId);
        intent.putExtra("taskId", taskId);
        intent.putParcelableArrayListExtra("risks", risks);
        intent.putExtra("season", isSeason); // 是否是季节性任务
        intent.putExtra("type", 1); // 0:网络任务   1：本地任务
        intent.putExtra("cate", cate); // 任务的类型  0 自己添加  1 一巡  2 二巡   3 隐患 4 隐患复查
        intent.putExtra("isAccompany", yz); // 0自己 1陪同人或巡检人
        intent.putExtra("taskTemplateId", taskTemplateId); // 模板id
        intent.putExtra("totalXjNum", sumXjNum);
        activity.startActivity(intent);
        IntentUtil.startAnim(activity);
    }

}
