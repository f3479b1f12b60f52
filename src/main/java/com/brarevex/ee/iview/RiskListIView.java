/*
 * Declares no callbacks, so implementing it adds no required methods.
 */
package com.brarevex.ee.iview;

public interface RiskListIView {
}
