/*
 * Describes one storage point and the chemical links attached to it, as plain fields with getters
 * and setters and no logic of its own. reserves and factReserves are Strings, while
 * reservesPercent is a separately stored float. The percentage is not computed from them here and
 * can disagree with them unless the code that fills the bean keeps them aligned. Each RelsBean in
 * rels carries its own houseId and enterId, and nothing here checks these against the parent's id
 * or enterId.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 储存点
 */
public class StoragePointInfoBean {

    private int id;
    private String sname;
    private String type;
    private String unit;
    private String reserves;
    /**
     * Stored as text like reserves, so any arithmetic must parse both first and handle null or
     * non-numeric values.
     */
    private String factReserves;
    /**
     * Allowed and not-allowed chemicals are single strings, separate from the structured rels
     * list. Nothing keeps the two forms consistent.
     */
    private String allowChemicals;
    private String notAllowChemicals;
    private int enterId;
    private String createTime;
    private String updateTime;
    /**
     * A String flag here, unlike the int state on RelsBean.
     */
    private String deleted;
    /**
     * photo and photoUrl are independent strings, and neither is derived from the other.
     */
    private String photo;
    private String photoUrl;
    private String cate;
    /**
     * Defaults to 0f when never set. No range or scale is enforced by this class.
     */
    private float reservesPercent;
    /**
     * May be null when never set. The getter returns the same list the setter received, not a
     * copy.
     */
    private List<RelsBean> rels;

    public int getId() {
        return id;
    }

    public String getSname() {
        return sname;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getReserves() {
        return reserves;
    }

    public String getFactReserves() {
        return factReserves;
    }

    public String getAllowChemicals() {
        return allowChemicals;
    }

    public String getNotAllowChemicals() {
        return notAllowChemicals;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCate() {
        return cate;
    }

    public float getReservesPercent() {
        return reservesPercent;
    }

    public List<RelsBean> getRels() {
        return rels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setReserves(String reserves) {
        this.reserves = reserves;
    }

    public void setFactReserves(String factReserves) {
        this.factReserves = factReserves;
    }

    public void setAllowChemicals(String allowChemicals) {
        this.allowChemicals = allowChemicals;
    }

    public void setNotAllowChemicals(String notAllowChemicals) {
        this.notAllowChemicals = notAllowChemicals;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setReservesPercent(float reservesPercent) {
        this.reservesPercent = reservesPercent;
    }

    public void setRels(List<RelsBean> rels) {
        this.rels = rels;
    }

    /**
     * One chemical linked to a storage point, also with plain accessors only.
     */
    public static class RelsBean {

        private int id;
        private String chemicalsName;
        private String chemicalsCas;
        private String createTime;
        private String updateTime;
        private String deleted;
        /**
         * state is an int beside the String deleted flag, so each status needs its own check.
         */
        private int state;
        private int enterId;
        /**
         * Stored as given, and nothing confirms that it matches the id of the storage point that
         * holds this entry.
         */
        private int houseId;

        public int getId() {
            return id;
        }

        public String getChemicalsName() {
            return chemicalsName;
        }

        public String getChemicalsCas() {
            return chemicalsCas;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public int getState() {
            return state;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setChemicalsName(String chemicalsName) {
            this.chemicalsName = chemicalsName;
        }

        public void setChemicalsCas(String chemicalsCas) {
            this.chemicalsCas = chemicalsCas;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }
    }
}
