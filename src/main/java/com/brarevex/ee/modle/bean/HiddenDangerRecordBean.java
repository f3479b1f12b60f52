/*
 * Holds a nested, mutable record graph with no behaviour of its own. An outer object pairs an int
 * code and a String message with one ObjectBean, which carries page counters plus a List of
 * ListBean records. Each ListBean carries scalar fields and five lists of smaller beans. Every
 * method in every class only reads or writes a single field, so nothing is computed, validated,
 * copied or kept consistent across fields. Fresh instances read 0, false or null, and no method is
 * synchronized, so instances shared across threads need outside coordination.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves code at 0 and
 * message and object at null. A caller building an instance by hand must set all three before
 * anything reads them.
 */
public class HiddenDangerRecordBean {

    /**
     * Public, so it can be assigned directly as well as through setCode; both routes write the
     * same storage and neither checks the value. Because an unset int reads 0, an instance whose
     * code was never assigned cannot be told apart from one explicitly given 0.
     */
    public int code;
    /**
     * Null until assigned; readers that print or compare it must handle null, since nothing here
     * substitutes an empty string.
     */
    public String message;
    /**
     * The single entry point to the page data, and null on a fresh instance. A chain such as
     * getObject().getList().get(0) can therefore fail with NullPointerException at the object
     * level or the list level, or with IndexOutOfBoundsException when the list is empty.
     */
    public ObjectBean object;

    /**
     * Because the three fields are public, these accessors add no control over access. They expose
     * the same values under the JavaBeans property names code, message and object for code that
     * works through getter and setter naming.
     */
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

    /**
     * Stores the given ObjectBean by reference rather than copying it, so later setter calls made
     * on that same ObjectBean by any holder are visible through getObject. Passing null clears the
     * link.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested, so it can be created as new HiddenDangerRecordBean.ObjectBean() without an
     * outer instance. Its sixteen int and boolean counters describe one page, but each is stored
     * independently. No setter recalculates another, so keeping them consistent with list and with
     * each other is up to whoever fills them.
     */
    public static class ObjectBean {

        /**
         * No relation is enforced between startRow and endRow. A startRow larger than endRow is
         * stored as given, and neither is checked against total or size.
         */
        private int endRow;
        /**
         * These four flags are plain booleans set independently of pageNum and pages. For example,
         * pageNum 1 with isFirstPage false, or pages 3 with isLastPage true, are both accepted and
         * returned unchanged.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * navigateFirstPage and navigateLastPage are separate from navigatepageNums, and nothing
         * requires them to equal the first and last elements of that list. navigatePages is not
         * tied to the list's size either.
         */
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * nextPage and prePage are stored rather than derived from pageNum. Setting pageNum to 4
         * leaves them at whatever they held before, which is 0 on a fresh instance.
         */
        private int nextPage;
        private int pageNum;
        /**
         * pageSize accepts 0 and negative values. Code that divides by it, such as computing total
         * / pageSize in int arithmetic, throws ArithmeticException when it is 0.
         */
        private int pageSize;
        /**
         * pages is not computed from total and pageSize. With total 45 and pageSize 10 a reader
         * would expect 5, yet the field stays 0 until setPages(5) is called.
         */
        private int pages;
        private int prePage;
        /**
         * size is a separate int from list.size(). setList does not update it, so the two can
         * disagree.
         */
        private int size;
        private int startRow;
        /**
         * total is an int, so it tops out at 2147483647; nothing here widens it or rejects
         * negative values.
         */
        private int total;
        /**
         * Holds boxed Integer values, so individual elements may be null. Unboxing such an element
         * into an int, as in int n = getNavigatepageNums().get(0), throws NullPointerException.
         */
        private List<Integer> navigatepageNums;
        /**
         * Null and empty are distinct states here. A fresh instance returns null, while an
         * instance given an empty list returns that empty list, so callers iterating it must check
         * for null first.
         */
        private List<ListBean> list;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Under JavaBeans naming, isHasNextPage with setHasNextPage forms the property
         * hasNextPage, matching the field name. Renaming either method changes the property name
         * that introspection-based code sees.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The doubled prefix is what makes the property name line up with the field. Stripping is
         * from isIsFirstPage gives isFirstPage, and setIsFirstPage yields the same name, so both
         * methods must be renamed together if at all.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes what every other holder of this ObjectBean sees.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        /**
         * The returned list is the bean's own. Clearing it empties the page for all readers, while
         * replacing it requires setList.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        /**
         * Accepts any boolean regardless of pageNum, and is the only way to change isFirstPage
         * since the field is private.
         */
        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Only pageNum changes. nextPage, prePage, startRow, endRow and the four flags keep their
         * previous values and must be set separately to describe the new page.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * No lower bound is applied, and changing the size does not rescale pages, startRow or
         * endRow, which keep whatever they held.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * appear here too.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * Replaces the record list wholesale. The previous list object is simply dropped from this
         * bean, and size is left unchanged.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in the page, with over a hundred scalar fields and five child lists. Equality
         * and hashing are inherited from Object, since neither equals nor hashCode is overridden.
         * Two ListBean instances with the same id are therefore different keys in a HashSet or
         * HashMap, and List.contains matches only the same object.
         */
        public static class ListBean {

