/*
 * Holds the detail of a custom job ticket as a tree of plain mutable beans: the outer class
 * carries an int code, a String message and one ObjectBean, and ObjectBean in turn holds the
 * ticket application, its processing nodes, a pre-work check record, an accept record and several
 * lists of people and check content. Every method here is a bare getter or setter, so nothing
 * validates, copies, sorts or derives a value. Unset int fields read as 0 and unset references as
 * null, so a caller walking the tree must test each level for null first. The nested classes are
 * static, so each can be built on its own without an enclosing instance.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope of code, object and message. The three fields are public and also have
 * accessors, so code may touch them either way; both paths read and write the same storage, so a
 * direct assignment is seen by the getter at once.
 */
public class CustomJobShowDetailBean {

    /**
     * An int that is never set reads as 0, so a response with no code cannot be told apart from
     * one whose code is 0. Nothing in this class gives any value of code a meaning; the caller
     * decides that.
     */
    public int code;
    /**
     * Null until set. Every nested detail is reached through this one reference, so a caller must
     * check it for null before calling any ObjectBean getter.
     */
    public ObjectBean object;
    /**
     * A free-text companion to code. It is independent of the message held by CzyAcceptBean, which
     * is typed Object rather than String.
     */
    public String message;

    public int getCode() {
        return code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Like every setter in this tree it overwrites the field with no check, so any int, negative
     * ones included, is accepted as is.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference itself, not a copy, so later changes made through that reference
     * show up through getObject and through the public field.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the parts of one ticket. Each list field holds the exact List object handed to its
     * setter; adding to or clearing that list elsewhere changes what the matching getter returns,
     * and a list that was never set comes back as null, not as an empty list.
     */
    public static class ObjectBean {

        /**
         * The application record proper. Several of its fields echo fields found elsewhere in this
         * tree, such as confirmCheckContentList and applyId, but nothing here keeps the copies in
         * step.
         */
        private WorkticketApplyBean workticketApply;
        /**
         * Typed as Object, so whatever value is stored comes back uncast. A reader has to check
         * its runtime type before using it, unlike beforeCheckInfo, which has a concrete bean
         * type.
         */
        private Object afterCheckInfo;
        /**
         * One entry per processing node of the application. The order of the list is whatever
         * order it was set in; nothing here sorts it by ApplyNodeInfos.orders.
         */
        private List<ApplyNodeInfos> applyNodeInfos;
        /**
         * Pre-work check record; it carries its own checkType, which is a separate field from the
         * checkType below.
         */
        private BeforeCheckInfoBean beforeCheckInfo;
        /**
         * Separate from BeforeCheckInfoBean.checkType; the two can hold different values because
         * no code here copies one into the other. Unset reads as 0.
         */
        private int checkType;
        private CzyAcceptBean czyAccept;
        /**
         * Kept as a String, unlike the int checkType beside it, so comparisons need equals and a
         * null check rather than ==.
         */
        private String processType;
        private List<CustomCheckPersonBean> checkPersonList;
        /**
         * Not the same field as WorkticketApplyBean.confirmCheckContentList; the two lists are
         * stored independently and either may be set while the other stays null.
         */
        private List<ConfirmCheckContent> confirmCheckContentList;
        private List<CzyApplyAppraiseBean> czyApplyAppraiseList;
        private List<CustomGuardianSignBean> czyGuardianSignList;
        /**
         * The element type's own name ends in VOList, yet this field is a List of it, so each
         * element is one such object and not a flattened entry.
         */
        private List<StanderNodeInfoVOList> standerNodeInfoVOList;
        /**
         * Its getter and setter sit after the others but behave like them, returning and storing
         * the reference unchanged.
         */
        private List<CustomCopyPeopleBean> ccopyForVOList;

        public WorkticketApplyBean getWorkticketApply() {
            return workticketApply;
        }

        public Object getAfterCheckInfo() {
            return afterCheckInfo;
        }

        public List<ApplyNodeInfos> getApplyNodeInfos() {
            return applyNodeInfos;
        }

        public BeforeCheckInfoBean getBeforeCheckInfo() {
            return beforeCheckInfo;
        }

        public int getCheckType() {
            return checkType;
        }

        public CzyAcceptBean getCzyAccept() {
            return czyAccept;
        }

        public String getProcessType() {
            return processType;
        }

        public List<CustomCheckPersonBean> getCheckPersonList() {
            return checkPersonList;
        }

        public List<ConfirmCheckContent> getConfirmCheckContentList() {
            return confirmCheckContentList;
        }

        public List<CzyApplyAppraiseBean> getCzyApplyAppraiseList() {
            return czyApplyAppraiseList;
        }

        public List<CustomGuardianSignBean> getCzyGuardianSignList() {
            return czyGuardianSignList;
        }

        public List<StanderNodeInfoVOList> getStanderNodeInfoVOList() {
            return standerNodeInfoVOList;
        }

        public void setWorkticketApply(WorkticketApplyBean workticketApply) {
            this.workticketApply = workticketApply;
        }

        public void setAfterCheckInfo(Object afterCheckInfo) {
            this.afterCheckInfo = afterCheckInfo;
        }

        public void setApplyNodeInfos(List<ApplyNodeInfos> applyNodeInfos) {
            this.applyNodeInfos = applyNodeInfos;
        }

        public void setBeforeCheckInfo(BeforeCheckInfoBean beforeCheckInfo) {
            this.beforeCheckInfo = beforeCheckInfo;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public void setCzyAccept(CzyAcceptBean czyAccept) {
            this.czyAccept = czyAccept;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }

        public void setCheckPersonList(List<CustomCheckPersonBean> checkPersonList) {
            this.checkPersonList = checkPersonList;
        }

        public void setConfirmCheckContentList(List<ConfirmCheckContent> confirmCheckContentList) {
            this.confirmCheckContentList = confirmCheckContentList;
        }

        public void setCzyApplyAppraiseList(List<CzyApplyAppraiseBean> czyApplyAppraiseList) {
            this.czyApplyAppraiseList = czyApplyAppraiseList;
        }

        public void setCzyGuardianSignList(List<CustomGuardianSignBean> czyGuardianSignList) {
            this.czyGuardianSignList = czyGuardianSignList;
        }

        public void setStanderNodeInfoVOList(List<StanderNodeInfoVOList> standerNodeInfoVOList) {
            this.standerNodeInfoVOList = standerNodeInfoVOList;
        }

        /**
         * Returns the stored list itself; null if setCcopyForVOList was never called.
         */
        public List<CustomCopyPeopleBean> getCcopyForVOList() {
            return ccopyForVOList;
        }

        public void setCcopyForVOList(List<CustomCopyPeopleBean> ccopyForVOList) {
            this.ccopyForVOList = ccopyForVOList;
        }

        /**
         * Flat record of the ticket application: ids, user names, time stamps, photo flags and
         * three lists. Times are all Strings, so no parsing is done and nothing checks that
         * startTime comes before endTime.
         */
        public static class WorkticketApplyBean {

            /**
             * A String rather than a number, so leading zeros or letters are kept exactly as
             * stored.
             */
            private String num;

            /**
             * Unset reads as 0; no method here moves it forward or checks its range.
             */
            private int process;

            /**
             * A String next to the int acceptUserId and the String acceptUserName; nothing ties
             * the three together, so they can disagree.
             */
            private String acceptUsers;

            private int acceptUserId;
            private String acceptUserName;
            /**
             * The photo fields apXcPhoto, apXjPhoto, jsPhoto and ysPhoto are ints that default to
             * 0, while photo itself is a String; none of them is derived from another.
             */
            private int apXcPhoto;
            private int apXjPhoto;
            /**
             * Typed Object here, but applyId is an int in ApplyNodeInfos and BeforeCheckInfoBean,
             * so matching them needs a runtime type check and a conversion rather than ==.
             */
            private Object applyId;
            /**
             * Kept as a String like the other time fields in this class, so any ordering by time
             * has to be done by the caller after parsing.
             */
            private String applyTime;
            private int applyUserId;
            private String applyUserName;
            private String applyUserSign;
            private String apprMsg;
            /**
             * An int state with no range check; unset reads as 0, the same as an explicit 0.
             */
            private int apprState;
            /**
             * Held as a String, while acceptUserId and applyUserId are ints, so comparing approver
             * and applicant ids needs a conversion first.
             */
            private String apprUserId;
            private String content;
            /**
             * A single String, separate from the list of copy recipients kept in
             * ObjectBean.ccopyForVOList.
             */
            private String copyFor;
            private String createTime;
            private String endTime;
            private int enterId;
            /**
             * A single String, separate from the extAttrs list below; setting one does not fill or
             * clear the other.
             */
            private String extAttr;
            private String guardian;
            private int id;
            /**
             * An int flag here, while the per-node flags isMessage, isPhoto and isSign in
             * ApplyNodeInfos are Strings.
             */
            private int isConfirmCheck;
            private int jsPhoto;
            /**
             * Typed Object, so callers must inspect its runtime type before casting; nothing here
             * parses it.
             */
            private Object nodeJsonResult;
            private String persons;
            private String photo;
            private String programme;
            private String startTime;
            private int tempId;
            /**
             * A String, so two values compare only as text, not by any numeric ordering.
             */
            private String version;
            private int ysPhoto;
            private String zname;
            private String ztype;

            private String zyAddress;
            /**
             * Unlike its siblings this field is public and has no getter or setter, so code must
             * read and assign it directly. Its elements are the ListBean type nested in
             * SpecialOperatingVosRecord.
             */
            public List<SpecialOperatingVosRecord.ListBean> czyOperList;
            /**
             * Independent of ObjectBean.confirmCheckContentList; a caller that needs both must
             * read both.
             */
            private List<ConfirmCheckContent> confirmCheckContentList;
            /**
             * Null until set; each element describes one extended attribute as an ExtAttrsBean.
             */
            private List<ExtAttrsBean> extAttrs;

            public int getAcceptUserId() {
                return acceptUserId;
            }

            public String getAcceptUserName() {
                return acceptUserName;
            }

            public String getAcceptUsers() {
                return acceptUsers;
            }

            public int getApXcPhoto() {
                return apXcPhoto;
            }

            public int getApXjPhoto() {
                return apXjPhoto;
            }

            /**
             * Returns Object, so a caller expecting a number must check and cast; a null here is
             * also possible because nothing assigns a default.
             */
            public Object getApplyId() {
                return applyId;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public int getApplyUserId() {
                return applyUserId;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public String getApplyUserSign() {
                return applyUserSign;
            }

            public String getApprMsg() {
                return apprMsg;
            }

            public int getApprState() {
                return apprState;
            }

            public String getApprUserId() {
                return apprUserId;
            }

            public String getContent() {
                return content;
            }

            public String getCopyFor() {
                return copyFor;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getExtAttr() {
                return extAttr;
            }

            public String getGuardian() {
                return guardian;
            }

            public int getId() {
                return id;
            }

            public int getIsConfirmCheck() {
                return isConfirmCheck;
            }

            public int getJsPhoto() {
                return jsPhoto;
            }

            public Object getNodeJsonResult() {
                return nodeJsonResult;
            }

            public int getProcess() {
                return process;
            }

            public String getNum() {
                return num;
            }

            public String getPersons() {
                return persons;
            }

            public String getPhoto() {
                return photo;
            }

            public String getProgramme() {
                return programme;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getTempId() {
                return tempId;
            }

            public String getVersion() {
                return version;
            }

            public int getYsPhoto() {
                return ysPhoto;
            }

            public String getZname() {
                return zname;
            }

            public String getZtype() {
                return ztype;
            }

            public String getZyAddress() {
                return zyAddress;
            }

            /**
             * Returns the stored list reference directly, so changes made to the returned list
             * alter this bean's state.
             */
            public List<ConfirmCheckContent> getConfirmCheckContentList() {
                return confirmCheckContentList;
            }

            public List<ExtAttrsBean> getExtAttrs() {
                return extAttrs;
            }

            public void setAcceptUserId(int acceptUserId) {
                this.acceptUserId = acceptUserId;
            }

            public void setAcceptUserName(String acceptUserName) {
                this.acceptUserName = acceptUserName;
            }

            public void setAcceptUsers(String acceptUsers) {
                this.acceptUsers = acceptUsers;
            }

            public void setApXcPhoto(int apXcPhoto) {
                this.apXcPhoto = apXcPhoto;
            }

            public void setApXjPhoto(int apXjPhoto) {
                this.apXjPhoto = apXjPhoto;
            }

            /**
             * Accepts any Object, so a String, a number or null can all be stored without
             * complaint.
             */
            public void setApplyId(Object applyId) {
                this.applyId = applyId;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public void setApplyUserId(int applyUserId) {
                this.applyUserId = applyUserId;
            }

            public void setApplyUserName(String applyUserName) {
                this.applyUserName = applyUserName;
            }

            public void setApplyUserSign(String applyUserSign) {
                this.applyUserSign = applyUserSign;
            }

            public void setApprMsg(String apprMsg) {
                this.apprMsg = apprMsg;
            }

            public void setApprState(int apprState) {
                this.apprState = apprState;
            }

            public void setApprUserId(String apprUserId) {
                this.apprUserId = apprUserId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCopyFor(String copyFor) {
                this.copyFor = copyFor;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setExtAttr(String extAttr) {
                this.extAttr = extAttr;
            }

            public void setGuardian(String guardian) {
                this.guardian = guardian;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsConfirmCheck(int isConfirmCheck) {
                this.isConfirmCheck = isConfirmCheck;
            }

            public void setJsPhoto(int jsPhoto) {
                this.jsPhoto = jsPhoto;
            }

            /**
             * Accepts any Object with no check; the type seen later by getNodeJsonResult is
             * exactly the one passed here.
             */
            public void setNodeJsonResult(Object nodeJsonResult) {
                this.nodeJsonResult = nodeJsonResult;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setPersons(String persons) {
                this.persons = persons;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setProgramme(String programme) {
                this.programme = programme;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTempId(int tempId) {
                this.tempId = tempId;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setYsPhoto(int ysPhoto) {
                this.ysPhoto = ysPhoto;
            }

            public void setZname(String zname) {
                this.zname = zname;
            }

            public void setZtype(String ztype) {
                this.ztype = ztype;
            }

            public void setZyAddress(String zyAddress) {
                this.zyAddress = zyAddress;
            }

            /**
             * Stores the list given, not a copy; the caller keeps sharing it with this bean.
             */
            public void setConfirmCheckContentList(List<ConfirmCheckContent> confirmCheckContentList) {
                this.confirmCheckContentList = confirmCheckContentList;
            }

            public void setExtAttrs(List<ExtAttrsBean> extAttrs) {
                this.extAttrs = extAttrs;
            }

            /**
             * One extended attribute of the application, holding its name, value and the option
             * lists behind it.
             */
            public static class ExtAttrsBean {
                /**
                 * attrVal : null
                 * dtype : string
                 * ftype : string
                 * name : string
                 * op : []
                 * opList : []
                 * rq : string
                 * value : string
                 */

                private Object attrVal;
                private String dtype;
                private String ftype;
                private String name;
                /**
                 * Declared as the concrete ArrayList, so setOp only accepts an ArrayList; a list
                 * from Arrays.asList or List.of must first be copied into one.
                 */
                private ArrayList<String> op;
                /**
                 * A wildcard list, so elements come back as Object and the setter takes a List of
                 * any element type; nothing checks what the elements are.
                 */
                private List<?> opList;
                private String rq;
                private String value;

                public Object getAttrVal() {
                    return attrVal;
                }

                public String getDtype() {
                    return dtype;
                }

                public String getFtype() {
                    return ftype;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns the stored ArrayList itself, so a caller can add options to it in place.
                 */
                public ArrayList<String> getOp() {
                    return op;
                }

                public List<?> getOpList() {
                    return opList;
                }

                public String getRq() {
                    return rq;
                }

                public String getValue() {
                    return value;
                }

                public void setAttrVal(Object attrVal) {
                    this.attrVal = attrVal;
                }

                public void setDtype(String dtype) {
                    this.dtype = dtype;
                }

                public void setFtype(String ftype) {
                    this.ftype = ftype;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Keeps the passed ArrayList by reference; it is not copied and null is accepted.
                 */
                public void setOp(ArrayList<String> op) {
                    this.op = op;
                }

                /**
                 * Any List is accepted, whatever its element type, because the field is List<?>.
                 */
                public void setOpList(List<?> opList) {
                    this.opList = opList;
                }

                public void setRq(String rq) {
                    this.rq = rq;
                }

                /**
                 * Stored as a String whatever dtype or ftype say; no conversion to another type
                 * happens here.
                 */
                public void setValue(String value) {
                    this.value = value;
                }
            }


        }

        /**
         * One processing node of the application: who handled it, when, what they said and signed,
         * and its position and status.
         */
        public static class ApplyNodeInfos {

            /**
             * An int, while the WorkticketApplyBean field of the same name is an Object, so the
             * two need converting before they can be compared.
             */
            private int applyId;
            private String approveDate;
            private String confirmCheckContent;
            /**
             * A String id next to the String dealUserName; nothing here checks that they refer to
             * the same person.
             */
            private String dealUserId;
            private String dealUserName;
            private int enterId;
            private int id;
            /**
             * An int, while the three is-flags below are Strings; the int compares with ==, the
             * Strings need equals and can be null.
             */
            private int isConfirmCheck;
            /**
             * These String flags default to null, not to any false-like value, so a check on them
             * must handle null first.
             */
            private String isMessage;
            private String isPhoto;
            private String isSign;
            private String message;
            private String nname;
            private String nodeName;
            /**
             * An int nodeType and a String ntype both exist; nothing here derives one from the
             * other.
             */
            private int nodeType;
            private String ntype;
            private String opinion;
            /**
             * A plain int position; it is only stored, so any ordering of nodes by it is left to
             * the caller.
             */
            private int orders;
            private String photo;
            private String pname;
            private String sign;
            /**
             * Unset reads as 0, so a node with no status looks the same as one whose status is 0.
             */
            private int status;

            public int getApplyId() {
                return applyId;
            }

            public String getApproveDate() {
                return approveDate;
            }

            public String getConfirmCheckContent() {
                return confirmCheckContent;
            }

            public String getDealUserId() {
                return dealUserId;
            }

            public String getDealUserName() {
                return dealUserName;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getIsConfirmCheck() {
                return isConfirmCheck;
            }

            public String getIsMessage() {
                return isMessage;
            }

            public String getIsPhoto() {
                return isPhoto;
            }

            public String getIsSign() {
                return isSign;
            }

            public String getMessage() {
                return message;
            }

            public String getNname() {
                return nname;
            }

            public String getNodeName() {
                return nodeName;
            }

            public int getNodeType() {
                return nodeType;
            }

            public String getNtype() {
                return ntype;
            }

            public String getOpinion() {
                return opinion;
            }

            public int getOrders() {
                return orders;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPname() {
                return pname;
            }

            public String getSign() {
                return sign;
            }

            public int getStatus() {
                return status;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setApproveDate(String approveDate) {
                this.approveDate = approveDate;
            }

            public void setConfirmCheckContent(String confirmCheckContent) {
                this.confirmCheckContent = confirmCheckContent;
            }

            public void setDealUserId(String dealUserId) {
                this.dealUserId = dealUserId;
            }

            public void setDealUserName(String dealUserName) {
                this.dealUserName = dealUserName;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsConfirmCheck(int isConfirmCheck) {
                this.isConfirmCheck = isConfirmCheck;
            }

            public void setIsMessage(String isMessage) {
                this.isMessage = isMessage;
            }

            public void setIsPhoto(String isPhoto) {
                this.isPhoto = isPhoto;
            }

            public void setIsSign(String isSign) {
                this.isSign = isSign;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setNname(String nname) {
                this.nname = nname;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setNodeType(int nodeType) {
                this.nodeType = nodeType;
            }

            public void setNtype(String ntype) {
                this.ntype = ntype;
            }

            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * The pre-work check record: who inspected, when, what was found, the check items and
         * linked hidden dangers.
         */
        public static class BeforeCheckInfoBean {

            private int applyId;
            /**
             * Independent of ObjectBean.checkType, so the two may differ.
             */
            private int checkType;
            private String endTime;
            private int enterId;
            /**
             * A single String of ids kept next to the hiddenDangers list; nothing here parses it
             * or keeps the two in step.
             */
            private String hiddenDangerIds;
            private int id;
            private String inspectContent;
            /**
             * A String like startTime and endTime, so no date parsing or range check takes place.
             */
            private String inspectDate;
            private String inspectPhoto;
            private String inspectResult;
            private int inspectUserId;
            private String inspectUserName;
            private String startTime;
            private int status;

            private List<CheckItemBean> checkItem;
            /**
             * Its elements are the imported HiddenDangers type, not the HiddenDangersBean nested
             * in this class.
             */
            private List<HiddenDangers> hiddenDangers;

            /**
             * The accessors for this field are named getBeforeCheckDataList and
             * setBeforeCheckDataList, so code that matches by field name sees czyInspectDataList
             * while code that matches by accessor sees beforeCheckDataList.
             */
            private List<BeforeCheckDataListBean> czyInspectDataList; //作业前安全确认

            public int getApplyId() {
                return applyId;
            }

            public int getCheckType() {
                return checkType;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getHiddenDangerIds() {
                return hiddenDangerIds;
            }

            public int getId() {
                return id;
            }

            public String getInspectContent() {
                return inspectContent;
            }

            public String getInspectDate() {
                return inspectDate;
            }

            public String getInspectPhoto() {
                return inspectPhoto;
            }

            public String getInspectResult() {
                return inspectResult;
            }

            public int getInspectUserId() {
                return inspectUserId;
            }

            public String getInspectUserName() {
                return inspectUserName;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public List<CheckItemBean> getCheckItem() {
                return checkItem;
            }

            public List<HiddenDangers> getHiddenDangers() {
                return hiddenDangers;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setCheckType(int checkType) {
                this.checkType = checkType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHiddenDangerIds(String hiddenDangerIds) {
                this.hiddenDangerIds = hiddenDangerIds;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInspectContent(String inspectContent) {
                this.inspectContent = inspectContent;
            }

            public void setInspectDate(String inspectDate) {
                this.inspectDate = inspectDate;
            }

            public void setInspectPhoto(String inspectPhoto) {
                this.inspectPhoto = inspectPhoto;
            }

            public void setInspectResult(String inspectResult) {
                this.inspectResult = inspectResult;
            }

            public void setInspectUserId(int inspectUserId) {
                this.inspectUserId = inspectUserId;
            }

            public void setInspectUserName(String inspectUserName) {
                this.inspectUserName = inspectUserName;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCheckItem(List<CheckItemBean> checkItem) {
                this.checkItem = checkItem;
            }

            public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
                this.hiddenDangers = hiddenDangers;
            }

            /**
             * Returns czyInspectDataList even though the accessor name differs from the field
             * name.
             */
            public List<BeforeCheckDataListBean> getBeforeCheckDataList() {
                return czyInspectDataList;
            }

            /**
             * Writes czyInspectDataList; the parameter shares that name, so
             * this.czyInspectDataList is needed to reach the field.
             */
            public void setBeforeCheckDataList(List<BeforeCheckDataListBean> czyInspectDataList) {
                this.czyInspectDataList = czyInspectDataList;
            }

            /**
             * One line of the check list: its text, whether it conforms, the remark, photo and
             * sign that go with it.
             */
            public static class CheckItemBean {
                /**
                 * cnt : 1
                 * content : 作业环境
                 * detail :
                 * isConform : 0
                 * orginContent :
                 * photoUrl :
                 * preparePerson :
                 * remark :
                 * sign :
                 */

                private String cnt;
                /**
                 * Kept alongside orginContent and htmlContent; the three are separate Strings and
                 * none is computed from another here.
                 */
                private String content;
                private String detail;
                private String remark;
                private String isPhoto;
                /**
                 * An Integer rather than an int, so it can hold null; unboxing a null into an int
                 * throws NullPointerException, so check for null before comparing it as a number.
                 */
                private Integer isConform;
                private String htmlContent;
                /**
                 * Defaults to 0 when unset; nothing here gives 0 or any other value a meaning.
                 */
                private int needInput;
                private String preparePerson;
                private String sign;
                private String photoUrl;
                private String orginContent;
                private boolean isSelected;

                public String getCnt() {
                    return cnt;
                }

                public String getContent() {
                    return content;
                }

                public String getDetail() {
                    return detail;
                }

                public String getRemark() {
                    return remark;
                }

                public String getIsPhoto() {
                    return isPhoto;
                }

                /**
                 * May return null, because the field is an Integer that nothing initialises.
                 */
                public Integer getIsConform() {
                    return isConform;
                }

                public String getHtmlContent() {
                    return htmlContent;
                }

                public int getNeedInput() {
                    return needInput;
                }

                public String getPreparePerson() {
                    return preparePerson;
                }

                public String getSign() {
                    return sign;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                public String getOrginContent() {
                    return orginContent;
                }

                public void setCnt(String cnt) {
                    this.cnt = cnt;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setIsPhoto(String isPhoto) {
                    this.isPhoto = isPhoto;
                }

                /**
                 * Accepts null as well as any Integer, so a cleared value is possible.
                 */
                public void setIsConform(Integer isConform) {
                    this.isConform = isConform;
                }

                public void setHtmlContent(String htmlContent) {
                    this.htmlContent = htmlContent;
                }

                public void setNeedInput(int needInput) {
                    this.needInput = needInput;
                }

                public void setPreparePerson(String preparePerson) {
                    this.preparePerson = preparePerson;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public void setPhotoUrl(String photoUrl) {
                    this.photoUrl = photoUrl;
                }

                public void setOrginContent(String orginContent) {
                    this.orginContent = orginContent;
                }
            }

            /**
             * A large record of one hidden danger. Many fields are typed Object, so a reader must
             * check the runtime type of each before casting, while the int fields default to 0 and
             * cannot show that a value was absent.
             */
            public static class HiddenDangersBean {

                private Object acceptSign;
                private Object acceptTime;
                private Object acceptUserId;
                private Object acceptUserName;
                private Object auditDesc;
                private Object auditTime;
                private Object auditUserId;
                private Object auditUserName;
                /**
                 * Paired with subClassify; both are plain ints with no check on their range or on
                 * how they relate.
                 */
                private int classify;
                private Object copyFor;
                private String dangerDesc;
                /**
                 * Paired with riskPointLevel; both are ints stored as given with no ordering or
                 * bound enforced.
                 */
                private int dangerLevel;
                private String dangerName;
                private String dangerPhoto;
                private String dangerPosition;
                private Object destroyTime;
                /**
                 * A String, so discovery time is not parsed or compared here.
                 */
                private String discoverTime;
                private int discoverUserId;
                private String discoverUserName;
                private int enterpriseId;
                private Object escortPhoto;
                private Object escortUserId;
                private Object escortUserName;
                private Object govApproveExpert;
                private Object govApproveReason;
                /**
                 * An int, while govReviewState is an Object; the approve and review states
                 * therefore need different handling when read.
                 */
                private int govApproveState;
                private Object govApproveSupervise;
                /**
                 * A String, while govReviewTime and the other review fields are Objects.
                 */
                private String govApproveTime;
                private int govApproveUserId;
                private String govApproveUserName;
                private Object govContentIndex;
                private Object govIsSysEnter;
                private Object govRecordId;
                private Object govRectifyUserPhone;
                private Object govReviewDesc;
                private Object govReviewSign;
                private Object govReviewState;
                private Object govReviewTime;
                private Object govReviewUserId;
                private Object govReviewUserName;
                private Object hdArea;
                private int id;
                private int inspectContentId;
                /**
                 * Like isMonitorInspect, isReport and isUp, an int flag that defaults to 0 when
                 * unset.
                 */
                private int isDelete;
                private int isMonitorInspect;
                private int isReport;
                private int isUp;
                private Object meddleTime;
                private Object meddleUserId;
                private Object meddleUserName;
                private Object meddledDesc;
                private int post;
                private Object rectifyMeasure;
                private Object rectifyMoney;
                private Object rectifyPhoto;
                private Object rectifyRequire;
                /**
                 * An int that defaults to 0; rectifyTerm is a String and rectifyTime an Object, so
                 * these three related fields each need different handling.
                 */
                private int rectifyState;
                private String rectifyTerm;
                private Object rectifyTime;
                private int rectifyUserId;
                private String rectifyUserName;
                /**
                 * Typed Object here, but CheckItemBean.remark is a String; the two are unrelated
                 * fields.
                 */
                private Object remark;
                private int riskPointId;
                private int riskPointLevel;
                private String source;
                private Object stateChangedReason;
                private int subClassify;
                /**
                 * An int, next to the separate int isUp; nothing here relates the two.
                 */
                private int upDanger;

                public Object getAcceptSign() {
                    return acceptSign;
                }

                public Object getAcceptTime() {
                    return acceptTime;
                }

                public Object getAcceptUserId() {
                    return acceptUserId;
                }

                public Object getAcceptUserName() {
                    return acceptUserName;
                }

                public Object getAuditDesc() {
                    return auditDesc;
                }

                public Object getAuditTime() {
                    return auditTime;
                }

                public Object getAuditUserId() {
                    return auditUserId;
                }

                public Object getAuditUserName() {
                    return auditUserName;
                }

                public int getClassify() {
                    return classify;
                }

                public Object getCopyFor() {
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

                public String getDangerPhoto() {
                    return dangerPhoto;
                }

                public String getDangerPosition() {
                    return dangerPosition;
                }

                public Object getDestroyTime() {
                    return destroyTime;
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

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public Object getEscortPhoto() {
                    return escortPhoto;
                }

                public Object getEscortUserId() {
                    return escortUserId;
                }

                public Object getEscortUserName() {
                    return escortUserName;
                }

                public Object getGovApproveExpert() {
                    return govApproveExpert;
                }

                public Object getGovApproveReason() {
                    return govApproveReason;
                }

                public int getGovApproveState() {
                    return govApproveState;
                }

                public Object getGovApproveSupervise() {
                    return govApproveSupervise;
                }

                public String getGovApproveTime() {
                    return govApproveTime;
                }

                public int getGovApproveUserId() {
                    return govApproveUserId;
                }

                public String getGovApproveUserName() {
                    return govApproveUserName;
                }

                public Object getGovContentIndex() {
                    return govContentIndex;
                }

                public Object getGovIsSysEnter() {
                    return govIsSysEnter;
                }

                public Object getGovRecordId() {
                    return govRecordId;
                }

                public Object getGovRectifyUserPhone() {
                    return govRectifyUserPhone;
                }

                public Object getGovReviewDesc() {
                    return govReviewDesc;
                }

                public Object getGovReviewSign() {
                    return govReviewSign;
                }

                public Object getGovReviewState() {
                    return govReviewState;
                }

                public Object getGovReviewTime() {
                    return govReviewTime;
                }

                public Object getGovReviewUserId() {
                    return govReviewUserId;
                }

                public Object getGovReviewUserName() {
                    return govReviewUserName;
                }

                public Object getHdArea() {
                    return hdArea;
                }

                public int getId() {
                    return id;
                }

                public int getInspectContentId() {
                    return inspectContentId;
                }

                public int getIsDelete() {
                    return isDelete;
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

                public Object getMeddleTime() {
                    return meddleTime;
                }

                public Object getMeddleUserId() {
                    return meddleUserId;
                }

                public Object getMeddleUserName() {
                    return meddleUserName;
                }

                public Object getMeddledDesc() {
                    return meddledDesc;
                }

                public int getPost() {
                    return post;
                }

                public Object getRectifyMeasure() {
                    return rectifyMeasure;
                }

                public Object getRectifyMoney() {
                    return rectifyMoney;
                }

                public Object getRectifyPhoto() {
                    return rectifyPhoto;
                }

                public Object getRectifyRequire() {
                    return rectifyRequire;
                }

                public int getRectifyState() {
                    return rectifyState;
                }

                public String getRectifyTerm() {
                    return rectifyTerm;
                }

                public Object getRectifyTime() {
                    return rectifyTime;
                }

                public int getRectifyUserId() {
                    return rectifyUserId;
                }

                public String getRectifyUserName() {
                    return rectifyUserName;
                }

                public Object getRemark() {
                    return remark;
                }

                public int getRiskPointId() {
                    return riskPointId;
                }

                public int getRiskPointLevel() {
                    return riskPointLevel;
                }

                public String getSource() {
                    return source;
                }

                public Object getStateChangedReason() {
                    return stateChangedReason;
                }

                public int getSubClassify() {
                    return subClassify;
                }

                public int getUpDanger() {
                    return upDanger;
                }

                public void setAcceptSign(Object acceptSign) {
                    this.acceptSign = acceptSign;
                }

                public void setAcceptTime(Object acceptTime) {
                    this.acceptTime = acceptTime;
                }

                public void setAcceptUserId(Object acceptUserId) {
                    this.acceptUserId = acceptUserId;
                }

                public void setAcceptUserName(Object acceptUserName) {
                    this.acceptUserName = acceptUserName;
                }

                public void setAuditDesc(Object auditDesc) {
                    this.auditDesc = auditDesc;
                }

                public void setAuditTime(Object auditTime) {
                    this.auditTime = auditTime;
                }

                public void setAuditUserId(Object auditUserId) {
                    this.auditUserId = auditUserId;
                }

                public void setAuditUserName(Object auditUserName) {
                    this.auditUserName = auditUserName;
                }

                public void setClassify(int classify) {
                    this.classify = classify;
                }

                public void setCopyFor(Object copyFor) {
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

                public void setDangerPhoto(String dangerPhoto) {
                    this.dangerPhoto = dangerPhoto;
                }

                public void setDangerPosition(String dangerPosition) {
                    this.dangerPosition = dangerPosition;
                }

                public void setDestroyTime(Object destroyTime) {
                    this.destroyTime = destroyTime;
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

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public void setEscortPhoto(Object escortPhoto) {
                    this.escortPhoto = escortPhoto;
                }

                public void setEscortUserId(Object escortUserId) {
                    this.escortUserId = escortUserId;
                }

                public void setEscortUserName(Object escortUserName) {
                    this.escortUserName = escortUserName;
                }

                public void setGovApproveExpert(Object govApproveExpert) {
                    this.govApproveExpert = govApproveExpert;
                }

                public void setGovApproveReason(Object govApproveReason) {
                    this.govApproveReason = govApproveReason;
                }

                public void setGovApproveState(int govApproveState) {
                    this.govApproveState = govApproveState;
                }

                public void setGovApproveSupervise(Object govApproveSupervise) {
                    this.govApproveSupervise = govApproveSupervise;
                }

                public void setGovApproveTime(String govApproveTime) {
                    this.govApproveTime = govApproveTime;
                }

                public void setGovApproveUserId(int govApproveUserId) {
                    this.govApproveUserId = govApproveUserId;
                }

                public void setGovApproveUserName(String govApproveUserName) {
                    this.govApproveUserName = govApproveUserName;
                }

                public void setGovContentIndex(Object govContentIndex) {
                    this.govContentIndex = govContentIndex;
                }

                public void setGovIsSysEnter(Object govIsSysEnter) {
                    this.govIsSysEnter = govIsSysEnter;
                }

                public void setGovRecordId(Object govRecordId) {
                    this.govRecordId = govRecordId;
                }

                public void setGovRectifyUserPhone(Object govRectifyUserPhone) {
                    this.govRectifyUserPhone = govRectifyUserPhone;
                }

                public void setGovReviewDesc(Object govReviewDesc) {
                    this.govReviewDesc = govReviewDesc;
                }

                public void setGovReviewSign(Object govReviewSign) {
                    this.govReviewSign = govReviewSign;
                }

                public void setGovReviewState(Object govReviewState) {
                    this.govReviewState = govReviewState;
                }

                public void setGovReviewTime(Object govReviewTime) {
                    this.govReviewTime = govReviewTime;
                }

                public void setGovReviewUserId(Object govReviewUserId) {
                    this.govReviewUserId = govReviewUserId;
                }

                public void setGovReviewUserName(Object govReviewUserName) {
                    this.govReviewUserName = govReviewUserName;
                }

                public void setHdArea(Object hdArea) {
                    this.hdArea = hdArea;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setInspectContentId(int inspectContentId) {
                    this.inspectContentId = inspectContentId;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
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

                public void setMeddleTime(Object meddleTime) {
                    this.meddleTime = meddleTime;
                }

                public void setMeddleUserId(Object meddleUserId) {
                    this.meddleUserId = meddleUserId;
                }

                public void setMeddleUserName(Object meddleUserName) {
                    this.meddleUserName = meddleUserName;
                }

                public void setMeddledDesc(Object meddledDesc) {
                    this.meddledDesc = meddledDesc;
                }

                public void setPost(int post) {
                    this.post = post;
                }

                public void setRectifyMeasure(Object rectifyMeasure) {
                    this.rectifyMeasure = rectifyMeasure;
                }

                public void setRectifyMoney(Object rectifyMoney) {
                    this.rectifyMoney = rectifyMoney;
                }

                public void setRectifyPhoto(Object rectifyPhoto) {
                    this.rectifyPhoto = rectifyPhoto;
                }

                public void setRectifyRequire(Object rectifyRequire) {
                    this.rectifyRequire = rectifyRequire;
                }

                public void setRectifyState(int rectifyState) {
                    this.rectifyState = rectifyState;
                }

                public void setRectifyTerm(String rectifyTerm) {
                    this.rectifyTerm = rectifyTerm;
                }

                public void setRectifyTime(Object rectifyTime) {
                    this.rectifyTime = rectifyTime;
                }

                public void setRectifyUserId(int rectifyUserId) {
                    this.rectifyUserId = rectifyUserId;
                }

                public void setRectifyUserName(String rectifyUserName) {
                    this.rectifyUserName = rectifyUserName;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public void setRiskPointId(int riskPointId) {
                    this.riskPointId = riskPointId;
                }

                public void setRiskPointLevel(int riskPointLevel) {
                    this.riskPointLevel = riskPointLevel;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setStateChangedReason(Object stateChangedReason) {
                    this.stateChangedReason = stateChangedReason;
                }

                public void setSubClassify(int subClassify) {
                    this.subClassify = subClassify;
                }

                public void setUpDanger(int upDanger) {
                    this.upDanger = upDanger;
                }
            }
        }

        /**
         * The accept record. Three of its four fields are Object, so their values come back uncast
         * and may be null; only copyForUserName is a String.
         */
        public static class CzyAcceptBean {
            /**
             * acceptUserName : null
             * acceptUserSign : null
             * copyForUserName :
             * message : null
             */

            private Object acceptUserName;
            private Object acceptUserSign;
            private String copyForUserName;
            /**
             * Typed Object, unlike the outer CustomJobShowDetailBean.message, which is a String;
             * the two are separate fields.
             */
            private Object message;

            public Object getAcceptUserName() {
                return acceptUserName;
            }

            public Object getAcceptUserSign() {
                return acceptUserSign;
            }

            public String getCopyForUserName() {
                return copyForUserName;
            }

            /**
             * Returns Object, so a caller wanting text must check its type or call toString,
             * guarding against null.
             */
            public Object getMessage() {
                return message;
            }

            public void setAcceptUserName(Object acceptUserName) {
                this.acceptUserName = acceptUserName;
            }

            public void setAcceptUserSign(Object acceptUserSign) {
                this.acceptUserSign = acceptUserSign;
            }

            /**
             * Stores the name as given; nothing ties it to WorkticketApplyBean.copyFor or to the
             * people in ccopyForVOList.
             */
            public void setCopyForUserName(String copyForUserName) {
                this.copyForUserName = copyForUserName;
            }

            public void setMessage(Object message) {
                this.message = message;
            }
        }


    }
}
