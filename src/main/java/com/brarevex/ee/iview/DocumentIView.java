/*
 * Declares paged callbacks over AnyItem lists, with fromRefresh on both outcomes and hasMore only
 * on success.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AnyItem;

import java.util.List;

public interface DocumentIView {
    void getDataOk(boolean fromRefresh, List<AnyItem> list, boolean hasMore);
    void getDataError(boolean fromRefresh, String msg);
}
