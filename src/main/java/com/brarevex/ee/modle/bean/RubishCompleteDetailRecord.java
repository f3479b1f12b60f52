/*
 * Declares no members, so any instance holds no data.
 */
package com.brarevex.ee.modle.bean;

public class RubishCompleteDetailRecord {
}
