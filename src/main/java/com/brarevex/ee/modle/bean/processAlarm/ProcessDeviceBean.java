/*
 * Holds one paged response of device records. The outer object carries a numeric code, a message
 * and an ObjectBean; the ObjectBean carries paging counters plus a list of ListBean entries; each
 * ListBean holds the attributes of one device as plain strings and ints. Every accessor only reads
 * or writes its own field, and nothing is computed, validated or kept in step. The paging numbers
 * and the list therefore agree only as far as whoever fills them makes them agree. Reading goes
 * from the outer object through getObject to getList, and each hop needs a null check because none
 * of these references is set by default.
 */
package com.brarevex.ee.modle.bean.processAlarm;

import java.util.List;

/**
 * The three fields are public and also have getters and setters, so code can go around the
 * accessors; both paths read and write the same storage, and neither adds any check.
 */
public class ProcessDeviceBean{

    /**
     * Null until assigned, so callers must check it before reaching into the paging data.
     */
    public ObjectBean object;
    /**
     * Stays 0 if never assigned, so this class alone cannot tell a zero code apart from one that
     * was never set.
     */
    public int code;
    public String message;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * alter this response.
     */
    public ObjectBean getObject() {
        return object;
    }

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
     * Paging block. Every counter is an independent int or boolean stored exactly as given, and no
     * relation is enforced between values such as pageNum, pages, prePage, nextPage and
     * hasNextPage.
     */
    public static class ObjectBean {

        private int endRow;
        private int pageNum;
        private int pageSize;
        /**
         * Kept apart from total and from the length of list; nothing here derives one from
         * another, so size can differ from list.size() if the values supplied disagree.
         */
        private int size;
        private int startRow;
        private int pages;
        private int prePage;
        private int nextPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int total;
        /**
         * Holds only the device rows of this page. It is null until setList runs, and getList
         * hands back this same reference, so callers need a null check before iterating.
         */
        private List<ListBean> list;
        private int navigatePages;
        /**
         * Holds boxed Integer values, so unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * The doubled prefix follows from the field being named isFirstPage. JavaBeans
         * introspection strips one "is" and reports a property named isFirstPage, which pairs with
         * setIsFirstPage below. Renaming this getter to isFirstPage() would instead expose a
         * property called firstPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        /**
         * Same doubled prefix as isIsFirstPage, for the field named isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        /**
         * Returns the stored list reference, so adding to or removing from it changes this page
         * object directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One device row. Flags and counters are ints that read as 0 when never set, while codes,
         * descriptions and timestamps are strings kept verbatim; no setter parses, trims or checks
         * its argument.
         */
        public static class ListBean {

            private int id;
            private int hazardProcess;
            private String deviceCode;
            private String deviceName;
            private String produceAbility;
            /**
             * useTime, createDate and updateDate are plain strings. Any comparison or sort by time
             * needs parsing by the caller, because string order matches time order only when every
             * value uses the same fixed-width format.
             */
            private String useTime;
            private String deviceLocation;
            private String localPos;
            private String deviceFunction;
            private String hazardChemicals;
            private String craftsName;
            private String surrounding;
            private String deviceType;
            private String autoControlMode;
            private String bypassSwitchTotalTa;
            /**
             * keyDevice, deviceStatus and deleted are ints whose coded values are not defined in
             * this class, and 0 is also what they hold when never set.
             */
            private int keyDevice;
            private String mainSwitchStatusTargetCode;
            private String measureControlSystem;
            private String safeSystem;
            private String safetyInstrumentInterlocks;
            private String equipCode;
            private String equipStatus;
            private int deviceStatus;
            private String hazardCode;
            /**
             * warnCount and pointCount are stored as given; nothing here ties them to any list of
             * alarms or points.
             */
            private int warnCount;
            private String createDate;
            private String updateDate;
            private String conUserNames;
            private int deleted;
            private int pointCount;
            private String cas;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getHazardProcess() {
                return hazardProcess;
            }

