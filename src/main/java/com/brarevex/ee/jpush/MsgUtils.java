/*
 * Builds a JPush local notification with the given title and content, a fixed JSON extras payload
 * and a broadcast time of now, registers it through JPushInterface, and shows a toast with its id.
 */
package com.brarevex.ee.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgUtils {

    private MsgUtils() {
    }

    /**
     * The last id issued; it is read and written only inside the class lock, so ids keep
     * increasing across threads.
     */
    private static long lastNotificationId;

    public static void buildLocalNotification(Context context, String title, String msgContent) {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setContent(msgContent);
        ln.setTitle(title);
        // 保持唯一性
        long notification_id = System.currentTimeMillis() / 1000;
        // The id is based on seconds (12345678 ms becomes 12345) and moved past the last id issued.
        synchronized (MsgUtils.class) {
            // When two calls fall in the same second, both compute the same value, for example
            // 500, so the second call gets 501.
            if (notification_id <= lastNotificationId) {
                notification_id = lastNotificationId + 1;
            }
            lastNotificationId = notification_id;
        }
        ln.setNotificationId(notification_id);
        ln.setBroadcastTime(System.currentTimeMillis());// 设置广播时间为当前时间
        Map<String, String> map = new HashMap<>();
        map.put("name", "jpush");
        map.put("test", "111");
        JSONObject jsonObject = new JSONObject(map);
        String extra = jsonObject.toString();
        ln.setExtras(extra);
        JPushInterface.addLocalNotification(context, ln);
        ToastHelper.showOk(context, "添加本地通知，notification_id:" + notification_id);
    }

}
