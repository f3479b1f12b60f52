/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.brarevex.ee.modle.bean;

public class HiddenDangerIsUpRecord {
}
