// Stand-in for the Baidu face SDK's detection module (com.baidu.idl.face.platform).
package com.baidu.idl.face.platform;

public interface IDetectStrategy {

    /** Feeds one camera frame (an encoded image) into detection. */
    void detectStrategy(byte[] imageData);

    void reset();
}
