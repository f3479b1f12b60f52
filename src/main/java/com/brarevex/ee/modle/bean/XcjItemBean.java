/*
 * Groups a guardian photo string with a list of JobTicketXcjBean entries and a boolean open flag.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class XcjItemBean {
    private String guardianPhoto;
    private boolean isOpen;
    private List<JobTicketXcjBean> list;

    /**
     * The arguments come in the order photo, list, flag, which differs from the field order. The
     * list is stored by reference, so later changes to the caller's list show up here.
     */
    public XcjItemBean(String guardianPhoto, List<JobTicketXcjBean> list, boolean isOpen) {
        this.guardianPhoto = guardianPhoto;
        this.list = list;
        this.isOpen = isOpen;
    }

    public String getGuardianPhoto() {
        return guardianPhoto;
    }

    public List<JobTicketXcjBean> getList() {
        return list;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setGuardianPhoto(String guardianPhoto) {
        this.guardianPhoto = guardianPhoto;
    }

    public void setList(List<JobTicketXcjBean> list) {
        this.list = list;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
