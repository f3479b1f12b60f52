/*
 * A callback pair that delivers a single FindSiteTrainByUserIdRecord ListBean; the error callback
 * carries no detail.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;

public interface IFindOnlineTrainDetailView {
    void findOnlineTrainDetailOk(FindSiteTrainByUserIdRecord.ListBean listBean);
    void findOnlineTrainDetailError();
}
