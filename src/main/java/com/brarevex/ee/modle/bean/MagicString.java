/*
 * Holds digit strings as constants; compare them with runtime strings using equals, not ==.
 */
package com.brarevex.ee.modle.bean;

public class MagicString {

    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";
    public static final String SEVEN = "7";
}
