/*
 * Callback pair that delivers ParkingManageItemBean items as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ParkingManageItemBean;

import java.util.List;

public interface ParkingManageListView {
    void onGetSuccess(List<ParkingManageItemBean> result);
    void onGetError(String error);
}
