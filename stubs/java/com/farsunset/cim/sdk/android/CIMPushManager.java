// Stand-in for the CIM socket client SDK's connection manager (com.farsunset.cim); it opens no socket.
package com.farsunset.cim.sdk.android;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the address it is given. There is no transport behind it, so a connect attempt is
 * answered with the connection-failed broadcast, as the SDK does when the server cannot be reached.
 */
public class CIMPushManager {

    private static String host;
    private static int port;
    private static boolean loggerEnable;
    private static boolean stopped = true;

    private CIMPushManager() {
    }

    public static void connect(Context context, String ip, int serverPort) {
        host = ip;
        port = serverPort;
        stopped = false;
        Intent intent = new Intent(CIMEventBroadcastReceiver.ACTION_CONNECTION_FAILED);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void setLoggerEnable(Context context, boolean enable) {
        loggerEnable = enable;
    }

    public static void stop(Context context) {
        stopped = true;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static String getHost() {
        return host;
    }

    public static int getPort() {
        return port;
    }

    public static boolean isLoggerEnable() {
        return loggerEnable;
    }
}
