/*
 * Carries a reply of code and a paged object; ListBean is declared beside ObjectBean rather than
 * inside it, and all ListBean fields are public Strings without getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WarmingDangersRecord {

    public int code;
    public WarmingDangersRecord.ObjectBean object;

    public static class ListBean {

        public String dangerName;
        public String discoverTime;
        public String rectifyTerm;
        public String rectifyUserName;
        public String riskPointName;
    }

    public static class ObjectBean {

        public List<WarmingDangersRecord.ListBean> list;
        public int pages;
    }
}
