/*
 * Pairs a list of ApproveBean.DataBean entries, fixed at construction because it has no setter,
 * with an open flag that setOpen can change later.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 审批项
 */
public class ApproveItemBean {

    private List<ApproveBean.DataBean> list;
    private boolean isOpen;

    public ApproveItemBean(List<ApproveBean.DataBean> list, boolean isOpen) {
        this.list = list;
        this.isOpen = isOpen;
    }

    public List<ApproveBean.DataBean> getList() {
        return list;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }


}
