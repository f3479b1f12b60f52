// Stand-in for the Baidu face SDK's initialisation callback (com.baidu.idl.face.platform).
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
