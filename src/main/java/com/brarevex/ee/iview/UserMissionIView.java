/*
 * Delivers a List of MissionItem on success, or an info String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MissionItem;

import java.util.List;

public interface UserMissionIView {

    void getDataOk(List<MissionItem> bean);

    /**
     * 失败回调
     * @param info
     */
    void getDataError(String info);
}
