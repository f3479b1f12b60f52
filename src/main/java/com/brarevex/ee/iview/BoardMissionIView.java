/*
 * Declares paged callbacks over MissionItem lists; the error callback takes fromRefresh too, so it
 * can be matched to the load that failed.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MissionItem;

import java.util.List;

public interface BoardMissionIView {

    void getDataOk(boolean fromRefresh, List<MissionItem> list, boolean hasMore);
    void getDataError(boolean fromRefresh, String msg);
}
