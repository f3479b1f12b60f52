package com.brarevex.ee.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class NaviUtil {


    /**
     * x_pi scales degrees by 3000/180 for the small sine and cosine terms in both conversions.
     * bdToGaoDe recomputes the same value locally instead of reading this field.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Returns {latitude, longitude} in that order, the reverse of bdToGaoDe's result. It works in
     * polar form: the radius and angle of (lng, lat) are nudged by tiny terms, then the fixed
     * 0.0065 and 0.006 shifts are added.
     */
    public static double[] Gcj02ToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        double[] gps = {tempLat, tempLon};
        return gps;
    }

    //百度经纬度转高德经纬度
    public static double[] bdToGaoDe(double bd_lat,double bd_lon){
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // Removes the shift first, then subtracts the same nudges that Gcj02ToBd09 adds, so the
        // two formulas mirror each other.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        // Index 0 gets the x component, which is longitude, and index 1 gets latitude, whatever
        // the array's name says; goGaodeMap reads them that way.
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }



    /**
     * 调起百度地图APP
     */
    public static void goBaiduMap(Context mContext,String lat,String lon) {

        Intent intent = new Intent();
        // Double.valueOf throws NumberFormatException on non-numeric text, and
        // NullPointerException on null, before any intent starts. The parsed values are then
        // concatenated back as decimal strings.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                Double.valueOf(lat) + "," + Double.valueOf(lon) + "|name:目的地名称&mode=driving"));
        mContext.startActivity(intent);
    }

    public static void goGaodeMap(Context mContext,String lat,String lon) {
        double[] gaodeLatLon = bdToGaoDe(Double.valueOf(lat),Double.valueOf(lon));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // dlat takes index 1 and dlon takes index 0, matching the longitude-first order of
        // bdToGaoDe.
        Uri uri = Uri.parse("amapuri://route/plan/?did=BGVIS2&dlat=" +
                gaodeLatLon[1] + "&dlon=" + gaodeLatLon[0] + "&dname=&dev=0&t=0");
        // Restricting the intent to this package means startActivity throws
        // ActivityNotFoundException when that app is absent, instead of offering another app.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(uri);
        mContext.startActivity(intent);
    }

/**
     * 检测应用是否安装并存在
     * @param context
     * @param packageName
     * @return 是否安装
     */
    public static boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic package info only. Every installed package name is collected and
        // then searched, so a null list yields false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        boolean b=pName.contains(packageName); //判断pName中是否有指定的包名
        return b;
    }


}
