package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

public class RunningResultFeedbackBean {

    public int code;
    public String message;
    public List<RunningResultFeedbackBean.ObjectBean> object;

    public static class ObjectBean implements Serializable {

        private String id;
        private String replyMsg;
        private int replyStatus;
        private String replyTime;
        private String warmDate;
        private String warmMsg;
        private int warmType;
        private String warmUserName;
        private String warmUserPhone;

        public String getWarmUserPhone() {
            return warmUserPhone;
        }

        public String getWarmDate() {
            return warmDate;
        }

        public String getWarmUserName() {
            return warmUserName;
        }

        public String getWarmMsg() {
            return warmMsg;
        }

        public int getWarmType() {
            return warmType;
        }

        public int getReplyStatus() {
            return replyStatus;
        }

        public String getReplyMsg() {
            return replyMsg;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public String getId() {
            return id;
        }
    }
}
