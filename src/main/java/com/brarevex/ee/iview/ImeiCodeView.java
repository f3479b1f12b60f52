/*
 * Get and bind Imei results; every callback passes one string.
 */
package com.brarevex.ee.iview;

public interface ImeiCodeView {
    void getImeiError(String message);

    void getImeiSuccess(String imeiCode);

    void bindImeiError(String message);

    void bindImeiSuccess(String message);
}
