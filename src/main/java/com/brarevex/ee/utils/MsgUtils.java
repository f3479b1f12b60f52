package com.brarevex.ee.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Posts a bare message to a handler, e.g. from a timer thread to the screen's main-thread handler.
 */
public class MsgUtils {

    public static void sendMsg(Handler handler, int what) {
        if (handler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = what;
        handler.sendMessage(message);
    }
}
