/*
 * Describes one product ledger entry with licence, specification and time details, plus two kinds
 * of nested lists. Each of the three person roles is held twice: as a String field (anquanyuan,
 * anquanzongjian, fuzeren) and as a list of PersonListBean with the matching name.
 * ProductRiskControlListBean rows hold check content per control. All values are stored as set,
 * with no validation or linkage, and lists are kept and returned by reference.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ProductLedgerItemBean {

    private String address;
    /**
     * Each String field here and its matching PersonListBean list are set by separate setters.
     * Nothing rebuilds the String from the list or the list from the String, so they can disagree.
     */
    private String anquanyuan;
    private List<PersonListBean> anquanyuanList;
    private String anquanzongjian;
    private List<PersonListBean> anquanzongjianList;
    private int controlMeasureId;
    private String createTime;
    private int enterId;
    private String fuzeren;
    private List<PersonListBean> fuzerenList;
    private int id;
    /**
     * isDeleted and status are ints that accept any value, and nothing here filters out entries by
     * them.
     */
    private int isDeleted;
    /**
     * issueDate, validPeriod, createTime, sendTime and updateTime are unparsed Strings. No date
     * order is checked, for example that issueDate comes before validPeriod.
     */
    private String issueDate;
    private String licenseNumber;
    private String licenseOrg;
    private String prodDesc;
    private String prodName;
    private String prodSpecs;
    private String prodType;
    private String sendTime;
    private int status;
    private String updateTime;
    private String validPeriod;
    /**
     * Null until set. Each row's productId is stored on its own and is not checked against this
     * entry's id.
     */
    private List<ProductRiskControlListBean> productRiskControlList;

    public String getAddress() {
        return address;
    }

    public String getAnquanyuan() {
        return anquanyuan;
    }

    /**
     * Returns the live list, so adding people through it changes this entry directly.
     */
    public List<PersonListBean> getAnquanyuanList() {
        return anquanyuanList;
    }

    public String getAnquanzongjian() {
        return anquanzongjian;
    }

    public List<PersonListBean> getAnquanzongjianList() {
        return anquanzongjianList;
    }

    public int getControlMeasureId() {
        return controlMeasureId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getFuzeren() {
        return fuzeren;
    }

    public List<PersonListBean> getFuzerenList() {
        return fuzerenList;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseOrg() {
        return licenseOrg;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdSpecs() {
        return prodSpecs;
    }

    public String getProdType() {
        return prodType;
    }

    public List<ProductRiskControlListBean> getProductRiskControlList() {
        return productRiskControlList;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnquanyuan(String anquanyuan) {
        this.anquanyuan = anquanyuan;
    }

    /**
     * Keeps the caller's list by reference and leaves the anquanyuan String unchanged.
     */
    public void setAnquanyuanList(List<PersonListBean> anquanyuanList) {
        this.anquanyuanList = anquanyuanList;
    }

    public void setAnquanzongjian(String anquanzongjian) {
        this.anquanzongjian = anquanzongjian;
    }

    public void setAnquanzongjianList(List<PersonListBean> anquanzongjianList) {
        this.anquanzongjianList = anquanzongjianList;
    }

    public void setControlMeasureId(int controlMeasureId) {
        this.controlMeasureId = controlMeasureId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setFuzeren(String fuzeren) {
        this.fuzeren = fuzeren;
    }

    public void setFuzerenList(List<PersonListBean> fuzerenList) {
        this.fuzerenList = fuzerenList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setLicenseOrg(String licenseOrg) {
        this.licenseOrg = licenseOrg;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdSpecs(String prodSpecs) {
        this.prodSpecs = prodSpecs;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    /**
     * Stores the list reference as given, with null allowed and no copy made.
     */
    public void setProductRiskControlList(List<ProductRiskControlListBean> productRiskControlList) {
        this.productRiskControlList = productRiskControlList;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    /**
     * Static nested, so rows are created without a ProductLedgerItemBean. Each row holds controlId
     * and productId as plain ints with no lookup, and checkContent as a free String.
     */
    public static class ProductRiskControlListBean {

        private String checkContent;
        private int controlId;
        private String createTime;
        private int id;
        /**
         * A row keeps its own isDeleted value, separate from the parent entry's isDeleted.
         */
        private int isDeleted;
        private int productId;
        private String updateTime;

        public String getCheckContent() {
            return checkContent;
        }

        public int getControlId() {
            return controlId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getProductId() {
            return productId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCheckContent(String checkContent) {
            this.checkContent = checkContent;
        }

        public void setControlId(int controlId) {
            this.controlId = controlId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Static nested person entry used by all three role lists. roleType is the only value that
     * separates entries from different lists once they are mixed.
     */
    public static class PersonListBean {

        private int enterId;
        private int id;
        private String name;
        private int personId;
        private int productId;
        private int roleType;

        /**
         * Declaring this constructor removes the default no-arg constructor, so every instance
         * must be created with a roleType and a name. Other fields start at 0. For example, new
         * PersonListBean(2, "n") has id, personId, enterId and productId all 0 until set.
         */
        public PersonListBean(int roleType, String name) {
            this.name = name;
            this.roleType = roleType;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPersonId() {
            return personId;
        }

        public int getProductId() {
            return productId;
        }

        /**
         * Returns the roleType given to the constructor or the last setRoleType call, with no
         * range check.
         */
        public int getRoleType() {
            return roleType;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Any int is accepted, and changing it does not move the entry between the parent's lists.
         */
        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }
    }
}
