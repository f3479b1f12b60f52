/*
 * Keeps a private list of ObjectBean rows that no method here exposes. Each row is a set of public
 * mutable fields, including a HiddenDangers value and three separate string lists.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomJobTicketRecord {

    private ArrayList<CustomJobTicketRecord.ObjectBean> object;

    public static class ObjectBean {

        public String cnt;
        public String content;
        public HiddenDangers hiddenDangers;
        public int id;
        public String inspectDesc;
        public String inspectResult;
        public List<String> inspectUrl;
        public int isPhoto;
        /**
         * localList, netList and inspectUrl are independent lists; nothing here keeps them in step
         * or sized alike.
         */
        public ArrayList<String> localList;
        public ArrayList<String> netList;
        public String rectifyType;
        public String riskLevel;
    }
}
