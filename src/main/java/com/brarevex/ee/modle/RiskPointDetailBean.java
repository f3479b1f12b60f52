/*
 * Pairs a list of TasksRecord.RiskContentBean items with an open flag. The constructor takes the
 * list, and the flag starts false until setOpen is called.
 */
package com.brarevex.ee.modle;

import com.brarevex.ee.modle.bean.TasksRecord;

import java.util.ArrayList;

public class RiskPointDetailBean {

    private ArrayList<TasksRecord.RiskContentBean> riskContentBeans;

    private boolean isOpen;

    /**
     * Returns the list passed in, not a copy.
     */
    public ArrayList<TasksRecord.RiskContentBean> getRiskContentBeans() {
        return riskContentBeans;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setRiskContentBeans(ArrayList<TasksRecord.RiskContentBean> riskContentBeans) {
        this.riskContentBeans = riskContentBeans;
    }

    public RiskPointDetailBean(ArrayList<TasksRecord.RiskContentBean> riskContentBeans) {
        this.riskContentBeans = riskContentBeans;
    }
}
