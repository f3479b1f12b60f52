/*
 * Holds a feedback-list reply: a code and a message, plus object.list of entries. Each entry has a
 * category, an attribute, its content, a creation time and a reply text.
 */
package com.brarevex.ee.modle;

import java.io.Serializable;
import java.util.List;

public class FeedBackListBean {

    public int code;
    public String message;
    public FeedBackListBean.ObjectBean object;

    public static class ObjectBean {

        public List<FeedBackListBean.ObjectBean.ListBean> list;

        /**
         * Entries are Serializable on their own, so one can be put into an Intent or a Bundle.
         * They have no setters, so their values can only come from reflective filling such as JSON
         * parsing.
         */
        public static class ListBean implements Serializable {

            private String attr;
            private int cate;
            private String content;
            private String createTime;
            private String replyContent;

            public int getCate() {
                return cate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public String getAttr() {
                return attr;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
