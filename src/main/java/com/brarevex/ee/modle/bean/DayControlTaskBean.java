/*
 * Holds one daily control task as plain mutable fields with a getter and setter for each, plus a
 * list of DayControlTaskListBean items that belong to the task. Times and dates are kept as raw
 * strings and are never parsed here, so any format check happens wherever they are read. No method
 * validates or derives anything; each setter only overwrites its field. Until a setter runs, int
 * fields read 0 and String and list fields read null, so callers must handle null strings and a
 * null itemList.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

//每日管控列表
public class DayControlTaskBean {

    private String anquanyuan;
    private String checkDate;
    /**
     * Numeric ids such as this one are stored as int, so an unset id and an id of 0 read the same;
     * code that needs to tell them apart can't do so from this bean alone.
     */
    private int checkUserId;
    private String checkUserName;
    private int controlMeasureId;
    private String createTime;
    private String cycle;
    private String endTime;
    private int enterId;
    private int id;
    private String inspectCycleStr;
    /**
     * Kept as an int flag rather than a boolean; the bean attaches no meaning to its values and
     * passes whatever is set straight through.
     */
    private int isDeleted;
    private String mode;
    private String prodName;
    private int productId;
    /**
     * Stored as int, so a caller holding a fractional value must round or truncate it before
     * calling setRate.
     */
    private int rate;
    private String sign;
    private String startTime;
    private int state;
    private String title;
    private String updateTime;
    /**
     * Public as well as exposed through getItemList and setItemList, so code may read or replace
     * the list either way; both routes touch the same single reference.
     */
    public List<DayControlTaskListBean> itemList;


    /**
     * Nested item type with the same check fields as DayControlTaskListBean, but it implements no
     * Parcelable and has no hasDanger field; itemList holds DayControlTaskListBean instances, not
     * this type.
     */
    public static class ItemListBean {

        private String checkContent;
        private String checkResult;
        private String createTime;
        private int dailyControlId;
        private String hazardStatus;
        /**
         * Holds a nested HiddenDangers object by reference; the setter stores whatever is passed,
         * including null.
         */
        private HiddenDangers hiddenDanger;
        private int id;
        private int isDeleted;
        private String problemDescription;
        private String updateTime;

        public String getCheckContent() {
            return checkContent;
        }

        public void setCheckContent(String checkContent) {
            this.checkContent = checkContent;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDailyControlId() {
            return dailyControlId;
        }

        public void setDailyControlId(int dailyControlId) {
            this.dailyControlId = dailyControlId;
        }

        public String getHazardStatus() {
            return hazardStatus;
        }

        public void setHazardStatus(String hazardStatus) {
            this.hazardStatus = hazardStatus;
        }

        public HiddenDangers getHiddenDanger() {
            return hiddenDanger;
        }

        public void setHiddenDanger(HiddenDangers hiddenDanger) {
            this.hiddenDanger = hiddenDanger;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    public String getAnquanyuan() {
        return anquanyuan;
    }

    public void setAnquanyuan(String anquanyuan) {
        this.anquanyuan = anquanyuan;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public int getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public int getControlMeasureId() {
        return controlMeasureId;
    }

    public void setControlMeasureId(int controlMeasureId) {
        this.controlMeasureId = controlMeasureId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInspectCycleStr() {
        return inspectCycleStr;
    }

    public void setInspectCycleStr(String inspectCycleStr) {
        this.inspectCycleStr = inspectCycleStr;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * this bean's items; it returns null if no list was ever set.
     */
    public List<DayControlTaskListBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the given list as-is, null included; later changes the caller makes to that list show
     * up in this bean.
     */
    public void setItemList(List<DayControlTaskListBean> itemList) {
        this.itemList = itemList;
    }
}
