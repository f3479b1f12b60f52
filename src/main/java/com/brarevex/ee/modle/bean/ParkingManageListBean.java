/*
 * Public code and message plus an object whose list holds ParkingManageItemBean entries, or null
 * when unset.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ParkingManageListBean {

    public int code;
    public String message;
    public ParkingManageListBean.ObjectBean object;

    public static class ObjectBean {

        private List<ParkingManageItemBean> list;

        public List<ParkingManageItemBean> getList() {
            return list;
        }
    }
}
