/*
 * Reply shape whose object gathers many int fields named after buttons plus a few Strings, and a
 * list of UserBean entries under rectiUsers.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class CheckPermissionRecord {

    public int code;
    public String message;
    public CheckPermissionRecord.ObjectBean object;

    public static class ObjectBean {

        public int acceptanceButton;
        public int addOpinionButton;
        public int againPersonButton;
        public int canDispatch;
        /**
         * canIntervent is a String while its neighbours are ints, so it must be compared as text,
         * not as a number.
         */
        public String canIntervent;
        public int canReport;
        public int dangerLevelButton;
        public int dangerSourceApprButton;
        public int delayApplyButton;
        public int delayApproveButton;
        public int deptApproveButton;
        public String disTime;
        public String disUserName;
        public int hiddenCancelButton;
        public int isDispatch;
        public int jiGaiButton;
        public List<CheckPermissionRecord.UserBean> rectiUsers;
        public int rectificationButton;
        public int unitType;
    }

    /**
     * UserBean is nested in the record itself rather than in ObjectBean; its userId is an int
     * while ulevel is a String.
     */
    public static class UserBean {

        public String enterName;
        public String ulevel;
        public int userId;
        public String userName;
    }
}
