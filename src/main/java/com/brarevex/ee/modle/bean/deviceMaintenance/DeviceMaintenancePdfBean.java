/*
 * Wraps a result made of a numeric code, a message and a list of file attachment records tied to a
 * work order. Each ObjectBean holds one file's name, two URL strings, an attachment type and ids.
 * The class only stores these values and does no lookup or download.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class DeviceMaintenancePdfBean {

    /**
     * code and message are stored as given, and nothing here decides which codes mean success.
     */
    public int code;
    public String message;
    /**
     * The attachment records, null until set. The list is returned and stored by reference, not
     * copied.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Its fields are private and reached only through the accessors below, unlike the outer class,
     * whose fields are also public.
     */
    public static class ObjectBean {
        /**
         * Attachment type as a raw int code, with no named values in this class.
         */
        private int attachmentType;
        private String createTime;
        private int enterId;
        /**
         * fileFullUrl and fileUrl are separate strings, and neither is built from the other here.
         */
        private String fileFullUrl;
        private String fileName;
        private String fileUrl;
        private int id;
        private int ticketId;

        public int getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(int attachmentType) {
            this.attachmentType = attachmentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public String getFileFullUrl() {
            return fileFullUrl;
        }

        public void setFileFullUrl(String fileFullUrl) {
            this.fileFullUrl = fileFullUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTicketId() {
            return ticketId;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
        }
    }
}
