/*
 * Carries extras, a JSON string nested inside a push message's JSON.
 */
package com.brarevex.ee.jpush;

public class JGBean {
    public String extras;
}
