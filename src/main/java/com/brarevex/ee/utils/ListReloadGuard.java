package com.brarevex.ee.utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * For a paged list whose responses do not say which request they answer. A reload from page 1
 * asked for while a request is pending waits for that response, which is then dropped, so a stale
 * page is never read as the new page 1.
 */
public class ListReloadGuard {
    private boolean loading;
    private boolean reloadPending;

    /** Call before a reload from page 1. False while a request is pending: the reload waits. */
    public boolean mayReload() {
        reloadPending = loading;
        return !loading;
    }

    /** Call when a list request is sent. */
    public void requested() {
        loading = true;
    }

    /**
     * Call first in each response callback. A response that a reload waited for ends the layout's
     * refresh or load-more, starts the reload and returns true, so the caller drops it.
     */
    public boolean dropStale(RefreshLayout layout, boolean firstPage, Runnable reload) {
        loading = false;
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        if (firstPage) {
            layout.finishRefresh(200);
        } else {
            layout.finishLoadMore();
        }
        reload.run();
        return true;
    }
}
