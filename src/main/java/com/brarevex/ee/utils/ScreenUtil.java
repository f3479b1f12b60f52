package com.brarevex.ee.utils;

import com.brarevex.ee.config.BaseApplication;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    /**
     * The screen width in pixels, in the current orientation.
     */
    public static int getScreenWid() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
