/*
 * The punishment outcome is reported as a message string on success or failure.
 */
package com.brarevex.ee.iview;

public interface LongQiaoPunishView {
    void onPunishSuccess(String msg);

    void onPunishError(String message);
}
