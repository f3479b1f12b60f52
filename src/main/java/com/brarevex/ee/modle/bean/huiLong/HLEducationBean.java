/*
 * Response whose object is directly a list of per-enterprise exam figures (enterprise name, exam
 * person count and exam total count), all read through getters.
 */
package com.brarevex.ee.modle.bean.huiLong;

import java.util.List;

public class HLEducationBean {

    public int code;
    public String message;
    public List<HLEducationBean.ObjectBean> object;

    public static class ObjectBean {

        private String enterName;
        private int examPersonCount;
        private int examTotalCount;

        public int getExamPersonCount() {
            return examPersonCount;
        }

        public int getExamTotalCount() {
            return examTotalCount;
        }

        public String getEnterName() {
            return enterName;
        }
    }
}
