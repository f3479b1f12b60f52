/*
 * Treats a given View as a RecyclerView and configures it with a fixed size and nested scrolling
 * turned off.
 */
package com.brarevex.ee.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper {
    /**
     * 固定尺寸并关闭嵌套滚动
     */
    public static void recycleviewAndScrollView(View viewRootView) {
        // The cast throws ClassCastException if the view passed in is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) viewRootView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
