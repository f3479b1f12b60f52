/*
 * Maps an int error code to a display string that starts with the code, so 2062 gives "2062: "
 * followed by its message. Five codes have their own text; every other code gets the unknown-error
 * text.
 */
package com.norbetor.android;

/**
 * 地图、主题加载错误码说明
 */
public final class FMErrorMsg {

    private FMErrorMsg() {
    }

    public static String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case 10:
                return errorCode + ": 文件不存在";
            case 11:
                return errorCode + ": 数据打开失败或数据错误";
            case 21:
                return errorCode + ": 主题文件不存在";
            case 100:
                return errorCode + ": 本地没有地图数据且未能获取";
            case 2062:
                return errorCode + ": 地图初始化失败，请检查key与应用签名";
            default:
                return errorCode + ": 未知错误";
        }
    }
}
