/*
 * Holds a response whose list of ObjectBean entries each carry one reading as String fields: area,
 * location, device and meter identifiers, the ia/ib/ic and ua/ub/uc values, four temperature slots
 * and warning data. The top level exposes code, message and object only as public fields, with no
 * accessors. ObjectBean keeps every field private behind a getter and a setter that only return or
 * assign.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 电气测温
 */
public class ElectricaRecord {

    /**
     object	[]
     area	区域
     createTime	时间
     deviceId	设备编号
     elecLimit	超限
     enterId	企业id
     ia	Ia
     ib	Ib
     ic	Ic
     id	id
     location	位置
     meterAddr	相口
     status	状态
     temp1	温度1
     temp2	温度2
     temp3	温度3
     temp4	温度4
     ua	Ua
     ub	Ub
     uc	Uc
     warnStartTime	开始警告
     warning	预警
     code	0
     message	success
     */
    public int code;
    public String message;
    /**
     * Null until assigned, so an empty list and a missing list are different states that callers
     * must handle separately.
     */
    public List<ObjectBean> object;

    /**
     * Every field is a String, including id, enterId, temp1 to temp4 and ia to uc, so sorting or
     * comparing them numerically needs parsing first. Parsing fails on null or non-numeric text,
     * so readers must guard against both.
     */
    public static class ObjectBean {

        private String area;
        private String createTime;
        private String deviceId;
        /**
         * elecLimit and warning are Strings set independently of the readings, so nothing
         * recomputes them when ia through uc or temp1 through temp4 change.
         */
        private String elecLimit;
        private String enterId;
        private String ia;
        private String ib;
        private String ic;
        /**
         * id and enterId are Strings here, unlike the int ids in the other beans, so values taken
         * from those classes must be converted before comparison.
         */
        private String id;
        private String location;
        private String meterAddr;
        private String status;
        private String temp1;
        private String temp2;
        private String temp3;
        private String temp4;
        private String ua;
        private String ub;
        private String uc;
        /**
         * A String with no format check, and nothing ties it to createTime or orders the two.
         */
        private String warnStartTime;
        private String warning;

        public String getArea() {
            return area;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getElecLimit() {
            return elecLimit;
        }

        public String getEnterId() {
            return enterId;
        }

        public String getIa() {
            return ia;
        }

        public String getIb() {
            return ib;
        }

        public String getIc() {
            return ic;
        }

        public String getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public String getMeterAddr() {
            return meterAddr;
        }

        public String getStatus() {
            return status;
        }

        public String getTemp1() {
            return temp1;
        }

        public String getTemp2() {
            return temp2;
        }

        public String getTemp3() {
            return temp3;
        }

        public String getTemp4() {
            return temp4;
        }

        public String getUa() {
            return ua;
        }

        public String getUb() {
            return ub;
        }

        public String getUc() {
            return uc;
        }

        public String getWarnStartTime() {
            return warnStartTime;
        }

        public String getWarning() {
            return warning;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setElecLimit(String elecLimit) {
            this.elecLimit = elecLimit;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public void setIa(String ia) {
            this.ia = ia;
        }

        public void setIb(String ib) {
            this.ib = ib;
        }

        public void setIc(String ic) {
            this.ic = ic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMeterAddr(String meterAddr) {
            this.meterAddr = meterAddr;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemp1(String temp1) {
            this.temp1 = temp1;
        }

        public void setTemp2(String temp2) {
            this.temp2 = temp2;
        }

        public void setTemp3(String temp3) {
            this.temp3 = temp3;
        }

        public void setTemp4(String temp4) {
            this.temp4 = temp4;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        public void setUb(String ub) {
            this.ub = ub;
        }

        public void setUc(String uc) {
            this.uc = uc;
        }

        public void setWarnStartTime(String warnStartTime) {
            this.warnStartTime = warnStartTime;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }
}
