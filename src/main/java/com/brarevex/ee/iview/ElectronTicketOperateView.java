/*
 * Declares three independent success and error pairs, for cancel, update approval and cancel
 * approval, each carrying only a message string.
 */
package com.brarevex.ee.iview;

public interface ElectronTicketOperateView {
    void onCancelSuccess(String msg);
    void onCancelError(String msg);
    void onUpdateApprovalSuccess(String msg);
    void onUpdateApprovalError(String msg);
    void onCancelApprovalSuccess(String msg);
    void onCancelApprovalError(String msg);


}
