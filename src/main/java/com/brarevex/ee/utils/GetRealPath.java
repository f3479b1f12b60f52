/*
 * Resolves a content Uri to a file path. It first reads the MediaStore DATA column. If the
 * provider has no such column, it copies the content into the external cache directory under the
 * DISPLAY_NAME value. getFilePathFromContentUri runs the query, getPathFromInputStreamUri opens
 * and closes the stream, and createTemporalFileFrom does the copy. Any failure on the copy path
 * gives null.
 */
package com.brarevex.ee.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetRealPath {

    /**
     * 创建一个临时文件
     *
     * @param context
     * @param inputStream
     * @param displayName
     * @return
     * @throws IOException
     */
    private static File createTemporalFileFrom(Context context, InputStream inputStream, String displayName) throws IOException {
        // Returns null when the stream is null, and copies in 8 KB chunks otherwise.
        File targetFile = null;
        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            File cacheDir = context.getExternalCacheDir();
            // Keeps only the last name segment of displayName, so "dir/a.jpg" becomes "a.jpg"
            // inside the cache directory.
            targetFile = new File(cacheDir, new File(displayName).getName());    //创建临时文件使用外存空间
            if (cacheDir != null) {
                // The canonical parent must be the cache directory itself. A name such as ".."
                // survives getName but resolves above that directory, so it is rejected with an
                // IOException.
                File parent = targetFile.getCanonicalFile().getParentFile();
                if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
                    throw new IOException("Invalid file name: " + displayName);
                }
            }
            // A file with the same name is deleted and then written fresh.
            if (targetFile.exists()) {                                            //临时文件存在时删除
                targetFile.delete();
            }
            // The output stream is closed even when a read or write throws, and that exception
            // still reaches the caller.
            OutputStream outputStream = new FileOutputStream(targetFile);
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }

    /**
     * 根据InputStream获取文件路径
     *
     * @param context
     * @param uri
     * @param displayName
     * @return
     */
    private static String getPathFromInputStreamUri(Context context, Uri uri, String displayName) {
        InputStream inputStream = null;
        String filePath = null;

        // A Uri without an authority is not opened and gives null.
        if (uri.getAuthority() != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                // A null stream gives a null file, whose getPath throws inside the try, so
                // filePath stays null. Every other exception is swallowed the same way.
                File file = createTemporalFileFrom(context, inputStream, displayName);
                filePath = file.getPath();
            } catch (Exception e) {
            } finally {
                // The input stream is closed here because createTemporalFileFrom closes only its
                // own output.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * 根据Uri获取图片、视频等文件路径
     * @param context
     * @param uri
     * @return
     */
    public static String getFilePathFromContentUri(Context context, Uri uri) {
        // A null uri gives null before any query runs.
        if (uri == null) {
            return null;
        }
        // DISPLAY_NAME is requested along with DATA so the copy fallback has a file name.
        String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        String filePath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(filePathColumn[0]);
                // getColumnIndex returns -1 when the provider did not supply DATA, which switches
                // to the copy path.
                if (index > -1) {
                    filePath = cursor.getString(index);
                } else {
                    int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    String displayName = cursor.getString(nameIndex);

                    filePath = getPathFromInputStreamUri(context, uri, displayName);
                }
            }
            // The cursor is closed whether or not a row was found. A null cursor or an empty
            // result gives null.
            cursor.close();
        }
        return filePath;
    }



}
