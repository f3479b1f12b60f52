// Stand-in for the Baidu face SDK's detection result callback (com.baidu.idl.face.platform).
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public interface IDetectStrategyCallback {

    void onDetectCompletion(FaceStatusNewEnum status, String message,
                            HashMap<String, ImageInfo> base64ImageCropMap,
                            HashMap<String, ImageInfo> base64ImageSrcMap);
}
