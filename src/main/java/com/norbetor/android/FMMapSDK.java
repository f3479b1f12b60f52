/*
 * Static entry point that records the app's package name, manifest key, cache directory and
 * signing-certificate SHA-1. It also creates the shared FMResourceManager and hands display
 * metrics to FMDevice. All of this lives in static fields, so each getter returns null until an
 * init overload has run, and a later init replaces earlier values. Every public init path ends in
 * initialize: init(Application) goes through init(Context), which derives the directory from
 * app-specific external storage, while init(Application, String) takes a caller-supplied
 * directory. Loading the class also loads the native library.
 */
package com.norbetor.android;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.norbetor.android.utils.FMLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.regex.Pattern;

/**
 * SDK对象初始化入口。
 */
public class FMMapSDK {

    /**
     * Replaced by a new instance on every initialize call that gets past the null-path check; null
     * before that.
     */
    private static FMResourceManager resourceManager = null;
    /**
     * SDK缓存目录路径
     */
    private static String cacheDirectory = null;

    /**
     * Set from Context.getPackageName in initialize and used there to look up manifest meta-data.
     */
    private static String appPackageName = null;

    /**
     * Reassigned from manifest meta-data, possibly to null, whenever initialize's package lookup
     * succeeds.
     */
    private static String sdkKey = null;

    /**
     * Colon-separated uppercase hex SHA-1 of the signing certificate, or an empty string when it
     * could not be computed.
     */
    private static String sha1Value = null;

    public final static int SDK_PERMISSION_RESULT_CODE = 100;

    public final static String[] SDK_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String DEFAULT_THEME = "2001";

    static {
        // Runs once when the class is first initialized, so the first access to any static member
        // loads the native library. If loading fails, the error propagates from that access, and
        // later accesses fail with NoClassDefFoundError.
        System.loadLibrary("FMKernel");
    }

    /**
     * Package-private, so outside code cannot instantiate it; every member is static.
     */
    FMMapSDK() {
    }

    /**
     * 初始化资源管理器和一些设备显示相关的工具.
     *
     * @param context          应用上下文
     * @param cacheDirFullPath  应用的外部存储目录路径，SDK的所有资源将会存放在此目录下，要保证有读写权限，否则可能出现某些SDK障碍，
     *                          当传入null时初始化失败。若使用SDK默认的外部存储目录，请参考
     *                          {@link FMMapSDK#init(Context)}
     *                          {@link FMMapSDK#init(Application)} 、
     *                          {@link #getExternalCacheDirectory(Context)} 、
     * @return True，初始化成功， False，初始化失败
     */
    private static boolean initialize(Context context, String cacheDirFullPath) {
        // A null directory is the only case that returns false. A missing key, a malformed key or
        // an empty signature further down is only logged, and the method still returns true.
        if (cacheDirFullPath == null)
            return false;
        // Stored first because the meta-data lookup just below needs the package name.
        appPackageName = context.getPackageName();

        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(appPackageName,
                            PackageManager.GET_META_DATA).metaData;
            String tmpKey = metaData == null ? null : metaData.getString("com.norbetor.mapapi.appkey");
            sdkKey = tmpKey;
            if (tmpKey == null) {
                FMLog.le("FMMapSDK#init", "您未配置key，请查看AndroidManifest.xml文件检查key。");
            }
        } catch (PackageManager.NameNotFoundException e) {
            FMLog.le("FMMapSDK#init", e.getMessage());
        }

        // The key is matched against a 32-character pattern only to log a warning; a mismatch
        // neither clears nor rejects it.
        Pattern p = Pattern.compile("^[a-zA-z\\d]{32}$");
        if (getSDKKey() != null && !p.matcher(getSDKKey()).matches()) {
            FMLog.le("FMMapSDK#init", "您配置的key值不正确，请访问蜂鸟云控制台检查此应用下的key值。");
        }

        // Normalizes the path to end with a separator so file names can be appended directly:
        // "/sdcard/maps" becomes "/sdcard/maps/".
        if (!cacheDirFullPath.endsWith(File.separator)) {
            cacheDirFullPath += File.separator;
        }

        cacheDirectory = cacheDirFullPath;

        // Holds the context passed in, which is the application context on the Application-based
        // init paths.
        resourceManager = new FMResourceManager(context);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The Resources' DisplayMetrics object is refilled from the default display and handed to
        // FMDevice; FMDevice's size and dimension helpers work only after this point.
        DisplayMetrics displaymetrics = context.getResources()
                .getDisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        FMDevice.sDisplayMetrics = displaymetrics;

        // computeSignatureSha1 returns an empty string on any exception; that case is logged here,
        // but init still succeeds.
        sha1Value = computeSignatureSha1(context);

