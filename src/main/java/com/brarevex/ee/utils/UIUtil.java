/*
 * Holds static screen helpers: dp/px conversion using the application-wide display density, screen
 * dpi and smallest-width values, and a menu updater. The menu updater relabels and shows or hides
 * cards based on menu codes saved in SPUtil.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.config.BaseApplication;

import java.util.List;

public class UIUtil {

    /**
     * Rounds to the nearest dp by adding 0.5 before truncating: 100 px at density 3 gives 33.33 +
     * 0.5, which truncates to 33.
     */
    public static int px2dip(int pxVal)
    {
        float density = getDensity();
        return (int) (pxVal/density+0.5f);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(double dipVal)
    {
        double density = getDensity();

        return (int)(dipVal*density + 0.5d);
    }

    /**
     * Uses the application context, so the density is the same whichever activity calls it.
     */
    private static float getDensity() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().density;
    }

    // 获取屏幕的dpi = density * 160
    public static int getDpi(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.density * 160);
    }

    // 根据屏幕的宽度获取sw值sw = 屏幕宽度px * 160 / dpi
    public static int getSW(Activity activity){
        int dpi = getDpi(activity);
        // For example a 1080 px wide screen at 480 dpi gives 1080 * 160 / 480 = 360.
        int sw = ScreenUtil.getScreenWid() * 160 / dpi;
        return sw;
    }

    /**
     * The three lists are matched by index. Each text first gets its default label from array. If
     * a comma-separated menu is saved, each card whose array code appears in it is shown with the
     * saved display name at the same position, and every other card is hidden. With no saved menu
     * all cards keep their current visibility. Any exception, such as a list shorter than array,
     * is printed and ends the update part-way.
     */
    public static void updateMenu(List<CardView> viewList, List<TextView> textList, String[] array) {
        try {
            for (int j=0; j<array.length; j++) {
                textList.get(j).setText(array[j]);
            }
            String menu = SPUtil.getString("user_app_menu");
            String menuDisplay = SPUtil.getString("user_app_menu_display");
            if (!TextUtils.isEmpty(menu)) {
                String[] split = menu.split(",");
                // Without a saved display list, the codes themselves become the labels.
                String[] splitDisplay = split;
                if (!TextUtils.isEmpty(menuDisplay)) {
                    splitDisplay = menuDisplay.split(",");
                }
                for (int j=0; j<array.length; j++) {
                    boolean find = false;
                    for (int m=0; m<split.length; m++) {
                        if (TextUtils.equals(split[m], array[j])) {
                            find = true;
                            textList.get(j).setText(splitDisplay[m]);
                            break;
                        }
                    }
                    if (find) {
                        viewList.get(j).setVisibility(View.VISIBLE);
                    } else {
                        viewList.get(j).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
