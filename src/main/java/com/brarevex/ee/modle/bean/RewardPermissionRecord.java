/*
 * Models a response envelope of code, message and one ObjectBean payload carrying reward amounts,
 * reward types, a rewardLow and rewardUp pair and an int flag. The outer fields are public and
 * also have getters and setters, so both paths read and write the same values. The nested fields
 * are private.
 */
package com.brarevex.ee.modle.bean;

public class RewardPermissionRecord {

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
         * amountSG and amount are separate values, and both are held as text, so callers must
         * parse them.
         */
        private String amountSG;
        private String amount;
        private String rewardType;
        /**
         * rewardLow and rewardUp are ints, with no check that the low value is not above the up
         * value.
         */
        private int rewardLow;
        private int rewardUp;
        private String hdRewardType;
        /**
         * flag is a raw int, and nothing here gives its values meaning.
         */
        private int flag;

        public String getAmountSG() {
            return amountSG;
        }

        public void setAmountSG(String amountSG) {
            this.amountSG = amountSG;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRewardType() {
            return rewardType;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public int getRewardLow() {
            return rewardLow;
        }

        public void setRewardLow(int rewardLow) {
            this.rewardLow = rewardLow;
        }

        public int getRewardUp() {
            return rewardUp;
        }

        public void setRewardUp(int rewardUp) {
            this.rewardUp = rewardUp;
        }

        public String getHdRewardType() {
            return hdRewardType;
        }

        public void setHdRewardType(String hdRewardType) {
            this.hdRewardType = hdRewardType;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
