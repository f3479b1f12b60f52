/*
 * Signing result: both success and error pass only a message string.
 */
package com.brarevex.ee.iview;

public interface InstitutionFileSignView {
    void onSuccess(String msg);

    void onError(String message);
}
