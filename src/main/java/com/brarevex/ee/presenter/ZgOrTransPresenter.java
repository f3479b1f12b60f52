/*
 * Handles one hidden-danger item: loading its details, checking what the current user may do with
 * it, dispatching it to rectifiers, cancelling it, confirming or cancelling a major-risk rating,
 * and submitting its rectification. Each public method sends one HttpUtil request through
 * RxUtils.toSimpleSingle and handles the single result in an anonymous SingleObserver. Every
 * method except toZg reads the logged-in user from LoginUtil to send the user id and name. Methods
 * given a LoadingDialog show it before the request and dismiss it in both onSuccess and onError.
 * On success, the write actions post MainBus events so task lists refresh, and most of them also
 * finish the caller's Activity.
 */
package com.brarevex.ee.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ZgOrTransIView;
import com.brarevex.ee.modle.bean.CancelTaskRecord;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.RiskZgRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.TerribleRiskRecord;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Results and failures reach the screen either through ZgOrTransIView callbacks or through
 * DebugUtil toasts.
 */
public class ZgOrTransPresenter {
    public static final String TAG = "ZgOrTransPresenter";
    /**
     * Stored but not read here: the methods that finish a screen take their own activity
     * parameter, which shadows this field.
     */
    private Activity activity;
    private ZgOrTransIView iView;

    public ZgOrTransPresenter(Activity activity, ZgOrTransIView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Needs a logged-in user, because getUserInfo() is dereferenced directly with no null check.
     * The user id is turned into a string by concatenating it onto "".
     */
    public void loadDetailData(String hiddenId, final LoadingDialog dialog){
        dialog.show();
        HttpUtil.getInstance().getNotZgRiskData(hiddenId,
            "" + LoginUtil.getUserInfo().id, LoginUtil.getUserInfo().userName)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<NotZgRiskDetailRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(NotZgRiskDetailRecord value) {
                dialog.dismiss();
                // Success requires a non-null response, code 1 and a non-null object. A missing
                // object or any other code gets the same fixed toast as a transport error.
                if (value != null && value.code == 1 && value.object != null) {
                    // The false flag is passed to the view as is.
                    iView.showData(value.object, false);
                } else {
                    DebugUtil.toast("网络异常！");
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常！");
            }
        });
    }

