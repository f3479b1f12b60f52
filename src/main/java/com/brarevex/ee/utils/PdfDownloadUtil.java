/*
 * Downloads a file over HTTP with OkHttp and delivers the outcome on the main thread.
 * downloadForRead strips any path from the name, deletes an old copy in the app cache directory
 * and streams the body into a File. downloadToPublicDirectory instead inserts a PDF entry into the
 * shared Downloads collection through MediaStore, streams the body into it and reports its Uri.
 * Every callback is posted through a Handler bound to the main Looper, so callers may touch views
 * directly; a null callback means results are dropped.
 */
package com.brarevex.ee.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDownloadUtil {

    /**
     * Created once when the class loads; posting to it is how every result reaches the main thread
     * from whichever OkHttp worker thread finished the call.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * File-based downloads report through onSuccess(File) and MediaStore downloads through
     * onSuccess(Uri); implementers must supply both overloads even if they use only one.
     */
    public interface DownloadCallback {
        void onSuccess(File file);
        void onSuccess(Uri uri);
        void onFailure(String errorMessage);
    }

    // -------------------------------------------------------------------------------------
    // 业务方法 1: 阅读文件 (Cache)
    // -------------------------------------------------------------------------------------
    public static void downloadForRead(Context context, String url, String fileName, final DownloadCallback callback) {
        // Keeps only the part after the last slash, e.g. "docs/2/report.pdf" becomes "report.pdf",
        // so the file is created directly in the cache directory.
        int index = fileName.lastIndexOf('/');
        if (index >= 0) fileName = fileName.substring(index + 1);
        final File file = new File(context.getCacheDir(), fileName);
        // Removing the earlier copy first means a request that fails before writing leaves no
        // older file under this name.
        if (file.exists()) {
            file.delete();
        }
        doDownload(url, file, false, callback);
    }

    // -------------------------------------------------------------------------------------
    // 业务方法 2: 保存文件 (Public Download)，通过 MediaStore 写入系统下载目录
    // -------------------------------------------------------------------------------------
    public static void downloadToPublicDirectory(Context context, String url, String fileName, final DownloadCallback callback) {
        doDownloadToMediaStore(context, url, fileName, callback);
    }

    // -------------------------------------------------------------------------------------
    // 核心下载逻辑: 基于 File 的下载 (用于读取缓存)
    // -------------------------------------------------------------------------------------
    private static void doDownload(String url, final File destFile, boolean isPublic, final DownloadCallback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();

        // A new client is built per call, and enqueue runs the request asynchronously, so this
        // method returns before any bytes arrive.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) runOnUiThread(() -> callback.onFailure("网络异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read on this path, so the response is closed here; the failure
                // uses the same message as a connection error.
                if (!response.isSuccessful()) {
                    response.close();
                    if (callback != null) runOnUiThread(() -> callback.onFailure("网络异常"));
                    return;
                }
                // Both streams close through try-with-resources whatever happens; the copy moves
                // 8192 bytes at a time, so memory use does not grow with file size.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(destFile)) {

                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during the copy reports a save failure and returns before the
                    // size check below.
                    if (callback != null) runOnUiThread(() -> callback.onFailure("文件保存失败"));
                    return;
                }

                if (callback != null) {
                    runOnUiThread(() -> {
                        // Checked on the main thread after the streams are closed: an empty body
                        // yields a zero-length file and is reported as a failure, not a success.
                        if (destFile.exists() && destFile.length() > 0)
                            callback.onSuccess(destFile);
                        else
                            callback.onFailure("文件异常");
                    });
                }
            }
        });
    }

    // -------------------------------------------------------------------------------------
    // 核心下载逻辑: 基于 MediaStore 的下载
    // -------------------------------------------------------------------------------------
    private static void doDownloadToMediaStore(Context context, String url, String fileName, final DownloadCallback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();

        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) runOnUiThread(() -> callback.onFailure("网络异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body and writing to MediaStore both run here on the OkHttp worker
                // thread; only the result is posted, with null standing for any failure, HTTP
                // errors included.
                Uri uri = saveToMediaStore(context, response, fileName);
                if (callback != null) {
                    runOnUiThread(() -> {
                        if (uri != null) callback.onSuccess(uri);
                        else callback.onFailure("文件保存失败");
                    });
                }
            }
        });
    }

    // -------------------------------------------------------------------------------------
    // 辅助方法: 写入 MediaStore 下载目录
    // -------------------------------------------------------------------------------------
    private static Uri saveToMediaStore(Context context, Response response, String fileName) throws IOException {
        // Returns the inserted content Uri once the whole body is written, otherwise null; itemUri
        // is declared outside the try so the catch can delete a half-created entry.
        Uri itemUri = null;
        // The body stream is opened before the status check so that even an unsuccessful response
        // is closed when the try exits.
        try (InputStream is = response.body().byteStream()) {
            if (!response.isSuccessful()) {
                return null;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // RELATIVE_PATH, a column available from Android 10 (API 29), places the entry under
            // the shared Downloads folder; the MIME type is fixed to PDF whatever the server
            // sends.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            ContentResolver resolver = context.getContentResolver();
            Uri collection = MediaStore.Files.getContentUri("external");
            // insert can return null, in which case nothing is written and the method falls
            // through to return null.
            itemUri = resolver.insert(collection, values);

            if (itemUri != null) {
                try (OutputStream os = resolver.openOutputStream(itemUri)) {
                    if (os == null) {
                        // Thrown so the catch below removes the empty entry that was just
                        // inserted.
                        throw new IOException("openOutputStream returned null");
                    }
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                    os.flush();
                }
                return itemUri;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the entry keeps a partly written or empty file out of Downloads; any error
            // from the delete itself is ignored.
            if (itemUri != null) {
                try {
                    context.getContentResolver().delete(itemUri, null, null);
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Posts to the main looper even when already on the main thread, so the runnable runs later,
     * never inline.
     */
    private static void runOnUiThread(Runnable r) {
        MAIN_HANDLER.post(r);
    }
}
