/*
 * Holds two public String fields, depth and area, both null until assigned.
 */
package com.brarevex.ee.modle.bean;

public class JobTypeBean {
    public String depth;
    public String area;
}
