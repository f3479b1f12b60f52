/*
 * Measures a folder under external storage recursively. When it exceeds 100 MB, it deletes the
 * files beneath it but keeps the folder tree.
 */
package com.brarevex.ee.utils;

import android.os.Environment;

import com.brarevex.ee.utils.debug.DebugUtil;

import java.io.File;

public class ClearCacheUtil {

    private static void clear(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                clear(f);
            }

        } else {
            // Files are deleted immediately; directories themselves are not deleted.
            file.delete();
        }
    }

    private static void clearPath(String path) {
        String filePath = Environment.getExternalStorageDirectory() + File.separator + path;
        File netMapFile = new File(filePath);
        long fileTotalSize = getFileSize(netMapFile);
        // Integer division by 1024 twice truncates, so 100.9 MB counts as 100 and does not trigger
        // clearing; the total must reach 101 MB.
        long MBFileSize = fileTotalSize / 1024 / 1024;
        if (MBFileSize > 100) {
            clear(netMapFile);
            DebugUtil.toast("缓存已经清理~");
        }
    }

    //获取目录文件大小
    private static long getFileSize(File dir) {
        // Returns 0 when dir is not a directory or cannot be listed, since listFiles then gives
        // null.
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null || files.length == 0){
            return size;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                size += getFileSize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }

    public static void clearCache(){
    }

}
