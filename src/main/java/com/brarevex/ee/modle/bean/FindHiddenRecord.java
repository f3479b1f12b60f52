/*
 * One hidden-danger record: description, photo, position, discovery time and person, rectification
 * state, term, person and a remark. It also carries two history lists, dispatchHis (dispatch
 * entries with name, term, update time and user) and log (event content with a date). Dates are
 * kept as Strings and are not parsed here. Either list may be null, so callers must check before
 * iterating.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindHiddenRecord {

    public int code;
    public String message;
    public FindHiddenRecord.ObjectBean object;

    public static class ObjectBean {

        public String dangerDesc;
        public String dangerPhoto;
        public String dangerPosition;
        public String discoverTime;
        public String discoverUserName;
        public List<FindHiddenRecord.ObjectBean.DispatchHisBean> dispatchHis;
        public List<FindHiddenRecord.ObjectBean.LogBean> log;
        /**
         * A primitive int, so a missing state reads as 0.
         */
        public int rectifyState;
        public String rectifyTerm;
        public String rectifyUserName;
        public String remark;

        public static class DispatchHisBean {

            public String rectName;
            public String rectTerm;
            public String updateTime;
            public String userName;
        }

        public static class LogBean {

            public String eventContent;
            public String eventDate;
        }
    }
}
