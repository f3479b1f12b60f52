/*
 * Pairs a group name with the child item beans shown under it, forming one row of the grouped
 * lists in both outer adapters.
 */
package com.brarevex.ee.ui.activity.xj;

import java.util.List;

public class RiskXjFatherBean {
    private List<RiskXjChildBean> childBeans;
    private String groups;


    public List<RiskXjChildBean> getChildBeans() {
        return this.childBeans;
    }

    public String getGroups() {
        return this.groups;
    }

    public void setChildBeans(List<RiskXjChildBean> childBeans) {
        this.childBeans = childBeans;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }


}
