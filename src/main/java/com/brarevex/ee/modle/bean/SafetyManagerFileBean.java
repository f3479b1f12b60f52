/*
 * Response that nests a list of file entries inside ObjectBean. Each ListBean gives a file name,
 * its URL and an upload time, all as strings.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafetyManagerFileBean {

    public int code;
    public String message;
    public SafetyManagerFileBean.ObjectBean object;

    public static class ObjectBean {

        private List<SafetyManagerFileBean.ObjectBean.ListBean> list;

        public List<SafetyManagerFileBean.ObjectBean.ListBean> getList() {
            return list;
        }

        /**
         * Getters only; fileUrl is returned as text exactly as stored, with no parsing or checks.
         */
        public static class ListBean {

            private String fileName;
            private String fileUrl;
            private String uploadTime;

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUploadTime() {
                return uploadTime;
            }
        }
    }
}
