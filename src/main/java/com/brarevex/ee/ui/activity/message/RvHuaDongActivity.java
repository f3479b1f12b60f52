package com.brarevex.ee.ui.activity.message;

import android.content.Context;

/**
 * Holder of the smooth scroller the chat and alarm-detail lists use to bring a row to the top.
 * Only the nested scroller is used; it is the package's TopSmoothScroller made reachable from
 * other packages.
 */
public final class RvHuaDongActivity {

    private RvHuaDongActivity() {
    }

    /**
     * Snaps the target row to the start of the list on both axes.
     */
    public static class TopSmoothScroller extends com.brarevex.ee.ui.activity.message.TopSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }
    }
}
