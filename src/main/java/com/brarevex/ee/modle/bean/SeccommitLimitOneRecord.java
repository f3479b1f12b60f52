/*
 * Holds a server reply whose object is a single commitment record. The record holds a name and id,
 * plant run and stop counts, status flags, a risk level, and per-category operation counts. The
 * envelope and the record both keep their fields private and expose them only through getter and
 * setter pairs. ObjectBean is Serializable, so the whole record, strings included, can pass
 * through standard Java serialisation. Nothing here validates, sums or cross-checks any value, and
 * every field holds whatever it was last given.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;

public class SeccommitLimitOneRecord {

    /**
     * object : {"id":0,"promisorId":0,"promisorName":"string","isInparkingstate":0,"includingHazardProcess":"string","hasMajorhiddendanger":0,"riskLevel":"string","runNumber":0,"stopNumber":0,"isIntrialproductionstage":0,"isPilottest":0,"isWeatherwarning":0,"isInspecialtimeperiod":0,"enterpriseId":0,"confinedSpaceOperation":0,"heightOperation":0,"soilMovingOperation":0,"interruptRoadOperation":0,"overHaulOperation":0,"firstLevelFireOperation":0,"specialLevelFireOperation":0,"secondLevelFireOperation":0,"temporaryElectricityOperation":0,"commitmentDate":"string","createdDate":"string","hoistingOperation":0,"productionEquiments":0,"blindPlatePluggingOperation":0,"includingContractorOperation":0}
     * code : 0
     * message : string
     */

    private ObjectBean object;
    /**
     * code and message sit beside object in the envelope. Nothing here ties a particular code to
     * object being present or null.
     */
    private int code;
    private String message;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * Stores the reference as given. The record is not copied, so a later change to it through its
     * setters shows up here too.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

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

    /**
     * Flag fields such as isInparkingstate and isWeatherwarning are plain ints, not booleans.
     * Nothing in this class limits them to 0 or 1, so readers should compare them against explicit
     * values.
     */
    public static class ObjectBean implements Serializable{
        /**
         * id : 0
         * promisorId : 0
         * promisorName : string
         * isInparkingstate : 0
         * includingHazardProcess : string
         * hasMajorhiddendanger : 0
         * riskLevel : string
         * runNumber : 0
         * stopNumber : 0
         * isIntrialproductionstage : 0
         * isPilottest : 0
         * isWeatherwarning : 0
         * isInspecialtimeperiod : 0
         * enterpriseId : 0
         * confinedSpaceOperation : 0
         * heightOperation : 0
         * soilMovingOperation : 0
         * interruptRoadOperation : 0
         * overHaulOperation : 0
         * firstLevelFireOperation : 0
         * specialLevelFireOperation : 0
         * secondLevelFireOperation : 0
         * temporaryElectricityOperation : 0
         * commitmentDate : string
         * createdDate : string
         * hoistingOperation : 0
         * productionEquiments : 0
         * blindPlatePluggingOperation : 0
         * includingContractorOperation : 0
         */
        public static final long serializableId = -1;
        /**
         * serialVersionUID is pinned through serializableId at -1. Fields can then be added
         * without changing the stream identity, but changing either constant makes records
         * serialised earlier fail to load with InvalidClassException.
         */
        private static final long serialVersionUID = serializableId;
        private int id;
        private int promisorId;
        private String promisorName;
        private int isInparkingstate;
        private String includingHazardProcess;
        private int hasMajorhiddendanger;
        private String riskLevel;
        /**
         * runNumber and stopNumber are independent counts. The class does not check them against
         * each other or against any total.
         */
        private int runNumber;
        private int stopNumber;
        private int isIntrialproductionstage;
        private int isPilottest;
        private int isWeatherwarning;
        private int isInspecialtimeperiod;
        private int enterpriseId;
        private int confinedSpaceOperation;
        private int heightOperation;
        private int soilMovingOperation;
        private int interruptRoadOperation;
        private int overHaulOperation;
        private int firstLevelFireOperation;
        private int specialLevelFireOperation;
        private int secondLevelFireOperation;
        private int temporaryElectricityOperation;
        /**
         * commitmentDate and createdDate are kept as the raw strings from the reply, and no
         * parsing or format check happens here.
         */
        private String commitmentDate;
        private String createdDate;
        private int hoistingOperation;
        private int productionEquiments;
        private int blindPlatePluggingOperation;
        /**
         * This count is stored on its own and is not derived from the per-category counts above.
         * Callers set it like any other field.
         */
        private int includingContractorOperation;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPromisorId() {
            return promisorId;
        }

        public void setPromisorId(int promisorId) {
            this.promisorId = promisorId;
        }

        public String getPromisorName() {
            return promisorName;
        }

        public void setPromisorName(String promisorName) {
            this.promisorName = promisorName;
        }

        public int getIsInparkingstate() {
            return isInparkingstate;
        }

        public void setIsInparkingstate(int isInparkingstate) {
            this.isInparkingstate = isInparkingstate;
        }

        public String getIncludingHazardProcess() {
            return includingHazardProcess;
        }

        public void setIncludingHazardProcess(String includingHazardProcess) {
            this.includingHazardProcess = includingHazardProcess;
        }

        public int getHasMajorhiddendanger() {
            return hasMajorhiddendanger;
        }

        /**
         * Setters store their argument unchecked, so negatives or values other than 0 and 1 are
         * kept as given.
         */
        public void setHasMajorhiddendanger(int hasMajorhiddendanger) {
            this.hasMajorhiddendanger = hasMajorhiddendanger;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        /**
         * riskLevel is free text. No set of allowed levels is enforced.
         */
        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public int getRunNumber() {
            return runNumber;
        }

        public void setRunNumber(int runNumber) {
            this.runNumber = runNumber;
        }

        public int getStopNumber() {
            return stopNumber;
        }

        /**
         * Setting stopNumber does not change runNumber; each count is written separately.
         */
        public void setStopNumber(int stopNumber) {
            this.stopNumber = stopNumber;
        }

        public int getIsIntrialproductionstage() {
            return isIntrialproductionstage;
        }

        public void setIsIntrialproductionstage(int isIntrialproductionstage) {
            this.isIntrialproductionstage = isIntrialproductionstage;
        }

        public int getIsPilottest() {
            return isPilottest;
        }

        public void setIsPilottest(int isPilottest) {
            this.isPilottest = isPilottest;
        }

        public int getIsWeatherwarning() {
            return isWeatherwarning;
        }

        public void setIsWeatherwarning(int isWeatherwarning) {
            this.isWeatherwarning = isWeatherwarning;
        }

        public int getIsInspecialtimeperiod() {
            return isInspecialtimeperiod;
        }

        public void setIsInspecialtimeperiod(int isInspecialtimeperiod) {
            this.isInspecialtimeperiod = isInspecialtimeperiod;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        /**
         * The operation counts from here down each have their own getter and setter. Their order
         * follows the record's field order, which is not grouped by category.
         */
        public int getConfinedSpaceOperation() {
            return confinedSpaceOperation;
        }

        public void setConfinedSpaceOperation(int confinedSpaceOperation) {
            this.confinedSpaceOperation = confinedSpaceOperation;
        }

        public int getHeightOperation() {
            return heightOperation;
        }

        public void setHeightOperation(int heightOperation) {
            this.heightOperation = heightOperation;
        }

        public int getSoilMovingOperation() {
            return soilMovingOperation;
        }

        public void setSoilMovingOperation(int soilMovingOperation) {
            this.soilMovingOperation = soilMovingOperation;
        }

        public int getInterruptRoadOperation() {
            return interruptRoadOperation;
        }

        public void setInterruptRoadOperation(int interruptRoadOperation) {
            this.interruptRoadOperation = interruptRoadOperation;
        }

        public int getOverHaulOperation() {
            return overHaulOperation;
        }

        public void setOverHaulOperation(int overHaulOperation) {
            this.overHaulOperation = overHaulOperation;
        }

        public int getFirstLevelFireOperation() {
            return firstLevelFireOperation;
        }

        public void setFirstLevelFireOperation(int firstLevelFireOperation) {
            this.firstLevelFireOperation = firstLevelFireOperation;
        }

        /**
         * Special, first-level and second-level fire counts are kept as three separate fields. The
         * class never adds them into an overall fire total.
         */
        public int getSpecialLevelFireOperation() {
            return specialLevelFireOperation;
        }

        public void setSpecialLevelFireOperation(int specialLevelFireOperation) {
            this.specialLevelFireOperation = specialLevelFireOperation;
        }

        public int getSecondLevelFireOperation() {
            return secondLevelFireOperation;
        }

        public void setSecondLevelFireOperation(int secondLevelFireOperation) {
            this.secondLevelFireOperation = secondLevelFireOperation;
        }

        public int getTemporaryElectricityOperation() {
            return temporaryElectricityOperation;
        }

        public void setTemporaryElectricityOperation(int temporaryElectricityOperation) {
            this.temporaryElectricityOperation = temporaryElectricityOperation;
        }

        public String getCommitmentDate() {
            return commitmentDate;
        }

        /**
         * Accepts any string, including null, because the date is never parsed.
         */
        public void setCommitmentDate(String commitmentDate) {
            this.commitmentDate = commitmentDate;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public int getHoistingOperation() {
            return hoistingOperation;
        }

        public void setHoistingOperation(int hoistingOperation) {
            this.hoistingOperation = hoistingOperation;
        }

        public int getProductionEquiments() {
            return productionEquiments;
        }

        public void setProductionEquiments(int productionEquiments) {
            this.productionEquiments = productionEquiments;
        }

        public int getBlindPlatePluggingOperation() {
            return blindPlatePluggingOperation;
        }

        public void setBlindPlatePluggingOperation(int blindPlatePluggingOperation) {
            this.blindPlatePluggingOperation = blindPlatePluggingOperation;
        }

        public int getIncludingContractorOperation() {
            return includingContractorOperation;
        }

        /**
         * Overwrites the stored contractor count. The per-category counts are left as they are,
         * and this one is not recomputed from them.
         */
        public void setIncludingContractorOperation(int includingContractorOperation) {
            this.includingContractorOperation = includingContractorOperation;
        }
    }
}
