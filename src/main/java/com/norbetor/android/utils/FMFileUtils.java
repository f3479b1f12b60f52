package com.norbetor.android.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 工具类FMFileUtils封装了文件处理相关操作，如拷贝，写，读等，
 */
public class FMFileUtils {
    private FMFileUtils() {
    }

    /**
     * 关闭数据流，忽略IOException异常，不需要在try-catch块中调用
     *
     * @param closeable 支持关闭的数据流
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
    }

    /**
     * 从输入流读取数据，并写入到输出流中，并且不刷新流和关闭流。
     *
     * @param input  从输入流读取数据
     * @param output 写入输出流
     * @throws IOException 流操作异常
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        // Reads in 1 KB chunks until end of stream. It neither flushes nor closes either stream.
        byte[] buffer = new byte[1024];
        int n = 0;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * 文件拷贝，将资产目录下的资源拷贝到外部存储路径
     *
     * @param context  上下文对象
     * @param fileName 单个文件名称
     * @param destPath 外部文件的路径
     * @throws IOException 文件操作异常
     */
    public static void copyFileFromAssets(Context context, String fileName, String destPath) throws IOException {
        copyFileFromAssets(context, fileName, destPath, false);
    }


    public static void copyTheme(Context context, String path, String theme) {
        // path is joined without a separator, so it must end with one. For example, path "d/" and
        // theme "t" check "d/t/t.theme", copy to "d/t.zip" and unpack into "d/t".
        if (new File(path + theme + "/" + theme + ".theme").exists()) {
            return;
        }
        try {
            String filename = path + theme + ".zip";
            // Cover is off, so a zip left from an earlier run is reused instead of copied again.
            FMFileUtils.copyFileFromAssets(context, "theme/" + theme + ".zip", filename);
            File file = new File(filename);
            if (file.exists()) {
                FMFileUtils.decompressionZipFile(file, path + theme);
                file.delete();
            } else {
                FMLog.le("initialize resources", "theme package errors!");
            }
        } catch (Exception e) {
            FMLog.le("initialize resources", "theme package errors!");
        }
    }

