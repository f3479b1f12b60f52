/*
 * Models a paged result as plain data. An outer envelope holds an int code, a message and an
 * ObjectBean. The ObjectBean carries the page counters and flags plus a list of ListBean records.
 * Each ListBean nests five lists: three person-record types with identical fields, approval steps
 * that each carry their own copy-user list, and delay entries. No method computes, checks or
 * converts anything, so every value and list reference is exactly what was put in. Fields never
 * set keep Java defaults: 0 for ints, false for booleans, null for strings and lists.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The outer fields are public and also have accessors, so a value written directly to code,
 * message or object is what the getters return. The nested types, by contrast, keep their fields
 * private.
 */
public class PersonAccessListBean {

    /**
     * code and message are independent: nothing ties a non-zero code to a non-null message, and
     * the class attaches no meaning to any code value.
     */
    public int code;
    public String message;
    /**
     * object is null until set, and ObjectBean.list is null until set too. A caller walking
     * getObject().getList() must check both levels, since neither gets a default instance.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held reference itself, so edits made through the returned ObjectBean are seen by
     * every later caller of this getter.
     */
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

    /**
     * Page holder with sixteen scalar counters and flags, the page's records in list, and a list
     * of page numbers in navigatepageNums. None of the scalars is derived from another or from the
     * lists.
     */
    public static class ObjectBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * navigatePages is stored apart from navigatepageNums. Setting a list of five numbers
         * leaves navigatePages unchanged, and navigateFirstPage and navigateLastPage are not read
         * from that list either.
         */
        private int navigatePages;
        /**
         * nextPage and prePage are stored values, not computed from pageNum. With pageNum 3 and
         * nothing else set, both stay 0.
         */
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size is not tied to list: setList with three records and no setSize call leaves size at
         * 0.
         */
        private int size;
        private int startRow;
        /**
         * total is an int, so a count above Integer.MAX_VALUE cannot be held.
         */
        private int total;
        /**
         * setList keeps the caller's reference rather than a copy, so later edits to that list
         * show through getList.
         */
        private List<ListBean> list;
        /**
         * Elements are boxed Integers and may be null, so unboxing one into an int throws
         * NullPointerException when the list holds a null.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * isHasNextPage and isHasPreviousPage use the is prefix on a name that already starts with
         * has, giving the JavaBeans properties hasNextPage and hasPreviousPage.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * With the doubled prefix, JavaBeans naming yields the property isFirstPage, matching the
         * field. Renaming this getter to isFirstPage would turn the property into firstPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Same doubled prefix: the property is isLastPage.
         */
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

        /**
         * Returns the stored value. 0 is also what an unset bean gives, so pages of 0 alone does
         * not show whether the page was ever filled.
         */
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
         * Returns the stored list itself. An empty list that was set and a list never set differ:
         * the first returns an empty list, the second null.
         */
        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        /**
         * Flags are set independently: setHasNextPage(true) does not clear isLastPage, so
         * contradictory flag pairs are held exactly as given.
         */
        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        /**
         * Must keep the setIsFirstPage name to pair with isIsFirstPage. If only one side were
         * renamed, introspection would see a read-only property and a separate write-only one.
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
         * No setter validates its input. setPageNum(7) on a bean with pages 3 is stored unchanged,
         * and negative values are accepted too.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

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
         * Stores the reference given. Passing null clears the records, so getList returns null
         * again.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Keeps the caller's list reference; navigatePages and the navigate bounds are left as
         * they were.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One record of the page. Fields whose names end in Date are Strings stored unparsed, so
         * ordering or comparing them needs parsing by the caller. The five list fields nest
         * further types declared below.
         */
        public static class ListBean {

