/*
 * Holds a three-level data tree: an outer record with a status code, a message and one ObjectBean;
 * the ObjectBean carries page position and navigation values plus a list of ListBean entries; each
 * ListBean carries its own list of EmergencyWithsBean entries. Each class is a plain holder whose
 * getters return exactly what the matching setter last stored, with no checks, copies or derived
 * values. Fields read 0, false or null until set, so a caller walking the tree must test object,
 * list and emergencyWiths for null before iterating.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

public class EmergencyMaterialRecord {

    /**
     * Reads 0 until setCode runs; nothing in this class gives any value a meaning.
     */
    private int code;
    private String message;
    /**
     * Null until setObject is called; getObject then returns that same instance, so changes made
     * through it are seen by everything holding this record.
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
     * Paging state for one slice of results, with every count stored independently: pages is not
     * recomputed from total and pageSize, so a total of 25 with pageSize 10 yields pages 3 only if
     * setPages was given 3.
     */
    public static class ObjectBean {

        /**
         * Row bounds of the current page as supplied; nothing here ties them to pageNum or
         * pageSize.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * This field and isLastPage carry an is prefix, so their accessors become isIsFirstPage
         * and setIsFirstPage; renaming the field or the accessors changes the property name seen
         * by tools that go by accessor names.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * navigatePages and navigatepageNums are separate values; the list's length is never
         * checked against this count.
         */
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * Kept apart from list, so it is not updated when list is changed or replaced.
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList runs; getList hands back the stored reference itself, so adding or
         * removing entries through it alters this bean.
         */
        private List<ListBean> list;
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
         * One entry of the page, made Serializable so it and its nested materials can be written
         * with Java object serialization. The explicit serialVersionUID replaces the computed one,
         * so changing fields does not by itself break reading older streams, while changing the
         * value does; every field value must itself be serializable or writing throws
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private static final long serialVersionUID = -1L;
            public static final long serializableId = -1L;

            private String configName;
            private int configPersonId;
            private String configPersonName;
            /**
             * Typed Object, so whatever value is assigned is kept as is; callers must check its
             * runtime type before casting, and it must be serializable when this entry is
             * serialized.
             */
            private Object enterpriseId;
            private int id;
            private Object listMap;
            private String positionDescription;
            /**
             * Null until set, and returned by reference just like list.
             */
            private List<EmergencyWithsBean> emergencyWiths;

            public String getConfigName() {
                return configName;
            }

            public int getConfigPersonId() {
                return configPersonId;
            }

            public String getConfigPersonName() {
                return configPersonName;
            }

            public Object getEnterpriseId() {
                return enterpriseId;
            }

            public int getId() {
                return id;
            }

            public Object getListMap() {
                return listMap;
            }

            public String getPositionDescription() {
                return positionDescription;
            }

            public List<EmergencyWithsBean> getEmergencyWiths() {
                return emergencyWiths;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setConfigPersonId(int configPersonId) {
                this.configPersonId = configPersonId;
            }

            public void setConfigPersonName(String configPersonName) {
                this.configPersonName = configPersonName;
            }

            public void setEnterpriseId(Object enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setListMap(Object listMap) {
                this.listMap = listMap;
            }

            public void setPositionDescription(String positionDescription) {
                this.positionDescription = positionDescription;
            }

            public void setEmergencyWiths(List<EmergencyWithsBean> emergencyWiths) {
                this.emergencyWiths = emergencyWiths;
            }

            /**
             * One material line within a ListBean, serializable under the same rules; its
             * Object-typed fields carry no declared type, so values such as times or flags must be
             * checked and converted by the reader.
             */
            public static class EmergencyWithsBean implements Serializable {
                private static final long serialVersionUID = -1L;
                public static final long serializableId = -1L;

                private Object aid;
                private Object createTime;
                private Object eid;
                private int id;
                /**
                 * Held as Object rather than boolean, so null, a number or a boolean can all be
                 * stored here; a test like Boolean.TRUE.equals(getIsDeleted()) avoids a failing
                 * cast where a plain boolean cast would not.
                 */
                private Object isDeleted;
                private String materialName;
                /**
                 * Stored as text, so arithmetic needs parsing first, and comparisons between
                 * values are string comparisons.
                 */
                private String number;
                private String specification;
                private String typeBigName;
                private String typeSmallName;
                private Object updateTime;

                public Object getAid() {
                    return aid;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public Object getEid() {
                    return eid;
                }

                public int getId() {
                    return id;
                }

                public Object getIsDeleted() {
                    return isDeleted;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public String getNumber() {
                    return number;
                }

                public String getSpecification() {
                    return specification;
                }

                public String getTypeBigName() {
                    return typeBigName;
                }

                public String getTypeSmallName() {
                    return typeSmallName;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setAid(Object aid) {
                    this.aid = aid;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setEid(Object eid) {
                    this.eid = eid;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsDeleted(Object isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setMaterialName(String materialName) {
                    this.materialName = materialName;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public void setTypeBigName(String typeBigName) {
                    this.typeBigName = typeBigName;
                }

                public void setTypeSmallName(String typeSmallName) {
                    this.typeSmallName = typeSmallName;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
