package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MissionItem;

import java.util.List;

/**
 * status echoes the caller's flag; hasNextPage tells paging whether to continue.
 */
public interface MissionIView {
    void getDataOk(boolean status, List<MissionItem> list, boolean hasNextPage);
    void getDataError(boolean status, String error);
}
