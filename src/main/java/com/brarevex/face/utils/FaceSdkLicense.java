package com.brarevex.face.utils;

/**
 * 人脸 SDK 授权：授权 id 与 assets 下的授权文件名
 */
public class FaceSdkLicense {

    public static final String licenseId = "brarevex-face-android";

    public static final String licenseFileName = "idl-license.face-android";

    private FaceSdkLicense() {
    }
}
