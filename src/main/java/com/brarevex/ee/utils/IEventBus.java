/*
 * Declares an interface with no members, usable only as a marker type.
 */
package com.brarevex.ee.utils;

public interface IEventBus {
}
