/*
 * A request body built through setters. It holds an apply id, a deal type, an option flag and a
 * nested detail object. The nested object reuses CustomJobShowDetailBean.ObjectBean's node-info
 * list and apply types, so values from that bean can be passed in directly. No getters are
 * declared.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import java.util.List;

public class SumbitCustomShowBean {

    /**
     * An int, so it reads 0 when setApplyId was never called.
     */
    private int applyId;
    private String dealType;
    private String optionFlag;
    private SumbitCustomShowBean.WorkticketApplyDetailVO workticketApplyDetailVO;

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setWorkticketApplyDetailVO(SumbitCustomShowBean.WorkticketApplyDetailVO workticketApplyDetailVO) {
        this.workticketApplyDetailVO = workticketApplyDetailVO;
    }

    public void setOptionFlag(String optionFlag) {
        this.optionFlag = optionFlag;
    }

    /**
     * Holds the node-info list and the apply object set by its two setters. Either stays null if
     * its setter is skipped.
     */
    public static class WorkticketApplyDetailVO {

        private List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos;
        private CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply;

        public void setWorkticketApply(CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply) {
            this.workticketApply = workticketApply;
        }

        public void setApplyNodeInfos(List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos) {
            this.applyNodeInfos = applyNodeInfos;
        }
    }
}