    /**
     * If no user info exists, the method shows a toast and returns, and the view gets no
     * permissionResult callback at all.
     */
    public void checkPermission(String disUserId, String hiddenDangerId){
        LoginRecord.object info = LoginUtil.getUserInfo();
        if(info == null){
            DebugUtil.toast("网络异常！");
            return;
        }
        HttpUtil.getInstance().checkPermission(disUserId, hiddenDangerId, "" + info.id).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<CheckPermissionRecord>() {
                @Override
                public void onSuccess(CheckPermissionRecord value) {
                    if (value != null && value.code == 1 && value.object != null) {
                        if(value.object.rectiUsers != null && value.object.rectiUsers.size() > 0){
                            List<SearchUserBarbarismRecord.ListBean> rectiUsers =  new ArrayList<>();
                            for(CheckPermissionRecord.UserBean userBean : value.object.rectiUsers){
                                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                                listBean.userId = userBean.userId;
                                listBean.userName = userBean.userName;
                                rectiUsers.add(listBean);
                            }
                        }
                        // On success the view receives the full server record unchanged.
                        iView.permissionResult(value);
                    } else {
                        // On failure the view gets a fresh record whose object is an empty
                        // ObjectBean. As a result, every permissionResult call carries a non-null
                        // object.
                        DebugUtil.toast(value.message);
                        CheckPermissionRecord failRecord = new CheckPermissionRecord();
                        failRecord.object = new CheckPermissionRecord.ObjectBean();
                        iView.permissionResult(failRecord);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onError(Throwable e) {
                    // Transport errors follow the same path as server rejections: a toast of the
                    // exception message, then an empty record.
                    DebugUtil.toast(e.getMessage());
                    CheckPermissionRecord failRecord = new CheckPermissionRecord();
                    failRecord.object = new CheckPermissionRecord.ObjectBean();
                    iView.permissionResult(failRecord
                    );
                }
            });
    }

    public void compressAndUploadImg(final Context context, final String imagePath, final LoadingDialog dialog) {
    }

    /**
     * Sends the dispatch or assignment of an item to rectifiers. On success it refreshes the
     * cache, posts events and closes the screen. taskId must be a decimal integer string such as
     * "42", because the success path calls Integer.parseInt on it. Any other value throws inside
     * onSuccess, after the success toast.
     */
    public void setZgUserNew(final Activity activity, String id, String date, String groupOrUserNames, String groupOrUserIds,
                             String desc, String mode, final LoadingDialog dialog, String disposer, int riskPointLevel, String dispatchCopyFor,
                             String taskId, final String type) {


        LoginRecord.object info = LoginUtil.getUserInfo();
        // This map repeats the request parameters and is used only for the debug log below. The
        // HTTP call receives the same values as separate arguments.
        Map<String,String> data = new HashMap<>();
        data.put("hiddenDangerId",id);
        data.put("rectDate",date);
        data.put("rectName",groupOrUserNames);
        data.put("rectUserId",groupOrUserIds);
        data.put("meddledDesc",desc);
        data.put("userId","" + info.id);
        data.put("userName",info.userName);
        data.put("method", mode);
        data.put("disposer", disposer);
        // riskPointLevel is an int and is stringified here only for the log. The request takes it
        // as an int.
        data.put("riskPointLevel", "" + riskPointLevel);
        data.put("dispatchCopyFor", dispatchCopyFor);
        DebugUtil.log("data=", new Gson().toJson(data));
        dialog.show();
        HttpUtil.getInstance().setZgUserNew(id, date,
            groupOrUserNames,groupOrUserIds, desc,
            ""+info.id, info.userName, mode, disposer, riskPointLevel, dispatchCopyFor)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SetZgUserNewRecord>() {
            @Override
            public void onSuccess(SetZgUserNewRecord value) {
                dialog.dismiss();
                // Only code 1 counts as success. In every other case the dialog closes, a toast is
                // shown and the screen stays open.
                if (value != null && value.code == 1) {
                    DebugUtil.toast("操作成功！");
                    // The cache reload runs only when caching is enabled and the device has a
                    // network. Its exceptions are printed and swallowed, so posting the events and
                    // finishing the activity still go ahead.
                    if(LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(activity)) {
                        try {
                            RectifyTasksCache.getInstance().startCache(false,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // WaitingDoTask carries the type and the numeric task id. FreshMission follows
                    // it to trigger a general task-list refresh.
                    EventBus.getDefault().post(new MainBus.WaitingDoTask(type, Integer.parseInt(taskId)));
                    EventBus.getDefault().post(new MainBus.FreshMission());
                    activity.finish();
                } else {
                    DebugUtil.toast("网络异常！");

                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常！");
            }
        });

    }

    /**
     * Cancels the item with the given reason. On success it posts the same two events as
     * setZgUserNew, and it needs the same numeric taskId.
     */
    public void cancelTask(final Activity activity, String hiddenDangerId, String cancelReson,
                           final LoadingDialog dialog, final String taskId, final String type) {
        dialog.show();
        LoginRecord.object info = LoginUtil.getUserInfo();
        HttpUtil.getInstance().cancelTask(hiddenDangerId, cancelReson, "" + info.id, info.userName)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CancelTaskRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CancelTaskRecord value) {
                dialog.dismiss();
                if (value != null && value.code == 1) {
                    DebugUtil.toast("操作成功~");
                    EventBus.getDefault().post(new MainBus.WaitingDoTask(type, Integer.parseInt(taskId)));
                    EventBus.getDefault().post(new MainBus.FreshMission());
                    // The cache reload comes after finish() here. finish() only schedules the
                    // close, so the activity can still serve as the Context for the network check.
                    activity.finish();
                    if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(activity)) {
                        try {
                            RectifyTasksCache.getInstance().startCache(false, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    DebugUtil.toast("操作失败~");
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }


    /**
     * The request passes the user name before the user id, unlike the other calls. Success posts
     * only FreshMission: there is no WaitingDoTask event and no cache reload.
     */
    public void confirmOrCancelTerribleRisk(final Activity activity, final String dangerLevel, String hiddenId,
                                            String optionDesc, final LoadingDialog dialog) {
        dialog.show();
        LoginRecord.object info = LoginUtil.getUserInfo();
        HttpUtil.getInstance().setRerribleRisk(dangerLevel, hiddenId, info.userName, "" + info.id, optionDesc)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TerribleRiskRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(TerribleRiskRecord value) {
                dialog.dismiss();
                // Rejections and transport errors show the same failure toast and leave the screen
                // open.
                if (value != null && value.code == 1) {
                    activity.finish();
                    DebugUtil.toast("操作成功");
                    EventBus.getDefault().post(new MainBus.FreshMission());
                } else {
                    DebugUtil.toast("操作失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("操作失败");
            }
        });
    }

    /**
     * Submits a prepared ZgCommitBean as it is, without reading the logged-in user. The id and
     * type parameters are accepted but not read in this method.
     */
    public void toZg(final Activity activity, ZgCommitBean bean, final LoadingDialog dialog,
                     final String id, final String type) {
        dialog.show();
        HttpUtil.getInstance().riskZg(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskZgRecord>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(RiskZgRecord value) {
                dialog.dismiss();
                if (value != null && value.code == 1) {
                    DebugUtil.toast("已提交~");
                    EventBus.getDefault().post(new MainBus.FreshMission());
                    if(LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(activity)) {
                        try {
                            RectifyTasksCache.getInstance().startCache(false, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // When the server rejects the submission, its own message is shown.
                    DebugUtil.toast(value.message);
                }
                // The activity is finished after both accepted and rejected responses. Only a
                // transport error in onError leaves the screen open.
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
