/*
 * Holds a reply with two int flags read through getters. Each reads 0 when the reply omits it.
 */
package com.brarevex.ee.modle.bean;

public class IntoWellRedPointBean {

    public int code;
    public String message;
    public IntoWellRedPointBean.ObjectBean object;

    public static class ObjectBean {

        private int isShowRedPoint;
        private int isShowSwitchRedPoint;

        public int getIsShowRedPoint() {
            return isShowRedPoint;
        }

        public int getIsShowSwitchRedPoint() {
            return isShowSwitchRedPoint;
        }
    }
}
