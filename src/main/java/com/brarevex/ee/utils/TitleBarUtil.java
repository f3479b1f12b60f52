package com.brarevex.ee.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar colouring for the screens.
 */
public class TitleBarUtil {

    /**
     * White status bar with dark icons.
     */
    public static void setStatusBar(Window window) {
        setStatusBar(window, true);
    }

    /**
     * darkFont true: white bar with dark icons, for light title bars. false: the theme's bar
     * colour with light icons, for coloured title bars.
     */
    public static void setStatusBar(Window window, boolean darkFont) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkFont) {
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Status bar in the given colour resource, with dark icons, the content kept below it.
     */
    public static void initPrisiveBar(Activity activity, int colorRes) {
        ImmersionBar.with(activity)
                .statusBarColor(colorRes)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
