/*
 * Holds one reply that names a single approver: a numeric code, a message and an ObjectBean with
 * the approver's id, name, organisation id and organisation name. The top-level fields are public
 * and also have getters and setters, so reading or writing either way touches the same storage.
 * Nothing is validated or derived.
 */
package com.brarevex.ee.modle.bean.response;

public class GoOutApproveUserResponse {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Plain holder for four approver values. The ints read as 0 and the strings as null until set,
     * so a zero id looks the same as one that was never filled in.
     */
    public static class ObjectBean {

        private int approveUserId;
        private String approveUserName;
        private int approveUserOrgId;
        private String approveUserOrgName;

        public int getApproveUserId() {
            return approveUserId;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public int getApproveUserOrgId() {
            return approveUserOrgId;
        }

        public String getApproveUserOrgName() {
            return approveUserOrgName;
        }

        public void setApproveUserId(int approveUserId) {
            this.approveUserId = approveUserId;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public void setApproveUserOrgId(int approveUserOrgId) {
            this.approveUserOrgId = approveUserOrgId;
        }

        public void setApproveUserOrgName(String approveUserOrgName) {
            this.approveUserOrgName = approveUserOrgName;
        }
    }
}
