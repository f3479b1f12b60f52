/*
 * Declares the same paged callback signatures as BoardKindChildIView, with MissionItem lists and
 * fromRefresh on both outcomes.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MissionItem;

import java.util.List;

public interface BoardKindIView {
    void getDataOk(boolean fromRefresh, List<MissionItem> list, boolean hasMore);
    void getDataError(boolean fromRefresh, String msg);
}
