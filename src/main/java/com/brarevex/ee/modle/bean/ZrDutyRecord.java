package com.brarevex.ee.modle.bean;

public class ZrDutyRecord {

    public static class ObjectBean {

        public static class EmpBean {
        }

        public static class NextOrgBean {
        }
    }
}
