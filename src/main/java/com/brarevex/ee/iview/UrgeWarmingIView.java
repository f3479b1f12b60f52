package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AnyItem;

import java.util.List;

/**
 * Both callbacks carry isList, so a result or error can be matched to its request.
 */
public interface UrgeWarmingIView {

    void getDataOk(boolean isList, List<AnyItem> bean, boolean isSecond);

    /**
     * 失败回调
     * @param info
     */
    void getDataError(boolean isList,String info);
}
