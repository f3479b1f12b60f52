/*
 * Carries one approval decision for a ticket: the result code, the opinion and the attached
 * signatures.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class SubmitMaintenanceApproveBean {

    public int enterId;
    public String opinion;
    public int result;
    public List<ApproveSignListBean> signList;
    public int ticketId;

}
