/*
 * Downloads, version-checks and deletes offline map data kept under the SDK resource directory,
 * with one directory per map id holding <mapId>.fmap. beginDownload starts at
 * checkVersionAndDownload, which compares the local version with the server's newest one and
 * either reports back or calls requestDownloadAddress. That method posts the SDK credentials to
 * obtain a download address and hands it to downloadMap, which writes the body to a temp file and
 * renames it. upgrade enters the same chain at requestDownloadAddress with a progress listener.
 * Results of the chain are posted to the Handler as messages with what code 100001, 100002 or
 * 100006, while checkDataVersion reports through a listener instead.
 */
package com.norbetor.android.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.event.OnFMMapDataVersionCheckListener;
import com.norbetor.android.utils.FMLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取离线数据资源，并进行校验。
 */
public final class FMMapHttpDataManager extends FMDataManager {

    /**
     * Shared instance returned by getDataManager; it stays null until the first call.
     */
    private static FMMapHttpDataManager instance = null;

    /**
     * Private, so instances come only from getDataManager.
     */
    private FMMapHttpDataManager() {

    }

    /**
     * 获取当前SDK关联地图的路径名称
     *
     * @param mapId 地图ID
     * @return 相对路径
     */
    public static String getFMMapFileDirectory(String mapId) {
        // Joins the resource directory and the map id without inserting a separator between them,
        // then appends one; for map id m1 on a slash-separated system this gives <resource
        // dir>m1/.
        return FMDataManager.getFMMapResourceDirectory() + mapId + File.separator;
    }

    /**
     * 获取当前SDK关联地图的路径文件名称
     *
     * @param mapId 地图Id
     * @return 相对路径文件名
     */
    public static String getFMMapFilePath(String mapId) {
        // For map id m1 this gives <resource dir>m1/m1.fmap. getLocalData, isExists and the final
        // rename in downloadMap all use this name, and getMapIdFromFilePath depends on the
        // five-character .fmap suffix.
        return getFMMapFileDirectory(mapId) + mapId + ".fmap";
    }

    /**
     * 获取当前SDK关联的地图的路径文件的临时文件名称
     *
     * @param mapId 地图Id
     * @return 地图缓存文件名称
     */
    private static String getFMMapTempFilePath(String mapId) {
        // Uses the same directory and stem as the .fmap file but a .fmap_temp suffix, so a
        // download in progress is written under a name that getLocalData and isExists do not
        // check.
        return getFMMapFileDirectory(mapId) + mapId + ".fmap_temp";
    }

    /**
     * 获取离线网络数据资源单例对象
     *
     * @return 数据处理实例
     */
    public static FMMapHttpDataManager getDataManager() {
        // Creates the instance on the first call and returns that same instance on later calls.
        if (null == instance) {
            synchronized (FMMapHttpDataManager.class) {
                instance = new FMMapHttpDataManager();
            }
        }
        return instance;
    }

    /**
     * Entry point of the download chain. mapVersion is the local data version, with 0 meaning
     * none, and isAutoUpdate decides whether a newer server version is downloaded at once or only
     * reported. No progress listener is passed on, so this path reports only through the Handler.
     */
    public void beginDownload(
            Context context, String mapId, int mapVersion, boolean isAutoUpdate, Handler handler) {
        checkVersionAndDownload(context, mapId, mapVersion, isAutoUpdate, handler);
    }

