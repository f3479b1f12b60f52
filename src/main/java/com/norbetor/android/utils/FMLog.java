package com.norbetor.android.utils;

import android.util.Log;

/**
 * 日志类
 * <p>
 * 按照日志级别，定义了常用的日志调用方法。
 *
 */
public class FMLog {
    /**
     * Gates e, i and w. It is off by default and can be switched at run time.
     */
    public static boolean FMLOG_DEBUG_OPEN = false;
    /**
     * SDK日志输出开关
     */
    private static final boolean FMLOG_SDK_DEBUG_OPEN = true;

    /**
     * 测试输出开关
     */
    public static boolean FMLOG_SDK_TEST_OPEN = false;

    /**
     * Prepended to every tag given.
     */
    private static String TAG = "FMMapSDK--";

    /**
     * 调试模式输出打印错误日志
     *
     * @param tag     TAG标签
     * @param message 打印信息
     */
    public static void e(String tag, String message) {
        if (FMLOG_DEBUG_OPEN) {
            Log.e(TAG + tag, message);
        }
    }

    /**
     * 调试模式输出打印消息日志
     *
     * @param tag     TAG标签
     * @param message 打印信息
     */
    public static void i(String tag, String message) {
        if (FMLOG_DEBUG_OPEN) {
            Log.i(TAG + tag, message);
        }
    }

    /**
     * 输出打印错误日志
     *
     * @param tag     TAG标签
     * @param message 打印信息
     */
    public static void le(String tag, String message) {
        if (FMLOG_SDK_DEBUG_OPEN) {
            Log.e(TAG + tag, message);
        }
    }

    /**
     * 输出打印消息日志
     *
     * @param tag     TAG标签
     * @param message 打印信息
     */
    public static void li(String tag, String message) {
        if (FMLOG_SDK_DEBUG_OPEN) {
            Log.i(TAG + tag, message);
        }
    }

    /**
     * 输出警告日志
     *
     * @param tag     TAG标签
     * @param message 打印信息
     */
    public static void lw(String tag, String message) {
        if (FMLOG_SDK_DEBUG_OPEN) {
            Log.w(TAG + tag, message);
        }
    }

    /**
     * 调试模式输出打印警告日志
     *
     * @param tag     TAG标签
     * @param message 打印信息
     */
    public static void w(String tag, String message) {
        // Warnings here are written at error level.
        if (FMLOG_DEBUG_OPEN) {
            Log.e(TAG + tag, message);
        }
    }

    /**
     * 输出打印错误日志
     *
     * @param message 打印信息
     */
    public static void le(String message) {
        // The tag is the prefix itself, so the final tag is "FMMapSDK--FMMapSDK--".
        le(TAG, message);
    }

    /**
     * 测试用。输出打印消息日志
     *
     * @param message 打印信息
     */
    public static void li(Object message) {
        // Uses its own switch and appends the calling thread to the message.
        if (FMLOG_SDK_TEST_OPEN) {
            Log.i(TAG, message + " " + Thread.currentThread());
        }
    }

    /**
     * 输出警告日志
     *
     * @param message 打印信息
     */
    public static void lw(String message) {
        lw(TAG, message);
    }

}
