/*
 * Holds a nested, logic-free record: an outer layer with an int code, a message and one ObjectBean
 * payload, which in turn carries scalar fields, several typed lists, loosely typed Object slots
 * and a ProcessObjBean tree of process lists and their nodes. Every accessor only stores or
 * returns a field, so nothing is validated, copied or derived, and no call order is needed. Lists
 * and nested objects are shared by reference, so a caller that edits a returned list changes the
 * record itself. Unset object fields read as null and unset int fields read as 0.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCopyPeopleBean;
import com.brarevex.ee.ui.activity.customticket.bean.StanderNodeInfoVOList;

import java.util.ArrayList;
import java.util.List;

public class JobTickeTempleDetailRecord {

    /**
     * The outer fields are public and also have accessors; both paths reach the same storage.
     */
    public int code;
    public String message;
    /**
     * Null until set, so callers must check it before calling getObject().getX().
     */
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

    /**
     * Payload of the outer record; the int fields read 0 and every String, List and Object field
     * reads null until a setter or direct assignment fills it.
     */
    public static class ObjectBean {

        private int acceptUserId;
        private String acceptUserName;
        private String checkContent;
        private String checkPerson;
        private int checkType;
        private String copyFor;
        private String createTime;
        private String endTime;
        private int enterId;
        private int id;
        /**
         * These three flags are plain ints, not booleans; this class gives no meaning to their
         * values, and 0 is both the default and a possible real value.
         */
        private int isBeforeCheck;
        private int isCheck;
        private int isConfirmCheck;
        /**
         * Typed as Object, so it can hold any shape of value; callers must inspect or cast it
         * before use, and nothing links it to processObj below.
         */
        private Object process;
        private String processType;
        private String startTime;
        private int state;
        private String version;
        /**
         * Four independent int fields with no shared rule between them; like the other ints they
         * read 0 when never set.
         */
        private int ysPhoto;
        private int jsPhoto;
        private int apXcPhoto;
        private int apXjPhoto;

        /**
         * The list fields start null rather than empty, so iterating them without a null check can
         * throw.
         */
        private List<BeforeCheckDataListBean> beforeCheckDataList;

        private List<BeforeCheckContentListBean> beforeCheckContentList;
        private List<ConfirmCheckContent> confirmCheckContentList;

        /**
         * Holds CustomCopyPeopleBean entries, while the String field copyFor is stored on its own;
         * setting one never updates the other.
         */
        private List<CustomCopyPeopleBean> ccopyForList;
        private List<StanderNodeInfoVOList> standerNodeInfoVOList;
        private List<CustomCheckPersonBean> checkPersonList;

        private String ztype;
        private List<AttrListBean> attrList;


        /**
         * A structured process tree kept next to the untyped process field and the processType
         * String; the three are set separately and can disagree.
         */
        private ProcessObjBean processObj;
        public int getAcceptUserId() {
            return acceptUserId;
        }

        public String getAcceptUserName() {
            return acceptUserName;
        }

        public String getCheckContent() {
            return checkContent;
        }

        public String getCheckPerson() {
            return checkPerson;
        }

        public int getCheckType() {
            return checkType;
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

        public int getId() {
            return id;
        }

        public int getIsBeforeCheck() {
            return isBeforeCheck;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public int getIsConfirmCheck() {
            return isConfirmCheck;
        }

        public Object getProcess() {
            return process;
        }

        public String getProcessType() {
            return processType;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        public String getVersion() {
            return version;
        }

        public int getYsPhoto() {
            return ysPhoto;
        }

        public int getJsPhoto() {
            return jsPhoto;
        }

        public int getApXcPhoto() {
            return apXcPhoto;
        }

        public int getApXjPhoto() {
            return apXjPhoto;
        }

        public void setAcceptUserId(int acceptUserId) {
            this.acceptUserId = acceptUserId;
        }

        public void setAcceptUserName(String acceptUserName) {
            this.acceptUserName = acceptUserName;
        }

        public void setCheckContent(String checkContent) {
            this.checkContent = checkContent;
        }

        public void setCheckPerson(String checkPerson) {
            this.checkPerson = checkPerson;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBeforeCheck(int isBeforeCheck) {
            this.isBeforeCheck = isBeforeCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsConfirmCheck(int isConfirmCheck) {
            this.isConfirmCheck = isConfirmCheck;
        }

        public void setProcess(Object process) {
            this.process = process;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setYsPhoto(int ysPhoto) {
            this.ysPhoto = ysPhoto;
        }

        public void setJsPhoto(int jsPhoto) {
            this.jsPhoto = jsPhoto;
        }

        public void setApXcPhoto(int apXcPhoto) {
            this.apXcPhoto = apXcPhoto;
        }

        public void setApXjPhoto(int apXjPhoto) {
            this.apXjPhoto = apXjPhoto;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller show up in
         * this record.
         */
        public List<BeforeCheckContentListBean> getBeforeCheckContentList() {
            return beforeCheckContentList;
        }

        public void setBeforeCheckContentList(List<BeforeCheckContentListBean> beforeCheckContentList) {
            this.beforeCheckContentList = beforeCheckContentList;
        }

        public List<ConfirmCheckContent> getConfirmCheckContentList() {
            return confirmCheckContentList;
        }

        public void setConfirmCheckContentList(List<ConfirmCheckContent> confirmCheckContentList) {
            this.confirmCheckContentList = confirmCheckContentList;
        }

        public String getZtype() {
            return ztype;
        }

        public void setZtype(String ztype) {
            this.ztype = ztype;
        }

        public List<BeforeCheckDataListBean> getBeforeCheckDataList() {
            return beforeCheckDataList;
        }

        public void setBeforeCheckDataList(List<BeforeCheckDataListBean> beforeCheckDataList) {
            this.beforeCheckDataList = beforeCheckDataList;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        public ProcessObjBean getProcessObj() {
            return processObj;
        }

        public void setProcessObj(ProcessObjBean processObj) {
            this.processObj = processObj;
        }

        public List<CustomCopyPeopleBean> getCcopyForList() {
            return ccopyForList;
        }

        public void setCcopyForList(List<CustomCopyPeopleBean> ccopyForList) {
            this.ccopyForList = ccopyForList;
        }

        public List<StanderNodeInfoVOList> getStanderNodeInfoVOList() {
            return standerNodeInfoVOList;
        }

        public void setStanderNodeInfoVOList(List<StanderNodeInfoVOList> standerNodeInfoVOList) {
            this.standerNodeInfoVOList = standerNodeInfoVOList;
        }

        public List<CustomCheckPersonBean> getCheckPersonList() {
            return checkPersonList;
        }

        public void setCheckPersonList(List<CustomCheckPersonBean> checkPersonList) {
            this.checkPersonList = checkPersonList;
        }

        /**
         * Reads the attr field, which is declared further down; Java lets members be used before
         * their declaration within a class.
         */
        public Object getAttr() {
            return attr;
        }

        public void setAttr(Object attr) {
            this.attr = attr;
        }

        /**
         * Both fields are untyped Object; beforeCheckContent here is separate from the typed
         * beforeCheckContentList, and attr is separate from attrList.
         */
        private Object attr;
        private Object beforeCheckContent;

        public Object getBeforeCheckContent() {
            return beforeCheckContent;
        }

        public void setBeforeCheckContent(Object beforeCheckContent) {
            this.beforeCheckContent = beforeCheckContent;
        }

        /**
         * One row of a content list; each field is set independently and nothing here keeps them
         * consistent.
         */
        public static class BeforeCheckContentListBean {

            private String cnt;
            private String content;
            private String htmlContent;


            /**
             * Boxed Integer, so it can be null to mean "not set", unlike needInput below, which
             * reads 0 in that case; unboxing a null value into an int throws a
             * NullPointerException.
             */
            private Integer isConform;
            private String sign;
            private String preparePerson;
            private int needInput;
            /**
             * Kept as a String even though the name reads like a flag, so comparisons must be done
             * on text.
             */
            private String isPhoto;
            /**
             * Stored beside content and htmlContent; no method copies or derives one of these from
             * another.
             */
            private String orginContent;

            public String getCnt() {
                return cnt;
            }

            public String getContent() {
                return content;
            }

            public String getHtmlContent() {
                return htmlContent;
            }

            public Integer getIsConform() {
                return isConform;
            }

            public String getSign() {
                return sign;
            }

            public String getPreparePerson() {
                return preparePerson;
            }

            public int getNeedInput() {
                return needInput;
            }

            public String getIsPhoto() {
                return isPhoto;
            }

            public void setCnt(String cnt) {
                this.cnt = cnt;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHtmlContent(String htmlContent) {
                this.htmlContent = htmlContent;
            }

            public void setIsConform(Integer isConform) {
                this.isConform = isConform;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setPreparePerson(String preparePerson) {
                this.preparePerson = preparePerson;
            }

            public void setNeedInput(int needInput) {
                this.needInput = needInput;
            }

            public void setIsPhoto(String isPhoto) {
                this.isPhoto = isPhoto;
            }

            public String getOrginContent() {
                return orginContent;
            }

            public void setOrginContent(String orginContent) {
                this.orginContent = orginContent;
            }
        }

        /**
         * Its own processType is independent of ObjectBean.processType; nothing keeps the two in
         * sync.
         */
        public static class ProcessObjBean {

            private String processType;
            private List<ProcessListBean> processList;

            public String getProcessType() {
                return processType;
            }

            public List<ProcessListBean> getProcessList() {
                return processList;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public void setProcessList(List<ProcessListBean> processList) {
                this.processList = processList;
            }

            /**
             * Pairs one propValue string with a list of nodes that starts out null.
             */
            public static class ProcessListBean {

                private String propValue;
                private List<NodesBean> nodes;

                public String getPropValue() {
                    return propValue;
                }

                public List<NodesBean> getNodes() {
                    return nodes;
                }

                public void setPropValue(String propValue) {
                    this.propValue = propValue;
                }

                public void setNodes(List<NodesBean> nodes) {
                    this.nodes = nodes;
                }

                /**
                 * One node in a process list: six String fields, all null until set.
                 */
                public static class NodesBean {

                    private String nname;
                    private String ntype;
                    private String opinion;
                    private String photo;
                    private String pname;
                    private String sign;

                    public String getNname() {
                        return nname;
                    }

                    public String getNtype() {
                        return ntype;
                    }

                    public String getOpinion() {
                        return opinion;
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

                    public void setNname(String nname) {
                        this.nname = nname;
                    }

                    public void setNtype(String ntype) {
                        this.ntype = ntype;
                    }

                    public void setOpinion(String opinion) {
                        this.opinion = opinion;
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
                }
            }
        }

        /**
         * Its op list is declared as the concrete ArrayList type, so a setter caller must pass an
         * ArrayList, not any List.
         */
        public static class AttrListBean {
            private String ftype;
            private String dtype;
            private String name;
            private String attrVal;
            private ArrayList<String> op;
            private String rq;

            /**
             * value and attrVal are two separate fields; setting one does not touch the other.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getFtype() {
                return ftype;
            }

            public String getDtype() {
                return dtype;
            }

            public String getName() {
                return name;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public ArrayList<String> getOp() {
                return op;
            }

            public void setFtype(String ftype) {
                this.ftype = ftype;
            }

            public void setDtype(String dtype) {
                this.dtype = dtype;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public void setOp(ArrayList<String> op) {
                this.op = op;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }
        }


        /**
         * Pairs a name with an int uid that defaults to 0; no field in this file is typed with
         * this class.
         */
        public static class CopyForList{

            private String name;
            private int uid;


            public String getName() {
                return name;
            }

            public int getUid() {
                return uid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
