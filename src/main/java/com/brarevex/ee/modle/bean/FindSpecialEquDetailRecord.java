/*
 * Response with one special equipment record: identifiers, place of use, manufacture and detection
 * dates, the person in charge, certificate data and a list of detection logs. Every date is kept
 * as a String and none is parsed here, so any ordering or deadline check has to parse the raw text
 * first.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindSpecialEquDetailRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public int id;
        public String serialNumber;
        public String internalSerialNumber;
        public String name;
        public String model;
        public String placeOfUse;
        public String manfactureDate;
        public String manfacturingUnit;
        public String putIntoUseDate;
        public String detectionCycle;
        public String lastesDetectionDate;
        public String nextDetectionDeadline;
        public String userName;
        public int inchargePersonId;
        public Object state;
        public int enterpriseId;
        public String cerificateName;
        public String cerificateNumber;
        public List<LogsBean> logs;



        /**
         * One detection entry with its unit, date, deadline and remark, carrying equipmentId and
         * its own id.
         */
        public static class LogsBean {

            public int equipmentId;
            public int id;
            public String detectionUnit;
            public String detecttionDate;
            public String detectionDeadline;
            public String remark;


        }
    }
}
