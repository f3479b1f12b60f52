/*
 * Receives CIM connection and message events as a broadcast receiver. A failed connect is logged,
 * and an unsuccessful onConnectFinished posts MainBus(5) on the default EventBus. Each incoming
 * message is logged and forwarded to CIMListenerManager listeners; those that pass the action and
 * sender checks then set the NEW_MESSAGE preference to true and post MainBus(4). A private helper,
 * showNotify, builds a system notification that opens MainActivity.
 */
package com.brarevex.ee.ui.activity.message.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import org.greenrobot.eventbus.EventBus;

public final class CIMPushManagerReceiver extends CIMEventBroadcastReceiver {

    @Override
    public void onConnectFailed() {
        super.onConnectFailed();
        DebugUtil.log("cim=","失败了？");
    }

    @Override
    public void onConnectFinished(boolean isSuccess) {
        DebugUtil.log("cim=",""+isSuccess);
        if(!isSuccess){
            EventBus.getDefault().post(new MainBus(5));
        }
    }

    @Override
    public void onMessageReceived(Message message,Intent intent) {
        DebugUtil.log("cim=",message.toString());
        CIMListenerManager.notifyOnMessageReceived(message);
        // notifyOnMessageReceived has already run for a message whose getAction() starts with "9"; such a message stops
        // here.
        if (message.getAction().startsWith("9")) return;
        // 不显示自己发出的消息
        if (!message.getSender().split("::")[1].equals(LoginUtil.getUserInfo().id+"")){
            // Reached only when the part after the first "::" in getSender() differs from the logged-in
            // user's id. getSender() must contain "::", or index 1 throws.
            SPUtil.put("NEW_MESSAGE",true);
            EventBus.getDefault().post(new MainBus(4));
        }
    }

    /**
     * Builds and posts a notification showing the message content, dated with the message
     * timestamp.
     */
    private void showNotify(Context context,Message message) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /* 新建消息通道，仅限Android 8.0及以上版本之间使用 */
        String channelId = null;
        // Notification channels exist only from API 26; below that channelId stays null and the
        // builder receives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "system";
            String channelName = "message";
            int    importance  = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mchannel = new NotificationChannel(channelId, channelName, importance);
            mchannel.enableLights(true);
            mNotificationManager.createNotificationChannel(mchannel);
        }

        /* 新建点击通知后打开的页面 */
        Intent              resultIntent    = new Intent(context, MainActivity.class);
        // Request code 1 with FLAG_UPDATE_CURRENT makes each call reuse one PendingIntent,
        // updating it instead of creating another.
        PendingIntent       resultPendingIntent = PendingIntent.getActivity(context,1,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        /* 构建通知对象 */
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId);
        builder.setAutoCancel(true);
        builder.setDefaults(-1);
        builder.setWhen(message.getTimestamp());
        builder.setSmallIcon(R.drawable.safe_coll_ed);
        builder.setTicker("系统消息");
        builder.setContentTitle("系统消息");
        builder.setContentText(message.getContent());
        builder.setDefaults(4);
        builder.setContentIntent(resultPendingIntent);
        // The notification id is the fixed drawable resource id, so a new notification replaces
        // the previous one rather than stacking.
        mNotificationManager.notify(R.drawable.safe_coll_ed,builder.build());
    }

}
