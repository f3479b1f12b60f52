/*
 * Wraps a reply whose object holds three counts and a list of CardInfoAppListBean entries, each
 * with a battery and a name. The outer code, message and object are public and are also read and
 * written by accessors. Every accessor stores or returns its value unchanged.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class CockpitInfoResponse {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private int carCount;
        /**
         * The counts are stored on their own. Nothing here recomputes lowBatteryCount or the other
         * counts from cardInfoAppList, so they can disagree with the list.
         */
        private int lowBatteryCount;
        private int userCount;
        /**
         * Null until set and kept by reference, so a list passed to the setter is shared with the
         * caller.
         */
        private List<CardInfoAppListBean> cardInfoAppList;

        public int getCarCount() {
            return carCount;
        }

        public int getLowBatteryCount() {
            return lowBatteryCount;
        }

        public int getUserCount() {
            return userCount;
        }

        public List<CardInfoAppListBean> getCardInfoAppList() {
            return cardInfoAppList;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public void setLowBatteryCount(int lowBatteryCount) {
            this.lowBatteryCount = lowBatteryCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public void setCardInfoAppList(List<CardInfoAppListBean> cardInfoAppList) {
            this.cardInfoAppList = cardInfoAppList;
        }

        public static class CardInfoAppListBean {

            /**
             * battery is a String, so any numeric threshold test must parse it first and handle
             * null or non-numeric text.
             */
            private String battery;
            private String name;

            public String getBattery() {
                return battery;
            }

            public String getName() {
                return name;
            }

            public void setBattery(String battery) {
                this.battery = battery;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
