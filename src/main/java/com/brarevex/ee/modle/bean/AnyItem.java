package com.brarevex.ee.modle.bean;

/**
 * One row of a mixed list: type tells the adapter which view to build and what object holds.
 * A hidden danger kept offline inside a patrol result also carries its index in that result's
 * list and the result itself (beanOut), so the rectification screen can write it back.
 */
public class AnyItem {

    public int type;
    public Object object;
    public int index;
    public UpLoadParamBean beanOut;

    public AnyItem(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public AnyItem(int type, Object object, int index, UpLoadParamBean beanOut) {
        this.type = type;
        this.object = object;
        this.index = index;
        this.beanOut = beanOut;
    }
}
