/*
 * Holds one flow node's data: a title, a node name, a property name and value, a stander flag kept
 * as a String, an update flag, and three String lists. newPname and newPid are set separately, so
 * nothing here keeps them the same length. newPid can only be written, while standerPname can only
 * be read.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import java.util.List;

public class StanderNodeInfoVOList {

    private String flowPropName;
    /**
     * A String, not a boolean, read and written as is by getIsStander and setIsStander.
     */
    private String isStander;
    /**
     * An int that reads 0 when unset.
     */
    private int isUpdate;
    /**
     * No getter, so this class never returns these ids.
     */
    private List<String> newPid;
    private List<String> newPname;
    private String nname;
    private String propValue;
    private List<String> standerPname;
    private String title;

    public String getPropValue() {
        return propValue;
    }

    public String getFlowPropName() {
        return flowPropName;
    }

    public String getIsStander() {
        return isStander;
    }

    public List<String> getNewPname() {
        return newPname;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getNname() {
        return nname;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getStanderPname() {
        return standerPname;
    }

    public void setIsStander(String isStander) {
        this.isStander = isStander;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setNewPname(List<String> newPname) {
        this.newPname = newPname;
    }

    public void setNewPid(List<String> newPid) {
        this.newPid = newPid;
    }
}
