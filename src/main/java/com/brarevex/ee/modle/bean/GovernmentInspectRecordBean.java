/*
 * Holds a nested response as plain data objects. The outer object carries a numeric code, a
 * message and one ObjectBean payload. That payload carries page counters and a list of ListBean
 * records; each record lists ItemsBean entries, and each entry may hold one HiddenDangerBean and a
 * list of ItemScoresBean. HiddenDangerBean in turn holds lists of message, log and
 * dispatch-history beans. Every method here only returns a field or overwrites it, so no value is
 * derived, checked or linked to another, and fields can be filled in any order.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Top-level wrapper of the response. Its three fields are public and also have accessors, so code
 * can read or write them either way. Both routes touch the same storage and neither checks the
 * value. The class declares no constructor, so the implicit no-argument one applies and a new
 * instance starts with code 0, message null and object null.
 */
public class GovernmentInspectRecordBean {

    /**
     * A plain int, so an instance that never had the code set reads 0. Reading this field alone
     * cannot tell that apart from an explicit 0.
     */
    public int code;
    /**
     * Null until assigned. Nothing here gives it a default text, so callers that display it must
     * handle null themselves.
     */
    public String message;
    /**
     * The single payload of the response. It may be null, so a chain such as
     * getObject().getList().get(0) needs a null check at each step before it is dereferenced.
     */
    public ObjectBean object;

    /**
     * Returns the same value as reading the public code field directly; there is no conversion or
     * caching in between.
     */
    public  int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, which is null when the message was never set.
     */
    public  String getMessage() {
        return message;
    }

    /**
     * Returns the held ObjectBean itself, not a copy, so changes made through the returned object
     * are seen by every later call on this wrapper.
     */
    public  ObjectBean getObject() {
        return object;
    }

    /**
     * Stores any int without a range check, negative values included. Nothing else in the class
     * reacts to the new code.
     */
    public  void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the message reference; passing null clears it.
     */
    public  void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces the payload reference. Passing null detaches the whole nested tree from this
     * wrapper, and later getObject calls return null.
     */
    public  void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * One page of ListBean records plus counters about that page and its neighbours. It is a
     * static nested class, so it can be created on its own as new
     * GovernmentInspectRecordBean.ObjectBean() with every int at 0, every boolean false and both
     * lists null. The counters are stored independently of each other and of the list. For
     * example, after setTotal(45) and setPageSize(10) on a new bean, getPages() still returns 0,
     * because nothing derives it.
     */
    public  static class ObjectBean {

        /**
         * An int, so it cannot hold counts above Integer.MAX_VALUE. It is not tied to the length
         * of list, which may hold fewer records than this number says.
         */
        private int total;
        /**
         * The records of this page. Null when never set, which is not the same as an empty list:
         * iterating over a null list throws NullPointerException.
         */
        private List<ListBean> list;
        /**
         * Like startRow below, this is stored exactly as supplied. Nothing checks that endRow is
         * at least startRow or that the two agree with pageNum and pageSize.
         */
        private int endRow;
        /**
         * The four boolean flags default to false. An unset bean therefore reports no next page,
         * no previous page, and neither first nor last page, whatever pageNum holds.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * This field and isLastPage keep the "is" prefix in their names, and their accessors add
         * another prefix (isIsFirstPage, setIsFirstPage). Under the JavaBeans naming rules, both
         * accessors give a property called isFirstPage, which matches this field name.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * Like navigateLastPage and navigatePages, this is a plain int stored independently.
         * Nothing checks it against the contents of navigatepageNums.
         */
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * Holds boxed Integer values, so any element can be null. A loop such as for (int n :
         * getNavigatepageNums()) throws NullPointerException on meeting a null element, for
         * example at the second element of [1, null, 3].
         */
        private List<Integer> navigatepageNums;
        /**
         * Like prePage, this defaults to 0 and is not computed from pageNum. After setPageNum(3)
         * on a new bean, getNextPage() still returns 0.
         */
        private int nextPage;
        /**
         * The page number as supplied. Zero, negative and out-of-range values are all accepted,
         * since nothing compares it with pages.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * Stored separately from the list. Code that assumes getSize() equals getList().size() has
         * to compare the two itself.
         */
        private int size;
        private int startRow;

        /**
         * Returns the stored count unchanged, 0 if it was never set.
         */
        public  int getTotal() {
            return total;
        }

        /**
         * Returns the held list reference, or null. Changes made to the returned list change this
         * bean's contents, because no copy is taken.
         */
        public  List<ListBean> getList() {
            return list;
        }

        /**
         * Returns endRow as stored, with no derivation from startRow or pageSize.
         */
        public  int getEndRow() {
            return endRow;
        }

        public  int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public  int getNavigateLastPage() {
            return navigateLastPage;
        }

        public  int getNavigatePages() {
            return navigatePages;
        }

        /**
         * The accessor keeps the field's lowercase "p" in navigatepageNums. Name-based bean tools
         * therefore see a property spelled navigatepageNums, not navigatePageNums.
         */
        public  List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public  int getNextPage() {
            return nextPage;
        }

        /**
         * Returns pageNum as stored. A new bean returns 0 here.
         */
        public  int getPageNum() {
            return pageNum;
        }

        /**
         * Returns pageSize as stored. It can be 0; nothing in this class divides by it.
         */
        public  int getPageSize() {
            return pageSize;
        }

        public  int getPages() {
            return pages;
        }

        public  int getPrePage() {
            return prePage;
        }

        public  int getSize() {
            return size;
        }

        public  int getStartRow() {
            return startRow;
        }

        /**
         * Boolean accessors use the "is" prefix, so bean tools derive the property name
         * hasNextPage from isHasNextPage.
         */
        public  boolean isHasNextPage() {
            return hasNextPage;
        }

        public  boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * Derives the property isFirstPage under the JavaBeans rules, because the first "Is" after
         * the prefix is lowercased. That matches the field name.
         */
        public  boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Same pattern as isIsFirstPage: the property name derived is isLastPage.
         */
        public  boolean isIsLastPage() {
            return isLastPage;
        }

        /**
         * Accepts any int. It does not update pages, size or any flag, so those keep their old
         * values.
         */
        public  void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the passed list itself. The caller and this bean then share one list, and later
         * changes through either reference show in both. Passing null makes getList return null.
         */
        public  void setList(List<ListBean> list) {
            this.list = list;
        }

        public  void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        /**
         * Sets only this flag. nextPage and isLastPage stay as they were, so a caller may set them
         * into contradictory states.
         */
        public  void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public  void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        /**
         * Sets only isFirstPage. Setting it true does not clear hasPreviousPage or change prePage.
         */
        public  void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public  void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public  void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public  void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public  void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        /**
         * Stores the list reference as given, including any null elements inside it.
         */
        public  void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public  void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Stores the new page number without touching nextPage, prePage, startRow or the boolean
         * flags. After setPageNum(2), isIsFirstPage() returns whatever was set before.
         */
        public  void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * A zero or negative page size is accepted as is.
         */
        public  void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * The stored page count is independent of total and pageSize, as traced in the class
         * comment.
         */
        public  void setPages(int pages) {
            this.pages = pages;
        }

        public  void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public  void setSize(int size) {
            this.size = size;
        }

        /**
         * Any int is stored. Nothing recomputes endRow from the new value.
         */
        public  void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        /**
         * One record in the page list. Its fields are named after company, enterprise, hazard and
         * task identifiers, task details and a check result, and items holds the record's checked
         * entries. It is a static nested class with the implicit no-argument constructor, so it
         * can be built without any ObjectBean existing. Numbers start at 0 and text and the list
         * at null.
         */
        public  static class ListBean {

            /**
             * Like companyCode and enterId below, an int that reads 0 when unset, so 0 cannot mark
             * "missing" apart from a real 0.
             */
            private int id;
            private int companyCode;
            private int enterId;
            /**
             * The hazard code is held as text, while the ids above are ints. Comparing it with a
             * numeric id needs an explicit conversion.
             */
            private String hazardCode;
            private String hazardName;
            /**
             * The numeric task id. taskNo below is a separate text field, and nothing keeps the
             * two consistent.
             */
            private int taskId;
            private String taskNo;
            private String taskName;
            /**
             * Start and end times are held as Strings with no parsing here. Comparing them with
             * compareTo orders them by time only if every value uses the same fixed-width,
             * most-significant-first format.
             */
            private String taskStartTime;
            private String taskEndTime;
            /**
             * The user id is stored apart from taskUserName. Changing one leaves the other as it
             * was.
             */
            private int taskUserId;
            private String taskUserName;
            /**
             * Free text. Nothing restricts it to a fixed set of values.
             */
            private String checkType;
            /**
             * A plain int whose values carry no meaning within this class. An unset record reads
             * 0.
             */
            private int resultStatus;
            /**
             * Declared as int rather than boolean, so callers compare numbers, and any int is
             * accepted, not only two values. Because the type is int, its accessor uses the get
             * prefix (getIsFinishTask).
             */
            private int isFinishTask;
            /**
             * The check date is text, like the task times, and is not parsed here.
             */
            private String checkDate;
            /**
             * The checked entries of this record. Null when unset, so callers iterating over
             * getItems() need a null check.
             */
            private List<ItemsBean> items;

