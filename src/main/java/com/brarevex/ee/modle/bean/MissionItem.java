/*
 * Pairs an untyped object with an int type tag taken from the eight constants, 8 through 15, each
 * distinct.
 */
package com.brarevex.ee.modle.bean;

public class MissionItem {
    public static final int TYPE_MISSION_FOOTER = 12;
    public static final int TYPE_MISSION_HOLDER_ERROR = 14;
    public static final int TYPE_MISSION_HOLDER_NO_DATA = 13;
    public static final int TYPE_MISSION_JS = 11;
    public static final int TYPE_MISSION_XJ = 8;
    public static final int TYPE_MISSION_XJ_RISK = 15;
    public static final int TYPE_MISSION_YS = 10;
    public static final int TYPE_MISSION_ZG = 9;
    /**
     * Typed as Object, so readers must cast it according to type.
     */
    public Object object;
    public int type;

    public MissionItem(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
