/*
 * Carries an id, a process, an int types value and a cancel reason, along with several sign, photo
 * and message Strings and a list of TZyApprove entries. Only the constructor sets anything; every
 * other field is public and assigned directly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class JobTicketStartBean {

    public String id;

    public String process;

    public int types;

    public String cancelReason;


    public String trainPhoto;

    public String trainSign;

    public String zyDeptUserSign;

    public String stuSign;

    public String zyDeptUserMessage;

    public List<TZyApprove> tZyApprove;

    /**
     * Sets only id, process and cancelReason. types stays 0, and the other Strings and the
     * tZyApprove list stay null until assigned.
     */
    public JobTicketStartBean(String id, String process, String cancelReason) {
        this.id = id;
        this.process = process;
        this.cancelReason = cancelReason;
    }

    /**
     * Each entry takes six values in its constructor. photo is the only private field and is set
     * afterwards through setPhoto, so it is null until then.
     */
    public static class TZyApprove {
        public String id;
        public String applyId;
        public int status;
        public int type;
        public String sign;

        public String message;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        private String photo;

        public TZyApprove(String id, String applyId, int status, int type, String sign, String message) {
            this.id = id;
            this.applyId = applyId;
            this.status = status;
            this.type = type;
            this.sign = sign;
            this.message = message;
        }
    }
}