            /**
             * Returns the record's id as stored, 0 if never set.
             */
            public  int getId() {
                return id;
            }

            public  int getCompanyCode() {
                return companyCode;
            }

            public  int getEnterId() {
                return enterId;
            }

            public  String getHazardCode() {
                return hazardCode;
            }

            public  String getHazardName() {
                return hazardName;
            }

            /**
             * Returns taskId as stored. Nothing compares it with the taskId held by each ItemsBean
             * in items.
             */
            public  int getTaskId() {
                return taskId;
            }

            public  String getTaskNo() {
                return taskNo;
            }

            public  String getTaskName() {
                return taskName;
            }

            /**
             * Returns the raw text exactly as stored, with no parsing or formatting.
             */
            public  String getTaskStartTime() {
                return taskStartTime;
            }

            public  String getTaskEndTime() {
                return taskEndTime;
            }

            public  int getTaskUserId() {
                return taskUserId;
            }

            public  String getTaskUserName() {
                return taskUserName;
            }

            public  String getCheckType() {
                return checkType;
            }

            /**
             * Returns the raw int, 0 when never set.
             */
            public  int getResultStatus() {
                return resultStatus;
            }

            /**
             * Uses get rather than is because the field is an int. Bean tools name the property
             * isFinishTask, as the field is named.
             */
            public  int getIsFinishTask() {
                return isFinishTask;
            }

            public  String getCheckDate() {
                return checkDate;
            }

            /**
             * Returns the held list itself, so any entries added through it become part of this
             * record.
             */
            public  List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Accepts any int, including 0 and negatives.
             */
            public  void setId(int id) {
                this.id = id;
            }

            public  void setCompanyCode(int companyCode) {
                this.companyCode = companyCode;
            }

            public  void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public  void setHazardCode(String hazardCode) {
                this.hazardCode = hazardCode;
            }

            public  void setHazardName(String hazardName) {
                this.hazardName = hazardName;
            }

            /**
             * Sets only this record's taskId. The ItemsBean entries in items keep their own taskId
             * values.
             */
            public  void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public  void setTaskNo(String taskNo) {
                this.taskNo = taskNo;
            }

            public  void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            /**
             * Accepts any text, or null, without checking its format.
             */
            public  void setTaskStartTime(String taskStartTime) {
                this.taskStartTime = taskStartTime;
            }

