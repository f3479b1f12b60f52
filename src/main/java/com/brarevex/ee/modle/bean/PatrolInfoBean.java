/*
 * Holds one task's record together with a list of ItemBean entries, and each entry may carry a
 * list of SelectBean choices. The outer class stores two counts, a user id and name, isPhoto,
 * photos, picMng, taskContentId and taskId. ItemBean stores String values, limits, options and
 * pictures, plus ids and two booleans; SelectBean stores a name and two booleans. Every accessor
 * reads or assigns its field directly, with no checks or derived values, so callers must keep the
 * counts and the item list consistent.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PatrolInfoBean {
    /**
     * excepInspICnt and haveInspICnt are stored counts; nothing here recomputes them from item or
     * from the exception flags of its entries.
     */
    private int excepInspICnt;
    private int haveInspICnt;
    private int inspectUserId;
    private String inspectUserName;
    /**
     * isPhoto is an int stored beside the photos and picMng Strings; no method here ties its value
     * to whether those Strings are set.
     */
    private int isPhoto;
    private String photos;
    private String picMng;
    private int taskContentId;
    private int taskId;
    /**
     * Null until setItem runs; the getter returns this same list reference, so edits made through
     * it change the bean.
     */
    private List<ItemBean> item;

    public int getExcepInspICnt() {
        return excepInspICnt;
    }

    public int getHaveInspICnt() {
        return haveInspICnt;
    }

    public int getInspectUserId() {
        return inspectUserId;
    }

    public String getInspectUserName() {
        return inspectUserName;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public String getPhotos() {
        return photos;
    }

    public String getPicMng() {
        return picMng;
    }

    public int getTaskContentId() {
        return taskContentId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setExcepInspICnt(int excepInspICnt) {
        this.excepInspICnt = excepInspICnt;
    }

    public void setHaveInspICnt(int haveInspICnt) {
        this.haveInspICnt = haveInspICnt;
    }

    public void setInspectUserId(int inspectUserId) {
        this.inspectUserId = inspectUserId;
    }

    public void setInspectUserName(String inspectUserName) {
        this.inspectUserName = inspectUserName;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPicMng(String picMng) {
        this.picMng = picMng;
    }

    public void setTaskContentId(int taskContentId) {
        this.taskContentId = taskContentId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public static class ItemBean {
        private String createTime;
        /**
         * defaultVal, maxVal, minVal, intervalValue and val are all Strings; this class neither
         * parses them nor checks val against the limits.
         */
        private String defaultVal;
        private int enterId;
        private int id;
        private String iname;
        private String intervalValue;
        private String maxVal;
        private String method;
        private String minVal;
        /**
         * optionExcep and optionNormal are kept as raw Strings, separate from selectBeans; nothing
         * here builds one from the other.
         */
        private String optionExcep;
        private String optionNormal;
        private String pic;
        private String picStd;
        private String remark;
        private int standId;
        private String val;
        /**
         * Both booleans default to false, so isException and isCanEdit return false until their
         * setters are called.
         */
        private boolean exception;
        private boolean canEdit;
        /**
         * Null until setSelectBeans runs; each SelectBean has its own exception flag, which is
         * independent of this item's exception field.
         */
        private List<SelectBean> selectBeans;

        public String getCreateTime() {
            return createTime;
        }

        public String getDefaultVal() {
            return defaultVal;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getIname() {
            return iname;
        }

        public String getIntervalValue() {
            return intervalValue;
        }

        public String getMaxVal() {
            return maxVal;
        }

        public String getMethod() {
            return method;
        }

        public String getMinVal() {
            return minVal;
        }

        public String getOptionExcep() {
            return optionExcep;
        }

        public String getOptionNormal() {
            return optionNormal;
        }

        public String getPic() {
            return pic;
        }

        public String getPicStd() {
            return picStd;
        }

        public String getRemark() {
            return remark;
        }

        public int getStandId() {
            return standId;
        }

        public String getVal() {
            return val;
        }

        public boolean isException() {
            return exception;
        }

        public List<SelectBean> getSelectBeans() {
            return selectBeans;
        }

        public void setSelectBeans(List<SelectBean> selectBeans) {
            this.selectBeans = selectBeans;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDefaultVal(String defaultVal) {
            this.defaultVal = defaultVal;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIname(String iname) {
            this.iname = iname;
        }

        public void setIntervalValue(String intervalValue) {
            this.intervalValue = intervalValue;
        }

        public void setMaxVal(String maxVal) {
            this.maxVal = maxVal;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setMinVal(String minVal) {
            this.minVal = minVal;
        }

        public void setOptionExcep(String optionExcep) {
            this.optionExcep = optionExcep;
        }

        public void setOptionNormal(String optionNormal) {
            this.optionNormal = optionNormal;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicStd(String picStd) {
            this.picStd = picStd;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStandId(int standId) {
            this.standId = standId;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setException(boolean exception) {
            this.exception = exception;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        /**
         * Declares only a three-argument constructor, so Java supplies no no-argument one and
         * every instance is built with all three values given.
         */
        public static class SelectBean {
            private boolean exception;
            private String name;
            private boolean selected;

            /**
             * Arguments come in the order name, selected, exception, which differs from the field
             * declaration order; swapping the two booleans still compiles but flips their meaning.
             */
            public SelectBean(String name, boolean selected, boolean exception) {
                this.name = name;
                this.selected = selected;
                this.exception = exception;
            }

            public String getName() {
                return name;
            }

            public boolean isException() {
                return exception;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * All three fields stay mutable after construction, so a SelectBean placed in more
             * than one list changes in every list at once.
             */
            public void setException(boolean exception) {
                this.exception = exception;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

}
