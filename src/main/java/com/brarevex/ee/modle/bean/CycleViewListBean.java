/*
 * A collapsible group row. It holds a cname, an id, two UI flags and a list of
 * TsbCycleItemListBean entries, each with an item name, start and end time strings and an
 * isNextDay int. Only opened and selected can change after the object exists; everything else has
 * getters only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class CycleViewListBean {

    private String cname;
    private String id;
    /**
     * opened and selected are independent; setting one never changes the other, and both start
     * false.
     */
    private boolean opened;
    private boolean selected;
    private List<CycleViewListBean.TsbCycleItemListBean> tsbCycleItemList;

    public String getCname() {
        return cname;
    }

    /**
     * May be null; callers iterating it must check first.
     */
    public List<CycleViewListBean.TsbCycleItemListBean> getTsbCycleItemList() {
        return tsbCycleItemList;
    }

    public String getId() {
        return id;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public static class TsbCycleItemListBean {

        private String etime;
        /**
         * Kept as a raw int; no code here turns it into a flag or adjusts etime by a day.
         */
        private int isNextDay;
        private String itemName;
        private String stime;

        public String getItemName() {
            return itemName;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }

        public int getIsNextDay() {
            return isNextDay;
        }
    }
}