            public  void setTaskEndTime(String taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public  void setTaskUserId(int taskUserId) {
                this.taskUserId = taskUserId;
            }

            public  void setTaskUserName(String taskUserName) {
                this.taskUserName = taskUserName;
            }

            public  void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            /**
             * Any int is stored. Nothing maps it to the checkType or to the items' results.
             */
            public  void setResultStatus(int resultStatus) {
                this.resultStatus = resultStatus;
            }

            /**
             * Accepts any int; values other than the two a flag might suggest are stored as well.
             */
            public  void setIsFinishTask(int isFinishTask) {
                this.isFinishTask = isFinishTask;
            }

            public  void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            /**
             * Keeps the passed list reference, shared with the caller. Passing null clears the
             * entries.
             */
            public  void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One checked entry of a record. It refers to a task by taskId and to a danger by
             * dangerId, and it can embed a whole HiddenDangerBean plus a list of ItemScoresBean.
             * The ids and the embedded objects are set separately. Nothing checks that taskId
             * matches the enclosing ListBean or that dangerId equals hiddenDanger's id.
             */
            public  static class ItemsBean {

                /**
                 * The entry's own id, distinct from itemId below.
                 */
                private int id;
                /**
                 * A String here, while ItemScoresBean declares its itemId as int. Matching scores
                 * to this entry needs a conversion such as Integer.parseInt(itemId), which throws
                 * NumberFormatException for non-numeric text and for null.
                 */
                private String itemId;
                private int taskId;
                /**
                 * The result is free text; this class defines no set of allowed values.
                 */
                private String checkResult;
                /**
                 * A numeric reference that reads 0 when unset. It is kept beside the embedded
                 * hiddenDanger, not derived from it.
                 */
                private int dangerId;
                /**
                 * Stored separately from the enclosing record's enterId, with no check that they
                 * agree.
                 */
                private int enterId;
                /**
                 * Null when the entry carries no embedded danger, so getHiddenDanger() results
                 * must be checked before use.
                 */
                private HiddenDangerBean hiddenDanger;
                /**
                 * The scoring rows of this entry. It can be null or empty, and the two cases
                 * differ for callers that iterate.
                 */
                private List<ItemScoresBean> itemScores;

                public  int getId() {
                    return id;
                }

                public  String getItemId() {
                    return itemId;
                }

                public  int getTaskId() {
                    return taskId;
                }

                /**
                 * Returns the stored text unchanged, or null.
                 */
                public  String getCheckResult() {
                    return checkResult;
                }

                /**
                 * Returns the stored id, 0 if never set, whether or not hiddenDanger is present.
                 */
                public  int getDangerId() {
                    return dangerId;
                }

                public  int getEnterId() {
                    return enterId;
                }

                /**
                 * Returns the embedded object itself. Edits through it change this entry's danger
                 * data.
                 */
                public  HiddenDangerBean getHiddenDanger() {
                    return hiddenDanger;
                }

                /**
                 * Returns the held list reference, not a copy.
                 */
                public  List<ItemScoresBean> getItemScores() {
                    return itemScores;
                }

                public  void setId(int id) {
                    this.id = id;
                }

                /**
                 * Stores text without checking that it holds a number.
                 */
                public  void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public  void setTaskId(int taskId) {
                    this.taskId = taskId;
                }

                /**
                 * Any text is accepted, including null.
                 */
                public  void setCheckResult(String checkResult) {
                    this.checkResult = checkResult;
                }

                /**
                 * Changes only the numeric reference; the embedded hiddenDanger, if any, keeps its
                 * own id.
                 */
                public  void setDangerId(int dangerId) {
                    this.dangerId = dangerId;
                }

                public  void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                /**
                 * Replaces the embedded danger. Passing null removes it and leaves dangerId as it
                 * was.
                 */
                public  void setHiddenDanger(HiddenDangerBean hiddenDanger) {
                    this.hiddenDanger = hiddenDanger;
                }

                /**
                 * Keeps the passed list reference, shared with the caller.
                 */
                public  void setItemScores(List<ItemScoresBean> itemScores) {
                    this.itemScores = itemScores;
                }

                /**
                 * The largest holder in this file: scalar fields for one danger record plus five
                 * lists of child beans (dispatch history, two log lists and two message lists).
                 * Several values come in pairs of a raw field and a field ending in Str or Name.
                 * Examples are delayApprResult and delayApprResultStr, delayApprTime and
                 * delayApprTimeStr, delayRectifyDate and delayRectifyDateStr, and rectifyType and
                 * rectifyTypeName. Each half of a pair has its own setter, and nothing keeps the
                 * two halves in step.
                 */
                public  static class HiddenDangerBean {

                    //隐患登记信息
                    private int id;
                    /**
                     * Like most int fields here, this reads 0 when unset and accepts any value
                     * through its setter.
                     */
                    private int appFlag;
                    /**
                     * Time-like fields in this class, including auditTime, rectifyTime,
                     * acceptTime, discoverTime and destroyTime, are all Strings. No date parsing
                     * or time-zone handling happens here.
                     */
                    private String auditTime;
                    /**
                     * The auditor's numeric id is stored apart from auditUserName. A change to one
                     * does not update the other.
                     */
                    private int auditUserId;
                    private String auditUserName;
                    private int mid;
                    /**
                     * The numeric id is kept separately from enterpriseName, and no lookup joins
                     * them.
                     */
                    private int enterpriseId;
                    /**
                     * The numeric classify and subClassify values sit beside the text fields
                     * classifyName and subClassifyName. All four are set independently.
                     */
                    private int classify;
                    private int subClassify;
                    /**
                     * A String, like the checkType of ListBean, and not compared with it.
                     */
                    private String checkType;
                    /**
                     * A raw int. stateChangedReason is a separate text field that nothing updates
                     * when state changes.
                     */
                    private int state;
                    private String dangerName;
                    private String dangerDesc;
                    /**
                     * The rectifying user's id, name and phone are three independent fields.
                     * Nothing checks that they describe the same person.
                     */
                    private int rectifyUserId;
                    private String rectifyUserName;
                    private String rectifyUserPhone;
                    /**
                     * The photo reference is held as one String, whatever the producer puts in it.
                     */
                    private String rectifyPhoto;
                    private String copyFor;
                    private String checkNo;
                    /**
                     * An int reference, 0 when unset, with no link to the ItemsBean that embeds
                     * this danger.
                     */
                    private int inspectContentId;
                    private String classifyName;
                    private String subClassifyName;
                    private String stateChangedReason;
                    /**
                     * Latitude and longitude are Strings. Computing with them needs parsing such
                     * as Double.parseDouble, which throws NumberFormatException on non-numeric
                     * text and NullPointerException on null.
                     */
                    private String latitude;
                    private String longitude;
                    private String dangerPosition;
                    private String safetyOfficer;
                    private String legalPerson;
                    private String pointNo;
                    /**
                     * An int flag, separate from the dispatchHis list. A danger may have
                     * isDispatch 0 and still carry dispatch history entries, since nothing ties
                     * them.
                     */
                    private int isDispatch;
                    /**
                     * rectifyState and rectifyType are raw ints. rectifyTypeName further down
                     * carries text that is not derived from rectifyType.
                     */
                    private int rectifyState;
                    private int rectifyType;
                    private String rectifyMeasure;
                    private String repeatShow;
                    private String bigCateName;
                    private String cateNameStr;
                    /**
                     * The risk point id, name and level are separate fields set one by one.
                     */
                    private int riskPointId;
                    private String rectifyRequire;
                    /**
                     * rectifyTerm, oldRectifyTerm and delayRectifyDate are independent Strings.
                     * Setting a new rectifyTerm does not move the old value into oldRectifyTerm.
                     */
                    private String rectifyTerm;
                    private int majorInspectId;
                    private String enterpriseName;
                    private String rectifyTypeName;
                    private String rectifyTime;
                    private String rectifyOrganName;
                    /**
                     * The numeric org level is paired with rectifyOrgLevelName. Each half has its
                     * own setter.
                     */
                    private int rectifyOrgLevel;
                    private String rectifyOrgLevelName;
                    /**
                     * Audit, acceptance and meddle details each form their own group of name, time
                     * and text fields, all stored independently of state.
                     */
                    private String auditDesc;
                    private String acceptUserName;
                    private String acceptTime;
                    private String acceptPhoto;
                    private String acceptSign;
                    private String meddledDesc;
                    private String meddleUserName;
                    private String meddleTime;
                    /**
                     * The only numeric field of the meddle group. It defaults to 0 even when
                     * meddleUserName is set.
                     */
                    private int meddleUserId;
                    private String delayRectifyDate;
                    private String delayReason;
                    private String oldRectifyTerm;
                    private String riskPointName;
                    private int riskPointLevel;
                    private String uuid;
                    private String discoverTime;
                    private int discoverUserId;
                    private String discoverUserName;
                    private String discoverOrganName;
                    private String dutyArea;
                    private String delayApprOpinion;
                    /**
                     * The name is used as it stands. Its companion delayApprPeronName is a
                     * separate field.
                     */
                    private String delayApprPeron;
                    /**
                     * A raw int. delayApprResultStr holds a separate text form that is not
                     * computed from it.
                     */
                    private int delayApprResult;
                    private String delayApprTime;
                    private String delayRectifyDateStr;
                    /**
                     * A raw int with no range check; any value is stored.
                     */
                    private int dangerLevel;
                    private String zzjjName;
                    private String topOrganName;
                    private int acceptUserId;
                    private int alreadyRead;
                    private String awardAdvice;
                    private String dangerNo;
                    private String dangerPhoto;
                    private int dangerSourceApprState;
                    private String dangerSourceName;
                    private String dangerSourceNo;
                    private String delayApprPeronName;
                    private String delayApprResultStr;
                    private String delayApprTimeStr;
                    /**
                     * An int count, not computed from any list or date field in this class.
                     */
                    private int delayTimes;
                    private int deptApproveState;
                    private String destroyTime;
                    private String discoverUserPhone;
                    /**
                     * Each element is a DispatchHisBean. The list is null until set and is shared
                     * with whoever passed it in.
                     */
                    private List<DispatchHisBean> dispatchHis;
                    private String effects;
                    private String enterNo;
                    private int escortUserId;
                    private String escortUserName;
                    private String govName;
                    private int gridLevel;
                    private String hdArea;
                    private String hiddenCheckType;
                    private String hiddenLevelSub;
                    private String hiddenLgType;
                    /**
                     * hiddenLogs and log below hold beans with the same fields but different
                     * types. A List<LogBean> cannot be assigned where a List<HiddenLogsBean> is
                     * expected.
                     */
                    private List<HiddenLogsBean> hiddenLogs;
                    /**
                     * Like isMonitorInspect, isReport and isUp, this flag is an int, whereas
                     * isFalseAlarm just above is a String. Checks on these flags must use the
                     * matching type.
                     */
                    private int isDelete;
                    private String isFalseAlarm;
                    private int isMonitorInspect;
                    private int isReport;
                    private int isUp;
                    /**
                     * An int, so a value with leading zeros in its source text would not keep
                     * them.
                     */
                    private int itemNo;
                    private List<LogBean> log;
                    private String lossPrediction;
                    /**
                     * msgs and sendMsgs below hold the same field set under two distinct types,
                     * MsgsBean and SendMsgsBean.
                     */
                    private List<MsgsBean> msgs;
                    private int officerId;
                    private String officerPhone;
                    private String openId;
                    private int orgId;
                    private String orgLevelName;
                    private int positionLevel;
                    private String reType;
                    private String reTypeShort;
                    private int rectReaded;
                    /**
                     * An int, so only whole amounts can be held; a fraction cannot be stored here.
                     */
                    private int rectifyMoney;
                    private String rectifySign;
                    private String regArea;
                    private String regStreet;
                    private String remark;
                    private String riskType;
                    private List<SendMsgsBean> sendMsgs;
                    /**
                     * A String here, while LogBean and HiddenLogsBean declare their source as int.
                     */
                    private String source;
                    private String sourceName;
                    /**
                     * A raw int, 0 when unset.
                     */
                    private int type;
                    /**
                     * An int state, stored independently of every other state field in this class.
                     */
                    private int uploadDangerState;


                    /**
                     * Returns the danger's id. ItemsBean.dangerId is kept separately and may
                     * differ.
                     */
                    public  int getId() {
                        return id;
                    }

                    public  int getAppFlag() {
                        return appFlag;
                    }

                    public  String getAuditTime() {
                        return auditTime;
                    }

                    public  int getAuditUserId() {
                        return auditUserId;
                    }

                    public  String getAuditUserName() {
                        return auditUserName;
                    }

                    public  int getMid() {
                        return mid;
                    }

                    public  int getEnterpriseId() {
                        return enterpriseId;
                    }

                    public  int getClassify() {
                        return classify;
                    }

                    public  int getSubClassify() {
                        return subClassify;
                    }

                    public  String getCheckType() {
                        return checkType;
                    }

                    /**
                     * Returns the raw state; nothing here maps it to text.
                     */
                    public  int getState() {
                        return state;
                    }

                    public  String getDangerName() {
                        return dangerName;
                    }

                    public  String getDangerDesc() {
                        return dangerDesc;
                    }

                    public  int getRectifyUserId() {
                        return rectifyUserId;
                    }

                    public  String getRectifyUserName() {
                        return rectifyUserName;
                    }

                    public  String getRectifyUserPhone() {
                        return rectifyUserPhone;
                    }

                    public  String getRectifyPhoto() {
                        return rectifyPhoto;
                    }

                    public  String getCopyFor() {
                        return copyFor;
                    }

                    public  String getCheckNo() {
                        return checkNo;
                    }

                    public  int getInspectContentId() {
                        return inspectContentId;
                    }

                    public  String getClassifyName() {
                        return classifyName;
                    }

                    public  String getSubClassifyName() {
                        return subClassifyName;
                    }

                    public  String getStateChangedReason() {
                        return stateChangedReason;
                    }

                    /**
                     * Returns the stored text unparsed, or null.
                     */
                    public  String getLatitude() {
                        return latitude;
                    }

                    public  String getLongitude() {
                        return longitude;
                    }

                    public  String getDangerPosition() {
                        return dangerPosition;
                    }

                    public  String getSafetyOfficer() {
                        return safetyOfficer;
                    }

                    public  String getLegalPerson() {
                        return legalPerson;
                    }

                    public  String getPointNo() {
                        return pointNo;
                    }

                    /**
                     * An int flag, so its accessor uses the get prefix rather than is.
                     */
                    public  int getIsDispatch() {
                        return isDispatch;
                    }

                    public  int getRectifyState() {
                        return rectifyState;
                    }

                    public  int getRectifyType() {
                        return rectifyType;
                    }

                    public  String getRectifyMeasure() {
                        return rectifyMeasure;
                    }

                    public  String getRepeatShow() {
                        return repeatShow;
                    }

                    public  String getBigCateName() {
                        return bigCateName;
                    }

                    public  String getCateNameStr() {
                        return cateNameStr;
                    }

                    public  int getRiskPointId() {
                        return riskPointId;
                    }

                    public  String getRectifyRequire() {
                        return rectifyRequire;
                    }

                    /**
                     * Returns the current term text only. The previous term is read from
                     * getOldRectifyTerm.
                     */
                    public  String getRectifyTerm() {
                        return rectifyTerm;
                    }

                    public  int getMajorInspectId() {
                        return majorInspectId;
                    }

                    public  String getEnterpriseName() {
                        return enterpriseName;
                    }

                    public  String getRectifyTypeName() {
                        return rectifyTypeName;
                    }

                    public  String getRectifyTime() {
                        return rectifyTime;
                    }

                    public  String getRectifyOrganName() {
                        return rectifyOrganName;
                    }

                    public  int getRectifyOrgLevel() {
                        return rectifyOrgLevel;
                    }

                    public  String getRectifyOrgLevelName() {
                        return rectifyOrgLevelName;
                    }

                    public  String getAuditDesc() {
                        return auditDesc;
                    }

                    public  String getAcceptUserName() {
                        return acceptUserName;
                    }

                    public  String getAcceptTime() {
                        return acceptTime;
                    }

                    public  String getAcceptPhoto() {
                        return acceptPhoto;
                    }

                    public  String getAcceptSign() {
                        return acceptSign;
                    }

                    public  String getMeddledDesc() {
                        return meddledDesc;
                    }

                    public  String getMeddleUserName() {
                        return meddleUserName;
                    }

                    public  String getMeddleTime() {
                        return meddleTime;
                    }

                    public  int getMeddleUserId() {
                        return meddleUserId;
                    }

                    public  String getDelayRectifyDate() {
                        return delayRectifyDate;
                    }

                    public  String getDelayReason() {
                        return delayReason;
                    }

                    public  String getOldRectifyTerm() {
                        return oldRectifyTerm;
                    }

                    public  String getRiskPointName() {
                        return riskPointName;
                    }

                    public  int getRiskPointLevel() {
                        return riskPointLevel;
                    }

                    public  String getUuid() {
                        return uuid;
                    }

                    public  String getDiscoverTime() {
                        return discoverTime;
                    }

                    public  int getDiscoverUserId() {
                        return discoverUserId;
                    }

                    public  String getDiscoverUserName() {
                        return discoverUserName;
                    }

                    public  String getDiscoverOrganName() {
                        return discoverOrganName;
                    }

                    public  String getDutyArea() {
                        return dutyArea;
                    }

                    public  String getDelayApprOpinion() {
                        return delayApprOpinion;
                    }

                    public  String getDelayApprPeron() {
                        return delayApprPeron;
                    }

                    /**
                     * Returns the raw int. getDelayApprResultStr returns the text form stored
                     * beside it.
                     */
                    public  int getDelayApprResult() {
                        return delayApprResult;
                    }

                    public  String getDelayApprTime() {
                        return delayApprTime;
                    }

                    public  String getDelayRectifyDateStr() {
                        return delayRectifyDateStr;
                    }

                    public  int getDangerLevel() {
                        return dangerLevel;
                    }

                    public  String getZzjjName() {
                        return zzjjName;
                    }

                    public  String getTopOrganName() {
                        return topOrganName;
                    }

                    public  int getAcceptUserId() {
                        return acceptUserId;
                    }

                    public  int getAlreadyRead() {
                        return alreadyRead;
                    }

                    public  String getAwardAdvice() {
                        return awardAdvice;
                    }

                    public  String getDangerNo() {
                        return dangerNo;
                    }

                    public  String getDangerPhoto() {
                        return dangerPhoto;
                    }

                    public  int getDangerSourceApprState() {
                        return dangerSourceApprState;
                    }

                    public  String getDangerSourceName() {
                        return dangerSourceName;
                    }

                    public  String getDangerSourceNo() {
                        return dangerSourceNo;
                    }

                    public  String getDelayApprPeronName() {
                        return delayApprPeronName;
                    }

                    public  String getDelayApprResultStr() {
                        return delayApprResultStr;
                    }

                    public  String getDelayApprTimeStr() {
                        return delayApprTimeStr;
                    }

                    public  int getDelayTimes() {
                        return delayTimes;
                    }

                    public  int getDeptApproveState() {
                        return deptApproveState;
                    }

                    public  String getDestroyTime() {
                        return destroyTime;
                    }

                    public  String getDiscoverUserPhone() {
                        return discoverUserPhone;
                    }

                    /**
                     * Returns the held list itself, or null if none was set.
                     */
                    public  List<DispatchHisBean> getDispatchHis() {
                        return dispatchHis;
                    }

                    public  String getEffects() {
                        return effects;
                    }

                    public  String getEnterNo() {
                        return enterNo;
                    }

                    public  int getEscortUserId() {
                        return escortUserId;
                    }

                    public  String getEscortUserName() {
                        return escortUserName;
                    }

                    public  String getGovName() {
                        return govName;
                    }

                    public  int getGridLevel() {
                        return gridLevel;
                    }

                    public  String getHdArea() {
                        return hdArea;
                    }

                    public  String getHiddenCheckType() {
                        return hiddenCheckType;
                    }

                    public  String getHiddenLevelSub() {
                        return hiddenLevelSub;
                    }

                    public  String getHiddenLgType() {
                        return hiddenLgType;
                    }

                    /**
                     * Returns the list of HiddenLogsBean. Entries of type LogBean are read through
                     * getLog instead.
                     */
                    public  List<HiddenLogsBean> getHiddenLogs() {
                        return hiddenLogs;
                    }

                    public  int getIsDelete() {
                        return isDelete;
                    }

                    /**
                     * Returns a String, unlike the int-typed flag getters around it.
                     */
                    public  String getIsFalseAlarm() {
                        return isFalseAlarm;
                    }

                    public  int getIsMonitorInspect() {
                        return isMonitorInspect;
                    }

                    public  int getIsReport() {
                        return isReport;
                    }

                    public  int getIsUp() {
                        return isUp;
                    }

                    public  int getItemNo() {
                        return itemNo;
                    }

                    /**
                     * The property name here is log, so tools that map by name look for exactly
                     * that name.
                     */
                    public  List<LogBean> getLog() {
                        return log;
                    }

                    public  String getLossPrediction() {
                        return lossPrediction;
                    }

                    /**
                     * Returns MsgsBean entries only. SendMsgsBean entries live in a separate list.
                     */
                    public  List<MsgsBean> getMsgs() {
                        return msgs;
                    }

                    public  int getOfficerId() {
                        return officerId;
                    }

                    public  String getOfficerPhone() {
                        return officerPhone;
                    }

                    public  String getOpenId() {
                        return openId;
                    }

                    public  int getOrgId() {
                        return orgId;
                    }

                    public  String getOrgLevelName() {
                        return orgLevelName;
                    }

                    public  int getPositionLevel() {
                        return positionLevel;
                    }

                    public  String getReType() {
                        return reType;
                    }

                    public  String getReTypeShort() {
                        return reTypeShort;
                    }

                    public  int getRectReaded() {
                        return rectReaded;
                    }

                    /**
                     * Returns whole units held in an int.
                     */
                    public  int getRectifyMoney() {
                        return rectifyMoney;
                    }

                    public  String getRectifySign() {
                        return rectifySign;
                    }

                    public  String getRegArea() {
                        return regArea;
                    }

                    public  String getRegStreet() {
                        return regStreet;
                    }

                    public  String getRemark() {
                        return remark;
                    }

                    public  String getRiskType() {
                        return riskType;
                    }

                    /**
                     * Returns the separate list of SendMsgsBean entries, or null.
                     */
                    public  List<SendMsgsBean> getSendMsgs() {
                        return sendMsgs;
                    }

                    public  String getSource() {
                        return source;
                    }

                    public  String getSourceName() {
                        return sourceName;
                    }

                    public  int getType() {
                        return type;
                    }

                    public  int getUploadDangerState() {
                        return uploadDangerState;
                    }


                    /**
                     * Stores any int. It does not update the hiddenId of the child message or log
                     * beans.
                     */
                    public  void setId(int id) {
                        this.id = id;
                    }

                    public  void setAppFlag(int appFlag) {
                        this.appFlag = appFlag;
                    }

                    public  void setAuditTime(String auditTime) {
                        this.auditTime = auditTime;
                    }

                    public  void setAuditUserId(int auditUserId) {
                        this.auditUserId = auditUserId;
                    }

                    public  void setAuditUserName(String auditUserName) {
                        this.auditUserName = auditUserName;
                    }

                    public  void setMid(int mid) {
                        this.mid = mid;
                    }

                    public  void setEnterpriseId(int enterpriseId) {
                        this.enterpriseId = enterpriseId;
                    }

                    /**
                     * Changes only the numeric classify value; classifyName keeps its text.
                     */
                    public  void setClassify(int classify) {
                        this.classify = classify;
                    }

                    public  void setSubClassify(int subClassify) {
                        this.subClassify = subClassify;
                    }

                    public  void setCheckType(String checkType) {
                        this.checkType = checkType;
                    }

                    /**
                     * Stores the new state without touching stateChangedReason or any log list.
                     */
                    public  void setState(int state) {
                        this.state = state;
                    }

                    public  void setDangerName(String dangerName) {
                        this.dangerName = dangerName;
                    }

                    public  void setDangerDesc(String dangerDesc) {
                        this.dangerDesc = dangerDesc;
                    }

                    public  void setRectifyUserId(int rectifyUserId) {
                        this.rectifyUserId = rectifyUserId;
                    }

                    public  void setRectifyUserName(String rectifyUserName) {
                        this.rectifyUserName = rectifyUserName;
                    }

                    public  void setRectifyUserPhone(String rectifyUserPhone) {
                        this.rectifyUserPhone = rectifyUserPhone;
                    }

                    public  void setRectifyPhoto(String rectifyPhoto) {
                        this.rectifyPhoto = rectifyPhoto;
                    }

                    public  void setCopyFor(String copyFor) {
                        this.copyFor = copyFor;
                    }

                    public  void setCheckNo(String checkNo) {
                        this.checkNo = checkNo;
                    }

                    public  void setInspectContentId(int inspectContentId) {
                        this.inspectContentId = inspectContentId;
                    }

                    public  void setClassifyName(String classifyName) {
                        this.classifyName = classifyName;
                    }

                    public  void setSubClassifyName(String subClassifyName) {
                        this.subClassifyName = subClassifyName;
                    }

                    public  void setStateChangedReason(String stateChangedReason) {
                        this.stateChangedReason = stateChangedReason;
                    }

                    /**
                     * Accepts any text for the coordinate, with no format or range check.
                     */
                    public  void setLatitude(String latitude) {
                        this.latitude = latitude;
                    }

                    public  void setLongitude(String longitude) {
                        this.longitude = longitude;
                    }

                    public  void setDangerPosition(String dangerPosition) {
                        this.dangerPosition = dangerPosition;
                    }

                    public  void setSafetyOfficer(String safetyOfficer) {
                        this.safetyOfficer = safetyOfficer;
                    }

                    public  void setLegalPerson(String legalPerson) {
                        this.legalPerson = legalPerson;
                    }

                    public  void setPointNo(String pointNo) {
                        this.pointNo = pointNo;
                    }

                    public  void setIsDispatch(int isDispatch) {
                        this.isDispatch = isDispatch;
                    }

                    /**
                     * Any int is accepted; no related name or state is updated.
                     */
                    public  void setRectifyState(int rectifyState) {
                        this.rectifyState = rectifyState;
                    }

                    public  void setRectifyType(int rectifyType) {
                        this.rectifyType = rectifyType;
                    }

                    public  void setRectifyMeasure(String rectifyMeasure) {
                        this.rectifyMeasure = rectifyMeasure;
                    }

                    public  void setRepeatShow(String repeatShow) {
                        this.repeatShow = repeatShow;
                    }

                    public  void setBigCateName(String bigCateName) {
                        this.bigCateName = bigCateName;
                    }

                    public  void setCateNameStr(String cateNameStr) {
                        this.cateNameStr = cateNameStr;
                    }

                    public  void setRiskPointId(int riskPointId) {
                        this.riskPointId = riskPointId;
                    }

                    public  void setRectifyRequire(String rectifyRequire) {
                        this.rectifyRequire = rectifyRequire;
                    }

                    /**
                     * Overwrites the current term. The old value is lost unless the caller also
                     * calls setOldRectifyTerm.
                     */
                    public  void setRectifyTerm(String rectifyTerm) {
                        this.rectifyTerm = rectifyTerm;
                    }

                    public  void setMajorInspectId(int majorInspectId) {
                        this.majorInspectId = majorInspectId;
                    }

                    public  void setEnterpriseName(String enterpriseName) {
                        this.enterpriseName = enterpriseName;
                    }

                    public  void setRectifyTypeName(String rectifyTypeName) {
                        this.rectifyTypeName = rectifyTypeName;
                    }

                    public  void setRectifyTime(String rectifyTime) {
                        this.rectifyTime = rectifyTime;
                    }

                    public  void setRectifyOrganName(String rectifyOrganName) {
                        this.rectifyOrganName = rectifyOrganName;
                    }

                    public  void setRectifyOrgLevel(int rectifyOrgLevel) {
                        this.rectifyOrgLevel = rectifyOrgLevel;
                    }

                    public  void setRectifyOrgLevelName(String rectifyOrgLevelName) {
                        this.rectifyOrgLevelName = rectifyOrgLevelName;
                    }

                    public  void setAuditDesc(String auditDesc) {
                        this.auditDesc = auditDesc;
                    }

                    public  void setAcceptUserName(String acceptUserName) {
                        this.acceptUserName = acceptUserName;
                    }

                    public  void setAcceptTime(String acceptTime) {
                        this.acceptTime = acceptTime;
                    }

                    public  void setAcceptPhoto(String acceptPhoto) {
                        this.acceptPhoto = acceptPhoto;
                    }

                    public  void setAcceptSign(String acceptSign) {
                        this.acceptSign = acceptSign;
                    }

                    public  void setMeddledDesc(String meddledDesc) {
                        this.meddledDesc = meddledDesc;
                    }

                    public  void setMeddleUserName(String meddleUserName) {
                        this.meddleUserName = meddleUserName;
                    }

                    public  void setMeddleTime(String meddleTime) {
                        this.meddleTime = meddleTime;
                    }

                    public  void setMeddleUserId(int meddleUserId) {
                        this.meddleUserId = meddleUserId;
                    }

                    public  void setDelayRectifyDate(String delayRectifyDate) {
                        this.delayRectifyDate = delayRectifyDate;
                    }

                    public  void setDelayReason(String delayReason) {
                        this.delayReason = delayReason;
                    }

                    public  void setOldRectifyTerm(String oldRectifyTerm) {
                        this.oldRectifyTerm = oldRectifyTerm;
                    }

                    public  void setRiskPointName(String riskPointName) {
                        this.riskPointName = riskPointName;
                    }

                    public  void setRiskPointLevel(int riskPointLevel) {
                        this.riskPointLevel = riskPointLevel;
                    }

                    public  void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public  void setDiscoverTime(String discoverTime) {
                        this.discoverTime = discoverTime;
                    }

                    public  void setDiscoverUserId(int discoverUserId) {
                        this.discoverUserId = discoverUserId;
                    }

                    public  void setDiscoverUserName(String discoverUserName) {
                        this.discoverUserName = discoverUserName;
                    }

                    public  void setDiscoverOrganName(String discoverOrganName) {
                        this.discoverOrganName = discoverOrganName;
                    }

                    public  void setDutyArea(String dutyArea) {
                        this.dutyArea = dutyArea;
                    }

                    public  void setDelayApprOpinion(String delayApprOpinion) {
                        this.delayApprOpinion = delayApprOpinion;
                    }

                    public  void setDelayApprPeron(String delayApprPeron) {
                        this.delayApprPeron = delayApprPeron;
                    }

                    /**
                     * Changes the numeric result only; delayApprResultStr must be set separately
                     * if it should match.
                     */
                    public  void setDelayApprResult(int delayApprResult) {
                        this.delayApprResult = delayApprResult;
                    }

                    public  void setDelayApprTime(String delayApprTime) {
                        this.delayApprTime = delayApprTime;
                    }

                    public  void setDelayRectifyDateStr(String delayRectifyDateStr) {
                        this.delayRectifyDateStr = delayRectifyDateStr;
                    }

                    public  void setDangerLevel(int dangerLevel) {
                        this.dangerLevel = dangerLevel;
                    }

                    public  void setZzjjName(String zzjjName) {
                        this.zzjjName = zzjjName;
                    }

                    public  void setTopOrganName(String topOrganName) {
                        this.topOrganName = topOrganName;
                    }

                    public  void setAcceptUserId(int acceptUserId) {
                        this.acceptUserId = acceptUserId;
                    }

                    public  void setAlreadyRead(int alreadyRead) {
                        this.alreadyRead = alreadyRead;
                    }

                    public  void setAwardAdvice(String awardAdvice) {
                        this.awardAdvice = awardAdvice;
                    }

                    public  void setDangerNo(String dangerNo) {
                        this.dangerNo = dangerNo;
                    }

                    public  void setDangerPhoto(String dangerPhoto) {
                        this.dangerPhoto = dangerPhoto;
                    }

                    public  void setDangerSourceApprState(int dangerSourceApprState) {
                        this.dangerSourceApprState = dangerSourceApprState;
                    }

                    public  void setDangerSourceName(String dangerSourceName) {
                        this.dangerSourceName = dangerSourceName;
                    }

                    public  void setDangerSourceNo(String dangerSourceNo) {
                        this.dangerSourceNo = dangerSourceNo;
                    }

                    public  void setDelayApprPeronName(String delayApprPeronName) {
                        this.delayApprPeronName = delayApprPeronName;
                    }

                    public  void setDelayApprResultStr(String delayApprResultStr) {
                        this.delayApprResultStr = delayApprResultStr;
                    }

                    public  void setDelayApprTimeStr(String delayApprTimeStr) {
                        this.delayApprTimeStr = delayApprTimeStr;
                    }

                    /**
                     * Any int is stored, negatives included.
                     */
                    public  void setDelayTimes(int delayTimes) {
                        this.delayTimes = delayTimes;
                    }

                    public  void setDeptApproveState(int deptApproveState) {
                        this.deptApproveState = deptApproveState;
                    }

                    public  void setDestroyTime(String destroyTime) {
                        this.destroyTime = destroyTime;
                    }

                    public  void setDiscoverUserPhone(String discoverUserPhone) {
                        this.discoverUserPhone = discoverUserPhone;
                    }

                    /**
                     * Keeps the passed list reference, shared with the caller.
                     */
                    public  void setDispatchHis(List<DispatchHisBean> dispatchHis) {
                        this.dispatchHis = dispatchHis;
                    }

                    public  void setEffects(String effects) {
                        this.effects = effects;
                    }

                    public  void setEnterNo(String enterNo) {
                        this.enterNo = enterNo;
                    }

                    public  void setEscortUserId(int escortUserId) {
                        this.escortUserId = escortUserId;
                    }

                    public  void setEscortUserName(String escortUserName) {
                        this.escortUserName = escortUserName;
                    }

                    public  void setGovName(String govName) {
                        this.govName = govName;
                    }

                    public  void setGridLevel(int gridLevel) {
                        this.gridLevel = gridLevel;
                    }

                    public  void setHdArea(String hdArea) {
                        this.hdArea = hdArea;
                    }

                    public  void setHiddenCheckType(String hiddenCheckType) {
                        this.hiddenCheckType = hiddenCheckType;
                    }

                    public  void setHiddenLevelSub(String hiddenLevelSub) {
                        this.hiddenLevelSub = hiddenLevelSub;
                    }

                    public  void setHiddenLgType(String hiddenLgType) {
                        this.hiddenLgType = hiddenLgType;
                    }

                    /**
                     * Stores the HiddenLogsBean list; the LogBean list in log stays untouched.
                     */
                    public  void setHiddenLogs(List<HiddenLogsBean> hiddenLogs) {
                        this.hiddenLogs = hiddenLogs;
                    }

                    public  void setIsDelete(int isDelete) {
                        this.isDelete = isDelete;
                    }

                    /**
                     * Accepts any text, since this flag is a String.
                     */
                    public  void setIsFalseAlarm(String isFalseAlarm) {
                        this.isFalseAlarm = isFalseAlarm;
                    }

                    public  void setIsMonitorInspect(int isMonitorInspect) {
                        this.isMonitorInspect = isMonitorInspect;
                    }

                    public  void setIsReport(int isReport) {
                        this.isReport = isReport;
                    }

                    public  void setIsUp(int isUp) {
                        this.isUp = isUp;
                    }

                    public  void setItemNo(int itemNo) {
                        this.itemNo = itemNo;
                    }

                    /**
                     * Replaces only the log list; hiddenLogs keeps its contents.
                     */
                    public  void setLog(List<LogBean> log) {
                        this.log = log;
                    }

                    public  void setLossPrediction(String lossPrediction) {
                        this.lossPrediction = lossPrediction;
                    }

                    /**
                     * Replaces only msgs; sendMsgs is set through its own setter.
                     */
                    public  void setMsgs(List<MsgsBean> msgs) {
                        this.msgs = msgs;
                    }

                    public  void setOfficerId(int officerId) {
                        this.officerId = officerId;
                    }

                    public  void setOfficerPhone(String officerPhone) {
                        this.officerPhone = officerPhone;
                    }

                    public  void setOpenId(String openId) {
                        this.openId = openId;
                    }

                    public  void setOrgId(int orgId) {
                        this.orgId = orgId;
                    }

                    public  void setOrgLevelName(String orgLevelName) {
                        this.orgLevelName = orgLevelName;
                    }

                    public  void setPositionLevel(int positionLevel) {
                        this.positionLevel = positionLevel;
                    }

                    public  void setReType(String reType) {
                        this.reType = reType;
                    }

                    public  void setReTypeShort(String reTypeShort) {
                        this.reTypeShort = reTypeShort;
                    }

                    public  void setRectReaded(int rectReaded) {
                        this.rectReaded = rectReaded;
                    }

                    /**
                     * Whole units only, because the parameter is an int.
                     */
                    public  void setRectifyMoney(int rectifyMoney) {
                        this.rectifyMoney = rectifyMoney;
                    }

                    public  void setRectifySign(String rectifySign) {
                        this.rectifySign = rectifySign;
                    }

                    public  void setRegArea(String regArea) {
                        this.regArea = regArea;
                    }

                    public  void setRegStreet(String regStreet) {
                        this.regStreet = regStreet;
                    }

                    public  void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public  void setRiskType(String riskType) {
                        this.riskType = riskType;
                    }

                    /**
                     * Stores the SendMsgsBean list reference as given.
                     */
                    public  void setSendMsgs(List<SendMsgsBean> sendMsgs) {
                        this.sendMsgs = sendMsgs;
                    }

                    public  void setSource(String source) {
                        this.source = source;
                    }

                    public  void setSourceName(String sourceName) {
                        this.sourceName = sourceName;
                    }

                    public  void setType(int type) {
                        this.type = type;
                    }

                    /**
                     * Any int is accepted without checking it against other state fields.
                     */
                    public  void setUploadDangerState(int uploadDangerState) {
                        this.uploadDangerState = uploadDangerState;
                    }


                    /**
                     * These three fields are declared after the accessor block, which Java
                     * permits. Like the other fields, they start at 0 or null.
                     */
                    private int unitType;
                    private String areaName;
                    private String areaCode;

                    /**
                     * Returns the raw int, 0 when unset.
                     */
                    public int getUnitType() {
                        return unitType;
                    }

                    public void setUnitType(int unitType) {
                        this.unitType = unitType;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    public void setAreaName(String areaName) {
                        this.areaName = areaName;
                    }

                    /**
                     * Returns the text code as stored, unparsed, so any leading zeros it contains
                     * are kept.
                     */
                    public String getAreaCode() {
                        return areaCode;
                    }

                    public void setAreaCode(String areaCode) {
                        this.areaCode = areaCode;
                    }

                    /**
                     * One message entry attached to a danger. It has the same sixteen fields as
                     * MsgsBean, yet the two share no supertype other than Object. Code handling
                     * both must either treat each type separately or copy field by field.
                     */
                    public  static class SendMsgsBean {

                        /**
                         * createTime and sendTime are separate Strings. Nothing checks that one
                         * comes after the other.
                         */
                        private String createTime;
                        private int enterpriseId;
                        private String enterpriseName;
                        /**
                         * Named hiddenId, this int is stored apart from the enclosing
                         * HiddenDangerBean's id, and nothing checks that the two match.
                         */
                        private int hiddenId;
                        private int id;
                        private int msgType;
                        private String note;
                        /**
                         * receiver, recipientDetail, recipientId and recipientMobile are
                         * independent fields. Any of them may be set while the others stay null or
                         * 0.
                         */
                        private String receiver;
                        private String recipientDetail;
                        private int recipientId;
                        private String recipientMobile;
                        /**
                         * A raw int, 0 when unset; no send status values are defined here.
                         */
                        private int sendState;
                        private String sendTime;
                        private int sendUserId;
                        private String sendUserName;
                        /**
                         * A raw int with no defined range.
                         */
                        private int warnType;

                        public  String getCreateTime() {
                            return createTime;
                        }

                        public  int getEnterpriseId() {
                            return enterpriseId;
                        }

                        public  String getEnterpriseName() {
                            return enterpriseName;
                        }

                        /**
                         * Returns the stored reference id, which may not equal the id of the
                         * danger holding this message.
                         */
                        public  int getHiddenId() {
                            return hiddenId;
                        }

                        public  int getId() {
                            return id;
                        }

                        public  int getMsgType() {
                            return msgType;
                        }

                        public  String getNote() {
                            return note;
                        }

                        public  String getReceiver() {
                            return receiver;
                        }

                        public  String getRecipientDetail() {
                            return recipientDetail;
                        }

                        public  int getRecipientId() {
                            return recipientId;
                        }

                        public  String getRecipientMobile() {
                            return recipientMobile;
                        }

                        /**
                         * Returns the raw send state, 0 if never set.
                         */
                        public  int getSendState() {
                            return sendState;
                        }

                        public  String getSendTime() {
                            return sendTime;
                        }

                        public  int getSendUserId() {
                            return sendUserId;
                        }

                        public  String getSendUserName() {
                            return sendUserName;
                        }

                        public  int getWarnType() {
                            return warnType;
                        }

                        public  void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public  void setEnterpriseId(int enterpriseId) {
                            this.enterpriseId = enterpriseId;
                        }

                        public  void setEnterpriseName(String enterpriseName) {
                            this.enterpriseName = enterpriseName;
                        }

                        /**
                         * Sets only this message's reference. The danger holding it is not
                         * changed.
                         */
                        public  void setHiddenId(int hiddenId) {
                            this.hiddenId = hiddenId;
                        }

                        public  void setId(int id) {
                            this.id = id;
                        }

                        public  void setMsgType(int msgType) {
                            this.msgType = msgType;
                        }

                        public  void setNote(String note) {
                            this.note = note;
                        }

                        public  void setReceiver(String receiver) {
                            this.receiver = receiver;
                        }

                        public  void setRecipientDetail(String recipientDetail) {
                            this.recipientDetail = recipientDetail;
                        }

                        public  void setRecipientId(int recipientId) {
                            this.recipientId = recipientId;
                        }

                        public  void setRecipientMobile(String recipientMobile) {
                            this.recipientMobile = recipientMobile;
                        }

                        /**
                         * Any int is stored.
                         */
                        public  void setSendState(int sendState) {
                            this.sendState = sendState;
                        }

                        public  void setSendTime(String sendTime) {
                            this.sendTime = sendTime;
                        }

                        public  void setSendUserId(int sendUserId) {
                            this.sendUserId = sendUserId;
                        }

                        public  void setSendUserName(String sendUserName) {
                            this.sendUserName = sendUserName;
                        }

                        public  void setWarnType(int warnType) {
                            this.warnType = warnType;
                        }
                    }


                    /**
                     * Same field set as SendMsgsBean, but a separate type kept in the msgs list. A
                     * SendMsgsBean cannot be added to a List<MsgsBean>.
                     */
                    public  static class MsgsBean {

                        /**
                         * Text time, with no parsing or ordering applied.
                         */
                        private String createTime;
                        private int enterpriseId;
                        private String enterpriseName;
                        /**
                         * Stored independently of the enclosing danger's id.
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

                        public  String getCreateTime() {
                            return createTime;
                        }

                        public  int getEnterpriseId() {
                            return enterpriseId;
                        }

                        public  String getEnterpriseName() {
                            return enterpriseName;
                        }

                        /**
                         * Returns the int reference, 0 when unset.
                         */
                        public  int getHiddenId() {
                            return hiddenId;
                        }

                        public  int getId() {
                            return id;
                        }

                        public  int getMsgType() {
                            return msgType;
                        }

                        public  String getNote() {
                            return note;
                        }

                        public  String getReceiver() {
                            return receiver;
                        }

                        public  String getRecipientDetail() {
                            return recipientDetail;
                        }

                        public  int getRecipientId() {
                            return recipientId;
                        }

                        public  String getRecipientMobile() {
                            return recipientMobile;
                        }

                        public  int getSendState() {
                            return sendState;
                        }

                        public  String getSendTime() {
                            return sendTime;
                        }

                        public  int getSendUserId() {
                            return sendUserId;
                        }

                        public  String getSendUserName() {
                            return sendUserName;
                        }

                        public  int getWarnType() {
                            return warnType;
                        }

                        public  void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public  void setEnterpriseId(int enterpriseId) {
                            this.enterpriseId = enterpriseId;
                        }

                        public  void setEnterpriseName(String enterpriseName) {
                            this.enterpriseName = enterpriseName;
                        }

                        /**
                         * Changes only this message's reference id.
                         */
                        public  void setHiddenId(int hiddenId) {
                            this.hiddenId = hiddenId;
                        }

                        public  void setId(int id) {
                            this.id = id;
                        }

                        public  void setMsgType(int msgType) {
                            this.msgType = msgType;
                        }

                        public  void setNote(String note) {
                            this.note = note;
                        }

                        public  void setReceiver(String receiver) {
                            this.receiver = receiver;
                        }

                        public  void setRecipientDetail(String recipientDetail) {
                            this.recipientDetail = recipientDetail;
                        }

                        public  void setRecipientId(int recipientId) {
                            this.recipientId = recipientId;
                        }

                        public  void setRecipientMobile(String recipientMobile) {
                            this.recipientMobile = recipientMobile;
                        }

                        public  void setSendState(int sendState) {
                            this.sendState = sendState;
                        }

                        public  void setSendTime(String sendTime) {
                            this.sendTime = sendTime;
                        }

                        public  void setSendUserId(int sendUserId) {
                            this.sendUserId = sendUserId;
                        }

                        public  void setSendUserName(String sendUserName) {
                            this.sendUserName = sendUserName;
                        }

                        public  void setWarnType(int warnType) {
                            this.warnType = warnType;
                        }
                    }

                    /**
                     * One entry of the log list. It has the same twelve fields as HiddenLogsBean
                     * but is a distinct type, so entries of the two lists are not interchangeable.
                     */
                    public  static class LogBean {

                        private String deptName;
                        /**
                         * A plain int, 0 when unset; the name is used as it stands.
                         */
                        private int dtype;
                        private String eventContent;
                        /**
                         * The event date is text, so sorting entries by it with String comparison
                         * relies on a consistent format from the producer.
                         */
                        private String eventDate;
                        /**
                         * eventType is a String while logType and msgType are ints. All three are
                         * independent.
                         */
                        private String eventType;
                        /**
                         * Stored apart from the enclosing danger's id, with no check that they
                         * agree.
                         */
                        private int hiddenId;
                        private int id;
                        private int logType;
                        private int msgType;
                        /**
                         * The related user's id and name are set separately.
                         */
                        private int relatedUserId;
                        private String relatedUserName;
                        /**
                         * An int here, though HiddenDangerBean declares its own source as a
                         * String.
                         */
                        private int source;

                        public  String getDeptName() {
                            return deptName;
                        }

                        public  int getDtype() {
                            return dtype;
                        }

                        public  String getEventContent() {
                            return eventContent;
                        }

                        /**
                         * Returns the raw date text unparsed.
                         */
                        public  String getEventDate() {
                            return eventDate;
                        }

                        public  String getEventType() {
                            return eventType;
                        }

                        public  int getHiddenId() {
                            return hiddenId;
                        }

                        public  int getId() {
                            return id;
                        }

                        public  int getLogType() {
                            return logType;
                        }

                        public  int getMsgType() {
                            return msgType;
                        }

                        public  int getRelatedUserId() {
                            return relatedUserId;
                        }

                        public  String getRelatedUserName() {
                            return relatedUserName;
                        }

                        /**
                         * Returns an int; comparing it with HiddenDangerBean.getSource() needs a
                         * conversion between int and String.
                         */
                        public  int getSource() {
                            return source;
                        }

                        public  void setDeptName(String deptName) {
                            this.deptName = deptName;
                        }

                        public  void setDtype(int dtype) {
                            this.dtype = dtype;
                        }

                        public  void setEventContent(String eventContent) {
                            this.eventContent = eventContent;
                        }

                        /**
                         * Accepts any text without checking the date format.
                         */
                        public  void setEventDate(String eventDate) {
                            this.eventDate = eventDate;
                        }

                        public  void setEventType(String eventType) {
                            this.eventType = eventType;
                        }

                        public  void setHiddenId(int hiddenId) {
                            this.hiddenId = hiddenId;
                        }

                        public  void setId(int id) {
                            this.id = id;
                        }

                        public  void setLogType(int logType) {
                            this.logType = logType;
                        }

                        public  void setMsgType(int msgType) {
                            this.msgType = msgType;
                        }

                        public  void setRelatedUserId(int relatedUserId) {
                            this.relatedUserId = relatedUserId;
                        }

                        public  void setRelatedUserName(String relatedUserName) {
                            this.relatedUserName = relatedUserName;
                        }

                        /**
                         * Any int is stored.
                         */
                        public  void setSource(int source) {
                            this.source = source;
                        }
                    }

                    /**
                     * An entry of the hiddenLogs list, with fields identical to LogBean. It is a
                     * separate type that a List<LogBean> cannot hold.
                     */
                    public  static class HiddenLogsBean {

                        private String deptName;
                        private int dtype;
                        private String eventContent;
                        /**
                         * Event dates are text, as in LogBean, and are not parsed.
                         */
                        private String eventDate;
                        private String eventType;
                        /**
                         * Independent of the enclosing danger's id; nothing links them.
                         */
                        private int hiddenId;
                        private int id;
                        private int logType;
                        private int msgType;
                        private int relatedUserId;
                        private String relatedUserName;
                        /**
                         * An int, matching LogBean's source type rather than HiddenDangerBean's
                         * String source.
                         */
                        private int source;

                        public  String getDeptName() {
                            return deptName;
                        }

                        public  int getDtype() {
                            return dtype;
                        }

                        public  String getEventContent() {
                            return eventContent;
                        }

                        /**
                         * Returns the stored text exactly as given.
                         */
                        public  String getEventDate() {
                            return eventDate;
                        }

                        public  String getEventType() {
                            return eventType;
                        }

                        public  int getHiddenId() {
                            return hiddenId;
                        }

                        public  int getId() {
                            return id;
                        }

                        public  int getLogType() {
                            return logType;
                        }

                        public  int getMsgType() {
                            return msgType;
                        }

                        public  int getRelatedUserId() {
                            return relatedUserId;
                        }

                        public  String getRelatedUserName() {
                            return relatedUserName;
                        }

                        public  int getSource() {
                            return source;
                        }

                        public  void setDeptName(String deptName) {
                            this.deptName = deptName;
                        }

                        public  void setDtype(int dtype) {
                            this.dtype = dtype;
                        }

                        public  void setEventContent(String eventContent) {
                            this.eventContent = eventContent;
                        }

                        /**
                         * Accepts any text or null.
                         */
                        public  void setEventDate(String eventDate) {
                            this.eventDate = eventDate;
                        }

                        public  void setEventType(String eventType) {
                            this.eventType = eventType;
                        }

                        public  void setHiddenId(int hiddenId) {
                            this.hiddenId = hiddenId;
                        }

                        public  void setId(int id) {
                            this.id = id;
                        }

                        public  void setLogType(int logType) {
                            this.logType = logType;
                        }

                        public  void setMsgType(int msgType) {
                            this.msgType = msgType;
                        }

                        public  void setRelatedUserId(int relatedUserId) {
                            this.relatedUserId = relatedUserId;
                        }

                        public  void setRelatedUserName(String relatedUserName) {
                            this.relatedUserName = relatedUserName;
                        }

                        public  void setSource(int source) {
                            this.source = source;
                        }
                    }

                    /**
                     * One step in a danger's dispatch history. It holds a disposer name,
                     * rectification name, term and user id, an acting user id and name, and an
                     * update time, all set independently.
                     */
                    public  static class DispatchHisBean {

                        private String disposer;
                        /**
                         * A plain int reference, 0 when unset; the name is used as it stands.
                         */
                        private int hdId;
                        private int id;
                        /**
                         * A raw int with no defined values within this class.
                         */
                        private int method;
                        private String rectName;
                        /**
                         * A text term, not parsed, separate from the danger's own rectifyTerm.
                         */
                        private String rectTerm;
                        /**
                         * rectUserId and userId below are two independent ints. One entry may
                         * carry different values in each.
                         */
                        private int rectUserId;
                        /**
                         * Text time; ordering the history by it depends on a consistent format
                         * from the producer.
                         */
                        private String updateTime;
                        private int userId;
                        private String userName;

                        public  String getDisposer() {
                            return disposer;
                        }

                        public  int getHdId() {
                            return hdId;
                        }

                        public  int getId() {
                            return id;
                        }

                        public  int getMethod() {
                            return method;
                        }

                        public  String getRectName() {
                            return rectName;
                        }

                        public  String getRectTerm() {
                            return rectTerm;
                        }

                        public  int getRectUserId() {
                            return rectUserId;
                        }

                        /**
                         * Returns the stored text unchanged.
                         */
                        public  String getUpdateTime() {
                            return updateTime;
                        }

                        public  int getUserId() {
                            return userId;
                        }

                        public  String getUserName() {
                            return userName;
                        }

                        public  void setDisposer(String disposer) {
                            this.disposer = disposer;
                        }

                        /**
                         * Changes only this history entry's reference.
                         */
                        public  void setHdId(int hdId) {
                            this.hdId = hdId;
                        }

                        public  void setId(int id) {
                            this.id = id;
                        }

                        public  void setMethod(int method) {
                            this.method = method;
                        }

                        public  void setRectName(String rectName) {
                            this.rectName = rectName;
                        }

                        /**
                         * Stores the term text without touching the danger's rectifyTerm.
                         */
                        public  void setRectTerm(String rectTerm) {
                            this.rectTerm = rectTerm;
                        }

                        public  void setRectUserId(int rectUserId) {
                            this.rectUserId = rectUserId;
                        }

                        public  void setUpdateTime(String updateTime) {
                            this.updateTime = updateTime;
                        }

                        public  void setUserId(int userId) {
                            this.userId = userId;
                        }

                        public  void setUserName(String userName) {
                            this.userName = userName;
                        }
                    }


                }

                /**
                 * One scoring row of an ItemsBean entry. It is nested directly in ItemsBean beside
                 * HiddenDangerBean, not inside it, and is static, so it can be built without any
                 * enclosing instance.
                 */
                public  static class ItemScoresBean {

                    /**
                     * The row's own id, separate from itemId.
                     */
                    private int id;
                    /**
                     * An int here, while ItemsBean stores its itemId as a String. Joining the two
                     * needs a conversion; for example, the text 7 must be parsed to the int 7
                     * before comparison.
                     */
                    private int itemId;
                    /**
                     * A String flag, so callers compare text rather than a boolean or an int.
                     */
                    private String isReject;
                    /**
                     * The deduction is held as text. Summing deductions needs parsing:
                     * Double.parseDouble applied to 2.5 and then to 1 gives a total of 3.5.
                     * Non-numeric text throws NumberFormatException, and null throws
                     * NullPointerException.
                     */
                    private String deductPoint;
                    /**
                     * Free-text explanation, stored unchecked.
                     */
                    private String deductIllustrate;
                    /**
                     * Stored apart from ItemsBean.enterId, with no check that they agree.
                     */
                    private int enterId;

                    public  int getId() {
                        return id;
                    }

                    public  int getItemId() {
                        return itemId;
                    }

                    public  String getIsReject() {
                        return isReject;
                    }

                    /**
                     * Returns the raw text, or null; no number is computed here.
                     */
                    public  String getDeductPoint() {
                        return deductPoint;
                    }

                    public  String getDeductIllustrate() {
                        return deductIllustrate;
                    }

                    public  int getEnterId() {
                        return enterId;
                    }

                    public  void setId(int id) {
                        this.id = id;
                    }

                    /**
                     * Accepts any int; nothing checks that a matching ItemsBean exists.
                     */
                    public  void setItemId(int itemId) {
                        this.itemId = itemId;
                    }

                    public  void setIsReject(String isReject) {
                        this.isReject = isReject;
                    }

                    /**
                     * Stores the text as given without checking that it is numeric.
                     */
                    public  void setDeductPoint(String deductPoint) {
                        this.deductPoint = deductPoint;
                    }

                    public  void setDeductIllustrate(String deductIllustrate) {
                        this.deductIllustrate = deductIllustrate;
                    }

                    /**
                     * Any int is accepted.
                     */
                    public  void setEnterId(int enterId) {
                        this.enterId = enterId;
                    }

                }
            }

        }
    }
}
