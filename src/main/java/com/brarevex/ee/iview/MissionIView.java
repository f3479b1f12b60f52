package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MissionItem;

import java.util.List;

/**
 * isFresh echoes the caller's flag; hasNextPage tells paging whether to continue.
 */
public interface MissionIView {
    void getDataOk(boolean isFresh, List<MissionItem> list, boolean hasNextPage);
    void getDataError(boolean isFresh, String error);
}