        if (sha1Value == null || "".equals(sha1Value)) {
            FMLog.le("FMMapSDK#init", "请配置应用的keystore。");
        }

        return true;
    }

    /**
     * 获取外部私有目录。
     * 外部存储未挂载时抛出异常，目录无法访问时返回null。
     *
     * @param context 应用上下文
     * @return 外部文件访问目录
     */
    private static String getExternalCacheDirectory(Context context) {

        // An unmounted or read-only storage state throws NullPointerException instead of returning
        // null, so init(Context) fails with an exception rather than returning false.
        if (!isExternalStorageMounted()) {
            FMLog.le("FMMapSDK#getSDcardPath",
                    "no disk to save the resource of SDK , check Environment.getExternalStorageState()");
            throw new NullPointerException(
                    "no disk to save the resource of SDK , check Environment.getExternalStorageState()");
        }

        // A null directory here reaches initialize as a null path, which makes init(Context)
        // return false.
        File dir = context.getExternalFilesDir("NorbeTor");
        if (dir == null) {
            FMLog.le("FMMapSDK init ERROR", "无法访问应用的文件目录，调用FMMapSDK.init(contextr,dir)指定SDK缓存目录");
            return null;
        }

        // Concatenating a File uses its path string, so the result always ends with a separator.
        String SDCardPath = dir + File.separator;

        return SDCardPath;
    }

    /**
     * @return 初始化SDK后的SDK缓存目录路径
     */
    public static String getCacheDirectory() {
        return cacheDirectory;
    }

    /**
     * 获得SDK资源管理器.
     */
    public static FMResourceManager getFMResourceManager() {
        return resourceManager;
    }

    public static String getPackageName() {
        return appPackageName;
    }

    public static String getSDKKey() {
        return sdkKey;
    }

    public static String getSha1Value() {
        return sha1Value;
    }

    /**
     * 初始化SDK对象
     *
     * @param application 应用的Application对象
     * @return True，初始化成功。 False初始化失败
     */
    public static boolean init(Application application) {
        // Switches to the application context, then uses the default external directory through
        // init(Context).
        return init(application.getApplicationContext());
    }

    /**
     * Overrides the manifest key. It must be called after init to take effect, because initialize
     * reassigns sdkKey.
     */
    public static void setsKey(String key) {
        sdkKey = key;
    }

    /**
     * 初始化SDK对象，设置SDK缓存路径。
     *
     * @param application      应用的Application对象
     * @param cacheDirFullPath 应用的外部存储目录路径，SDK的所有资源将会存放在此目录下，要保证有读写权限，否则可能出现某些SDK障碍
     * @return True，初始化成功。 False，初始化失败
     */
    public static boolean init(Application application,
                               String cacheDirFullPath) {
        return initialize(application.getApplicationContext(),
                cacheDirFullPath);
    }

    /**
     * 初始化SDK对象，SDK会选择外部存储目录，开发者无需关心其存储路径。请注意SDK虽然会自动选择外部存储目录，
     * 但是请保证其为可用的外部存储目录，而且有写入权限
     *
     * @param context 应用上下文相关
     * @return True，初始化成功。False，初始化失败
     */
    public static boolean init(Context context) {
        // The directory is resolved before initialize runs, so a thrown exception or a null path
        // ends the call before any static state changes.
        return initialize(context, getExternalCacheDirectory(context));
    }

    /**
     * 工程应用的SHA1签名
     */
    private static String computeSignatureSha1(Context context) {
        String shaValue = "";
        try {
            // Only the first entry of the signatures array is hashed; any further signing
            // certificates are ignored.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole re-encoded X.509 certificate, not just its public key,
            // whatever the variable is called.
            byte[] publicKey = md.digest(c.getEncoded());
            shaValue = bytesToColonHex(publicKey);
            input.close();
        } catch (Exception e) {
            FMLog.le("SHA1", e.getMessage());
            shaValue = "";
        }
        return shaValue;
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so only the last two digits are kept, and
     * single digits get a leading zero. For bytes 0x05 and 0xAB, "5" becomes "05" and "ffffffab"
     * becomes "ab", giving "05:AB".
     */
    private static String bytesToColonHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if (len == 1) {
                hex = '0' + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            // Colons go only between bytes, so a 20-byte SHA-1 gives 40 hex digits plus 19 colons,
            // 59 characters.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * 判断外部存储是否挂载
     *
     * @return False-外部存储未挂载 True-外部存储已挂载
     */
    private static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts as mounted; a read-only mount returns false.
        String state = android.os.Environment.getExternalStorageState();
        return state.equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * SDK版本号
     *
     * @return SDK版本号
     */
    public static String getVersion() {
        return "2.5.12";
    }
}