            private String acceptPhoto;
            private String acceptSign;
            /**
             * Times throughout ListBean, such as acceptTime, auditTime and discoverTime, are
             * Strings with no parsing or format check. Sorting them by String comparison matches
             * chronological order only when every value uses one fixed-width format.
             */
            private String acceptTime;
            /**
             * User ids are ints that default to 0, so a reader sees 0 both when the id was never
             * set and when it was set to 0. The matching name field is stored separately and is
             * not looked up from the id.
             */
            private int acceptUserId;
            private String acceptUserName;
            /**
             * An int rather than a boolean, so any value is stored; nothing limits it to 0 and 1.
             */
            private int alreadyRead;
            /**
             * areaCode and areaName are independent Strings; changing one does not update the
             * other.
             */
            private String areaCode;
            private String areaName;
            private String auditDesc;
            private String auditTime;
            private int auditUserId;
            private String auditUserName;
            private String awardAdvice;
            private String bigCateName;
            private String cateNameStr;
            private String checkNo;
            private String checkType;
            /**
             * classify and classifyName form a number-and-text pair that is never reconciled here.
             * setClassify(2) leaves classifyName as it was, so a changed number can sit beside
             * stale text. The same holds for subClassify, rectifyType, rectifyOrgLevel and
             * delayApprResult with their name or Str fields.
             */
            private int classify;
            private String classifyName;
            private String copyFor;
            private String dangerDesc;
            /**
             * dangerLevel has no range check; any int, including negatives, is stored and
             * returned.
             */
            private int dangerLevel;
            private String dangerName;
            private String dangerNo;
            private String dangerPhoto;
            private String dangerPosition;
            private int dangerSourceApprState;
            private String dangerSourceName;
            private String dangerSourceNo;
            private String delayApprOpinion;
            /**
             * Unlike the int user ids elsewhere in this class, delayApprPeron is a String. It must
             * be compared with equals rather than ==, and converting it to a number is left to the
             * reader.
             */
            private String delayApprPeron;
            private String delayApprPeronName;
            private int delayApprResult;
            private String delayApprResultStr;
            /**
             * delayApprTime and delayApprTimeStr are two separate Strings, as are delayRectifyDate
             * and delayRectifyDateStr. Setting one of a pair leaves the other untouched, so they
             * can disagree.
             */
            private String delayApprTime;
            private String delayApprTimeStr;
            private String delayReason;
            private String delayRectifyDate;
            private String delayRectifyDateStr;
            /**
             * delayTimes is a plain stored count. Nothing here increments it when delay fields
             * change, and setDelayTimes overwrites rather than adds.
             */
            private int delayTimes;
            private int deptApproveState;
            private String destroyTime;
            private String discoverOrganName;
            private String discoverTime;
            private int discoverUserId;
            private String discoverUserName;
            private String discoverUserPhone;
            private String dutyArea;
            private String effects;
            private String enterNo;
            /**
             * enterpriseId and enterpriseName also appear in SendMsgsBean and MsgsBean, but each
             * copy is stored separately. Changing the record's enterpriseName does not update its
             * message entries.
             */
            private int enterpriseId;
            private String enterpriseName;
            private int escortUserId;
            private String escortUserName;
            private String govName;
            private int gridLevel;
            private String hdArea;
            private String hiddenCheckType;
            private String hiddenLevelSub;
            private String hiddenLgType;
            /**
             * id is only a stored number: no method here reads it, and 0 doubles as the value of a
             * record whose id was never set.
             */
            private int id;
            private int inspectContentId;
            /**
             * isDelete, isDispatch, isMonitorInspect, isReport and isUp are ints read through
             * get-prefixed getters. Their JavaBeans property names therefore keep the is prefix,
             * for example isDelete, unlike the boolean flags in ObjectBean.
             */
            private int isDelete;
            private int isDispatch;
            /**
             * isFalseAlarm is a String, unlike the neighbouring int fields, so it is null when
             * unset rather than 0 and must be compared with equals.
             */
            private String isFalseAlarm;
            private int isMonitorInspect;
            private int isReport;
            private int isUp;
            /**
             * latitude and longitude are Strings. Double.parseDouble throws NullPointerException
             * on an unset value and NumberFormatException on non-numeric text, so readers need to
             * guard both cases.
             */
            private String latitude;
            private String legalPerson;
            private String longitude;
            private String lossPrediction;
            private int majorInspectId;
            private String meddleTime;
            private int meddleUserId;
            private String meddleUserName;
            private String meddledDesc;
            private int mid;
            private int officerId;
            private String officerPhone;
            /**
             * oldRectifyTerm is not filled automatically. Calling setRectifyTerm does not move the
             * prior rectifyTerm into it, so both must be set explicitly to keep a before-and-after
             * pair.
             */
            private String oldRectifyTerm;
            private String openId;
            private int orgId;
            private String orgLevelName;
            private String pointNo;
            private int positionLevel;
            private String reType;
            private String reTypeShort;
            private int rectReaded;
            private String rectifyMeasure;
            /**
             * rectifyMoney is an int, so it holds only whole numbers from -2147483648 to
             * 2147483647. Any fractional amount must be rounded or scaled by the caller before
             * setRectifyMoney.
             */
            private int rectifyMoney;
            private int rectifyOrgLevel;
            private String rectifyOrgLevelName;
            private String rectifyOrganName;
            private String rectifyPhoto;
            private String rectifyRequire;
            private String rectifySign;
            /**
             * rectifyState and state are separate ints with no link between them. Updating one
             * leaves the other, and stateChangedReason, as they were.
             */
            private int rectifyState;
            private String rectifyTerm;
            private String rectifyTime;
            private int rectifyType;
            private String rectifyTypeName;
            private int rectifyUserId;
            private String rectifyUserName;
            private String rectifyUserPhone;
            private String regArea;
            private String regStreet;
            private String remark;
            private String repeatShow;
            /**
             * riskPointId, riskPointLevel and riskPointName are stored side by side but are not
             * resolved from one another.
             */
            private int riskPointId;
            private int riskPointLevel;
            private String riskPointName;
            private String riskType;
            private String safetyOfficer;
            private String source;
            private String sourceName;
            private int state;
            private String stateChangedReason;
            private int subClassify;
            private String subClassifyName;
            private int type;
            private int unitType;
            private int uploadDangerState;
            /**
             * uuid is stored as a plain String with no format check, so any text, or null, is
             * accepted.
             */
            private String uuid;
            private String zzjjName;
            /**
             * The five child lists start null and are set wholesale. log and hiddenLogs use
             * separate classes with identical fields, as do msgs and sendMsgs. Because the element
             * types differ, a LogBean cannot be added to hiddenLogs, and moving an entry between
             * the two lists means copying it field by field.
             */
            private List<DispatchHisBean> dispatchHis;
            private List<HiddenLogsBean> hiddenLogs;
            private List<LogBean> log;
            private List<MsgsBean> msgs;
            private List<SendMsgsBean> sendMsgs;

