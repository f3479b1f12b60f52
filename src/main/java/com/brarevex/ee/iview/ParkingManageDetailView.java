/*
 * Delivers one ParkingManageItemBean or an error String, and passes a String result after a
 * submission.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ParkingManageItemBean;

public interface ParkingManageDetailView {
    void onGetSuccess(ParkingManageItemBean result);
    void onGetError(String error);

    void onSubmitSuccess(String result);
}
