// Stand-in for the Baidu face SDK's liveness module (com.baidu.idl.face.platform).
package com.baidu.idl.face.platform;

public interface ILivenessStrategy {

    /** Feeds one camera frame (an encoded image) into liveness detection. */
    void livenessStrategy(byte[] imageData);

    void reset();
}
