/*
 * Holds one paged response in which a code and a message wrap an ObjectBean. The ObjectBean's
 * counters describe the page, and its list carries ListBean records, each with its own person list
 * and material groups. Every member only stores or returns a field, and no method computes, checks
 * or links values. Keeping the counters and the list consistent is left wholly to whoever fills
 * the object. Data is nested downward only, OutsourcingManagement to ObjectBean to ListBean and on
 * to WbJobPersonListBean, MaterialObject and MaterialPicObject. The one link back is the enclosing
 * ListBean that each inner MaterialObject or MaterialPicObject carries.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only ListBean and the types nested in it implement Serializable. Java serialization of this
 * wrapper or of ObjectBean throws NotSerializableException, whereas a lone ListBean can be written
 * out.
 */
public class OutsourcingManagement {

    /**
     * Stays 0 when never set, so an absent code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setObject is called, so getObject hands back null rather than an empty ObjectBean
     * and callers need a null check before reaching the paging data.
     */
    private ObjectBean object;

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
     * Every counter here is an independent int or boolean. Nothing derives pages from total and
     * pageSize, or checks that size equals list.size(), so page 3 of 2 pages is stored unchanged.
     */
    public static class ObjectBean {

        /**
         * startRow and endRow are plain ints with no check that startRow is at most endRow.
         */
        private int endRow;
        /**
         * The four flags are independent booleans that default to false. An object whose flags
         * were never set therefore reports neither a first nor a last page, even when pages is 1.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * These three values are stored apart from navigatepageNums. Nothing keeps them equal to
         * that list's first element, last element or size.
         */
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * nextPage and prePage are not derived from pageNum, so pageNum 4 with nextPage 0 is kept
         * exactly as set.
         */
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList is called. setList keeps the caller's list reference, so later
         * changes the caller makes to that list are visible through getList.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integer entries, so an element may be null, and unboxing such an element
         * into an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The doubled Is keeps the JavaBeans property name equal to the field name isFirstPage,
         * matching setIsFirstPage. An accessor named isFirstPage() would instead expose a property
         * called firstPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Same naming pattern as isIsFirstPage, giving the property isLastPage to pair with
         * setIsLastPage.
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
         * Returns the stored reference itself, not a copy, and null if setList was never called.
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

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * Implements Serializable, and each field is a String, an int or a List whose element
         * types also implement Serializable. The List instances passed to the setters must
         * themselves be serializable implementations for Java serialization to succeed.
         */
        public static class ListBean implements Serializable {

            private String busiLice;
            private String busiLicePic;
            /**
             * callFor is an int set separately from the String callForName, and checkerId likewise
             * from checkerName. Nothing keeps a name in step with its number.
             */
            private int callFor;
            private String callForName;
            private int checkerId;
            private String checkerName;
            private String contract;
            private String createTime;
            /**
             * createTime, startTime and endTime are raw Strings. No date format is parsed and no
             * order between start and end is checked.
             */
            private String endTime;//作业时间
            private int enterId;
            private String headPerson;//监护人
            private String headPhone;//监护人电话
            private int id;
            private String jobContent;
            private String jobPlan;
            private String noAcciCert;
            /**
             * Stored separately from wbJobPersonList, and nothing keeps personNum equal to that
             * list's size.
             */
            private int personNum;
            private String refuseReson;
            private String remark;
            private String safetyPermit;
            private String sign;//标识
            private String startTime;//作业时间
            /**
             * Null until set. Holds static nested WbJobPersonListBean entries, which need no
             * enclosing ListBean.
             */
            private List<WbJobPersonListBean> wbJobPersonList;
            private String attrsDef;
            /**
             * Holds inner MaterialObject entries, each bound to an enclosing ListBean instance.
             */
            private List<MaterialObject> datas;

            private int state;//状态

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getQualification() {
                return qualification;
            }

            public void setQualification(String qualification) {
                this.qualification = qualification;
            }

            private String qualification;//施工单位资质

            private String receResultPhone;//接收结果手机

            public String getReceResultPhone() {
                return receResultPhone;
            }

            public void setReceResultPhone(String receResultPhone) {
                this.receResultPhone = receResultPhone;
            }

            public List<MaterialObject> getDatas() {
                return datas;
            }

            public void setDatas(List<MaterialObject> datas) {
                this.datas = datas;
            }

            public String getAttrsDef() {
                return attrsDef;
            }

            public void setAttrsDef(String attrsDef) {
                this.attrsDef = attrsDef;
            }

            private String openId;

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getBusiLice() {
                return busiLice;
            }

            public String getBusiLicePic() {
                return busiLicePic;
            }

            public int getCallFor() {
                return callFor;
            }

            public String getCallForName() {
                return callForName;
            }

            public int getCheckerId() {
                return checkerId;
            }

            public String getCheckerName() {
                return checkerName;
            }

