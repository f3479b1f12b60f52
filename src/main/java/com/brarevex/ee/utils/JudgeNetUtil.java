/*
 * Checks the active network through ConnectivityManager, returning either a type code or a yes/no
 * answer.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JudgeNetUtil {

    /**
     * Returns 0 for mobile data and 1 for Wi-Fi. It returns -1 when there is no service, when
     * there is no active or available network, or for any other type such as Ethernet.
     */
    public static int judgeNetConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return -1;
        } else {
            switch (activeNetInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    return 0;
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                default:
                    return -1;
            }
        }
    }

    /**
     * Delegates to hasNet, which ignores the network type, so any available network counts.
     */
    public static boolean hasNetWithWiFiOr4G(Context context) {
        return hasNet(context);
    }

    public static boolean hasNet(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return !(ni == null || !ni.isAvailable());
            }
        } catch (Exception e) {
            // Any exception while querying, such as a missing network-state permission, is
            // reported as no network.
            return false;
        }
    }
}
