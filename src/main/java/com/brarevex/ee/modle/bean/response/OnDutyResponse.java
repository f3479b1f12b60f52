/*
 * Envelope whose object combines an isSetUp int with four lists: alreadyKqClockinList,
 * notKqClockinList, kqCycleUserList and cycleViewList. Entries in the already list carry attr,
 * start and end times and a state. Entries in the not list carry start and end times and an id.
 * Cycle user rows hold user, org, cname, item name, stime, etime, cycle and isNextDay. Each list
 * is a separate nullable field returned without copying.
 */
package com.brarevex.ee.modle.bean.response;

import com.brarevex.ee.modle.bean.CycleViewListBean;
import java.util.List;

public class OnDutyResponse {

    public int code;
    public String message;
    public OnDutyResponse.ObjectBean object;

    public static class ObjectBean {

        private List<OnDutyResponse.ObjectBean.AlreadyKqClockinListBean> alreadyKqClockinList;
        /**
         * cycleViewList uses CycleViewListBean from com.brarevex.ee.modle.bean rather than a
         * nested class of this file.
         */
        private List<CycleViewListBean> cycleViewList;
        /**
         * isSetUp is an int, so an absent value and an explicit 0 look the same.
         */
        private int isSetUp;
        private List<OnDutyResponse.ObjectBean.KqCycleUserListBean> kqCycleUserList;
        private List<OnDutyResponse.ObjectBean.NotKqClockinListBean> notKqClockinList;

        public int getIsSetUp() {
            return isSetUp;
        }

        public List<CycleViewListBean> getCycleViewList() {
            return cycleViewList;
        }

        public List<OnDutyResponse.ObjectBean.KqCycleUserListBean> getKqCycleUserList() {
            return kqCycleUserList;
        }

        public List<OnDutyResponse.ObjectBean.NotKqClockinListBean> getNotKqClockinList() {
            return notKqClockinList;
        }

        public List<OnDutyResponse.ObjectBean.AlreadyKqClockinListBean> getAlreadyKqClockinList() {
            return alreadyKqClockinList;
        }

        /**
         * These entries carry an int state and attr but no id, while NotKqClockinListBean entries
         * carry an id but no state or attr.
         */
        public static class AlreadyKqClockinListBean {

            private String attr;
            private String endTime;
            private String startTime;
            private int state;

            public int getState() {
                return state;
            }

            public String getAttr() {
                return attr;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class KqCycleUserListBean {

            private String cname;
            private String cycle;
            private String etime;
            /**
             * isNextDay is a plain int beside the stime and etime Strings; this class does no time
             * parsing or arithmetic, so callers combine them.
             */
            private int isNextDay;
            private String itemName;
            private String orgName;
            private String stime;
            private String userName;

            public String getUserName() {
                return userName;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getCname() {
                return cname;
            }

            public String getItemName() {
                return itemName;
            }

            public String getStime() {
                return stime;
            }

            public String getEtime() {
                return etime;
            }

            public int getIsNextDay() {
                return isNextDay;
            }

            public String getCycle() {
                return cycle;
            }
        }

        public static class NotKqClockinListBean {

            private String endTime;
            private int id;
            private String startTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }
        }
    }
}
