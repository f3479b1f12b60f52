/*
 * Reply shape whose object is a bare int rather than a nested bean.
 */
package com.brarevex.ee.modle.bean;

public class BufferEnterVersionRecord {

    public int code;
    public int object;
}
