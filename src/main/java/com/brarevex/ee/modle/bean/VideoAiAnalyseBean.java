/*
 * Carries a reply whose object wraps a list of entries, each with id, cameraName, exceptionName,
 * createTime and the two ints state and uploadState.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class VideoAiAnalyseBean {

    public int code;
    public String message;
    public VideoAiAnalyseBean.ObjectBean object;

    public static class ObjectBean {

        private List<VideoAiAnalyseBean.ObjectBean.ListBean> list;

        public List<VideoAiAnalyseBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String cameraName;
            private String createTime;
            private String exceptionName;
            private int id;
            private int state;
            /**
             * uploadState reads 0 if nothing fills it.
             */
            private int uploadState;

            public int getId() {
                return id;
            }

            public String getCameraName() {
                return cameraName;
            }

            public String getExceptionName() {
                return exceptionName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getState() {
                return state;
            }

            public int getUploadState() {
                return uploadState;
            }

            /**
             * state and uploadState are the only fields with setters, so an entry held in memory
             * can have them changed in place while its other fields stay as received.
             */
            public void setUploadState(int uploadState) {
                this.uploadState = uploadState;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
