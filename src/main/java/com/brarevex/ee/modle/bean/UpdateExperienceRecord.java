/*
 * Server reply holding only a status code and a message.
 */
package com.brarevex.ee.modle.bean;

public class UpdateExperienceRecord {
    public int code;
    public String message;
}
