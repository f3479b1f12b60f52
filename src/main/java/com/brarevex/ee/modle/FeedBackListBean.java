package com.brarevex.ee.modle;

public class FeedBackListBean {

    public static class ObjectBean {

        public static class ListBean {

            private CharSequence[] attr;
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

            public CharSequence[] getAttr() {
                return attr;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
