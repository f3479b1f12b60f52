// Stand-in for MPAndroidChart 3.1 ColorTemplate (com.github.mikephil.charting.utils): ready-made colour lists for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These lists and getHoloBlue give other colours than MPAndroidChart's constants of the same
     * names.
     */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(196, 226, 236), Color.rgb(150, 200, 222), Color.rgb(104, 170, 204), Color.rgb(66, 136, 180),
            Color.rgb(38, 96, 140)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 110), Color.rgb(250, 160, 60), Color.rgb(245, 215, 75), Color.rgb(110, 200, 120),
            Color.rgb(60, 160, 225)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 110, 150), Color.rgb(110, 160, 200), Color.rgb(150, 90, 110), Color.rgb(175, 150, 125),
            Color.rgb(190, 120, 90)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 60), Color.rgb(250, 140, 30), Color.rgb(245, 200, 20), Color.rgb(100, 170, 70),
            Color.rgb(40, 120, 200)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 240, 150), Color.rgb(255, 245, 150), Color.rgb(255, 205, 145), Color.rgb(140, 230, 250),
            Color.rgb(255, 145, 150)};

    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
