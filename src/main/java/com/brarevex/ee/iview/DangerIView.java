/*
 * Declares paged callbacks over AnyItem lists that carry fromRefresh on both outcomes and hasMore
 * on success.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AnyItem;

import java.util.List;

public interface DangerIView {
    void getDataOk(boolean fromRefresh, List<AnyItem> list, boolean hasMore);
    void getDataError(boolean fromRefresh, String msg);
}
