/*
 * Declares approval callbacks, onApprovalSuccess and onApprovalError, that carry only a message
 * string in either case.
 */
package com.brarevex.ee.iview;

public interface AirLiquidTicketAddSignView {
    void onApprovalSuccess(String msg);
    void onApprovalError(String msg);
}
