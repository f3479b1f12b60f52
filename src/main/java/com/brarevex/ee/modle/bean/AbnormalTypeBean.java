/*
 * Reply shape holding a status code, a message and a list of dname/dvalue string pairs, each
 * readable only through getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AbnormalTypeBean {

    public int code;
    public String message;
    public List<AbnormalTypeBean.ObjectBean> object;

    public static class ObjectBean {

        private String dname;
        private String dvalue;

        public String getDvalue() {
            return dvalue;
        }

        public String getDname() {
            return dname;
        }
    }
}
