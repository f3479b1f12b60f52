/*
 * Static helpers report build properties, screen size and density, and the device's current IPv4
 * address. The display getters and applyDimension read sDisplayMetrics, which FMMapSDK's
 * initialization assigns; before that it is null and those methods throw NullPointerException.
 * getIpAddress first checks permissions, then picks a path by the active network's transport. On
 * Wi-Fi it formats the Wi-Fi manager's integer address; on cellular it scans the network
 * interfaces for the first non-loopback IPv4 address.
 */
package com.norbetor.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.norbetor.android.utils.FMLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备静态信息
 */
public class FMDevice {

    /**
     * 使用px作为单位
     */
    public static final int UNIT_PX = 0;
    /**
     * 使用dip/dp作为单位
     */
    public static final int UNIT_DIP = 1;
    /**
     * 使用sp作为单位
     */
    public static final int UNIT_SP = 2;

    /**
     * 保存屏幕参数
     */
    protected static DisplayMetrics sDisplayMetrics;

    /**
     * 受保护的构造函数，工具类不直接实例化
     */
    protected FMDevice() {
    }

    /**
     * 均匀转化设备显示单位,这里最终的单位是px
     *
     * @param unit  要转化的单位类型
     * @param value 传入值的大小
     * @return 转化后的px值
     */
    public static float applyDimension(int unit, float value) {
        // Only dp adds 0.5 after scaling; sp does not. With density 2.0, 10 dp returns 20.5, and
        // with scaledDensity 2.0, 10 sp returns 20.0. Unknown unit codes fall through to default
        // and return the value unchanged.
        switch (unit) {
            case UNIT_DIP: // dp转化为px
                value = value * sDisplayMetrics.density + 0.5f;
                break;
            case UNIT_SP: // sp转化为px
                value *= sDisplayMetrics.scaledDensity;
                break;
            case UNIT_PX: // px无需转化
            default:
                break;
        }
        return value;
    }

    /**
     * 获取设备的android版本
     *
     * @return 设备android版本
     */
    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备像素密度
     *
     * @return 像素密度值
     */
    public static float getDeviceDensity() {
        return sDisplayMetrics.density;
    }

    /**
     * 获取设备像素密度dpi
     *
     * @return 像素密度值
     */
    public static int getDeviceDensityDpi() {
        return sDisplayMetrics.densityDpi;
    }

    /**
     * 获取设备高度（单位：px）
     *
     * @return 设备高度
     */
    public static int getDeviceHeight() {
        return sDisplayMetrics.heightPixels;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备宽度（单位：px）
     *
     * @return 设备宽度
     */
    public static int getDeviceWidth() {
        return sDisplayMetrics.widthPixels;
    }

    /**
     * 获取网络ip地址
     *
     * @return String
     */
    public static String getIpAddress(Context context) {
        // On API 23 and later, missing either permission returns an empty string, while finding no
        // matching network returns null, so callers see two different "no address" values.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
                FMLog.le("permission denied", "ACCESS_WIFI_STATE or ACCESS_NETWORK_STATE denied");
                return "";
            }
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before API 23 the NetworkInfo type decides; from 23 on, the active Network's
        // capabilities decide. In both, Wi-Fi is tested before cellular, and any other transport
        // falls through to null.
        if (Build.VERSION.SDK_INT < 23) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    return getWifiIpAddress(context);

                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    return getInterfaceIpAddress();

            }
        } else {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        return getWifiIpAddress(context);

                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return getInterfaceIpAddress();
                }
            }
        }
        return null;

    }

    /**
     * 获取网口Ip地址
     */
    private static String getInterfaceIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order across all
            // interfaces, not necessarily the cellular one, and skips IPv6 addresses; a
            // SocketException is logged and yields null.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            FMLog.le("NetWork IpAddress", ex.toString());
        }
        return null;
    }

    /**
     * 获取Wifi的ip地址
     */
    private static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns null when Wi-Fi is switched off; when it is on but not connected, the reported
        // address is 0 and formats as 0.0.0.0.
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return formatIpAddress(ipAddress);
        }
        return null;
    }

    /**
     * The int holds the first octet in its lowest byte, so bytes are emitted from low to high:
     * 0x0101A8C0 yields 192.168.1.1. Masking with 0xFF after each shift drops the sign bits that
     * the arithmetic shift copies in.
     */
    private static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

}