    /**
     * zip文件解压
     *
     * @param zipFile  zip文件
     * @param unzipDir 解压目录
     * @throws IOException 文件操作异常
     */
    public static void decompressionZipFile(File zipFile, String unzipDir) throws IOException {
        File unzipPath = new File(unzipDir);
        forceMkdir(unzipPath);
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> em = zip.entries();
            while (em.hasMoreElements()) {
                ZipEntry entry = em.nextElement();
                // Directory entries create folders, and each file entry's parent folder is
                // created before its output is opened.
                if (entry.isDirectory()) {
                    // 创建解压配置目录
                    forceMkdir(new File(unzipDir + File.separator + entry.getName()));
                    continue;
                }
                File outFile = new File(unzipDir + File.separator + entry.getName());
                forceMkdirParent(outFile);
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = zip.getInputStream(entry);
                    out = new FileOutputStream(outFile);
                    copy(in, out);
                } finally {
                    closeQuietly(in, out);
                }
            }
        } finally {
            closeQuietly(zip);
        }
    }

    /**
     * 创建目录
     *
     * @param path 目录路径
     * @throws IOException IO操作异常
     */
    public static void forceMkdir(File path) throws IOException {
        if (path.exists()) {
            if (!path.isDirectory()) {
                String message = "File "
                        + path
                        + " exists and is "
                        + "not a directory. Unable to create directory.";
                throw new IOException(message);
            }
        } else {
            // mkdirs returning false is not treated as failure if the directory exists anyway.
            if (!path.mkdirs()) {
                // Double-check that some other thread or process hasn't made
                // the directory in the background
                if (!path.isDirectory()) {
                    String message = "Unable to create directory " + path;
                    throw new IOException(message);
                }
            }
        }
    }

    /**
     * 确保父目录存在
     *
     * @param output 文件
     * @throws IOException IO操作异常
     */
    public static void forceMkdirParent(File output) throws IOException {
        File parent = output.getParentFile();
        // A bare relative name has no parent, so there is nothing to create.
        if (parent == null) {
            return;
        }
        forceMkdir(parent);
    }

    /**
     * 获取fmap文件名，也是地图Id。
     *
     * @param filePath fmap文件路径
     * @return 地图Id
     */
    public static String getFMapId(String filePath) {
        // Every ".fmap" in the path is removed, not just the suffix. For example, "a/b/m1.fmap"
        // gives "m1", and a path with no separator is returned whole.
        String replacePath = filePath.replace(".fmap", "");
        int index = replacePath.lastIndexOf(File.separator);
        if (index < 0) {
            return replacePath;
        }
        return replacePath.substring(index + 1);
    }

    /**
     * 将文件数据转化为字节
     *
     * @param f 文件
     * @return 文件字节数组，文件不存在时返回null
     * @throws IOException IO操作异常
     */
    public static byte[] readFile(File f) throws IOException {
        if (f.exists()) {
            // A missing file gives null rather than an exception; toByteArray closes the stream it
            // opens here.
            return toByteArray(new BufferedInputStream(new FileInputStream(f)));
        } else {
            return null;
        }
    }

    /**
     * 读取资产目录文本文件
     * @param fileName 文件名称
     * @return 文件内容
     */
    public static String readTextFromSDcard(Context context, String fileName) {
        BufferedReader bufferReader = null;
        try {
            // Despite its name, this reads from the app assets. Lines are joined with no line
            // breaks, and any read failure returns null.
            InputStreamReader is = new InputStreamReader(
                    context.getAssets().open(fileName),
                    "UTF-8");
            bufferReader = new BufferedReader(is);
            String line = null;
            StringBuilder stringBuilder = new StringBuilder();

            while ((line = bufferReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bufferReader);
        }
        return null;
    }

    /**
     * 获取输入流的字节数组
     *
     * @param input 输入流
     * @return 字节数组
     * @throws IOException IO操作异常
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            copy(input, output);
        } finally {
            // Only the input is closed, also when copying fails; the byte array stream holds
            // nothing that needs closing.
            closeQuietly(input);
        }
        return output.toByteArray();
    }

    /**
     * 为文件写入字节数组
     *
     * @param file     文件
     * @param data     字节数组
     * @param isAppend 是否在文件末尾添加字节数组
     * @throws IOException IO操作异常
     */
    public static void writeFile(File file, byte[] data, boolean isAppend) throws IOException {
        FileOutputStream out = new FileOutputStream(file, isAppend);
        try {
            out.write(data);
            out.flush();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 关闭数据流，忽略IOException异常，不需要在try-catch块中调用
     *
     * @param closeable 一个或多个支持关闭的数据流
     */
    public static void closeQuietly(Closeable... closeable) {
        // A null array is ignored, and null items are skipped by the single-argument overload.
        if (closeable == null) {
            return;
        }
        for (Closeable item : closeable) {
            closeQuietly(item);
        }
    }

    /**
     * 文件拷贝，将资产目录下的资源拷贝到外部存储路径
     *
     * @param context  上下文对象
     * @param fileName 单个文件名称
     * @param destPath 外部文件的路径
     * @param cover    是否覆盖
     * @throws IOException 文件操作异常
     */
    public static void copyFileFromAssets(Context context, String fileName, String destPath, boolean cover) throws IOException {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            File destFile = new File(destPath);
            String parent = destFile.getParent();
            // The parent directory is created before the cover check, so it exists even when the
            // copy is skipped.
            forceMkdir(new File(parent));
            // Without cover, an existing destination is kept as it is, whatever its contents.
            if (!cover && destFile.exists()) {
                return;
            }
            in = context.getAssets().open(fileName);
            out = new FileOutputStream(destFile);
            copy(in, out);
        } catch (IOException e) {
            throw e;
        } finally {
            closeQuietly(in, out);
        }
    }
}