            public String getContract() {
                return contract;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getHeadPerson() {
                return headPerson;
            }

            public String getHeadPhone() {
                return headPhone;
            }

            public int getId() {
                return id;
            }

            public String getJobContent() {
                return jobContent;
            }

            public String getJobPlan() {
                return jobPlan;
            }

            public String getNoAcciCert() {
                return noAcciCert;
            }

            public int getPersonNum() {
                return personNum;
            }

            public String getRefuseReson() {
                return refuseReson;
            }

            public String getRemark() {
                return remark;
            }

            public String getSafetyPermit() {
                return safetyPermit;
            }

            public String getSign() {
                return sign;
            }

            public String getStartTime() {
                return startTime;
            }

            /**
             * Returns the live list, so adding to it changes this record's persons without any
             * setter call.
             */
            public List<WbJobPersonListBean> getWbJobPersonList() {
                return wbJobPersonList;
            }

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            private String compName;//施工单位信息

            public String getRegisterForm() {
                return registerForm;
            }

            public void setRegisterForm(String registerForm) {
                this.registerForm = registerForm;
            }

            private String registerForm;

            public void setBusiLice(String busiLice) {
                this.busiLice = busiLice;
            }

            public void setBusiLicePic(String busiLicePic) {
                this.busiLicePic = busiLicePic;
            }

            public void setCallFor(int callFor) {
                this.callFor = callFor;
            }

            public void setCallForName(String callForName) {
                this.callForName = callForName;
            }

            public void setCheckerId(int checkerId) {
                this.checkerId = checkerId;
            }

            public void setCheckerName(String checkerName) {
                this.checkerName = checkerName;
            }

            public void setContract(String contract) {
                this.contract = contract;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHeadPerson(String headPerson) {
                this.headPerson = headPerson;
            }

            public void setHeadPhone(String headPhone) {
                this.headPhone = headPhone;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobContent(String jobContent) {
                this.jobContent = jobContent;
            }

            public void setJobPlan(String jobPlan) {
                this.jobPlan = jobPlan;
            }

            public void setNoAcciCert(String noAcciCert) {
                this.noAcciCert = noAcciCert;
            }

            public void setPersonNum(int personNum) {
                this.personNum = personNum;
            }

            public void setRefuseReson(String refuseReson) {
                this.refuseReson = refuseReson;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSafetyPermit(String safetyPermit) {
                this.safetyPermit = safetyPermit;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Replaces the list reference wholesale and leaves personNum unchanged.
             */
            public void setWbJobPersonList(List<WbJobPersonListBean> wbJobPersonList) {
                this.wbJobPersonList = wbJobPersonList;
            }

            /**
             * Unlike WbJobPersonListBean, this is an inner (non-static) class. Constructing one
             * needs an enclosing ListBean instance, and Java serialization of it also writes out
             * that enclosing ListBean.
             */
            public class MaterialObject implements Serializable{
                private String name;
                /**
                 * An int defaulting to 0, and no allowed values are defined or checked here.
                 */
                private int ftype;
                /**
                 * MaterialPicObject is declared inside ListBean rather than inside MaterialObject.
                 * Each picture's enclosing instance is therefore a ListBean, not the
                 * MaterialObject whose src list holds it.
                 */
                private List<MaterialPicObject> src;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getFtype() {
                    return ftype;
                }

                public void setFtype(int ftype) {
                    this.ftype = ftype;
                }

                public List<MaterialPicObject> getSrc() {
                    return src;
                }

                public void setSrc(List<MaterialPicObject> src) {
                    this.src = src;
                }
            }

            /**
             * A single-string holder. Because it is inner and Serializable, writing it with Java
             * serialization also writes its enclosing ListBean.
             */
            public class MaterialPicObject implements Serializable{
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Static nested, so it can be created without a ListBean and carries no reference to
             * one. Its enterId, id, attrsDef, remark and qualification share names with ListBean
             * fields but are separate values with no link between them.
             */
            public static class WbJobPersonListBean implements Serializable{

                private int enterId;
                private int id;
                /**
                 * idCard and certNo are separate Strings, and no format is checked on either.
                 */
                private String idCard;
                private String certNo;
                /**
                 * Defaults to 0 when never set, and any int is accepted.
                 */
                private int isZyPers;
                /**
                 * A plain int with no enforced link to the id of the ListBean whose list holds
                 * this entry.
                 */
                private int jobId;
                private String name;
                private String phone;
                private String qualification;
                private String attrsDef;
                private String remark;
                private String workType;
                private String insurance;
                /**
                 * Sits beside the other person fields and defaults to false. Its accessor pair
                 * isExpand and setExpand exposes it as the bean property expand.
                 */
                private boolean expand;

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public String getInsurance() {
                    return insurance;
                }

                public void setInsurance(String insurance) {
                    this.insurance = insurance;
                }

                public String getAttrsDef() {
                    return attrsDef;
                }

                public void setAttrsDef(String attrsDef) {
                    this.attrsDef = attrsDef;
                }

                public int getIsHead() {
                    return isHead;
                }

                public void setIsHead(int isHead) {
                    this.isHead = isHead;
                }

                /**
                 * Declared below its accessors, which is legal for instance fields. Defaults to 0,
                 * and any int is accepted.
                 */
                private int isHead;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getWorkType() {
                    return workType;
                }

                public void setWorkType(String workType) {
                    this.workType = workType;
                }

                public String getCertNo() {
                    return certNo;
                }

                public void setCertNo(String certNo) {
                    this.certNo = certNo;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getId() {
                    return id;
                }

                public String getIdCard() {
                    return idCard;
                }

                public int getIsZyPers() {
                    return isZyPers;
                }

                public int getJobId() {
                    return jobId;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getQualification() {
                    return qualification;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdCard(String idCard) {
                    this.idCard = idCard;
                }

                public void setIsZyPers(int isZyPers) {
                    this.isZyPers = isZyPers;
                }

                public void setJobId(int jobId) {
                    this.jobId = jobId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setQualification(String qualification) {
                    this.qualification = qualification;
                }
            }
        }
    }
}
