/*
 * Holds a code, a message and an ObjectBean with two int counts; each accessor only reads or
 * replaces a field.
 */
package com.brarevex.ee.modle.bean;

public class MineJobTicketTaskCountBean {
    public int code;
    public String message;
    /**
     * Public and null until set, so callers reading the counts must check it first.
     */
    public ObjectBean object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public ObjectBean getObject() {
        return this.object;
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
     * Both counts are primitive ints, so a count left unset reads as 0, the same as a real count
     * of zero.
     */
    public static class ObjectBean {
        private int approveCount;
        private int zyFindCount;

        public int getApproveCount() {
            return this.approveCount;
        }

        public int getZyFindCount() {
            return this.zyFindCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public void setZyFindCount(int zyFindCount) {
            this.zyFindCount = zyFindCount;
        }
    }
}
