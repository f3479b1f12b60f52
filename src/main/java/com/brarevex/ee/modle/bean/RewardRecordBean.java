/*
 * Models a response envelope of code, message and one ObjectBean that holds totalAmount and
 * monthAmount as ints, plus a list of ListBean payment entries. The outer fields are public and
 * mirrored by getters and setters, while the nested classes keep their fields private.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RewardRecordBean {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The totals are ints while each ListBean amount is a double. Summing list amounts can
         * give a fractional value that only fits here after a cast that truncates: for example,
         * entries of 1.5 and 2.0 sum to 3.5, which would be stored as 3.
         */
        private int totalAmount;
        private int monthAmount;
        /**
         * Null until set, and getList returns the stored reference.
         */
        private List<ListBean> list;

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getMonthAmount() {
            return monthAmount;
        }

        public void setMonthAmount(int monthAmount) {
            this.monthAmount = monthAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private double amount;
            private String busiFlag;
            private String descs;
            /**
             * paymentTime is kept as a String and is not parsed.
             */
            private String paymentTime;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getBusiFlag() {
                return busiFlag;
            }

            public void setBusiFlag(String busiFlag) {
                this.busiFlag = busiFlag;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }
        }
    }
}
