/*
 * Holds inspection and hidden-danger task counts under a code and a message. Each counter is a
 * plain int that reads 0 when unset.
 */
package com.brarevex.ee.modle.bean;

public class TaskCountRecord {

    public int code;
    public String message;
    public ObjectBean object;


    public static class ObjectBean {

        public int unInspect;
        public int inspectCount;
        public int receiveCount;
        public int acceptCount;
        public int transferCount;
        public int rectifyCount;
        public int noRectifyCount;
        public int unDealNum; // 未处置隐患总数
        public int needAcceptCnt; // 需要我验收的隐患数
    }
}
