/*
 * Carries one inspection record as a mutable bean with a large constructor and plain accessors.
 * The constructor takes every field except id and uuid: id stays null until setId is called, and
 * uuid is filled with a freshly generated 32-character hex string, so each new instance starts
 * with its own key. Getters return stored references and setters store them unchanged, with no
 * validation or copying, so lists handed in stay shared with the caller and null passes straight
 * through. The nested static beans HiddenDangersBean and InspectDatasBean hold their own flat
 * fields and accessors and are not tied to the outer fields, whose lists use HiddenDangers and
 * RiskXjChildBean items.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SaveXjDataBean {
    /**
     * The only field the constructor leaves untouched, so it is null on every new instance until
     * setId assigns it.
     */
    private String id;
    private String inspectContent;
    private String inspectContentResult;
    /**
     * This and the other photo fields, inspectContentPhoto and inspectUserPhoto, are plain
     * Strings; the bean applies no encoding, path or size check to them.
     */
    private String inspectResultPhoto;
    private String inspectSituation;
    private String inspectResult;
    private String inspectContentPhoto;
    private String riskPointId;
    private String inspectUserName;//	检查人名字
    private String inspectUserId;
    private String enterpriseId;
    /**
     * Shared by reference with whatever list the caller passed, so adding to or clearing that list
     * later changes what getHiddenDangers returns.
     */
    private List<HiddenDangers> hiddenDangers;
    private String inspectType;//巡检类型
    /**
     * inspectDate and inspectData are separate Strings one letter apart, filled by adjacent
     * constructor parameters of the same type, so a swapped pair compiles and goes unnoticed.
     */
    private String inspectDate;
    private String inspectData;
    private String riskPointName;
    private String inspectUserPhoto;
    /**
     * Generated once per instance in the constructor; setUuid can replace it with any value, so
     * uniqueness only holds while the generated value is kept.
     */
    private String uuid;
    /**
     * A list of RiskXjChildBean items, separate from the String field inspectData; the two are set
     * by different parameters and nothing keeps them consistent.
     */
    private List<RiskXjChildBean> inspectDatas;
    private int inspMethod;//	检查方式
    /**
     * Declared as ArrayList rather than List, so the constructor and setRiskList accept no other
     * List implementation at compile time.
     */
    private ArrayList<TasksRecord.RiskContentBean> riskList;
    /**
     * Any int is stored as given; no range or set of allowed values is enforced here.
     */
    private int hasNet;

    /**
     * Twenty parameters fill twenty of the twenty-two fields in their declared order; id is
     * skipped and uuid is generated instead. Most parameters are Strings in long runs, such as the
     * first six, so any two swapped arguments still compile.
     */
    public SaveXjDataBean(String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto, String riskPointId, String inspectUserName, String inspectUserId, String enterpriseId, List<HiddenDangers> hiddenDangers, String inspectType, String inspectDate, String inspectData, String riskPointName, String inspectUserPhoto, List<RiskXjChildBean> inspectDatas, int inspMethod, ArrayList<TasksRecord.RiskContentBean> riskList, int hasNet) {
        this.inspectContent = inspectContent;
        this.inspectContentResult = inspectContentResult;
        this.inspectResultPhoto = inspectResultPhoto;
        this.inspectSituation = inspectSituation;
        this.inspectResult = inspectResult;
        this.inspectContentPhoto = inspectContentPhoto;
        this.riskPointId = riskPointId;
        this.inspectUserName = inspectUserName;
        this.inspectUserId = inspectUserId;
        this.enterpriseId = enterpriseId;
        this.hiddenDangers = hiddenDangers;
        this.inspectType = inspectType;
        this.inspectDate = inspectDate;
        this.inspectData = inspectData;
        this.riskPointName = riskPointName;
        this.inspectUserPhoto = inspectUserPhoto;
        // UUID.randomUUID().toString() yields 36 characters in five hyphen-separated groups of 8,
        // 4, 4, 4 and 12 hex digits; stripping the four hyphens leaves 32 characters. replaceAll
        // treats its first argument as a regular expression, and a lone hyphen matches itself.
        this.uuid = UUID.randomUUID().toString().replaceAll("-", "");
        this.inspectDatas = inspectDatas;
        this.inspMethod = inspMethod;
        this.riskList = riskList;
        this.hasNet = hasNet;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public int getHasNet() {
        return hasNet;
    }

    public List<HiddenDangers> getHiddenDangers() {
        return hiddenDangers;
    }

    public String getId() {
        return id;
    }

    public int getInspMethod() {
        return inspMethod;
    }

    public String getInspectContent() {
        return inspectContent;
    }

    public String getInspectContentPhoto() {
        return inspectContentPhoto;
    }

    public String getInspectContentResult() {
        return inspectContentResult;
    }

    public String getInspectData() {
        return inspectData;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * bean's data.
     */
    public List<RiskXjChildBean> getInspectDatas() {
        return inspectDatas;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public String getInspectResult() {
        return inspectResult;
    }

    public String getInspectResultPhoto() {
        return inspectResultPhoto;
    }

    public String getInspectSituation() {
        return inspectSituation;
    }

    public String getInspectType() {
        return inspectType;
    }

    public String getInspectUserId() {
        return inspectUserId;
    }

    public String getInspectUserName() {
        return inspectUserName;
    }

    public String getInspectUserPhoto() {
        return inspectUserPhoto;
    }

    /**
     * The same list object that was passed in, typed ArrayList to match the field.
     */
    public ArrayList<TasksRecord.RiskContentBean> getRiskList() {
        return riskList;
    }

    public String getRiskPointId() {
        return riskPointId;
    }

    public String getRiskPointName() {
        return riskPointName;
    }

    /**
     * Unless setUuid has been called, this is the 32-character hex value made in the constructor.
     */
    public String getUuid() {
        return uuid;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setHasNet(int hasNet) {
        this.hasNet = hasNet;
    }

    public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
        this.hiddenDangers = hiddenDangers;
    }

    /**
     * The only way to give id a value; callers that need it must call this after construction.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInspMethod(int inspMethod) {
        this.inspMethod = inspMethod;
    }

    public void setInspectContent(String inspectContent) {
        this.inspectContent = inspectContent;
    }

    public void setInspectContentPhoto(String inspectContentPhoto) {
        this.inspectContentPhoto = inspectContentPhoto;
    }

    public void setInspectContentResult(String inspectContentResult) {
        this.inspectContentResult = inspectContentResult;
    }

    public void setInspectData(String inspectData) {
        this.inspectData = inspectData;
    }

    public void setInspectDatas(List<RiskXjChildBean> inspectDatas) {
        this.inspectDatas = inspectDatas;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }

    public void setInspectResultPhoto(String inspectResultPhoto) {
        this.inspectResultPhoto = inspectResultPhoto;
    }

    public void setInspectSituation(String inspectSituation) {
        this.inspectSituation = inspectSituation;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspectUserId(String inspectUserId) {
        this.inspectUserId = inspectUserId;
    }

    public void setInspectUserName(String inspectUserName) {
        this.inspectUserName = inspectUserName;
    }

    public void setInspectUserPhoto(String inspectUserPhoto) {
        this.inspectUserPhoto = inspectUserPhoto;
    }

    public void setRiskList(ArrayList<TasksRecord.RiskContentBean> riskList) {
        this.riskList = riskList;
    }

    public void setRiskPointId(String riskPointId) {
        this.riskPointId = riskPointId;
    }

    public void setRiskPointName(String riskPointName) {
        this.riskPointName = riskPointName;
    }

    /**
     * Replaces the generated key with no format or uniqueness check; null or any other value is
     * stored as given.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Flat danger entry in which ids, levels and states are ints, while the outer bean holds ids
     * such as enterpriseId and riskPointId as Strings, so moving values between the two needs
     * explicit conversion. Its uuid has no generator and stays null until setUuid.
     */
    public static class HiddenDangersBean {
        private int classify;
        private String copyFor;
        private String dangerDesc;
        private int dangerLevel;
        private String dangerName;
        private String dangerPhoto;
        private String dangerPosition;
        private String discoverTime;
        /**
         * Like every int field in this class, it reads 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int discoverUserId;
        private String discoverUserName;
        private String effects;
        private int enterpriseId;
        private String hdArea;
        private int inspectContentId;
        private int isMonitorInspect;
        /**
         * latitude and longitude are plain Strings; nothing here parses them or checks a numeric
         * range.
         */
        private String latitude;
        private String longitude;
        private String rectifyRequire;
        private int rectifyState;
        /**
         * Kept as a String while its neighbours rectifyType and rectifyState are ints; no format
         * is checked.
         */
        private String rectifyTerm;
        private int rectifyType;
        private int rectifyUserId;
        private String rectifyUserName;
        /**
         * An int, so a String riskPointId from the outer bean must be parsed before
         * setRiskPointId; a non-numeric value would fail at that parse, not in this setter.
         */
        private int riskPointId;
        private int riskPointLevel;
        private int subClassify;
        /**
         * Unlike the outer uuid, nothing fills this automatically.
         */
        private String uuid;

        public int getClassify() {
            return classify;
        }

        public String getCopyFor() {
            return copyFor;
        }

        public String getDangerDesc() {
            return dangerDesc;
        }

        public int getDangerLevel() {
            return dangerLevel;
        }

        public String getDangerName() {
            return dangerName;
        }

        public String getDangerPhoto() {
            return dangerPhoto;
        }

        public String getDangerPosition() {
            return dangerPosition;
        }

        public String getDiscoverTime() {
            return discoverTime;
        }

        public int getDiscoverUserId() {
            return discoverUserId;
        }

        public String getDiscoverUserName() {
            return discoverUserName;
        }

        public String getEffects() {
            return effects;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getHdArea() {
            return hdArea;
        }

        public int getInspectContentId() {
            return inspectContentId;
        }

        public int getIsMonitorInspect() {
            return isMonitorInspect;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRectifyRequire() {
            return rectifyRequire;
        }

        public int getRectifyState() {
            return rectifyState;
        }

        public String getRectifyTerm() {
            return rectifyTerm;
        }

        public int getRectifyType() {
            return rectifyType;
        }

        public int getRectifyUserId() {
            return rectifyUserId;
        }

        public String getRectifyUserName() {
            return rectifyUserName;
        }

        public int getRiskPointId() {
            return riskPointId;
        }

        public int getRiskPointLevel() {
            return riskPointLevel;
        }

        public int getSubClassify() {
            return subClassify;
        }

        public String getUuid() {
            return uuid;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setCopyFor(String copyFor) {
            this.copyFor = copyFor;
        }

        public void setDangerDesc(String dangerDesc) {
            this.dangerDesc = dangerDesc;
        }

        public void setDangerLevel(int dangerLevel) {
            this.dangerLevel = dangerLevel;
        }

        public void setDangerName(String dangerName) {
            this.dangerName = dangerName;
        }

        public void setDangerPhoto(String dangerPhoto) {
            this.dangerPhoto = dangerPhoto;
        }

        public void setDangerPosition(String dangerPosition) {
            this.dangerPosition = dangerPosition;
        }

        public void setDiscoverTime(String discoverTime) {
            this.discoverTime = discoverTime;
        }

        public void setDiscoverUserId(int discoverUserId) {
            this.discoverUserId = discoverUserId;
        }

        public void setDiscoverUserName(String discoverUserName) {
            this.discoverUserName = discoverUserName;
        }

        public void setEffects(String effects) {
            this.effects = effects;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setHdArea(String hdArea) {
            this.hdArea = hdArea;
        }

        public void setInspectContentId(int inspectContentId) {
            this.inspectContentId = inspectContentId;
        }

        public void setIsMonitorInspect(int isMonitorInspect) {
            this.isMonitorInspect = isMonitorInspect;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setRectifyRequire(String rectifyRequire) {
            this.rectifyRequire = rectifyRequire;
        }

        public void setRectifyState(int rectifyState) {
            this.rectifyState = rectifyState;
        }

        public void setRectifyTerm(String rectifyTerm) {
            this.rectifyTerm = rectifyTerm;
        }

        public void setRectifyType(int rectifyType) {
            this.rectifyType = rectifyType;
        }

        public void setRectifyUserId(int rectifyUserId) {
            this.rectifyUserId = rectifyUserId;
        }

        public void setRectifyUserName(String rectifyUserName) {
            this.rectifyUserName = rectifyUserName;
        }

        public void setRiskPointId(int riskPointId) {
            this.riskPointId = riskPointId;
        }

        public void setRiskPointLevel(int riskPointLevel) {
            this.riskPointLevel = riskPointLevel;
        }

        public void setSubClassify(int subClassify) {
            this.subClassify = subClassify;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * The accessors come before the field declarations they use; Java resolves fields anywhere in
     * the class body, so this order changes nothing at run time.
     */
    public static class InspectDatasBean {
        // 	类型
        private String cate;

        public String getCate() {
            return cate;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDataVal() {
            return dataVal;
        }

        public String getEnterId() {
            return enterId;
        }

        /**
         * id and itemId are ints and default to 0, while enterId is a String and defaults to null
         * when unset.
         */
        public int getId() {
            return id;
        }

        public String getIname() {
            return iname;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored int; nothing here keeps these values unique or ordered across
         * entries.
         */
        public int getPostion() {
            return postion;
        }

        public String getSubType() {
            return subType;
        }

        public String getUnit() {
            return unit;
        }

        public int getWarnId() {
            return warnId;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDataVal(String dataVal) {
            this.dataVal = dataVal;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIname(String iname) {
            this.iname = iname;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWarnId(int warnId) {
            this.warnId = warnId;
        }

        //	数据类型
        private String dataType;
        //	数据值
        private String dataVal;
        //	企业ID
        private String enterId;
        //		控制项id
        private int id;
        //		名称
        private String iname;
        //		巡检项ID
        private int itemId;
        //		名称
        private String name;
        //		排序
        private int postion;
        //		备注型号
        private String subType;
        //		单位
        private String unit;
        //		报警规则ID
        private int warnId;
    }
}
