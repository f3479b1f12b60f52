/*
 * Carries a reply whose object holds four figures, posCount, posPre, videoCount and onlinePre, all
 * as Strings, so any arithmetic on them needs parsing first.
 */
package com.brarevex.ee.modle.bean;

public class VideoInfoCountBean {

    public int code;
    public String message;
    public VideoInfoCountBean.ObjectBean object;

    public static class ObjectBean {

        private String onlinePre;
        private String posCount;
        private String posPre;
        private String videoCount;

        public String getPosCount() {
            return posCount;
        }

        public String getPosPre() {
            return posPre;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public String getOnlinePre() {
            return onlinePre;
        }
    }
}
