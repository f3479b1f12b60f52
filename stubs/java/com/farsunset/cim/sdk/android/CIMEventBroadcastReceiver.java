// Stand-in for the CIM socket client SDK's broadcast receiver base (com.farsunset.cim).
package com.farsunset.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.farsunset.cim.sdk.android.model.Message;

/**
 * Turns the broadcasts sent by {@link CIMPushManager} into the callbacks below.
 */
public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_CONNECTION_FAILED = "com.farsunset.cim.CONNECTION_FAILED";
    public static final String ACTION_CONNECTION_SUCCESSED = "com.farsunset.cim.CONNECTION_SUCCESSED";
    public static final String ACTION_MESSAGE_RECEIVED = "com.farsunset.cim.MESSAGE_RECEIVED";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_AUTO_BIND = "autoBind";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these three actions are dispatched and any other broadcast is ignored; the SDK's
        // receiver also turns closed, reply, sent and network-change broadcasts into callbacks.
        String action = intent.getAction();
        if (ACTION_CONNECTION_FAILED.equals(action)) {
            onConnectFailed();
        } else if (ACTION_CONNECTION_SUCCESSED.equals(action)) {
            onConnectFinished(intent.getBooleanExtra(KEY_AUTO_BIND, false));
        } else if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            onMessageReceived((Message) intent.getSerializableExtra(KEY_MESSAGE), intent);
        }
    }

    public void onConnectFailed() {
        CIMListenerManager.notifyOnConnectFailed();
    }

    public void onConnectFinished(boolean hasAutoBind) {
        CIMListenerManager.notifyOnConnectFinished(hasAutoBind);
    }

    public abstract void onMessageReceived(Message message, Intent intent);
}
