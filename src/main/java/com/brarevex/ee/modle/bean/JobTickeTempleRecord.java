/*
 * Holds a paged list of records: an outer code and message wrapper, an ObjectBean carrying page
 * counters and page flags, a list of ListBean entries, and per-entry attribute lists and process
 * trees. Every class in the tree implements Serializable, so the whole graph can go through Java
 * object serialization, as long as the values stored in the Object-typed fields and lists are
 * serializable too. All methods only store or return fields, so page values are kept exactly as
 * given and never recomputed or checked against one another.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes the serialization id from the class structure,
 * so adding, removing or retyping fields makes earlier serialized instances unreadable; the same
 * holds for each nested class.
 */
public class JobTickeTempleRecord implements Serializable {

    public int code;
    public String message;
    /**
     * Null until set, like every object field in this file.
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
     * Page metadata is kept as given: for example, pages is not derived from total and pageSize,
     * and hasNextPage is not checked against pageNum and pages.
     */
    public static class ObjectBean implements Serializable {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Public and also exposed through getList and setList; both paths share one list
         * reference, and it stays null until assigned.
         */
        public List<ListBean> list;
        /**
         * List of page numbers, null until set; nothing here fills or orders it.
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
         * The accessor pairs here are named isIsFirstPage with setIsFirstPage, and isIsLastPage
         * with setIsLastPage.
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
         * One entry of the page; it must stay Serializable because it is held in the list of a
         * Serializable ObjectBean.
         */
        public static class ListBean implements Serializable {

            private int acceptUserId;
            private String acceptUserName;
            /**
             * Declared as a String here, while a field with the same name elsewhere can be typed
             * as Object, so the two record shapes cannot be assigned to each other directly.
             */
            private String beforeCheckContent;
            private String checkContent;
            private String checkPerson;
            private String copyFor;
            private String createTime;
            private int id;
            private int isBeforeCheck;
            private int isCheck;
            /**
             * Any value stored here must itself be Serializable, or writing the record to an
             * ObjectOutputStream throws NotSerializableException; the same rule applies to attr.
             */
            private Object process;
            private int state;
            private String version;
            private int enterId;
            private String ztype;
            private List<AttrListBean> attrList;
            /**
             * This ProcessObjBean is the nested class declared inside ListBean; a class with the
             * same simple name declared in another file is a different type.
             */
            private ProcessObjBean processObj;
            private Object attr;

            public int getAcceptUserId() {
                return acceptUserId;
            }

            public String getAcceptUserName() {
                return acceptUserName;
            }

            public String getBeforeCheckContent() {
                return beforeCheckContent;
            }

            public String getCheckContent() {
                return checkContent;
            }

            public String getCheckPerson() {
                return checkPerson;
            }

            public String getCopyFor() {
                return copyFor;
            }

            public String getCreateTime() {
                return createTime;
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

            public Object getProcess() {
                return process;
            }

            public int getState() {
                return state;
            }

            public String getVersion() {
                return version;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getZtype() {
                return ztype;
            }

            public List<AttrListBean> getAttrList() {
                return attrList;
            }

            public ProcessObjBean getProcessObj() {
                return processObj;
            }

            public Object getAttr() {
                return attr;
            }


            public void setAcceptUserId(int acceptUserId) {
                this.acceptUserId = acceptUserId;
            }

            public void setAcceptUserName(String acceptUserName) {
                this.acceptUserName = acceptUserName;
            }

            public void setAttr(Object attr) {
                this.attr = attr;
            }

            public void setBeforeCheckContent(String beforeCheckContent) {
                this.beforeCheckContent = beforeCheckContent;
            }

            public void setCheckContent(String checkContent) {
                this.checkContent = checkContent;
            }

            public void setCheckPerson(String checkPerson) {
                this.checkPerson = checkPerson;
            }

            public void setCopyFor(String copyFor) {
                this.copyFor = copyFor;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setProcess(Object process) {
                this.process = process;
            }

            public void setProcessObj(ProcessObjBean processObj) {
                this.processObj = processObj;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setVersion(String version) {
                this.version = version;
            }


            public void setZtype(String ztype) {
                this.ztype = ztype;
            }

            public void setAttrList(List<AttrListBean> attrList) {
                this.attrList = attrList;
            }


            public static class ProcessObjBean implements Serializable {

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
                 * Pairs a propValue with a list of nodes; the list must hold Serializable
                 * NodesBean entries, and it reads null until set.
                 */
                public static class ProcessListBean implements Serializable {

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
                     * Same shape as a plain process node, plus an int pid that defaults to 0 when
                     * never set.
                     */
                    public static class NodesBean implements Serializable {
                        private int pid;

                        private String nname;
                        private String ntype;
                        private String opinion;
                        private String photo;
                        private String pname;
                        private String sign;

                        public int getPid() {
                            return pid;
                        }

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

                        public void setPid(int pid) {
                            this.pid = pid;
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
             * Holds ftype, dtype, name, rq and an op list typed as List, which has no attrVal or
             * value field; because op is declared as List, the list instance put there must itself
             * be serializable.
             */
            public static class AttrListBean implements Serializable {
                private String ftype;
                private String dtype;
                private String name;
                private List<String> op;
                private String rq;


                public String getFtype() {
                    return ftype;
                }

                public String getDtype() {
                    return dtype;
                }

                public String getName() {
                    return name;
                }


                public List<String> getOp() {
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


                public void setOp(List<String> op) {
                    this.op = op;
                }

                public String getRq() {
                    return rq;
                }

                public void setRq(String rq) {
                    this.rq = rq;
                }
            }
        }
    }
}
