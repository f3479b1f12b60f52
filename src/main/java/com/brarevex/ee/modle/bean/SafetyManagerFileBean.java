package com.brarevex.ee.modle.bean;

public class SafetyManagerFileBean {

    public int code;
    public String message;
    public SafetyManagerFileBean.ObjectBean object;

    public static class ObjectBean {

        private SafetyManagerFileBean.ObjectBean.ListBean list;

        public SafetyManagerFileBean.ObjectBean.ListBean getList() {
            return list;
        }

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
