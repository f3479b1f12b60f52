/*
 * Groups an approval update: the apply data as a FireParamBean, the approval entry as an
 * UpdateJobTicketBean, and a list of JobTicketXcjBean guardians, set through the constructors or
 * setters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class UpdateApproveBean {
    private FireParamBean tzyApply;
    private UpdateJobTicketBean tzyApprove;

    private List<JobTicketXcjBean> currentGuardianList;

    /**
     * Leaves every field null; the fields are then filled through the setters.
     */
    public UpdateApproveBean() {
    }

    public List<JobTicketXcjBean> getCurrentGuardianList() {
        return currentGuardianList;
    }

    public void setCurrentGuardianList(List<JobTicketXcjBean> currentGuardianList) {
        this.currentGuardianList = currentGuardianList;
    }

    public FireParamBean getTzyApply() {
        return tzyApply;
    }

    public void setTzyApply(FireParamBean tzyApply) {
        this.tzyApply = tzyApply;
    }

    public UpdateJobTicketBean getTzyApprove() {
        return tzyApprove;
    }

    public void setTzyApprove(UpdateJobTicketBean tzyApprove) {
        this.tzyApprove = tzyApprove;
    }

    /**
     * Leaves currentGuardianList null, so callers that need guardians must call
     * setCurrentGuardianList.
     */
    public UpdateApproveBean(FireParamBean tzyApply, UpdateJobTicketBean tzyApprove) {
        this.tzyApply = tzyApply;
        this.tzyApprove = tzyApprove;
    }
}
