/*
 * Declares two independent success and error pairs, one for getting a code and one for
 * registering, each taking only a message string.
 */
package com.brarevex.ee.iview;

public interface ApplyAccountView {

    void onGetCodeSuccess(String msg);
    void onGetCodeError(String msg);

    void onRegisterSuccess(String msg);
    void onRegisterError(String msg);
}
