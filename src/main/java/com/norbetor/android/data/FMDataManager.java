/*
 * Base class for local map and theme data stores. Static helpers build the two cache subdirectory
 * paths under FMMapSDK's cache directory, an instance helper checks connectivity, and subclasses
 * supply deletion, cancellation and lookup by id.
 */
package com.norbetor.android.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norbetor.android.FMMapSDK;

import java.io.File;

/**
 * 地图与主题数据管理基类，数据存放在SDK缓存目录下
 */
public abstract class FMDataManager {

    /**
     * @return 地图数据目录，以分隔符结尾
     */
    public static String getFMMapResourceDirectory() {
        // The parts are joined without adding a separator, so the cache directory string must end
        // with one; for example, "/c/" yields "/c/map/".
        return FMMapSDK.getCacheDirectory() + "map" + File.separator;
    }

    /**
     * @return 主题数据目录，以分隔符结尾
     */
    public static String getFMThemeResourceDirectory() {
        return FMMapSDK.getCacheDirectory() + "theme" + File.separator;
    }

    /**
     * @return 当前是否有可用网络
     */
    public boolean isNetworkAvailable(Context context) {
        // A missing service and the lack of an active network both count as offline, and a network
        // that exists but is still connecting also returns false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public abstract void deleteAllLocalData();

    public abstract void deleteLocalData(String id);

    public abstract void cancelDownloadTask(String savePath);

    public abstract void cancelAllDownloadTask();

    public abstract File getLocalData(String id);
}
