/*
 * Declares paged callbacks over AnyItem lists that pass fromRefresh on both outcomes and hasMore
 * on success.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AnyItem;

import java.util.List;

public interface ExamRecordIView {
    void getDataOk(boolean fromRefresh, List<AnyItem> list, boolean hasMore);
    void getDataError(boolean fromRefresh, String msg);
}
