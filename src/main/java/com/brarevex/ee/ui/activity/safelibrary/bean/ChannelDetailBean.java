/*
 * Holds one channel article's detail from the server. code and message carry the result, and
 * object holds the article's text, title, subtitle, cover picture, id and type, plus two int
 * fields, like and coll.
 */
package com.brarevex.ee.ui.activity.safelibrary.bean;

public class ChannelDetailBean {

    public int code;
    public String message;
    public ChannelDetailBean.ObjectBean object;

    public ChannelDetailBean.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * The int fields read as 0 when they are never set, and the String fields read as null.
         */
        private int coll;
        private String content;
        private String coverPic;
        private int id;
        private int like;
        private String subTitle;
        private String title;
        private int types;

        public int getTypes() {
            return types;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public int getId() {
            return id;
        }

        public int getLike() {
            return like;
        }

        public int getColl() {
            return coll;
        }
    }
}
