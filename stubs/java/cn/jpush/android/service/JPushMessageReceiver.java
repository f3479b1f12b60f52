// Stand-in for the JPush SDK's message receiver base (cn.jpush.android).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Turns the broadcasts sent by {@link JPushInterface} into the callbacks below.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Only seven kinds are dispatched here, so this stub never calls the other callbacks below.
     * The JPush SDK calls them for command results, dismissed notifications, tag checks, mobile
     * numbers and notification settings.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        Object data = intent.getSerializableExtra(JPushInterface.EXTRA_DATA);
        if (JPushInterface.KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(context, (JPushMessage) data);
        } else if (JPushInterface.KIND_TAG.equals(kind)) {
            onTagOperatorResult(context, (JPushMessage) data);
        } else if (JPushInterface.KIND_MESSAGE.equals(kind)) {
            onMessage(context, (CustomMessage) data);
        } else if (JPushInterface.KIND_NOTIFICATION_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) data);
        } else if (JPushInterface.KIND_NOTIFICATION_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) data);
        } else if (JPushInterface.KIND_CONNECTED.equals(kind)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTED, false));
        } else if (JPushInterface.KIND_REGISTER.equals(kind)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
