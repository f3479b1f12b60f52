// Stand-in for the indoor-map SDK's theme downloader: it serves only themes already on disk and downloads nothing.
package com.norbetor.android.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norbetor.android.utils.FMLog;

import java.io.File;

/**
 * 主题数据管理：主题存放在 主题目录/themeId/themeId.theme，只读取本地主题
 */
public final class FMThemeHttpDataManager extends FMDataManager {

    /** FMMap 的主题下载成功消息 */
    private static final int DOWNLOAD_THEME_SUCCESS = 100003;
    /** FMMap 的主题失败消息 */
    private static final int THEME_FAILURE = 100007;

    private static FMThemeHttpDataManager instance = null;

    private FMThemeHttpDataManager() {
    }

    /**
     * Creates the single instance lazily; the method is synchronized so that two threads calling
     * at once cannot each build one.
     */
    public static synchronized FMThemeHttpDataManager getDataManager() {
        if (instance == null) {
            instance = new FMThemeHttpDataManager();
        }
        return instance;
    }

    public static String getFMThemeFileDirectory(String themeId) {
        return getFMThemeResourceDirectory() + themeId + File.separator;
    }

    public static String getFMThemeFilePath(String themeId) {
        // For theme id "t1" this yields the theme directory plus "t1/t1.theme".
        return getFMThemeFileDirectory(themeId) + themeId + ".theme";
    }

    /**
     * 下载主题，结果通过 handler 以 FMMap 的主题消息通知
     */
    public void download(Context context, final String themeId, final Handler handler) {
        final String savePath = getFMThemeFilePath(themeId);
        // A file that is already on disk is reported as a success at once, with its path in
        // msg.obj.
        if (new File(savePath).exists()) {
            Message msg = handler.obtainMessage(DOWNLOAD_THEME_SUCCESS);
            msg.obj = savePath;
            handler.sendMessage(msg);
            return;
        }
        // 只使用本地主题：本地没有时按下载失败通知
        FMLog.le("FMThemeHttpDataManager#download", "theme " + themeId + " not found locally");
        // Otherwise a failure message is sent with arg1 set to 11, a code FMErrorMsg.getErrorMsg
        // has text for, and with the expected path in obj so the handler learns where the theme
        // was looked for.
        Message msg = handler.obtainMessage(THEME_FAILURE);
        msg.arg1 = 11;
        msg.obj = savePath;
        handler.sendMessage(msg);
    }

    @Override
    public void deleteAllLocalData() {
        // Removes the whole theme directory tree, not just the theme files.
        deleteDir(new File(getFMThemeResourceDirectory()));
    }

    @Override
    public void deleteLocalData(String themeId) {
        deleteDir(new File(getFMThemeFileDirectory(themeId)));
    }

    /**
     * There is nothing to cancel, because download does its work on the calling thread and leaves
     * no task running.
     */
    @Override
    public void cancelDownloadTask(String savePath) {
    }

    @Override
    public void cancelAllDownloadTask() {
    }

    @Override
    public File getLocalData(String themeId) {
        // Returns null rather than a File for a missing path when the theme is absent.
        File file = new File(getFMThemeFilePath(themeId));
        return file.exists() ? file : null;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. A missing directory
     * makes listFiles return null and delete return false; neither return value is checked.
     */
    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
            }
        }
        dir.delete();
    }
}