            private String companyName;
            private String createDate;
            /**
             * cname is a String separate from companyName; the two are read and written
             * independently.
             */
            private String cname;
            private String delayReason;
            /**
             * Counts such as eachScoreCount, examQuizsCount, specCount and zyCount default to 0
             * when never set, so 0 cannot tell an unset count from a real zero.
             */
            private int eachScoreCount;
            /**
             * id and enterId are separate ints. The nested records carry their own enterId, which
             * this class does not keep equal to the record's.
             */
            private int enterId;
            private int examQuizsCount;
            private int id;
            /**
             * isAdd, process and state are ints, so any value can be stored; the bean defines no
             * named constants or range for them.
             */
            private int isAdd;
            /**
             * papers, programme and zyContent are Strings held as given; nothing here splits or
             * parses them.
             */
            private String papers;
            private int process;
            private String programme;
            private int specCount;
            private int state;
            /**
             * validDateStr is kept apart from validStartDate and validEndDate. Setting the two
             * ends does not rebuild it, and setting it does not change them.
             */
            private String validDateStr;
            private String validEndDate;
            private String validStartDate;
            private String zyContent;
            private int zyCount;
            /**
             * approveUser and approveUserName are independent, so setting one leaves the other as
             * it was, null or 0 if never set.
             */
            private int approveUser;
            private String approveUserName;
            /**
             * Each of these lists is null until set. The three user lists have distinct element
             * types with identical fields, so one list cannot be assigned to another without
             * copying each record.
             */
            private List<EmpEnterDelayListBean> empEnterDelayList;
            private List<ProcessTaskListBean> processTaskList;
            private List<UserInfoListBean> userInfoList;
            private List<UserNotOkListBean> userNotOkList;
            private List<UserOkListBean> userOkList;
            /**
             * issuanceDate is a String like the other date fields and is not linked to any of
             * them.
             */
            private String issuanceDate;

