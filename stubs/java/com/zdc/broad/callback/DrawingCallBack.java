// Stand-in for the zdc DrawingBoard DrawingCallBack (com.zdc.broad.callback): told when drawing on the board starts and when strokes exist.
package com.zdc.broad.callback;

public interface DrawingCallBack {
    void onTouchDown();

    void onHasDraw();
}
