/*
 * Declares paged loading callbacks where success passes the fromRefresh flag, a list of
 * MissionItem and a hasMore flag.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MissionItem;

import java.util.List;

public interface BoardKindChildIView {
    void getDataOk(boolean fromRefresh, List<MissionItem> list, boolean hasMore);
    void getDataError(boolean fromRefresh, String msg);
}
