/*
 * Reply shape whose object holds one int, isBindCard, readable only through its getter.
 */
package com.brarevex.ee.modle.bean;

public class CheckGuardianBean {

    public int code;
    public String message;
    public CheckGuardianBean.ObjectBean object;

    public static class ObjectBean {

        private int isBindCard;

        public int getIsBindCard() {
            return isBindCard;
        }
    }
}
