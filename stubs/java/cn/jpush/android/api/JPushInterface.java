// Stand-in for the JPush SDK's entry point (cn.jpush.android); it talks to no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.JPushLocalNotification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the alias, badge number and local notifications it is given, and answers alias
 * operations through the app's JPushMessageReceiver (by a broadcast to the app's own package).
 */
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_DATA = "cn.jpush.android.DATA";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_TAG = "tag";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_REGISTER = "register";

    private static String alias;
    private static int badgeNumber;
    private static final List<JPushLocalNotification> localNotifications = new ArrayList<>();

    private JPushInterface() {
    }

    /**
     * The body is empty in this stub, so nothing starts. In the JPush SDK, init starts the push
     * service and registration.
     */
    public static void init(Context context) {
    }

    /**
     * The alias is kept locally and answered at once with error code 0. The JPush SDK sends the
     * request to its push server and reports the result later.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        JPushMessage result = new JPushMessage();
        result.setSequence(sequence);
        result.setAlias(newAlias);
        send(context, KIND_ALIAS, result);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        JPushMessage result = new JPushMessage();
        result.setSequence(sequence);
        send(context, KIND_ALIAS, result);
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    /**
     * The notification is only stored in this stub and is never shown. The JPush SDK schedules it
     * for display.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        synchronized (localNotifications) {
            localNotifications.add(notification);
        }
    }

    private static void send(Context context, String kind, Serializable data) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_DATA, data);
        context.sendBroadcast(intent);
    }
}
