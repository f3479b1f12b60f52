/*
 * Holds one approval record for a job ticket update, with its scalar details and several nested
 * lists, and can be written to and rebuilt from an android.os.Parcel. The outer fields are public,
 * and most also have a getter and a setter, so both paths read and write the same storage.
 * writeToParcel and the protected Parcel constructor are a matched pair: each handles the thirty
 * scalar fields in the same order and with the same int or String type, and CREATOR calls the
 * constructor to rebuild an instance. ApproveUserListBean can be parcelled on its own, while the
 * other three nested classes are plain holders.
 */
package com.brarevex.ee.modle.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;

import java.util.List;

/**
 * Implementing Parcelable obliges the class to provide describeContents, writeToParcel and a
 * public static CREATOR field, all of which appear at the end of the class.
 */
public class JobTicketUpdateApproveBean implements Parcelable {

    /**
     * The scalar fields are declared in the same order that writeToParcel writes them and the
     * Parcel constructor reads them. A new scalar field that should survive parcelling has to be
     * added to both methods at the same position.
     */
    public int applyId;
    public String approveDate;
    public String approveNames;
    /**
     * canUpdateBtn, isMustAppr and isNeedCheck are plain ints, not booleans. This class never
     * checks or limits their values.
     */
    public int canUpdateBtn;
    public String homeName;
    public int id;
    public int isMustAppr;
    public int isNeedCheck;
    public String itemType;
    public String message;
    /**
     * mp4Url, pdfUrl, photo and the sign fields are stored exactly as given, with no format check.
     */
    public String mp4Url;
    /**
     * The new and old user ids and names are four independent fields. Nothing here keeps an id
     * consistent with its name when one of them is set.
     */
    public int newUserId;
    public String newUserName;
    public int oldUserId;
    public String oldUserName;
    public String pdfUrl;
    public String photo;
    public String processName;
    public int rcdId;
    public String showName;
    public String sign;
    public int sort;
    public int status;
    public String stuSign;
    public String trainPhoto;
    public String trainSign;
    public int type;
    public int userId;
    public String userName;
    public String userStr;
    /**
     * The list fields hold whatever reference was assigned, so a list passed to a setter is shared
     * with the caller, and changes on either side show through. Each list starts as null.
     */
    public List<ApproveUserListBean> approveUserList;
    public List<GuardianListBean> guardianList;
    public List<TzyAnalysisListBean> tzyAnalysisList;
    public List<TzyApplySecuMeasListBean> tzyApplySecuMeasList;
    /**
     * tzyApproveNodeList has no getter or setter and can only be reached through the public field.
     * Like the other lists, it is not carried across a Parcel.
     */
    public List<JobTicketApproveNodeList> tzyApproveNodeList;

