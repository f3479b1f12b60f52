/*
 * Reports device and SDK details to a collection endpoint each time collectDeviceInfo is called.
 * buildDeviceInfo gathers the values from FMMapSDK and FMDevice into a map, and collectDeviceInfo
 * posts that map through the shared FMHttpUtils instance. The outcome is only logged, so callers
 * get no result and a failed post is not retried.
 */
package com.norbetor.android.data;

import android.content.Context;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.utils.FMLog;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class FMCollectManager {

    /**
     * 组装上报的设备信息
     */
    private static Map<String, Object> buildDeviceInfo(Context context, String gpu_name) {
        String sdkVersion = FMMapSDK.getVersion();
        String ip = FMDevice.getIpAddress(context);
        String deviceModel = FMDevice.getDeviceModel();
        // Prefixes the Android version string, so a version of 11 is sent as Android_11.
        String os = "Android_" + FMDevice.getDeviceAndroidVersion();
        String appKey = FMMapSDK.getSDKKey();
        String brand = FMDevice.getDeviceBrand();
        Map<String, Object> params = new HashMap<>();
        // userAgent and appName are sent as empty strings, and product is the fixed value Android,
        // whatever the device.
        params.put("userAgent", "");
        params.put("sdkVersion", sdkVersion);//SDK版本
        params.put("gpu", gpu_name);//GPU型号
        params.put("ip", ip);//ip
        params.put("device", deviceModel);//设备型号
        params.put("os", os);//系统版本号
        params.put("appName", "");//APP名称
        params.put("appKey", appKey);
        params.put("brand", brand);//手机品牌
        params.put("product", "Android");//平台
        return params;
    }

    /**
     * context is used only for the IP lookup, and gpu_name is passed through unchanged as the gpu
     * field.
     */
    public static void collectDeviceInfo(Context context, String gpu_name) {
        Map<String, Object> params = buildDeviceInfo(context, gpu_name);
        FMHttpUtils.getFMHttpUtils().doPost("https://console.mapvendor.example/api-s/sdk/collect", params, new FMCallBackListener() {
            @Override
            public void onFinish(HttpURLConnection httpURLConnection, byte[] result) {
                FMLog.li("device success");
            }

            @Override
            public void onError(int errorCode, byte[] result) {
                FMLog.li("device failed");
            }
        });
    }
}