            public void setHazardProcess(int hazardProcess) {
                this.hazardProcess = hazardProcess;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getProduceAbility() {
                return produceAbility;
            }

            public void setProduceAbility(String produceAbility) {
                this.produceAbility = produceAbility;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getDeviceLocation() {
                return deviceLocation;
            }

            public void setDeviceLocation(String deviceLocation) {
                this.deviceLocation = deviceLocation;
            }

            public String getLocalPos() {
                return localPos;
            }

            public void setLocalPos(String localPos) {
                this.localPos = localPos;
            }

            public String getDeviceFunction() {
                return deviceFunction;
            }

            public void setDeviceFunction(String deviceFunction) {
                this.deviceFunction = deviceFunction;
            }

            public String getHazardChemicals() {
                return hazardChemicals;
            }

            public void setHazardChemicals(String hazardChemicals) {
                this.hazardChemicals = hazardChemicals;
            }

            public String getCraftsName() {
                return craftsName;
            }

            public void setCraftsName(String craftsName) {
                this.craftsName = craftsName;
            }

            public String getSurrounding() {
                return surrounding;
            }

            public void setSurrounding(String surrounding) {
                this.surrounding = surrounding;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getAutoControlMode() {
                return autoControlMode;
            }

            public void setAutoControlMode(String autoControlMode) {
                this.autoControlMode = autoControlMode;
            }

            public String getBypassSwitchTotalTa() {
                return bypassSwitchTotalTa;
            }

            public void setBypassSwitchTotalTa(String bypassSwitchTotalTa) {
                this.bypassSwitchTotalTa = bypassSwitchTotalTa;
            }

            public int getKeyDevice() {
                return keyDevice;
            }

            public void setKeyDevice(int keyDevice) {
                this.keyDevice = keyDevice;
            }

            public String getMeasureControlSystem() {
                return measureControlSystem;
            }

            public void setMeasureControlSystem(String measureControlSystem) {
                this.measureControlSystem = measureControlSystem;
            }

            public String getSafeSystem() {
                return safeSystem;
            }

            public void setSafeSystem(String safeSystem) {
                this.safeSystem = safeSystem;
            }


            public String getEquipCode() {
                return equipCode;
            }

            public void setEquipCode(String equipCode) {
                this.equipCode = equipCode;
            }

            public String getEquipStatus() {
                return equipStatus;
            }

            public void setEquipStatus(String equipStatus) {
                this.equipStatus = equipStatus;
            }

            public int getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(int deviceStatus) {
                this.deviceStatus = deviceStatus;
            }

            public String getHazardCode() {
                return hazardCode;
            }

            public void setHazardCode(String hazardCode) {
                this.hazardCode = hazardCode;
            }

            public int getWarnCount() {
                return warnCount;
            }

            public void setWarnCount(int warnCount) {
                this.warnCount = warnCount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getConUserNames() {
                return conUserNames;
            }

            public void setConUserNames(String conUserNames) {
                this.conUserNames = conUserNames;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            /**
             * These accessors sit after the others even though their fields are declared earlier;
             * where they appear has no effect on behaviour.
             */
            public String getMainSwitchStatusTargetCode() {
                return mainSwitchStatusTargetCode;
            }

            public void setMainSwitchStatusTargetCode(String mainSwitchStatusTargetCode) {
                this.mainSwitchStatusTargetCode = mainSwitchStatusTargetCode;
            }

            public String getSafetyInstrumentInterlocks() {
                return safetyInstrumentInterlocks;
            }

            public void setSafetyInstrumentInterlocks(String safetyInstrumentInterlocks) {
                this.safetyInstrumentInterlocks = safetyInstrumentInterlocks;
            }

            public int getPointCount() {
                return pointCount;
            }

            public void setPointCount(int pointCount) {
                this.pointCount = pointCount;
            }

            /**
             * Returns the string exactly as set; no format check is made on it.
             */
            public String getCas() {
                return cas;
            }

            public void setCas(String cas) {
                this.cas = cas;
            }
        }
    }
}
