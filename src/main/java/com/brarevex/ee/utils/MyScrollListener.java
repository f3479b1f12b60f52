/*
 * Scroll listener base that forwards only scroll-state changes to the protected scroll() hook,
 * which does nothing here, and ignores onScroll. Subclasses override scroll().
 */
package com.brarevex.ee.utils;

import android.widget.AbsListView;

public class MyScrollListener implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scroll(scrollState);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    protected void scroll(int scrollState) {

    }

}
