/*
 * Response whose object is a list of entries, each with a signDate plus sign-in and sign-out times
 * and addresses, all strings.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SignRecord {

    public int code;
    public String message;
    public List<SignRecord.ObjectBean> object;

    public static class ObjectBean {

        /**
         * Sign-in and sign-out values are separate fields, so either pair can be null on its own
         * and should be checked independently.
         */
        private String signDate;
        private String signInAddress;
        private String signInTime;
        private String signOutAddress;
        private String signOutTime;

        public String getSignDate() {
            return signDate;
        }

        public String getSignInTime() {
            return signInTime;
        }

        public String getSignInAddress() {
            return signInAddress;
        }

        public String getSignOutTime() {
            return signOutTime;
        }

        public String getSignOutAddress() {
            return signOutAddress;
        }
    }
}
