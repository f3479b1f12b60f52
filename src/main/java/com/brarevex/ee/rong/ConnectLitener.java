/*
 * Callback contract with one method for a successful connection and one for a failed one.
 */
package com.brarevex.ee.rong;

public interface ConnectLitener {
   void connectOk();
   void connectError();
}
