/*
 * Holds one page of item records: an int code, a message and an ObjectBean that carries page
 * counters, row bounds, flags, a list of page numbers and the ListBean records, each of which can
 * carry TsbDeviceDocListBean entries. Values enter only through setters and leave through getters;
 * no paging value is computed from another, so they agree with each other only if whoever fills
 * the bean sets them that way. All three nested classes are static, so they can be built and
 * linked bottom up: documents into a ListBean, ListBeans into the ObjectBean, and the ObjectBean
 * into the response.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

/**
 * 资产列表
 */


public class DeviceListResponse {

    /**
     * code is a primitive and reads 0 before assignment; message and object read null, so callers
     * should test object before walking into the page.
     */
    public int code;
    public String message;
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
     * Paging holder whose setters each touch one field only; for example, after setPageNum(3) on a
     * bean with pages set to 3, hasNextPage keeps its earlier value, false by default, rather than
     * being recomputed.
     */
    public static class ObjectBean {

        /**
         * startRow and endRow are independent; no ordering is enforced, so an endRow below
         * startRow is stored as given.
         */
        private int endRow;
        /**
         * The four flags default to false, so a bean that never had them set reports neither a
         * next nor a previous page and is neither first nor last.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Because the field itself is named isFirstPage, its accessors are isIsFirstPage and
         * setIsFirstPage, which the JavaBeans naming pattern still pairs into a single property
         * called isFirstPage; the same holds for isLastPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * The navigate values and navigatepageNums are stored separately, so the list need not run
         * from navigateFirstPage to navigateLastPage unless it was filled that way.
         */
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size and total are plain ints unrelated to list, so neither is guaranteed to equal
         * list.size(); read list.size() when the count of records actually held is needed.
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList is called, not an empty list; check for null before iterating.
         */
        private List<ListBean> list;
        /**
         * Elements are boxed Integers, so one may be null, and unboxing it to an int throws
         * NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Boolean getters use the is prefix and return false for any flag never set.
         */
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

        /**
         * Returns the held list itself, so adding or removing through it changes this bean's
         * contents.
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

        /**
         * Stores the caller's list by reference; edits the caller makes afterwards are visible
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One item record. Compared with DeviceDetailResponse.ObjectBean, assetValue,
         * initialAssetValue, rentCompany and requireTime are Strings here, tagId is an int, the
         * document list is typed, and there are no classify, breed, excepInspCnt, unInspICnt,
         * useBehaviorName or repairGroupName fields; nothing in these classes converts one bean
         * into the other.
         */
        public static class ListBean {

            /**
             * Held as text, so numeric use needs parsing, e.g. new BigDecimal("12.50") gives
             * 12.50, while non-numeric text throws NumberFormatException and null throws
             * NullPointerException.
             */
            private String assetValue;
            private int assetsMan;
            private String assetsManName;
            private String createTime;
            private String devName;
            private int dtype;
            private int enterId;
            /**
             * id and enterId read 0 when unset, so a record that was never given an id looks like
             * one with id 0.
             */
            private int id;
            private String initialAssetValue;
            private String installAddress;
            private int isDeleted;
            private String kind;
            private String manufacturer;
            private String operateMan;
            private String operateManName;
            private String pics;
            private String position;
            private String positionTxt;
            private String purchaseTime;
            private String qrcode;
            private String remark;
            private String rentCompany;
            private String repairGroup;
            private String requireTime;
            private String serviceLife;
            private String specifications;
            private String supplier;
            /**
             * An int, so a record with no tag and one whose tag id is 0 both read 0.
             */
            private int tagId;
            private String tagName;
            private String typeName;
            private int useBehavior;
            private int usingDept;
            private String usingDeptName;
            /**
             * Typed as a list of TsbDeviceDocListBean, so elements need no cast, unlike the
             * wildcard list in the detail bean; null until set.
             */
            private List<TsbDeviceDocListBean> tsbDeviceDocList;

            public String getAssetValue() {
                return assetValue;
            }

            public int getAssetsMan() {
                return assetsMan;
            }

