/*
 * Response with a code and an object of public fields describing one inspection result; it has no
 * message field.
 */
package com.brarevex.ee.modle.bean;

public class XjOkRecord {

    public int code;
    public XjOkRecord.ObjectBean object;

    /**
     * Photo and sign fields are plain strings and inspectUserId is an int; nothing in this class
     * checks or converts them.
     */
    public static class ObjectBean {

        public String accompanyUsersSign;
        public String escortPhoto;
        public String hiddenDangerIds;
        public String inspectContent;
        public String inspectContentPhoto;
        public String inspectContentResult;
        public String inspectData;
        public String inspectResult;
        public String inspectResultPhoto;
        public String inspectSituation;
        public int inspectUserId;
        public String inspectUserPhoto;
        public String inspectUserSign;
    }
}
