package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AnyItem;

import java.util.List;

/**
 * Both callbacks carry isFresh, so a result or error can be matched to its request.
 */
public interface UrgeWarmingIView {

    void getDataOk(boolean isFresh, List<AnyItem> list, boolean canLoadMore);

    /**
     * 失败回调
     * @param info
     */
    void getDataError(boolean isFresh,String info);
}
