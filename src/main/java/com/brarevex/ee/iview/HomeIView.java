/*
 * A marker interface with no methods, so implementing it adds no obligations.
 */
package com.brarevex.ee.iview;

public interface HomeIView {

}