            public String getAssetsManName() {
                return assetsManName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDevName() {
                return devName;
            }

            public int getDtype() {
                return dtype;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getInitialAssetValue() {
                return initialAssetValue;
            }

            public String getInstallAddress() {
                return installAddress;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getKind() {
                return kind;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getOperateMan() {
                return operateMan;
            }

            public String getOperateManName() {
                return operateManName;
            }

            public String getPics() {
                return pics;
            }

            public String getPosition() {
                return position;
            }

            public String getPositionTxt() {
                return positionTxt;
            }

            public String getPurchaseTime() {
                return purchaseTime;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * Returns a String here, whereas the detail bean's getRentCompany returns Object, so
             * shared code reading both cannot use one type.
             */
            public String getRentCompany() {
                return rentCompany;
            }

            public String getRepairGroup() {
                return repairGroup;
            }

            public String getRequireTime() {
                return requireTime;
            }

            public String getServiceLife() {
                return serviceLife;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getSupplier() {
                return supplier;
            }

            public int getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getUseBehavior() {
                return useBehavior;
            }

            public int getUsingDept() {
                return usingDept;
            }

            public String getUsingDeptName() {
                return usingDeptName;
            }

            /**
             * Returns the held list, or null if setTsbDeviceDocList was never called, so check
             * before iterating.
             */
            public List<TsbDeviceDocListBean> getTsbDeviceDocList() {
                return tsbDeviceDocList;
            }

            public void setAssetValue(String assetValue) {
                this.assetValue = assetValue;
            }

            public void setAssetsMan(int assetsMan) {
                this.assetsMan = assetsMan;
            }

            public void setAssetsManName(String assetsManName) {
                this.assetsManName = assetsManName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public void setDtype(int dtype) {
                this.dtype = dtype;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInitialAssetValue(String initialAssetValue) {
                this.initialAssetValue = initialAssetValue;
            }

            public void setInstallAddress(String installAddress) {
                this.installAddress = installAddress;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public void setOperateMan(String operateMan) {
                this.operateMan = operateMan;
            }

            public void setOperateManName(String operateManName) {
                this.operateManName = operateManName;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setPositionTxt(String positionTxt) {
                this.positionTxt = positionTxt;
            }

            public void setPurchaseTime(String purchaseTime) {
                this.purchaseTime = purchaseTime;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRentCompany(String rentCompany) {
                this.rentCompany = rentCompany;
            }

            public void setRepairGroup(String repairGroup) {
                this.repairGroup = repairGroup;
            }

            public void setRequireTime(String requireTime) {
                this.requireTime = requireTime;
            }

            public void setServiceLife(String serviceLife) {
                this.serviceLife = serviceLife;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            /**
             * Takes an int; a tag id held as a String, as in the detail bean, must be parsed
             * first, e.g. Integer.parseInt("12") gives 12.
             */
            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUseBehavior(int useBehavior) {
                this.useBehavior = useBehavior;
            }

            public void setUsingDept(int usingDept) {
                this.usingDept = usingDept;
            }

            public void setUsingDeptName(String usingDeptName) {
                this.usingDeptName = usingDeptName;
            }

            /**
             * Keeps the caller's list, not a copy, so documents appended to it later appear in
             * this record.
             */
            public void setTsbDeviceDocList(List<TsbDeviceDocListBean> tsbDeviceDocList) {
                this.tsbDeviceDocList = tsbDeviceDocList;
            }

            /**
             * One document attached to a record. Its deviceId is stored apart from the enclosing
             * ListBean's id and nothing checks that they match, so a document can be placed under
             * any record.
             */
            public static class TsbDeviceDocListBean {

                /**
                 * createTime is plain text with no format check, so ordering documents by it as
                 * strings is by characters, which follows time only when every value uses one
                 * fixed-width layout.
                 */
                private String createTime;
                private int deviceId;
                private String docName;
                private String docPath;
                /**
                 * docType is a free String; no set of values is enforced.
                 */
                private String docType;
                private int enterId;
                private int id;

                public String getCreateTime() {
                    return createTime;
                }

                public int getDeviceId() {
                    return deviceId;
                }

                public String getDocName() {
                    return docName;
                }

                public String getDocPath() {
                    return docPath;
                }

                public String getDocType() {
                    return docType;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getId() {
                    return id;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public void setDocName(String docName) {
                    this.docName = docName;
                }

                /**
                 * Stores the path text unchanged; nothing checks that it is non-empty or well
                 * formed.
                 */
                public void setDocPath(String docPath) {
                    this.docPath = docPath;
                }

                public void setDocType(String docType) {
                    this.docType = docType;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                /**
                 * Overwrites without checks; 0 and negative ids are accepted like any other.
                 */
                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