            /**
             * Each getter returns its field unchanged. String values are immutable, so handing out
             * the stored reference lets no caller alter this bean's text; only the List getters
             * further down expose state that can change in place.
             */
            public String getAcceptPhoto() {
                return acceptPhoto;
            }

            public String getAcceptSign() {
                return acceptSign;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public int getAcceptUserId() {
                return acceptUserId;
            }

            public String getAcceptUserName() {
                return acceptUserName;
            }

            public int getAlreadyRead() {
                return alreadyRead;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAuditDesc() {
                return auditDesc;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public int getAuditUserId() {
                return auditUserId;
            }

            public String getAuditUserName() {
                return auditUserName;
            }

            public String getAwardAdvice() {
                return awardAdvice;
            }

            public String getBigCateName() {
                return bigCateName;
            }

            public String getCateNameStr() {
                return cateNameStr;
            }

            public String getCheckNo() {
                return checkNo;
            }

            public String getCheckType() {
                return checkType;
            }

            public int getClassify() {
                return classify;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public String getCopyFor() {
                return copyFor;
            }

            public String getDangerDesc() {
                return dangerDesc;
            }

            public int getDangerLevel() {
                return dangerLevel;
            }

            public String getDangerName() {
                return dangerName;
            }

            public String getDangerNo() {
                return dangerNo;
            }

            public String getDangerPhoto() {
                return dangerPhoto;
            }

            public String getDangerPosition() {
                return dangerPosition;
            }

            public int getDangerSourceApprState() {
                return dangerSourceApprState;
            }

            public String getDangerSourceName() {
                return dangerSourceName;
            }

            public String getDangerSourceNo() {
                return dangerSourceNo;
            }

            public String getDelayApprOpinion() {
                return delayApprOpinion;
            }

            public String getDelayApprPeron() {
                return delayApprPeron;
            }

            public String getDelayApprPeronName() {
                return delayApprPeronName;
            }

            public int getDelayApprResult() {
                return delayApprResult;
            }

            public String getDelayApprResultStr() {
                return delayApprResultStr;
            }

            public String getDelayApprTime() {
                return delayApprTime;
            }

            public String getDelayApprTimeStr() {
                return delayApprTimeStr;
            }

            public String getDelayReason() {
                return delayReason;
            }

            public String getDelayRectifyDate() {
                return delayRectifyDate;
            }

            public String getDelayRectifyDateStr() {
                return delayRectifyDateStr;
            }

            public int getDelayTimes() {
                return delayTimes;
            }

            public int getDeptApproveState() {
                return deptApproveState;
            }

            public String getDestroyTime() {
                return destroyTime;
            }

            public String getDiscoverOrganName() {
                return discoverOrganName;
            }

            public String getDiscoverTime() {
                return discoverTime;
            }

            public int getDiscoverUserId() {
                return discoverUserId;
            }

            public String getDiscoverUserName() {
                return discoverUserName;
            }

            public String getDiscoverUserPhone() {
                return discoverUserPhone;
            }

            public String getDutyArea() {
                return dutyArea;
            }

            public String getEffects() {
                return effects;
            }

            public String getEnterNo() {
                return enterNo;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public int getEscortUserId() {
                return escortUserId;
            }

            public String getEscortUserName() {
                return escortUserName;
            }

            public String getGovName() {
                return govName;
            }

            public int getGridLevel() {
                return gridLevel;
            }

            public String getHdArea() {
                return hdArea;
            }

            public String getHiddenCheckType() {
                return hiddenCheckType;
            }

            public String getHiddenLevelSub() {
                return hiddenLevelSub;
            }

            public String getHiddenLgType() {
                return hiddenLgType;
            }

            public int getId() {
                return id;
            }

            public int getInspectContentId() {
                return inspectContentId;
            }

            /**
             * Returns the raw int. Treating it as a flag means choosing a rule such as != 0,
             * because values other than 0 and 1 are stored unchanged.
             */
            public int getIsDelete() {
                return isDelete;
            }

            public int getIsDispatch() {
                return isDispatch;
            }

            public String getIsFalseAlarm() {
                return isFalseAlarm;
            }

            public int getIsMonitorInspect() {
                return isMonitorInspect;
            }

            public int getIsReport() {
                return isReport;
            }

            public int getIsUp() {
                return isUp;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getLossPrediction() {
                return lossPrediction;
            }

            public int getMajorInspectId() {
                return majorInspectId;
            }

            public String getMeddleTime() {
                return meddleTime;
            }

            public int getMeddleUserId() {
                return meddleUserId;
            }

            public String getMeddleUserName() {
                return meddleUserName;
            }

            public String getMeddledDesc() {
                return meddledDesc;
            }

            public int getMid() {
                return mid;
            }

            public int getOfficerId() {
                return officerId;
            }

            public String getOfficerPhone() {
                return officerPhone;
            }

            public String getOldRectifyTerm() {
                return oldRectifyTerm;
            }

            public String getOpenId() {
                return openId;
            }

            public int getOrgId() {
                return orgId;
            }

            public String getOrgLevelName() {
                return orgLevelName;
            }

            public String getPointNo() {
                return pointNo;
            }

            public int getPositionLevel() {
                return positionLevel;
            }

            public String getReType() {
                return reType;
            }

            public String getReTypeShort() {
                return reTypeShort;
            }

            public int getRectReaded() {
                return rectReaded;
            }

            public String getRectifyMeasure() {
                return rectifyMeasure;
            }

            public int getRectifyMoney() {
                return rectifyMoney;
            }

            public int getRectifyOrgLevel() {
                return rectifyOrgLevel;
            }

            public String getRectifyOrgLevelName() {
                return rectifyOrgLevelName;
            }

            public String getRectifyOrganName() {
                return rectifyOrganName;
            }

            public String getRectifyPhoto() {
                return rectifyPhoto;
            }

            public String getRectifyRequire() {
                return rectifyRequire;
            }

            public String getRectifySign() {
                return rectifySign;
            }

            public int getRectifyState() {
                return rectifyState;
            }

            public String getRectifyTerm() {
                return rectifyTerm;
            }

            public String getRectifyTime() {
                return rectifyTime;
            }

            public int getRectifyType() {
                return rectifyType;
            }

            public String getRectifyTypeName() {
                return rectifyTypeName;
            }

            public int getRectifyUserId() {
                return rectifyUserId;
            }

            public String getRectifyUserName() {
                return rectifyUserName;
            }

            public String getRectifyUserPhone() {
                return rectifyUserPhone;
            }

            public String getRegArea() {
                return regArea;
            }

            public String getRegStreet() {
                return regStreet;
            }

            public String getRemark() {
                return remark;
            }

            public String getRepeatShow() {
                return repeatShow;
            }

            public int getRiskPointId() {
                return riskPointId;
            }

            public int getRiskPointLevel() {
                return riskPointLevel;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public String getRiskType() {
                return riskType;
            }

            public String getSafetyOfficer() {
                return safetyOfficer;
            }

            public String getSource() {
                return source;
            }

            public String getSourceName() {
                return sourceName;
            }

            public int getState() {
                return state;
            }

            public String getStateChangedReason() {
                return stateChangedReason;
            }

            public int getSubClassify() {
                return subClassify;
            }

            public String getSubClassifyName() {
                return subClassifyName;
            }

            public int getType() {
                return type;
            }

            public int getUnitType() {
                return unitType;
            }

            public int getUploadDangerState() {
                return uploadDangerState;
            }

            public String getUuid() {
                return uuid;
            }

            public String getZzjjName() {
                return zzjjName;
            }

            /**
             * The List getters return the bean's own lists, so callers can add or remove child
             * entries in place without a setter. A caller that must not affect the record should
             * copy the list first.
             */
            public List<DispatchHisBean> getDispatchHis() {
                return dispatchHis;
            }

            public List<HiddenLogsBean> getHiddenLogs() {
                return hiddenLogs;
            }

            public List<LogBean> getLog() {
                return log;
            }

            public List<MsgsBean> getMsgs() {
                return msgs;
            }

            public List<SendMsgsBean> getSendMsgs() {
                return sendMsgs;
            }

            /**
             * Setters store their argument without checks: Strings may be null or empty and ints
             * may take any value. Any validation has to happen before these are called.
             */
            public void setAcceptPhoto(String acceptPhoto) {
                this.acceptPhoto = acceptPhoto;
            }

            public void setAcceptSign(String acceptSign) {
                this.acceptSign = acceptSign;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public void setAcceptUserId(int acceptUserId) {
                this.acceptUserId = acceptUserId;
            }

            public void setAcceptUserName(String acceptUserName) {
                this.acceptUserName = acceptUserName;
            }

            public void setAlreadyRead(int alreadyRead) {
                this.alreadyRead = alreadyRead;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setAuditDesc(String auditDesc) {
                this.auditDesc = auditDesc;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public void setAuditUserId(int auditUserId) {
                this.auditUserId = auditUserId;
            }

            public void setAuditUserName(String auditUserName) {
                this.auditUserName = auditUserName;
            }

            public void setAwardAdvice(String awardAdvice) {
                this.awardAdvice = awardAdvice;
            }

            public void setBigCateName(String bigCateName) {
                this.bigCateName = bigCateName;
            }

            public void setCateNameStr(String cateNameStr) {
                this.cateNameStr = cateNameStr;
            }

            public void setCheckNo(String checkNo) {
                this.checkNo = checkNo;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public void setCopyFor(String copyFor) {
                this.copyFor = copyFor;
            }

            public void setDangerDesc(String dangerDesc) {
                this.dangerDesc = dangerDesc;
            }

            public void setDangerLevel(int dangerLevel) {
                this.dangerLevel = dangerLevel;
            }

            public void setDangerName(String dangerName) {
                this.dangerName = dangerName;
            }

            public void setDangerNo(String dangerNo) {
                this.dangerNo = dangerNo;
            }

            public void setDangerPhoto(String dangerPhoto) {
                this.dangerPhoto = dangerPhoto;
            }

            public void setDangerPosition(String dangerPosition) {
                this.dangerPosition = dangerPosition;
            }

            public void setDangerSourceApprState(int dangerSourceApprState) {
                this.dangerSourceApprState = dangerSourceApprState;
            }

            public void setDangerSourceName(String dangerSourceName) {
                this.dangerSourceName = dangerSourceName;
            }

            public void setDangerSourceNo(String dangerSourceNo) {
                this.dangerSourceNo = dangerSourceNo;
            }

            public void setDelayApprOpinion(String delayApprOpinion) {
                this.delayApprOpinion = delayApprOpinion;
            }

            public void setDelayApprPeron(String delayApprPeron) {
                this.delayApprPeron = delayApprPeron;
            }

            public void setDelayApprPeronName(String delayApprPeronName) {
                this.delayApprPeronName = delayApprPeronName;
            }

            public void setDelayApprResult(int delayApprResult) {
                this.delayApprResult = delayApprResult;
            }

            public void setDelayApprResultStr(String delayApprResultStr) {
                this.delayApprResultStr = delayApprResultStr;
            }

            public void setDelayApprTime(String delayApprTime) {
                this.delayApprTime = delayApprTime;
            }

            public void setDelayApprTimeStr(String delayApprTimeStr) {
                this.delayApprTimeStr = delayApprTimeStr;
            }

            public void setDelayReason(String delayReason) {
                this.delayReason = delayReason;
            }

            public void setDelayRectifyDate(String delayRectifyDate) {
                this.delayRectifyDate = delayRectifyDate;
            }

            public void setDelayRectifyDateStr(String delayRectifyDateStr) {
                this.delayRectifyDateStr = delayRectifyDateStr;
            }

            public void setDelayTimes(int delayTimes) {
                this.delayTimes = delayTimes;
            }

            public void setDeptApproveState(int deptApproveState) {
                this.deptApproveState = deptApproveState;
            }

            public void setDestroyTime(String destroyTime) {
                this.destroyTime = destroyTime;
            }

            public void setDiscoverOrganName(String discoverOrganName) {
                this.discoverOrganName = discoverOrganName;
            }

            public void setDiscoverTime(String discoverTime) {
                this.discoverTime = discoverTime;
            }

            public void setDiscoverUserId(int discoverUserId) {
                this.discoverUserId = discoverUserId;
            }

            public void setDiscoverUserName(String discoverUserName) {
                this.discoverUserName = discoverUserName;
            }

            public void setDiscoverUserPhone(String discoverUserPhone) {
                this.discoverUserPhone = discoverUserPhone;
            }

            public void setDutyArea(String dutyArea) {
                this.dutyArea = dutyArea;
            }

            public void setEffects(String effects) {
                this.effects = effects;
            }

            public void setEnterNo(String enterNo) {
                this.enterNo = enterNo;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setEscortUserId(int escortUserId) {
                this.escortUserId = escortUserId;
            }

            public void setEscortUserName(String escortUserName) {
                this.escortUserName = escortUserName;
            }

            public void setGovName(String govName) {
                this.govName = govName;
            }

            public void setGridLevel(int gridLevel) {
                this.gridLevel = gridLevel;
            }

            public void setHdArea(String hdArea) {
                this.hdArea = hdArea;
            }

            public void setHiddenCheckType(String hiddenCheckType) {
                this.hiddenCheckType = hiddenCheckType;
            }

            public void setHiddenLevelSub(String hiddenLevelSub) {
                this.hiddenLevelSub = hiddenLevelSub;
            }

            public void setHiddenLgType(String hiddenLgType) {
                this.hiddenLgType = hiddenLgType;
            }

            /**
             * Because hashCode is the identity hash inherited from Object, setId can run even
             * while the bean sits in a HashSet or as a HashMap key without breaking lookup.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setInspectContentId(int inspectContentId) {
                this.inspectContentId = inspectContentId;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsDispatch(int isDispatch) {
                this.isDispatch = isDispatch;
            }

            public void setIsFalseAlarm(String isFalseAlarm) {
                this.isFalseAlarm = isFalseAlarm;
            }

            public void setIsMonitorInspect(int isMonitorInspect) {
                this.isMonitorInspect = isMonitorInspect;
            }

            public void setIsReport(int isReport) {
                this.isReport = isReport;
            }

            public void setIsUp(int isUp) {
                this.isUp = isUp;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLegalPerson(String legalPerson) {
                this.legalPerson = legalPerson;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setLossPrediction(String lossPrediction) {
                this.lossPrediction = lossPrediction;
            }

            public void setMajorInspectId(int majorInspectId) {
                this.majorInspectId = majorInspectId;
            }

            public void setMeddleTime(String meddleTime) {
                this.meddleTime = meddleTime;
            }

            public void setMeddleUserId(int meddleUserId) {
                this.meddleUserId = meddleUserId;
            }

            public void setMeddleUserName(String meddleUserName) {
                this.meddleUserName = meddleUserName;
            }

            public void setMeddledDesc(String meddledDesc) {
                this.meddledDesc = meddledDesc;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setOfficerId(int officerId) {
                this.officerId = officerId;
            }

            public void setOfficerPhone(String officerPhone) {
                this.officerPhone = officerPhone;
            }

            public void setOldRectifyTerm(String oldRectifyTerm) {
                this.oldRectifyTerm = oldRectifyTerm;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public void setOrgLevelName(String orgLevelName) {
                this.orgLevelName = orgLevelName;
            }

            public void setPointNo(String pointNo) {
                this.pointNo = pointNo;
            }

            public void setPositionLevel(int positionLevel) {
                this.positionLevel = positionLevel;
            }

            public void setReType(String reType) {
                this.reType = reType;
            }

            public void setReTypeShort(String reTypeShort) {
                this.reTypeShort = reTypeShort;
            }

            public void setRectReaded(int rectReaded) {
                this.rectReaded = rectReaded;
            }

            public void setRectifyMeasure(String rectifyMeasure) {
                this.rectifyMeasure = rectifyMeasure;
            }

            /**
             * Stores the value as given, with no rounding or sign check.
             */
            public void setRectifyMoney(int rectifyMoney) {
                this.rectifyMoney = rectifyMoney;
            }

            public void setRectifyOrgLevel(int rectifyOrgLevel) {
                this.rectifyOrgLevel = rectifyOrgLevel;
            }

            public void setRectifyOrgLevelName(String rectifyOrgLevelName) {
                this.rectifyOrgLevelName = rectifyOrgLevelName;
            }

            public void setRectifyOrganName(String rectifyOrganName) {
                this.rectifyOrganName = rectifyOrganName;
            }

            public void setRectifyPhoto(String rectifyPhoto) {
                this.rectifyPhoto = rectifyPhoto;
            }

            public void setRectifyRequire(String rectifyRequire) {
                this.rectifyRequire = rectifyRequire;
            }

            public void setRectifySign(String rectifySign) {
                this.rectifySign = rectifySign;
            }

            public void setRectifyState(int rectifyState) {
                this.rectifyState = rectifyState;
            }

            public void setRectifyTerm(String rectifyTerm) {
                this.rectifyTerm = rectifyTerm;
            }

            public void setRectifyTime(String rectifyTime) {
                this.rectifyTime = rectifyTime;
            }

            public void setRectifyType(int rectifyType) {
                this.rectifyType = rectifyType;
            }

            public void setRectifyTypeName(String rectifyTypeName) {
                this.rectifyTypeName = rectifyTypeName;
            }

            public void setRectifyUserId(int rectifyUserId) {
                this.rectifyUserId = rectifyUserId;
            }

            public void setRectifyUserName(String rectifyUserName) {
                this.rectifyUserName = rectifyUserName;
            }

            public void setRectifyUserPhone(String rectifyUserPhone) {
                this.rectifyUserPhone = rectifyUserPhone;
            }

            public void setRegArea(String regArea) {
                this.regArea = regArea;
            }

            public void setRegStreet(String regStreet) {
                this.regStreet = regStreet;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRepeatShow(String repeatShow) {
                this.repeatShow = repeatShow;
            }

            public void setRiskPointId(int riskPointId) {
                this.riskPointId = riskPointId;
            }

            public void setRiskPointLevel(int riskPointLevel) {
                this.riskPointLevel = riskPointLevel;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public void setRiskType(String riskType) {
                this.riskType = riskType;
            }

            public void setSafetyOfficer(String safetyOfficer) {
                this.safetyOfficer = safetyOfficer;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStateChangedReason(String stateChangedReason) {
                this.stateChangedReason = stateChangedReason;
            }

            public void setSubClassify(int subClassify) {
                this.subClassify = subClassify;
            }

            public void setSubClassifyName(String subClassifyName) {
                this.subClassifyName = subClassifyName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }

            public void setUploadDangerState(int uploadDangerState) {
                this.uploadDangerState = uploadDangerState;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setZzjjName(String zzjjName) {
                this.zzjjName = zzjjName;
            }

            /**
             * Child-list setters keep the caller's list object, so later additions the caller
             * makes to it show up in this record. Passing null puts the field back to its initial
             * state.
             */
            public void setDispatchHis(List<DispatchHisBean> dispatchHis) {
                this.dispatchHis = dispatchHis;
            }

            public void setHiddenLogs(List<HiddenLogsBean> hiddenLogs) {
                this.hiddenLogs = hiddenLogs;
            }

            public void setLog(List<LogBean> log) {
                this.log = log;
            }

            public void setMsgs(List<MsgsBean> msgs) {
                this.msgs = msgs;
            }

            public void setSendMsgs(List<SendMsgsBean> sendMsgs) {
                this.sendMsgs = sendMsgs;
            }

            /**
             * One history entry in a ListBean's log list. It stores hiddenId and id as plain ints
             * and holds no reference back to its parent, so nothing checks that hiddenId matches
             * the enclosing ListBean's id.
             */
            public static class LogBean {

                private String deptName;
                private int dtype;
                private String eventContent;
                /**
                 * eventDate is a String with no parsing, and nothing here sorts the log list by
                 * it.
                 */
                private String eventDate;
                private String eventType;
                private int hiddenId;
                private int id;
                private int logType;
                private int msgType;
                private int relatedUserId;
                private String relatedUserName;
                /**
                 * source here is an int, while ListBean.source is a String, so copying between
                 * them needs an explicit conversion.
                 */
                private int source;

                /**
                 * Accessors in this class pass values straight through. An unset entry reads 0 for
                 * its ints and null for deptName, eventContent, eventDate, eventType and
                 * relatedUserName.
                 */
                public String getDeptName() {
                    return deptName;
                }

                public int getDtype() {
                    return dtype;
                }

                public String getEventContent() {
                    return eventContent;
                }

                public String getEventDate() {
                    return eventDate;
                }

                public String getEventType() {
                    return eventType;
                }

                public int getHiddenId() {
                    return hiddenId;
                }

                public int getId() {
                    return id;
                }

                public int getLogType() {
                    return logType;
                }

                public int getMsgType() {
                    return msgType;
                }

                public int getRelatedUserId() {
                    return relatedUserId;
                }

                public String getRelatedUserName() {
                    return relatedUserName;
                }

                public int getSource() {
                    return source;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public void setDtype(int dtype) {
                    this.dtype = dtype;
                }

                public void setEventContent(String eventContent) {
                    this.eventContent = eventContent;
                }

                public void setEventDate(String eventDate) {
                    this.eventDate = eventDate;
                }

                public void setEventType(String eventType) {
                    this.eventType = eventType;
                }

                public void setHiddenId(int hiddenId) {
                    this.hiddenId = hiddenId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLogType(int logType) {
                    this.logType = logType;
                }

                public void setMsgType(int msgType) {
                    this.msgType = msgType;
                }

                public void setRelatedUserId(int relatedUserId) {
                    this.relatedUserId = relatedUserId;
                }

                public void setRelatedUserName(String relatedUserName) {
                    this.relatedUserName = relatedUserName;
                }

                public void setSource(int source) {
                    this.source = source;
                }
            }

            /**
             * Has exactly the same twelve fields and accessors as LogBean, but is a distinct type.
             * The two are not assignable to each other, so code handling both needs duplicate
             * logic or a field-by-field copy.
             */
            public static class HiddenLogsBean {

                private String deptName;
                private int dtype;
                private String eventContent;
                private String eventDate;
                private String eventType;
                /**
                 * hiddenId links an entry to a record by value only; an entry whose hiddenId
                 * differs from its parent's id is stored without complaint.
                 */
                private int hiddenId;
                private int id;
                private int logType;
                private int msgType;
                private int relatedUserId;
                private String relatedUserName;
                private int source;

                public String getDeptName() {
                    return deptName;
                }

                public int getDtype() {
                    return dtype;
                }

                public String getEventContent() {
                    return eventContent;
                }

                public String getEventDate() {
                    return eventDate;
                }

                public String getEventType() {
                    return eventType;
                }

                public int getHiddenId() {
                    return hiddenId;
                }

                public int getId() {
                    return id;
                }

                public int getLogType() {
                    return logType;
                }

                public int getMsgType() {
                    return msgType;
                }

                public int getRelatedUserId() {
                    return relatedUserId;
                }

                public String getRelatedUserName() {
                    return relatedUserName;
                }

                public int getSource() {
                    return source;
                }

                /**
                 * Setters accept any value; relatedUserId and relatedUserName are not checked
                 * against each other.
                 */
                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public void setDtype(int dtype) {
                    this.dtype = dtype;
                }

                public void setEventContent(String eventContent) {
                    this.eventContent = eventContent;
                }

                public void setEventDate(String eventDate) {
                    this.eventDate = eventDate;
                }

                public void setEventType(String eventType) {
                    this.eventType = eventType;
                }

                public void setHiddenId(int hiddenId) {
                    this.hiddenId = hiddenId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLogType(int logType) {
                    this.logType = logType;
                }

                public void setMsgType(int msgType) {
                    this.msgType = msgType;
                }

                public void setRelatedUserId(int relatedUserId) {
                    this.relatedUserId = relatedUserId;
                }

                public void setRelatedUserName(String relatedUserName) {
                    this.relatedUserName = relatedUserName;
                }

                public void setSource(int source) {
                    this.source = source;
                }
            }

            /**
             * A message entry listed under ListBean.sendMsgs. Its sixteen fields are all stored
             * independently, with no defaults beyond Java's 0 and null.
             */
            public static class SendMsgsBean {

                /**
                 * createTime and sendTime are separate Strings. Nothing requires sendTime to be
                 * set, or to be later than createTime.
                 */
                private String createTime;
                private int enterpriseId;
                private String enterpriseName;
                private int hiddenId;
                private int id;
                private int msgType;
                private String note;
                /**
                 * receiver, recipientDetail, recipientId and recipientMobile each hold their own
                 * value; setting recipientId does not fill the text or mobile fields.
                 */
                private String receiver;
                private String recipientDetail;
                private int recipientId;
                private String recipientMobile;
                /**
                 * sendState and warnType are ints with no range check, so any value set is
                 * returned unchanged.
                 */
                private int sendState;
                private String sendTime;
                private int sendUserId;
                private String sendUserName;
                private int warnType;

                public String getCreateTime() {
                    return createTime;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public String getEnterpriseName() {
                    return enterpriseName;
                }

                public int getHiddenId() {
                    return hiddenId;
                }

                public int getId() {
                    return id;
                }

                public int getMsgType() {
                    return msgType;
                }

                public String getNote() {
                    return note;
                }

                public String getReceiver() {
                    return receiver;
                }

                public String getRecipientDetail() {
                    return recipientDetail;
                }

                public int getRecipientId() {
                    return recipientId;
                }

                public String getRecipientMobile() {
                    return recipientMobile;
                }

                public int getSendState() {
                    return sendState;
                }

                public String getSendTime() {
                    return sendTime;
                }

                public int getSendUserId() {
                    return sendUserId;
                }

                public String getSendUserName() {
                    return sendUserName;
                }

                public int getWarnType() {
                    return warnType;
                }

                /**
                 * Setters overwrite without checks; calling setSendState twice keeps only the
                 * second value.
                 */
                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public void setEnterpriseName(String enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }

                public void setHiddenId(int hiddenId) {
                    this.hiddenId = hiddenId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMsgType(int msgType) {
                    this.msgType = msgType;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setReceiver(String receiver) {
                    this.receiver = receiver;
                }

                public void setRecipientDetail(String recipientDetail) {
                    this.recipientDetail = recipientDetail;
                }

                public void setRecipientId(int recipientId) {
                    this.recipientId = recipientId;
                }

                public void setRecipientMobile(String recipientMobile) {
                    this.recipientMobile = recipientMobile;
                }

                public void setSendState(int sendState) {
                    this.sendState = sendState;
                }

                public void setSendTime(String sendTime) {
                    this.sendTime = sendTime;
                }

                public void setSendUserId(int sendUserId) {
                    this.sendUserId = sendUserId;
                }

                public void setSendUserName(String sendUserName) {
                    this.sendUserName = sendUserName;
                }

                public void setWarnType(int warnType) {
                    this.warnType = warnType;
                }
            }

            /**
             * Has the same sixteen fields and accessors as SendMsgsBean, but is a separate type
             * used for the msgs list. An entry from one list cannot be placed in the other without
             * copying each field.
             */
            public static class MsgsBean {

                private String createTime;
                private int enterpriseId;
                private String enterpriseName;
                /**
                 * hiddenId is again a plain int with no link to the parent object.
                 */
                private int hiddenId;
                private int id;
                private int msgType;
                private String note;
                private String receiver;
                private String recipientDetail;
                private int recipientId;
                private String recipientMobile;
                private int sendState;
                private String sendTime;
                private int sendUserId;
                private String sendUserName;
                private int warnType;

                public String getCreateTime() {
                    return createTime;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public String getEnterpriseName() {
                    return enterpriseName;
                }

                public int getHiddenId() {
                    return hiddenId;
                }

                public int getId() {
                    return id;
                }

                public int getMsgType() {
                    return msgType;
                }

                public String getNote() {
                    return note;
                }

                public String getReceiver() {
                    return receiver;
                }

                public String getRecipientDetail() {
                    return recipientDetail;
                }

                public int getRecipientId() {
                    return recipientId;
                }

                public String getRecipientMobile() {
                    return recipientMobile;
                }

                public int getSendState() {
                    return sendState;
                }

                public String getSendTime() {
                    return sendTime;
                }

                public int getSendUserId() {
                    return sendUserId;
                }

                public String getSendUserName() {
                    return sendUserName;
                }

                public int getWarnType() {
                    return warnType;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public void setEnterpriseName(String enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }

                public void setHiddenId(int hiddenId) {
                    this.hiddenId = hiddenId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMsgType(int msgType) {
                    this.msgType = msgType;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setReceiver(String receiver) {
                    this.receiver = receiver;
                }

                public void setRecipientDetail(String recipientDetail) {
                    this.recipientDetail = recipientDetail;
                }

                public void setRecipientId(int recipientId) {
                    this.recipientId = recipientId;
                }

                public void setRecipientMobile(String recipientMobile) {
                    this.recipientMobile = recipientMobile;
                }

                public void setSendState(int sendState) {
                    this.sendState = sendState;
                }

                public void setSendTime(String sendTime) {
                    this.sendTime = sendTime;
                }

                public void setSendUserId(int sendUserId) {
                    this.sendUserId = sendUserId;
                }

                public void setSendUserName(String sendUserName) {
                    this.sendUserName = sendUserName;
                }

                public void setWarnType(int warnType) {
                    this.warnType = warnType;
                }
            }

            /**
             * One entry in a ListBean's dispatchHis list. Its parent key is named hdId rather than
             * hiddenId as in the other child beans, so code that matches children to records by a
             * shared field name must treat this class separately.
             */
            public static class DispatchHisBean {

                private String disposer;
                private int hdId;
                private int id;
                /**
                 * method is an int with no range check; any value set is returned as is.
                 */
                private int method;
                private String rectName;
                /**
                 * rectTerm is a String, like ListBean.rectifyTerm, and is neither parsed nor
                 * compared against updateTime.
                 */
                private String rectTerm;
                /**
                 * rectUserId and userId are separate ints, each beside its own text field,
                 * rectName and userName. disposer is a third, independent String.
                 */
                private int rectUserId;
                private String updateTime;
                private int userId;
                private String userName;

                public String getDisposer() {
                    return disposer;
                }

                public int getHdId() {
                    return hdId;
                }

                public int getId() {
                    return id;
                }

                public int getMethod() {
                    return method;
                }

                public String getRectName() {
                    return rectName;
                }

                public String getRectTerm() {
                    return rectTerm;
                }

                public int getRectUserId() {
                    return rectUserId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                /**
                 * Setters here replace single fields without validation, so a history entry can be
                 * built up in any order and left partly filled.
                 */
                public void setDisposer(String disposer) {
                    this.disposer = disposer;
                }

                public void setHdId(int hdId) {
                    this.hdId = hdId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMethod(int method) {
                    this.method = method;
                }

                public void setRectName(String rectName) {
                    this.rectName = rectName;
                }

                public void setRectTerm(String rectTerm) {
                    this.rectTerm = rectTerm;
                }

                public void setRectUserId(int rectUserId) {
                    this.rectUserId = rectUserId;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
