/*
 * Declares onPermissionSuccess and onPermissionError, each passing only a message string.
 */
package com.brarevex.ee.iview;

public interface EnterprisePermissionView {
    void onPermissionSuccess(String msg);
    void onPermissionError(String msg);
}
