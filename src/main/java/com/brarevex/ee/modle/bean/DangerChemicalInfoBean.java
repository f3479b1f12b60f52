/*
 * Holds one chemical record as plain mutable fields, together with a list of per-house entries in
 * the nested HouseChemicalsBean. There is no logic: each setter stores its argument unchanged and
 * each getter returns the stored value, so no field is validated, trimmed or converted. A field
 * that is never set keeps its Java default, which is 0 for the int fields and null for the strings
 * and the list. Times, quantity and the two toxicity ints go in and come out exactly as given, so
 * any parsing or checking falls to the caller.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DangerChemicalInfoBean {
    private String cas;
    private String ccsx;
    private String chemicalsCode;
    private String cname;
    /**
     * createTime, regTime and updateTime are kept as raw strings. No date format is parsed or
     * enforced here, so comparing them as strings only orders them correctly if the producer uses
     * a sortable format.
     */
    private String createTime;
    private String dangerType;
    private String deleted;
    private String ename;
    /**
     * enterId is a primitive int, so an unset value reads as 0 rather than null, and a caller
     * cannot tell "not set" from a real 0.
     */
    private int enterId;
    private String hazardCode;
    /**
     * Held by reference. setHouseChemicals keeps the caller's list and getHouseChemicals hands
     * that same object back, so a change made through either is seen by every holder. It stays
     * null until set.
     */
    private List<HouseChemicalsBean> houseChemicals;
    /**
     * This houseName and the houseName in each HouseChemicalsBean are stored separately, and
     * nothing in this class keeps them equal.
     */
    private String houseName;
    private int id;
    /**
     * Both toxicity markers are ints, not booleans. The class puts no range on them, and both read
     * 0 when never set.
     */
    private int isHighlyToxic;
    private int isToxic;
    private String jjcs;
    private String jkwh;
    private String lhsj;
    private String mhjz;
    private String packType;
    /**
     * quantity is a String kept apart from unit, so arithmetic needs a parse by the caller, and
     * that parse can fail on text that is not a number.
     */
    private String quantity;
    private String regCode;
    private String regTime;
    private String unit;
    private String updateTime;
    private String usePlace;
    private String wxtx;
    private String yjcl;
    public String getCas() {
        return cas;
    }

    public String getCcsx() {
        return ccsx;
    }

    public String getChemicalsCode() {
        return chemicalsCode;
    }

    public String getCname() {
        return cname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDangerType() {
        return dangerType;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getEname() {
        return ename;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getHazardCode() {
        return hazardCode;
    }

    public List<HouseChemicalsBean> getHouseChemicals() {
        return houseChemicals;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public int getIsHighlyToxic() {
        return isHighlyToxic;
    }

    public int getIsToxic() {
        return isToxic;
    }

    public String getJjcs() {
        return jjcs;
    }

    public String getJkwh() {
        return jkwh;
    }

    public String getLhsj() {
        return lhsj;
    }

    public String getMhjz() {
        return mhjz;
    }

    public String getPackType() {
        return packType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRegCode() {
        return regCode;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public String getWxtx() {
        return wxtx;
    }

    public String getYjcl() {
        return yjcl;
    }

    public void setCas(String cas) {
        this.cas = cas;
    }

    public void setCcsx(String ccsx) {
        this.ccsx = ccsx;
    }

    public void setChemicalsCode(String chemicalsCode) {
        this.chemicalsCode = chemicalsCode;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDangerType(String dangerType) {
        this.dangerType = dangerType;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setHazardCode(String hazardCode) {
        this.hazardCode = hazardCode;
    }

    public void setHouseChemicals(List<HouseChemicalsBean> houseChemicals) {
        this.houseChemicals = houseChemicals;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHighlyToxic(int isHighlyToxic) {
        this.isHighlyToxic = isHighlyToxic;
    }

    public void setIsToxic(int isToxic) {
        this.isToxic = isToxic;
    }

    public void setJjcs(String jjcs) {
        this.jjcs = jjcs;
    }

    public void setJkwh(String jkwh) {
        this.jkwh = jkwh;
    }

    public void setLhsj(String lhsj) {
        this.lhsj = lhsj;
    }

    public void setMhjz(String mhjz) {
        this.mhjz = mhjz;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public void setWxtx(String wxtx) {
        this.wxtx = wxtx;
    }

    public void setYjcl(String yjcl) {
        this.yjcl = yjcl;
    }

    /**
     * One entry that ties a chemical to a house by plain int ids. Because the class is static it
     * can be built without an outer DangerChemicalInfoBean. chemicalsId and houseId are not
     * checked against any outer id, and an unset id reads as 0.
     */
    public static class HouseChemicalsBean {

        private int chemicalsId;
        private String createTime;
        private int enterId;
        private int houseId;
        private String houseName;
        private int id;
        /**
         * reserves is a String paired with its own unit, separate from the outer quantity and
         * unit. Nothing here sums the entries or compares them with the outer quantity.
         */
        private String reserves;
        private String unit;
        private String updateTime;

        public int getChemicalsId() {
            return chemicalsId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public int getId() {
            return id;
        }

        public String getReserves() {
            return reserves;
        }

        public String getUnit() {
            return unit;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setChemicalsId(int chemicalsId) {
            this.chemicalsId = chemicalsId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReserves(String reserves) {
            this.reserves = reserves;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
