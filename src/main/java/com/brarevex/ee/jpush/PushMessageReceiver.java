/*
 * Handles JPush SDK callbacks. A custom message carries, inside its extras JSON, a task array
 * keyed by the logged-in user's id; onMessage merges that array into the task list stored as JSON
 * under the user's phone through SPUtil, then posts a "task_list" MyEvent on EventBus. Opening a
 * notification starts MainActivity with the notification's title and content, and a live
 * connection posts MainBus(1001). Tag, alias and mobile-number results go to the
 * TagAliasOperatorHelper singleton before the base class; the other callbacks only log.
 */
package com.brarevex.ee.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * These hold the tasks from the latest message and the stored list; both are reassigned on
     * each onMessage, so nothing carries over between messages through these fields.
     */
    private List<WaitingDoTaskBean> list = new ArrayList<>();
    private List<WaitingDoTaskBean> list_total = new ArrayList<>();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        DebugUtil.log("jg_task:", "[onMessage] :" + customMessage);
        String jdMsg = customMessage.extra;

        // When nothing is stored, list_total may be null, but that case takes the first branch
        // below, which does not read it.
        String storedTasksJson = SPUtil.getString(LoginUtil.getUserInfo().phone);
        list_total = new Gson().fromJson(storedTasksJson, new TypeToken<List<WaitingDoTaskBean>>(){}.getType());
        // The extra string is parsed twice: into JGBean here, then its extras field, itself JSON,
        // into a JSONObject below.
        JGBean bean = new Gson().fromJson(jdMsg, JGBean.class);

        try {
            JSONObject jsonObject = new JSONObject(bean.extras);
            // The array key is the user id as text, so id 42 reads key "42"; a missing key throws
            // JSONException, in which case nothing is stored and no event is posted.
            JSONArray jsonArray = jsonObject.getJSONArray("" + LoginUtil.getUserInfo().id);
            list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<WaitingDoTaskBean>>(){}.getType());

            // With no stored list, the incoming tasks are saved as they are, whatever their
            // isDeleted flag.
            if(TextUtils.isEmpty(StringUtil.empty(storedTasksJson))) {
                SPUtil.put(LoginUtil.getUserInfo().phone, new Gson().toJson(list));
            }else{
                //删除数据
                if(list.get(0).isDeleted == 1 ){
                    //zy_sp 类型按 approveId 匹配
                    if(list.get(0).type.equals("zy_sp")){
                        for(int i = 0 ; i< list_total.size() ; i++){
                            if(list.get(0).approveId == list_total.get(i).approveId && list.get(0).bid == list_total.get(i).bid ){
                                // Decrementing i after a removal rechecks the slot the next entry
                                // shifts into: with [A, B, C] and B removed at index 1, C is
                                // checked next at index 1.
                                list_total.remove(i--);
                            }
                        }
                    }else {
                        // Other types match stored entries that have the same type and bid.
                        for(int i = 0 ; i< list_total.size() ; i++){
                            if((list.get(0).type).equals((list_total.get(i).type) ) && list.get(0).bid == list_total.get(i).bid ){
                                list_total.remove(i--);
                            }
                        }
                    }
                }else{//添加数据
                    // Each incoming task is appended in order, with no check for entries already
                    // stored.
                    for(int i = 0 ; i< list.size() ; i++){
                        list_total.add(list.get(i));
                    }
                }
                // An emptied list is stored as an empty string rather than "[]", so the next
                // message takes the first-store branch.
                if(list_total.size()>0){
                    SPUtil.put(LoginUtil.getUserInfo().phone, new Gson().toJson(list_total));
                }else{
                    SPUtil.put(LoginUtil.getUserInfo().phone, "");
                }
            }
            // The event is posted after either branch has written the store.
            MyEvent event = new MyEvent("task_list");
            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        DebugUtil.log("notificationExtras==",message.notificationExtras);
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context, and
            // CLEAR_TOP clears any activities above an existing MainActivity in the task. Any
            // failure is caught and ignored.
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // This extra names which action button was tapped; the branches below only log it.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        // 根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // Broadcasts the new registration id under the extra "rid" to any receiver registered for
        // this action.
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.putExtra("rid", registrationId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
        DebugUtil.log("jg_onConnected=",isConnected+"");
        // Only a connected state posts the event; a disconnect only logs.
        if(isConnected){
            MainBus mainBus = new MainBus(1001);
            EventBus.getDefault().post(mainBus);
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operator-result callback passes the message to the shared helper first, then runs
        // the base implementation.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