            public String getCompanyName() {
                return companyName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCname() {
                return cname;
            }

            public String getDelayReason() {
                return delayReason;
            }

            public int getEachScoreCount() {
                return eachScoreCount;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getExamQuizsCount() {
                return examQuizsCount;
            }

            public int getId() {
                return id;
            }

            public int getIsAdd() {
                return isAdd;
            }

            public String getPapers() {
                return papers;
            }

            public int getProcess() {
                return process;
            }

            public String getProgramme() {
                return programme;
            }

            public int getSpecCount() {
                return specCount;
            }

            public int getState() {
                return state;
            }

            public String getValidDateStr() {
                return validDateStr;
            }

            public String getValidEndDate() {
                return validEndDate;
            }

            public String getValidStartDate() {
                return validStartDate;
            }

            public String getZyContent() {
                return zyContent;
            }

            public int getZyCount() {
                return zyCount;
            }

            public int getApproveUser() {
                return approveUser;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            /**
             * All list getters return the stored reference, so adding to getUserOkList() changes
             * the bean's contents in place.
             */
            public List<EmpEnterDelayListBean> getEmpEnterDelayList() {
                return empEnterDelayList;
            }

            public List<ProcessTaskListBean> getProcessTaskList() {
                return processTaskList;
            }

            public List<UserInfoListBean> getUserInfoList() {
                return userInfoList;
            }

            public List<UserNotOkListBean> getUserNotOkList() {
                return userNotOkList;
            }

            public List<UserOkListBean> getUserOkList() {
                return userOkList;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setDelayReason(String delayReason) {
                this.delayReason = delayReason;
            }

            public void setEachScoreCount(int eachScoreCount) {
                this.eachScoreCount = eachScoreCount;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setExamQuizsCount(int examQuizsCount) {
                this.examQuizsCount = examQuizsCount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsAdd(int isAdd) {
                this.isAdd = isAdd;
            }

            public void setPapers(String papers) {
                this.papers = papers;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setProgramme(String programme) {
                this.programme = programme;
            }

            public void setSpecCount(int specCount) {
                this.specCount = specCount;
            }

            /**
             * Any int is accepted for state, including negatives.
             */
            public void setState(int state) {
                this.state = state;
            }

            public void setValidDateStr(String validDateStr) {
                this.validDateStr = validDateStr;
            }

            public void setValidEndDate(String validEndDate) {
                this.validEndDate = validEndDate;
            }

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }

            public void setZyContent(String zyContent) {
                this.zyContent = zyContent;
            }

            public void setZyCount(int zyCount) {
                this.zyCount = zyCount;
            }

            public void setApproveUser(int approveUser) {
                this.approveUser = approveUser;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            /**
             * List setters keep the caller's list. Passing the same list object to two setters
             * makes both getters return it, so a change through one is seen through the other.
             */
            public void setEmpEnterDelayList(List<EmpEnterDelayListBean> empEnterDelayList) {
                this.empEnterDelayList = empEnterDelayList;
            }

            public void setProcessTaskList(List<ProcessTaskListBean> processTaskList) {
                this.processTaskList = processTaskList;
            }

            public void setUserInfoList(List<UserInfoListBean> userInfoList) {
                this.userInfoList = userInfoList;
            }

            public void setUserNotOkList(List<UserNotOkListBean> userNotOkList) {
                this.userNotOkList = userNotOkList;
            }

            public void setUserOkList(List<UserOkListBean> userOkList) {
                this.userOkList = userOkList;
            }

            public String getIssuanceDate() {
                return issuanceDate;
            }

            public void setIssuanceDate(String issuanceDate) {
                this.issuanceDate = issuanceDate;
            }

            /**
             * Person record type. Its fields match UserOkListBean and UserInfoListBean name for
             * name, but the three share no supertype or interface, so code handling all three must
             * be written once per type or copy fields across.
             */
            public static class UserNotOkListBean {

                /**
                 * Flag-like fields isBlackList, isHead, isLeave, isNew, isOk and isSpec are ints,
                 * not booleans. Their accessors are getIsOk-style, so the JavaBeans properties
                 * keep the is prefix, and any int is accepted.
                 */
                private int age;
                private int enterId;
                /**
                 * examScore and examTimes are ints, so a fractional score cannot be held; both
                 * default to 0.
                 */
                private int examScore;
                private int examTimes;
                private int id;
                /**
                 * idcard and phone are Strings kept exactly as given; nothing checks their format.
                 */
                private String idcard;
                private int isBlackList;
                private int isHead;
                private int isLeave;
                private int isNew;
                private int isOk;
                private int isSpec;
                private String phone;
                private int rcdId;
                private String sex;
                private String uname;
                /**
                 * workKind and workKindName are set separately, so changing one leaves the other
                 * unchanged.
                 */
                private String workKind;
                private String workKindName;

                public int getAge() {
                    return age;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getExamScore() {
                    return examScore;
                }

                public int getExamTimes() {
                    return examTimes;
                }

                public int getId() {
                    return id;
                }

                public String getIdcard() {
                    return idcard;
                }

                public int getIsBlackList() {
                    return isBlackList;
                }

                public int getIsHead() {
                    return isHead;
                }

                public int getIsLeave() {
                    return isLeave;
                }

                public int getIsNew() {
                    return isNew;
                }

                public int getIsOk() {
                    return isOk;
                }

                public int getIsSpec() {
                    return isSpec;
                }

                public String getPhone() {
                    return phone;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public String getSex() {
                    return sex;
                }

                public String getUname() {
                    return uname;
                }

                public String getWorkKind() {
                    return workKind;
                }

                public String getWorkKindName() {
                    return workKindName;
                }

                /**
                 * age is set directly; nothing derives it from other fields.
                 */
                public void setAge(int age) {
                    this.age = age;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setExamScore(int examScore) {
                    this.examScore = examScore;
                }

                public void setExamTimes(int examTimes) {
                    this.examTimes = examTimes;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdcard(String idcard) {
                    this.idcard = idcard;
                }

                public void setIsBlackList(int isBlackList) {
                    this.isBlackList = isBlackList;
                }

                public void setIsHead(int isHead) {
                    this.isHead = isHead;
                }

                public void setIsLeave(int isLeave) {
                    this.isLeave = isLeave;
                }

                public void setIsNew(int isNew) {
                    this.isNew = isNew;
                }

                public void setIsOk(int isOk) {
                    this.isOk = isOk;
                }

                public void setIsSpec(int isSpec) {
                    this.isSpec = isSpec;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }

                public void setWorkKind(String workKind) {
                    this.workKind = workKind;
                }

                public void setWorkKindName(String workKindName) {
                    this.workKindName = workKindName;
                }
            }

            /**
             * Same fields as UserNotOkListBean. Which list holds a record and what its isOk holds
             * are stored separately, so the two can disagree unless whoever fills the bean keeps
             * them aligned.
             */
            public static class UserOkListBean {

                private int age;
                private int enterId;
                private int examScore;
                private int examTimes;
                private int id;
                private String idcard;
                private int isBlackList;
                private int isHead;
                private int isLeave;
                private int isNew;
                private int isOk;
                private int isSpec;
                private String phone;
                private int rcdId;
                private String sex;
                private String uname;
                private String workKind;
                private String workKindName;

                public int getAge() {
                    return age;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getExamScore() {
                    return examScore;
                }

                public int getExamTimes() {
                    return examTimes;
                }

                public int getId() {
                    return id;
                }

                public String getIdcard() {
                    return idcard;
                }

                public int getIsBlackList() {
                    return isBlackList;
                }

                public int getIsHead() {
                    return isHead;
                }

                public int getIsLeave() {
                    return isLeave;
                }

                public int getIsNew() {
                    return isNew;
                }

                public int getIsOk() {
                    return isOk;
                }

                public int getIsSpec() {
                    return isSpec;
                }

                public String getPhone() {
                    return phone;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public String getSex() {
                    return sex;
                }

                public String getUname() {
                    return uname;
                }

                public String getWorkKind() {
                    return workKind;
                }

                public String getWorkKindName() {
                    return workKindName;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setExamScore(int examScore) {
                    this.examScore = examScore;
                }

                public void setExamTimes(int examTimes) {
                    this.examTimes = examTimes;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdcard(String idcard) {
                    this.idcard = idcard;
                }

                public void setIsBlackList(int isBlackList) {
                    this.isBlackList = isBlackList;
                }

                public void setIsHead(int isHead) {
                    this.isHead = isHead;
                }

                public void setIsLeave(int isLeave) {
                    this.isLeave = isLeave;
                }

                public void setIsNew(int isNew) {
                    this.isNew = isNew;
                }

                /**
                 * Accepts any int, including one that contradicts this record sitting in
                 * userOkList.
                 */
                public void setIsOk(int isOk) {
                    this.isOk = isOk;
                }

                public void setIsSpec(int isSpec) {
                    this.isSpec = isSpec;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }

                public void setWorkKind(String workKind) {
                    this.workKind = workKind;
                }

                public void setWorkKindName(String workKindName) {
                    this.workKindName = workKindName;
                }
            }

            /**
             * Records in userInfoList are separate objects from those in userOkList and
             * userNotOkList, even with an equal id, so a change to one is not seen in another.
             */
            public static class UserInfoListBean {

                private int age;
                private int enterId;
                private int examScore;
                private int examTimes;
                private int id;
                private String idcard;
                private int isBlackList;
                private int isHead;
                private int isLeave;
                private int isNew;
                private int isOk;
                private int isSpec;
                private String phone;
                private int rcdId;
                private String sex;
                private String uname;
                private String workKind;
                private String workKindName;

                public int getAge() {
                    return age;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getExamScore() {
                    return examScore;
                }

                public int getExamTimes() {
                    return examTimes;
                }

                public int getId() {
                    return id;
                }

                public String getIdcard() {
                    return idcard;
                }

                public int getIsBlackList() {
                    return isBlackList;
                }

                public int getIsHead() {
                    return isHead;
                }

                public int getIsLeave() {
                    return isLeave;
                }

                public int getIsNew() {
                    return isNew;
                }

                public int getIsOk() {
                    return isOk;
                }

                public int getIsSpec() {
                    return isSpec;
                }

                public String getPhone() {
                    return phone;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public String getSex() {
                    return sex;
                }

                public String getUname() {
                    return uname;
                }

                public String getWorkKind() {
                    return workKind;
                }

                public String getWorkKindName() {
                    return workKindName;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setExamScore(int examScore) {
                    this.examScore = examScore;
                }

                public void setExamTimes(int examTimes) {
                    this.examTimes = examTimes;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdcard(String idcard) {
                    this.idcard = idcard;
                }

                public void setIsBlackList(int isBlackList) {
                    this.isBlackList = isBlackList;
                }

                public void setIsHead(int isHead) {
                    this.isHead = isHead;
                }

                public void setIsLeave(int isLeave) {
                    this.isLeave = isLeave;
                }

                public void setIsNew(int isNew) {
                    this.isNew = isNew;
                }

                public void setIsOk(int isOk) {
                    this.isOk = isOk;
                }

                public void setIsSpec(int isSpec) {
                    this.isSpec = isSpec;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }

                public void setWorkKind(String workKind) {
                    this.workKind = workKind;
                }

                public void setWorkKindName(String workKindName) {
                    this.workKindName = workKindName;
                }
            }

            /**
             * One approval step of a record. processTaskList keeps whatever order it was given;
             * nothing sorts it by orders, so callers wanting step order must sort it themselves.
             */
            public static class ProcessTaskListBean {

                private String approveTime;
                /**
                 * Each step owns its own copy-user list, which is null until set.
                 */
                private List<CopyUserListBean> copyUserList;
                private int enterId;
                private int id;
                private String note;
                /**
                 * opinion and state are separate ints; setting one does not change the other, and
                 * neither is checked.
                 */
                private int opinion;
                private int orders;
                private int proId;
                private String proName;
                private int process;
                private int rcdId;
                private String sign;
                private int state;
                private int userId;
                private String userName;

                public String getApproveTime() {
                    return approveTime;
                }

                public List<CopyUserListBean> getCopyUserList() {
                    return copyUserList;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getId() {
                    return id;
                }

                public String getNote() {
                    return note;
                }

                public int getOpinion() {
                    return opinion;
                }

                public int getOrders() {
                    return orders;
                }

                public int getProId() {
                    return proId;
                }

                public String getProName() {
                    return proName;
                }

                public int getProcess() {
                    return process;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public String getSign() {
                    return sign;
                }

                public int getState() {
                    return state;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setApproveTime(String approveTime) {
                    this.approveTime = approveTime;
                }

                /**
                 * Keeps the caller's list. Two steps given the same list object share it, so
                 * adding a recipient through one step shows on both.
                 */
                public void setCopyUserList(List<CopyUserListBean> copyUserList) {
                    this.copyUserList = copyUserList;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setOpinion(int opinion) {
                    this.opinion = opinion;
                }

                /**
                 * orders is not checked for duplicates across steps; two steps may hold the same
                 * value and keep their list order.
                 */
                public void setOrders(int orders) {
                    this.orders = orders;
                }

                public void setProId(int proId) {
                    this.proId = proId;
                }

                public void setProName(String proName) {
                    this.proName = proName;
                }

                public void setProcess(int process) {
                    this.process = process;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Copy-recipient entry. Its rcdId and userId are plain ints with no link to the
                 * enclosing step's fields, so agreement with the step's rcdId is not enforced
                 * here.
                 */
                public static class CopyUserListBean {

                    private int id;
                    private int rcdId;
                    private int userId;
                    private String userName;

                    public int getId() {
                        return id;
                    }

                    public int getRcdId() {
                        return rcdId;
                    }

                    public int getUserId() {
                        return userId;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setRcdId(int rcdId) {
                        this.rcdId = rcdId;
                    }

                    public void setUserId(int userId) {
                        this.userId = userId;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }
                }
            }

            /**
             * Delay entry. Its delayReason is separate from ListBean's own delayReason, so setting
             * one does not update the other. delayTime and approveTime are Strings stored
             * unparsed.
             */
            public static class EmpEnterDelayListBean {

                private String approveTime;
                private String delayReason;
                private String delayTime;
                private int enterId;
                private int id;
                private String note;
                private int rcdId;
                private String sign;
                private int state;
                private int userId;
                private String userName;

                public String getApproveTime() {
                    return approveTime;
                }

                public String getDelayReason() {
                    return delayReason;
                }

                public String getDelayTime() {
                    return delayTime;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getId() {
                    return id;
                }

                public String getNote() {
                    return note;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public String getSign() {
                    return sign;
                }

                public int getState() {
                    return state;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setApproveTime(String approveTime) {
                    this.approveTime = approveTime;
                }

                public void setDelayReason(String delayReason) {
                    this.delayReason = delayReason;
                }

                public void setDelayTime(String delayTime) {
                    this.delayTime = delayTime;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                /**
                 * userName is independent of userId, so setting userId alone leaves userName null.
                 */
                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
