/*
 * Marker base type for the view callbacks used by the network layer.
 */
package com.brarevex.ee.net.iview;

public interface IAddPresenterView {
}