    public int getApplyId() {
        return applyId;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getApproveNames() {
        return approveNames;
    }

    public int getCanUpdateBtn() {
        return canUpdateBtn;
    }

    public String getHomeName() {
        return homeName;
    }

    public int getId() {
        return id;
    }

    public int getIsMustAppr() {
        return isMustAppr;
    }

    public int getIsNeedCheck() {
        return isNeedCheck;
    }

    public String getItemType() {
        return itemType;
    }

    public String getMessage() {
        return message;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public int getNewUserId() {
        return newUserId;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public int getOldUserId() {
        return oldUserId;
    }

    public String getOldUserName() {
        return oldUserName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProcessName() {
        return processName;
    }

    public int getRcdId() {
        return rcdId;
    }

    public String getShowName() {
        return showName;
    }

    public String getSign() {
        return sign;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getStuSign() {
        return stuSign;
    }

    public String getTrainPhoto() {
        return trainPhoto;
    }

    public String getTrainSign() {
        return trainSign;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStr() {
        return userStr;
    }

    /**
     * Returns the stored reference itself, not a copy. It is null if the list was never assigned
     * or if the bean was rebuilt from a Parcel.
     */
    public List<ApproveUserListBean> getApproveUserList() {
        return approveUserList;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setApproveNames(String approveNames) {
        this.approveNames = approveNames;
    }

    public void setCanUpdateBtn(int canUpdateBtn) {
        this.canUpdateBtn = canUpdateBtn;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMustAppr(int isMustAppr) {
        this.isMustAppr = isMustAppr;
    }

    public void setIsNeedCheck(int isNeedCheck) {
        this.isNeedCheck = isNeedCheck;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public void setNewUserId(int newUserId) {
        this.newUserId = newUserId;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public void setOldUserId(int oldUserId) {
        this.oldUserId = oldUserId;
    }

    public void setOldUserName(String oldUserName) {
        this.oldUserName = oldUserName;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setRcdId(int rcdId) {
        this.rcdId = rcdId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStuSign(String stuSign) {
        this.stuSign = stuSign;
    }

    public void setTrainPhoto(String trainPhoto) {
        this.trainPhoto = trainPhoto;
    }

    public void setTrainSign(String trainSign) {
        this.trainSign = trainSign;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStr(String userStr) {
        this.userStr = userStr;
    }

    /**
     * Stores the given reference as is. Passing null clears the list, and there is no copying or
     * validation.
     */
    public void setApproveUserList(List<ApproveUserListBean> approveUserList) {
        this.approveUserList = approveUserList;
    }

    public List<GuardianListBean> getGuardianList() {
        return guardianList;
    }

    public void setGuardianList(List<GuardianListBean> guardianList) {
        this.guardianList = guardianList;
    }

    public List<TzyAnalysisListBean> getTzyAnalysisList() {
        return tzyAnalysisList;
    }

    public void setTzyAnalysisList(List<TzyAnalysisListBean> tzyAnalysisList) {
        this.tzyAnalysisList = tzyAnalysisList;
    }

    public List<TzyApplySecuMeasListBean> getTzyApplySecuMeasList() {
        return tzyApplySecuMeasList;
    }

    public void setTzyApplySecuMeasList(List<TzyApplySecuMeasListBean> tzyApplySecuMeasList) {
        this.tzyApplySecuMeasList = tzyApplySecuMeasList;
    }

    /**
     * Declaring the protected Parcel constructor removes Java's implicit default constructor. This
     * explicit no-argument constructor is what lets other code create an empty bean and fill it
     * through the setters or public fields.
     */
    public JobTicketUpdateApproveBean() {
    }

    /**
     * Unlike the outer class, this nested bean keeps its fields private and implements Parcelable
     * itself. It can therefore travel in a Parcel alone, even though the outer writeToParcel never
     * writes approveUserList.
     */
    public static class ApproveUserListBean implements Parcelable {

        private String certNo;
        private int id;
        private String name;
        private int approveId;
        private int isAccept;

        public int getApproveId() {
            return approveId;
        }

        public String getCertNo() {
            return certNo;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsAccept() {
            return isAccept;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAccept(int isAccept) {
            this.isAccept = isAccept;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returning 0 declares that the parcelled form contains no file descriptors, which holds
         * because only strings and ints are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five values in the order certNo, id, name, approveId, isAccept. The
            // constructor below must read them back in exactly this order.
            dest.writeString(this.certNo);
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.approveId);
            dest.writeInt(this.isAccept);
        }

        /**
         * Reads in the same order writeToParcel wrote. A null certNo or name written with
         * writeString comes back as null from readString.
         */
        protected ApproveUserListBean(Parcel in) {
            this.certNo = in.readString();
            this.id = in.readInt();
            this.name = in.readString();
            this.approveId = in.readInt();
            this.isAccept = in.readInt();
        }

        /**
         * Android looks up this public static final CREATOR field by name to rebuild instances, so
         * the field name and its modifiers must stay as they are.
         */
        public static final Creator<ApproveUserListBean> CREATOR = new Creator<ApproveUserListBean>() {
            @Override
            public ApproveUserListBean createFromParcel(Parcel source) {
                return new ApproveUserListBean(source);
            }

            @Override
            public ApproveUserListBean[] newArray(int size) {
                // Supplies a typed array of the requested size, filled with nulls, for code that
                // unparcels arrays of this bean.
                return new ApproveUserListBean[size];
            }
        };
    }

    /**
     * A plain holder with private fields, accessed only through getters and setters. It is not
     * Parcelable, so instances cannot be written into a Parcel directly.
     */
    public static class TzyApplySecuMeasListBean {

        private int applyId;
        private int approveId;
        /**
         * checkDesc, content, htmlContent and orginContent are four separate strings. This class
         * does not derive any one of them from another.
         */
        private String checkDesc;
        private int checkUserId;
        private String checkUserName;
        private String content;
        private String createTime;
        private String htmlContent;
        private int id;
        /**
         * isConform and needInput are ints with no range check here.
         */
        private int isConform;
        private int needInput;
        private int num;
        private String orginContent;
        private String preparePerson;
        private int rcdId;
        private String sign;
        private int status;

        public int getApplyId() {
            return applyId;
        }

        public int getApproveId() {
            return approveId;
        }

        public String getCheckDesc() {
            return checkDesc;
        }

        public int getCheckUserId() {
            return checkUserId;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public int getId() {
            return id;
        }

        public int getIsConform() {
            return isConform;
        }

        public int getNeedInput() {
            return needInput;
        }

        public int getNum() {
            return num;
        }

        public String getOrginContent() {
            return orginContent;
        }

        public String getPreparePerson() {
            return preparePerson;
        }

        public int getRcdId() {
            return rcdId;
        }

        public String getSign() {
            return sign;
        }

        public int getStatus() {
            return status;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public void setCheckUserId(int checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsConform(int isConform) {
            this.isConform = isConform;
        }

        public void setNeedInput(int needInput) {
            this.needInput = needInput;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrginContent(String orginContent) {
            this.orginContent = orginContent;
        }

        public void setPreparePerson(String preparePerson) {
            this.preparePerson = preparePerson;
        }

        public void setRcdId(int rcdId) {
            this.rcdId = rcdId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Another plain, non-Parcelable holder. All of its fields are private and reachable only
     * through the accessors below.
     */
    public static class TzyAnalysisListBean {

        private String anaTime;
        private int applyId;
        private int approveId;
        private String content;
        /**
         * contentArray, hylArray, krqtArray and ydjzArray are single String fields, not arrays.
         * This class does no splitting or parsing of them.
         */
        private String contentArray;
        private String contentStr;
        private String createTime;
        /**
         * etime, stime, anaTime and createTime are kept as raw strings. No date parsing or
         * start-before-end check happens here.
         */
        private String etime;
        private String hyl;
        private String hylArray;
        private int id;
        private int isAlarm;
        private String jobAnalyzeStandard;
        private String krqt;
        private String krqtArray;
        private String person;
        private String photo;
        private String position;
        private int rcdId;
        private String sign;
        private String stander;
        private int state;
        private String stime;
        /**
         * taskPerson is an int, while person is a String. The two are set independently.
         */
        private int taskPerson;
        private String ydjz;
        private String ydjzArray;

        public String getAnaTime() {
            return anaTime;
        }

        public int getApplyId() {
            return applyId;
        }

        public int getApproveId() {
            return approveId;
        }

        public String getContent() {
            return content;
        }

        public String getContentArray() {
            return contentArray;
        }

        public String getContentStr() {
            return contentStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEtime() {
            return etime;
        }

        public String getHyl() {
            return hyl;
        }

        public String getHylArray() {
            return hylArray;
        }

        public int getId() {
            return id;
        }

        public int getIsAlarm() {
            return isAlarm;
        }

        public String getJobAnalyzeStandard() {
            return jobAnalyzeStandard;
        }

        public String getKrqt() {
            return krqt;
        }

        public String getKrqtArray() {
            return krqtArray;
        }

        public String getPerson() {
            return person;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPosition() {
            return position;
        }

        public int getRcdId() {
            return rcdId;
        }

        public String getSign() {
            return sign;
        }

        public String getStander() {
            return stander;
        }

        public int getState() {
            return state;
        }

        public String getStime() {
            return stime;
        }

        public int getTaskPerson() {
            return taskPerson;
        }

        public String getYdjz() {
            return ydjz;
        }

        public String getYdjzArray() {
            return ydjzArray;
        }

        public void setAnaTime(String anaTime) {
            this.anaTime = anaTime;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentArray(String contentArray) {
            this.contentArray = contentArray;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setHyl(String hyl) {
            this.hyl = hyl;
        }

        public void setHylArray(String hylArray) {
            this.hylArray = hylArray;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAlarm(int isAlarm) {
            this.isAlarm = isAlarm;
        }

        public void setJobAnalyzeStandard(String jobAnalyzeStandard) {
            this.jobAnalyzeStandard = jobAnalyzeStandard;
        }

        public void setKrqt(String krqt) {
            this.krqt = krqt;
        }

        public void setKrqtArray(String krqtArray) {
            this.krqtArray = krqtArray;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRcdId(int rcdId) {
            this.rcdId = rcdId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStander(String stander) {
            this.stander = stander;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public void setTaskPerson(int taskPerson) {
            this.taskPerson = taskPerson;
        }

        public void setYdjz(String ydjz) {
            this.ydjz = ydjz;
        }

        public void setYdjzArray(String ydjzArray) {
            this.ydjzArray = ydjzArray;
        }
    }


    /**
     * A plain, non-Parcelable holder for one entry of the outer guardianList.
     */
    public static class GuardianListBean {

        private int applyId;
        private String atta;
        private String certNo;
        private String certPhoto;
        /**
         * cnt is held as a String rather than a number, so callers must do any numeric handling
         * themselves.
         */
        private String cnt;
        private String createTime;
        private int id;
        private int rcdId;
        private String sign;
        private String types;
        private int userId;
        private String userName;

        public int getApplyId() {
            return applyId;
        }

        public String getAtta() {
            return atta;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getCertPhoto() {
            return certPhoto;
        }

        public String getCnt() {
            return cnt;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getRcdId() {
            return rcdId;
        }

        public String getSign() {
            return sign;
        }

        public String getTypes() {
            return types;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setAtta(String atta) {
            this.atta = atta;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setCertPhoto(String certPhoto) {
            this.certPhoto = certPhoto;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRcdId(int rcdId) {
            this.rcdId = rcdId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Returns 0 because no file descriptors are written, only ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Only the scalar fields are parcelled; the lists are not.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirty scalar fields in declaration order, using writeInt for int fields and
        // writeString for String fields. Null strings are allowed and are read back as null.
        dest.writeInt(this.applyId);
        dest.writeString(this.approveDate);
        dest.writeString(this.approveNames);
        dest.writeInt(this.canUpdateBtn);
        dest.writeString(this.homeName);
        dest.writeInt(this.id);
        dest.writeInt(this.isMustAppr);
        dest.writeInt(this.isNeedCheck);
        dest.writeString(this.itemType);
        dest.writeString(this.message);
        dest.writeString(this.mp4Url);
        dest.writeInt(this.newUserId);
        dest.writeString(this.newUserName);
        dest.writeInt(this.oldUserId);
        dest.writeString(this.oldUserName);
        dest.writeString(this.pdfUrl);
        dest.writeString(this.photo);
        dest.writeString(this.processName);
        dest.writeInt(this.rcdId);
        dest.writeString(this.showName);
        dest.writeString(this.sign);
        dest.writeInt(this.sort);
        dest.writeInt(this.status);
        dest.writeString(this.stuSign);
        dest.writeString(this.trainPhoto);
        dest.writeString(this.trainSign);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userStr);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order and types writeToParcel used.
     * Parcel data carries no field names, so position alone decides which value lands in which
     * field.
     */
    protected JobTicketUpdateApproveBean(Parcel in) {
        // If writes and reads ever get out of step, the values shift. For example, writing a new
        // int right after applyId without reading it there would make the next readString consume
        // the wrong bytes, and every later field would be misassigned.
        this.applyId = in.readInt();
        this.approveDate = in.readString();
        this.approveNames = in.readString();
        this.canUpdateBtn = in.readInt();
        this.homeName = in.readString();
        this.id = in.readInt();
        this.isMustAppr = in.readInt();
        this.isNeedCheck = in.readInt();
        this.itemType = in.readString();
        this.message = in.readString();
        this.mp4Url = in.readString();
        this.newUserId = in.readInt();
        this.newUserName = in.readString();
        this.oldUserId = in.readInt();
        this.oldUserName = in.readString();
        this.pdfUrl = in.readString();
        this.photo = in.readString();
        this.processName = in.readString();
        this.rcdId = in.readInt();
        this.showName = in.readString();
        this.sign = in.readString();
        this.sort = in.readInt();
        this.status = in.readInt();
        this.stuSign = in.readString();
        this.trainPhoto = in.readString();
        this.trainSign = in.readString();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        // After this last read, every list field, including tzyApproveNodeList, is still null on
        // the rebuilt instance.
        this.userStr = in.readString();
    }

    /**
     * The framework finds this field by name to unparcel the bean. createFromParcel simply
     * forwards the Parcel to the protected constructor.
     */
    public static final Creator<JobTicketUpdateApproveBean> CREATOR = new Creator<JobTicketUpdateApproveBean>() {
        @Override
        public JobTicketUpdateApproveBean createFromParcel(Parcel source) {
            return new JobTicketUpdateApproveBean(source);
        }

        @Override
        public JobTicketUpdateApproveBean[] newArray(int size) {
            // Returns an array of the requested size with every slot set to null, for unparcelling
            // arrays of this bean.
            return new JobTicketUpdateApproveBean[size];
        }
    };
}
