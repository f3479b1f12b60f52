/*
 * A request body filled only through setters. It groups the apply id, a deal type, node settings,
 * a check-person list and a copy list. It also holds an update flag and a nested detail object for
 * the ticket. No getters are declared, so this class's methods never read the values back.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import java.util.List;

public class CustomJobTicketBean {

    /**
     * A boxed Integer, so it stays null unless setApplyId is called, unlike the int updateFlag,
     * which defaults to 0.
     */
    private Integer applyId;
    /**
     * Holds the list passed to setCcopyForVOList as the same reference, so later changes to that
     * list show through here.
     */
    private List<CustomCopyPeopleBean> ccopyForVOList;
    private List<CustomCheckPersonBean> checkPersonList;
    private String dealType;
    /**
     * Set from outside, and keeps the caller's list reference like the other list fields.
     */
    private List<StanderNodeInfoVOList> standerNodeInfoVOList;
    private int updateFlag;
    private CustomJobTicketBean.WorkticketApplyDetailVO workticketApplyDetailVO;

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
    }

    public void setStanderNodeInfoVOList(List<StanderNodeInfoVOList> standerNodeInfoVOList) {
        this.standerNodeInfoVOList = standerNodeInfoVOList;
    }

    public void setCheckPersonList(List<CustomCheckPersonBean> checkPersonList) {
        this.checkPersonList = checkPersonList;
    }

    public void setCcopyForVOList(List<CustomCopyPeopleBean> ccopyForVOList) {
        this.ccopyForVOList = ccopyForVOList;
    }

    public void setWorkticketApplyDetailVO(CustomJobTicketBean.WorkticketApplyDetailVO workticketApplyDetailVO) {
        this.workticketApplyDetailVO = workticketApplyDetailVO;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    /**
     * Nested detail object with two parts, both set separately, and either can stay null.
     */
    public static class WorkticketApplyDetailVO {

        private BeforeCheckInfo beforeCheckInfo;
        private WorkTicketApply workticketApply;

        public void setBeforeCheckInfo(BeforeCheckInfo beforeCheckInfo) {
            this.beforeCheckInfo = beforeCheckInfo;
        }

        public void setWorkticketApply(WorkTicketApply workticketApply) {
            this.workticketApply = workticketApply;
        }
    }
}