    /**
     * Asks the server for the newest data version of the map file at mapPath and reports it
     * through versionListener.onMapDataCheck(errorCode, version). Nothing is downloaded.
     */
    public void checkDataVersion(
            final Context context, String mapPath, final OnFMMapDataVersionCheckListener versionListener) {
        // The map id is the file name without .fmap, so dir/10/10.fmap gives 10.
        String mapId = getMapIdFromFilePath(mapPath);
        // The local version read from the file. It is the fallback reported whenever the server
        // answer is missing or unreadable.
        final int version = FMMap.getVersion(mapPath);
        FMHttpUtils.getFMHttpUtils().doGet(
                "https://console.mapvendor.example/api-s/sdk/recentVersion/" + mapId + "?keyValue=" + FMMapSDK.getSDKKey(),
                new FMCallBackListener() {
                    @Override
                    public void onFinish(HttpURLConnection httpURLConnection, byte[] result) {
                        // The request is still sent when no listener is given; the answer is
                        // simply dropped.
                        if (null == versionListener) {
                            return;
                        }
                        if (null == result) {
                            FMLog.le("FMMapDataManager#getNewestVersion", "failed to get version of map...");
                            // Reports error code 0 with the local version, so a missing body looks
                            // the same to the listener as an unchanged map.
                            versionListener.onMapDataCheck(0, version);
                        } else {
                            try {
                                String jsonString = new String(result);
                                JSONObject jsonObject = new JSONObject(jsonString);
                                // getBoolean and getInt throw JSONException when a key is missing
                                // or has the wrong type; the catch then leads to the local-version
                                // fallback below.
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    int serverVersion = jsonObject.getInt("dataVersion");
                                    // Example: the local version is 3 and the server answers
                                    // success with dataVersion 5, so the listener gets (0, 5) and
                                    // the caller does the comparison itself.
                                    versionListener.onMapDataCheck(0, serverVersion);
                                    return;
                                }
                            } catch (JSONException e) {
                                // 解析失败时返回本地版本
                            }
                            // Reached when success is false or when parsing failed.
                            versionListener.onMapDataCheck(0, version);
                        }
                    }

                    @Override
                    public void onError(int errorCode, byte[] result) {
                        if (null == versionListener) {
                            return;
                        }
                        if (null != result) {
                            String resultString = new String(result);
                            try {
                                JSONObject jsonObject = new JSONObject(resultString);
                                int serverErrorCode = jsonObject.getInt("error_code");
                                // A server error_code is passed as the error argument with version
                                // 0. The listener can tell this case apart from the fallbacks,
                                // which carry error 0 and the local version.
                                versionListener.onMapDataCheck(serverErrorCode, 0);
                            } catch (JSONException e) {
                                // An error body that is not JSON with an integer error_code falls
                                // back to (0, local version), as does a null body below.
                                versionListener.onMapDataCheck(0, version);
                            }
                        } else {
                            versionListener.onMapDataCheck(0, version);
                        }
                    }
                });
    }

    @Override
    public void deleteAllLocalData() {
        // Removes the map directories under the resource directory. Files directly inside each
        // subdirectory are deleted first, because File.delete does not remove a directory that
        // still has entries.
        File resourceDir = new File(getFMMapResourceDirectory());
        if (resourceDir.isDirectory()) {
            File[] files = resourceDir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    File[] tempF = file.listFiles();
                    for (File aTempF : tempF) {
                        aTempF.delete();
                    }
                }
                // Runs for plain files at the top level and for each emptied map directory; the
                // boolean results of delete are ignored.
                file.delete();
            }
        }
    }

    @Override
    public void deleteLocalData(String mapId) {
        // Uses the same two-step removal as deleteAllLocalData, but for a single map: its files
        // first, then the directory.
        File file = new File(getFMMapFileDirectory(mapId));
        if (file.isDirectory()) {
            File[] tempF = file.listFiles();
            for (File aTempF : tempF) {
                aTempF.delete();
            }
        }
        file.delete();
    }

    @Override
    public void cancelDownloadTask(String savePath) {

    }

    @Override
    public void cancelAllDownloadTask() {

    }

    @Override
    public File getLocalData(String mapId) {
        File mapFile = new File(getFMMapFilePath(mapId));
        // Returns null rather than a File when the .fmap has not been downloaded, including while
        // only the .fmap_temp exists.
        return mapFile.exists() ? mapFile : null;
    }

    public boolean isExists(String mapId) {
        // Checks only the final .fmap name, so an interrupted download does not count as present.
        return new File(getFMMapFilePath(mapId)).exists();
    }

    /**
     * Downloads the version in upgradeInfo by entering directly at requestDownloadAddress, which
     * skips the version comparison. isAutoUpgrade is true, so any fallback 100001 message carries
     * MAP_NEED_NOTIFY false, and the given progress listener receives the download callbacks.
     */
    public void upgrade(
            Context context, FMMapUpgradeInfo upgradeInfo,
            OnFMDownloadProgressListener progressListener, Handler handler) {

        String filePath = getFMMapFileDirectory(upgradeInfo.getMapId());
        File file = new File(filePath);
        // mkdir creates only the last directory level; requestDownloadAddress also calls mkdirs
        // for the same path before posting.
        if (!file.exists()) {
            file.mkdir();
        }
        requestDownloadAddress(
                context, upgradeInfo.getMapId(), upgradeInfo.getVersion(), true, progressListener, handler);
    }

    /**
     * 查询当前地图的版本号，并判断版本是否需要更新
     *
     * @param mapId 地图Id
     */
    private void checkVersionAndDownload(
            final Context context, final String mapId, final int currentVersion, final boolean isAutoUpdate, final Handler handler) {
        // 没有地图数据，联网更新
        if (0 == currentVersion) {
            // With no local data there is nothing to compare, so the address request starts at
            // once with version 0.
            requestDownloadAddress(context, mapId, 0, isAutoUpdate, null, handler);
        } else {
            // The version answer decides between downloading, reporting an available upgrade and
            // reporting the current state. Each branch below ends in either a Handler message or a
            // further request.
            FMHttpUtils.getFMHttpUtils().doGet(
                    "https://console.mapvendor.example/api-s/sdk/recentVersion/" + mapId + "?keyValue=" + FMMapSDK.getSDKKey(),
                    new FMCallBackListener() {
                        @Override
                        public void onFinish(HttpURLConnection httpURLConnection, byte[] result) {
                            // When there is no body, the map is reported as not needing an upgrade
                            // at currentVersion, without checking whether the file exists.
                            if (null == result) {
                                FMLog.le("FMMapDataManager#getNewestVersion", "failed to get version of map...");
                                Message msg = handler.obtainMessage(100001);
                                Bundle bundle = new Bundle();
                                bundle.putString("MAP_ID", mapId);
                                bundle.putBoolean("MAP_NEED_UPGRADE", false);
                                bundle.putInt("MAP_VERSION", currentVersion);
                                // MAP_NEED_NOTIFY is the inverse of isAutoUpdate, so only callers
                                // that did not ask for automatic updates are told to notify.
                                bundle.putBoolean("MAP_NEED_NOTIFY", !isAutoUpdate);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {

                                try {
                                    String jsonString = new String(result);
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        int serverVersion = jsonObject.getInt("dataVersion");
                                        // Worked example: currentVersion 3 and dataVersion 5 take
                                        // this branch. With isAutoUpdate true, the address is
                                        // requested for version 5; otherwise a 100001 message
                                        // carries MAP_NEED_UPGRADE true and MAP_VERSION 5. An
                                        // equal or lower server version skips the branch.
                                        if (currentVersion < serverVersion) {
                                            if (isAutoUpdate) {
                                                // 发现新版本
                                                requestDownloadAddress(
                                                        context, mapId, serverVersion, isAutoUpdate, null, handler);
                                            } else {
                                                Message msg = handler.obtainMessage(100001);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("MAP_ID", mapId);
                                                bundle.putBoolean("MAP_NEED_UPGRADE", true);
                                                bundle.putInt("MAP_VERSION", serverVersion);
                                                bundle.putBoolean("MAP_NEED_NOTIFY", true);
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }
                                            // Returning here stops the fall-through below from
                                            // posting a second message for the same check.
                                            return;
                                        }
                                        // success false, an up-to-date map and a parse failure all
                                        // continue to the file check below.
                                        FMLog.li("map is newest");
                                    }
                                } catch (JSONException e) {
                                    FMLog.le("getNewVersion ERROR", e.getMessage());
                                }
                                // From here the result depends only on whether the .fmap exists. A
                                // missing file gives 100006 with arg1 100 and the map id as obj;
                                // an existing file gives 100001 with no upgrade at currentVersion.
                                File file = new File(getFMMapFilePath(mapId));
                                if (!file.exists()) {
                                    Message msg = handler.obtainMessage(100006);
                                    msg.arg1 = 100;
                                    msg.obj = mapId;
                                    handler.sendMessage(msg);
                                } else {
                                    Message msg = handler.obtainMessage(100001);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("MAP_ID", mapId);
                                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                                    bundle.putInt("MAP_VERSION", currentVersion);
                                    bundle.putBoolean("MAP_NEED_NOTIFY", !isAutoUpdate);
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, byte[] result) {
                            // A JSON error body with error_code becomes a 100006 message that
                            // carries the code in arg1 and the .fmap path as obj, not the map id.
                            if (null != result) {
                                String resultString = new String(result);
                                try {
                                    JSONObject jsonObject = new JSONObject(resultString);
                                    int serverErrorCode = jsonObject.getInt("error_code");
                                    Message msg = handler.obtainMessage(100006);
                                    msg.arg1 = serverErrorCode;
                                    msg.obj = getFMMapFilePath(mapId);
                                    handler.sendMessage(msg);
                                    return;
                                } catch (JSONException e) {
                                    FMLog.le("getNewVersion ERROR", e.getMessage());
                                }
                            }
                            // 判断是否有离线数据，有--离线，并提示
                            File file = new File(getFMMapFilePath(mapId));
                            // Same split as in onFinish. A missing file gives 100006 with arg1 100
                            // and the map id; an existing file gives 100001 with MAP_NEED_UPGRADE
                            // false at currentVersion.
                            if (!file.exists()) {
                                Message msg = handler.obtainMessage(100006);
                                msg.arg1 = 100;
                                msg.obj = mapId;
                                handler.sendMessage(msg);
                            } else {
                                FMLog.li("getNewestVersion----failed");
                                Message msg = handler.obtainMessage(100001);
                                Bundle bundle = new Bundle();
                                bundle.putString("MAP_ID", mapId);
                                bundle.putBoolean("MAP_NEED_UPGRADE", false);
                                bundle.putInt("MAP_VERSION", currentVersion);
                                bundle.putBoolean("MAP_NEED_NOTIFY", !isAutoUpdate);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }
                    });
        }
    }

    /**
     * 获取地图下载地址，并开始下载
     *
     * @param mapId 地图id
     */
    private void requestDownloadAddress(final Context context, final String mapId, final int version,
                                        final boolean isAutoUpgrade, final OnFMDownloadProgressListener progressListener, final Handler handler) {
        // Creates the map directory before the address request, so downloadMap can open its temp
        // file there.
        String filePath = getFMMapFileDirectory(mapId);
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // keyType 1 and newFlag 2 are sent as fixed integers alongside the SDK key, the package
        // name and the sha1 value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mapId", mapId);
        map.put("keyValue", FMMapSDK.getSDKKey());
        map.put("keyType", 1);
        map.put("packageName", FMMapSDK.getPackageName());
        map.put("sha1Code", FMMapSDK.getSha1Value());
        map.put("newFlag", 2);

        FMHttpUtils.getFMHttpUtils().doPost("https://console.mapvendor.example/api-s/sdk/auth/obtainMapRoute", map, new FMCallBackListener() {

            @Override
            public void onFinish(HttpURLConnection httpURLConnection, byte[] result) {
                String savePath = getFMMapFilePath(mapId);
                if (result != null && result.length > 0) {
                    // The body is the download address and may arrive quoted; every double quote
                    // is removed, so a body written as "x" with quotes becomes x.
                    String address = new String(result).replace("\"", "");
                    // version is carried along only for the fallback 100001 bundles in
                    // downloadMap.
                    downloadMap(address, mapId, version, isAutoUpgrade, progressListener, handler);

                } else {
                    // A null or empty body is reported with arg1 11 and the .fmap path, the same
                    // code that downloadMap uses for its write failures.
                    Message msg = handler.obtainMessage(100006);
                    msg.arg1 = 11;
                    msg.obj = savePath;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(int errorCode, byte[] result) {
                if (null != result) {
                    String resultString = new String(result);
                    // An empty error body yields 100006 with arg1 100 and no obj at all, unlike
                    // the other 100006 messages, so receivers cannot rely on obj being set.
                    if (resultString.isEmpty()) {
                        Message msg = handler.obtainMessage();
                        msg.what = 100006;
                        msg.arg1 = 100;
                        handler.sendMessage(msg);
                        return;
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            int serverErrorCode = jsonObject.getInt("error_code");
                            // The progress listener is notified only here and in downloadMap. It
                            // is null when the chain started from beginDownload.
                            if (progressListener != null) {
                                progressListener.onFailure(getFMMapFilePath(mapId), serverErrorCode);
                            }
                            Message msg = handler.obtainMessage(100006);
                            msg.arg1 = serverErrorCode;
                            msg.obj = getFMMapFilePath(mapId);
                            handler.sendMessage(msg);
                            return;
                        } catch (JSONException e) {
                            FMLog.le("getDownLoadMapAddress ERROR", e.getMessage());
                        }
                    }

                }
                // Fallback for a null body or one without a readable error_code. It uses the same
                // exists-or-missing split as checkVersionAndDownload, but MAP_VERSION is the
                // version passed in: the server version after a version check, or the requested
                // version from upgrade.
                Message msg = handler.obtainMessage();
                File file = new File(getFMMapFilePath(mapId));
                if (!file.exists()) {
                    msg.arg1 = 100;
                    msg.what = 100006;
                    msg.obj = mapId;
                } else {
                    FMLog.li("download----return");
                    msg.what = 100001;
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", version);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isAutoUpgrade);
                    msg.setData(bundle);
                }
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 下载当前地图数据
     *
     * @param url 资源下载地址
     */
    private void downloadMap(
            final String url, final String mapId, final int currentVersion, final boolean isAutoUpdateMap,
            final OnFMDownloadProgressListener progressListener, final Handler handler) {
        // The whole response arrives as one byte array, so the loop below copies from memory to
        // disk and the progress reflects that copy, not the network transfer.
        FMHttpUtils.getFMHttpUtils().doGet(url, new FMCallBackListener() {

            @Override
            public void onFinish(HttpURLConnection httpURLConnection, byte[] b) {
                String savePath = getFMMapFilePath(mapId);
                String tempPath = getFMMapTempFilePath(mapId);
                // A null or zero-length body counts as a failure (100006, arg1 11, .fmap path).
                // Nothing is written, so any existing .fmap stays in place.
                if (b == null || b.length == 0) {
                    FMLog.le("downloadMap ERROR", "map size is 0");
                    Message msg = handler.obtainMessage(100006);
                    msg.arg1 = 11;
                    msg.obj = savePath;
                    handler.sendMessage(msg);
                    return;
                }
                FileOutputStream fos = null;
                DataInputStream is = null;

                try {
                    int size = 0;
                    long totalSize = b.length;
                    long sizeTem = 0;
                    is = new DataInputStream(new ByteArrayInputStream(b));
                    // Copies in 1024-byte chunks. For a 2500-byte body, onProgress receives (1024,
                    // 2500), then (2048, 2500), then (2500, 2500).
                    byte[] buffer = new byte[1024];
                    // Writes under the .fmap_temp name; FileOutputStream truncates any temp file
                    // left by an earlier attempt.
                    File temp = new File(tempPath);
                    fos = new FileOutputStream(temp);
                    while ((size = is.read(buffer)) != -1) {
                        sizeTem += size;
                        fos.write(buffer, 0, size);
                        if (progressListener != null) {
                            progressListener.onProgress(sizeTem, totalSize);
                        }
                    }
                    // Moves the finished temp file onto the .fmap name that getLocalData and
                    // isExists check.
                    temp.renameTo(new File(savePath));
                    fos.flush();
                    // 发送成功消息，附带保存路径
                    Message msg = handler.obtainMessage(100002);
                    // Success is posted as 100002 with the .fmap path as obj, and only after that
                    // is onCompleted called on the listener.
                    msg.obj = savePath;
                    handler.sendMessage(msg);
                    if (progressListener != null) {
                        progressListener.onCompleted(savePath);
                    }
                } catch (Exception e) {
                    if (progressListener != null) {
                        // Any exception while writing reports error 11 twice: to the listener, and
                        // as a 100006 message with the .fmap path.
                        progressListener.onFailure(savePath, 11);
                    }
                    FMLog.le("downloadMap ERROR", e.getMessage());
                    Message msg = handler.obtainMessage(100006);
                    msg.arg1 = 11;
                    msg.obj = savePath;
                    handler.sendMessage(msg);
                } finally {
                    // Both streams are closed in finally, even after a failure. Errors from close
                    // are ignored, so they cannot replace the message already sent.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }


            @Override
            public void onError(int errorCode, byte[] result) {
                // Same handling as requestDownloadAddress.onError. An empty body gives 100006 with
                // arg1 100 and no obj, and a JSON error_code goes to the listener and to a 100006
                // message with the .fmap path. Anything else falls through to the file check
                // below.
                if (null != result) {
                    String resultString = new String(result);
                    if (resultString.isEmpty()) {
                        Message msg = handler.obtainMessage();
                        msg.what = 100006;
                        msg.arg1 = 100;
                        handler.sendMessage(msg);
                        return;
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            int serverErrorCode = jsonObject.getInt("error_code");
                            if (progressListener != null) {
                                progressListener.onFailure(getFMMapFilePath(mapId), serverErrorCode);
                            }
                            Message msg = handler.obtainMessage(100006);
                            msg.arg1 = serverErrorCode;
                            msg.obj = getFMMapFilePath(mapId);
                            handler.sendMessage(msg);
                            return;
                        } catch (JSONException e) {
                            FMLog.le("downloadMap ERROR", e.getMessage());
                        }
                    }

                }
                // Fallback: a missing .fmap gives 100006 with arg1 100 and the map id, while an
                // existing one is reported through 100001 as needing no upgrade at currentVersion.
                Message msg = handler.obtainMessage();
                File file = new File(getFMMapFilePath(mapId));
                if (!file.exists()) {
                    msg.what = 100006;
                    msg.arg1 = 100;
                    msg.obj = mapId;
                } else {
                    FMLog.li("download----return");
                    msg.what = 100001;
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", currentVersion);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isAutoUpdateMap);
                    msg.setData(bundle);
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 通过地图路径获取地图ID
     *
     * @param filePath 地图文件路径
     * @return 地图ID
     */
    static String getMapIdFromFilePath(String filePath) {
        // Takes the last path segment, so dir/10/10.fmap gives 10.fmap. split treats the separator
        // as a regular expression, and a slash matches itself literally.
        String[] dirs = filePath.split(File.separator);
        String mapName = dirs[dirs.length - 1];
        // Drops the last five characters, the length of .fmap, so 10.fmap becomes 10; a name
        // shorter than five characters makes substring throw.
        return mapName.substring(0, mapName.length() - 5);
    }
}
