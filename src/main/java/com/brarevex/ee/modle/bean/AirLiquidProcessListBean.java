/*
 * Carries a record of ids, strings, a state, a list of AqCsItemBean entries, an
 * AirLiquidTicketRayBean, a list of nested ApplyAnalysisListBean records and an open flag, and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order, because a Parcel is a flat
 * stream with no field names. Only part of the state takes that path: the AirLiquidTicketRayBean
 * and the ApplyAnalysisListBean list are left out of the parcel. The nested ApplyAnalysisListBean
 * holds only strings and ints behind plain accessors.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AirLiquidProcessListBean implements Parcelable {
    /**
     * Android calls this to rebuild instances when unparceling; createFromParcel hands the Parcel
     * to the protected constructor, which consumes the bytes in writeToParcel order.
     */
    public static final Creator<AirLiquidProcessListBean> CREATOR = new Creator<AirLiquidProcessListBean>() {
        @Override
        public AirLiquidProcessListBean createFromParcel(Parcel in) {
            return new AirLiquidProcessListBean(in);
        }

        @Override
        public AirLiquidProcessListBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new AirLiquidProcessListBean[size];
        }
    };

    private int applyPlanId;
    private int applyType;
    private int enterId;
    private int id;
    private String processName;
    private String processStatement;
    private String processTime;
    private int processType;
    private String sign1;
    private String sign2;
    private int state;
    /**
     * This is the only list that goes through the parcel, so its element type must be Parcelable,
     * which is why AqCsItemBean.CREATOR is used to read it back.
     */
    private List<AqCsItemBean> secuMeasList;
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field or the one below, so an
     * instance rebuilt from a parcel has both set to null.
     */
    private AirLiquidTicketRayBean applySecumeaseInfoShexian;
    private List<ApplyAnalysisListBean> applyAnalysisList;
    /**
     * Crosses the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isOpen;

    /**
     * Each read must match the write at the same position. For example, swapping the reads of
     * processType and processTime would read an int from a string slot, and every later field
     * would shift.
     */
    protected AirLiquidProcessListBean(Parcel in) {
        applyPlanId = in.readInt();
        applyType = in.readInt();
        enterId = in.readInt();
        id = in.readInt();
        processName = in.readString();
        processStatement = in.readString();
        processTime = in.readString();
        processType = in.readInt();
        // If a null list was written, writeTypedList stored -1 as the size and
        // createTypedArrayList returns null here, so null survives the round trip rather than
        // becoming an empty list.
        secuMeasList = in.createTypedArrayList(AqCsItemBean.CREATOR);
        sign1 = in.readString();
        sign2 = in.readString();
        state = in.readInt();
        // Any nonzero byte reads as true, which accepts the 1 written by writeToParcel.
        isOpen = in.readByte() != 0;
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the list are seen
     * through this bean.
     */
    public List<ApplyAnalysisListBean> getApplyAnalysisList() {
        return applyAnalysisList;
    }

    public void setApplyAnalysisList(List<ApplyAnalysisListBean> applyAnalysisList) {
        this.applyAnalysisList = applyAnalysisList;
    }

    public AirLiquidTicketRayBean getApplySecumeaseInfoShexian() {
        return applySecumeaseInfoShexian;
    }

    public void setApplySecumeaseInfoShexian(AirLiquidTicketRayBean applySecumeaseInfoShexian) {
        this.applySecumeaseInfoShexian = applySecumeaseInfoShexian;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Returns the live list as well. Adding to it before parceling changes what writeToParcel
     * sends.
     */
    public List<AqCsItemBean> getSecuMeasList() {
        return secuMeasList;
    }

    public void setSecuMeasList(List<AqCsItemBean> secuMeasList) {
        this.secuMeasList = secuMeasList;
    }

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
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

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessStatement() {
        return processStatement;
    }

    public void setProcessStatement(String processStatement) {
        this.processStatement = processStatement;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public String getSign1() {
        return sign1;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getSign2() {
        return sign2;
    }

    public void setSign2(String sign2) {
        this.sign2 = sign2;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyPlanId);
        dest.writeInt(applyType);
        dest.writeInt(enterId);
        dest.writeInt(id);
        dest.writeString(processName);
        dest.writeString(processStatement);
        dest.writeString(processTime);
        dest.writeInt(processType);
        // Writes the list size followed by each element through its own writeToParcel, or -1 alone
        // when the list is null.
        dest.writeTypedList(secuMeasList);
        dest.writeString(sign1);
        dest.writeString(sign2);
        dest.writeInt(state);
        // Encodes the boolean as 1 or 0, matching the readByte() != 0 test on the read side.
        dest.writeByte((byte) (isOpen ? 1 : 0));
    }

    /**
     * Not Parcelable, which is one reason the applyAnalysisList field cannot go through
     * writeToParcel without further work. All its fields default to null or 0 until set.
     */
    public static class ApplyAnalysisListBean {

        private String anaTime;
        private int applyPlanId;
        private String content;
        /**
         * The Array-suffixed fields, this one plus hylArray, krqtArray and ydjzArray, are typed
         * String rather than List, so whatever form they hold is kept here as plain text.
         */
        private String contentArray;
        private String contentStr;
        private String createTime;
        private int enterId;
        private String etime;
        private String hyl;
        private String hylArray;
        private int id;
        /**
         * This flag is an int, while isNeedTongfeng below is a String. Each keeps whatever value
         * the source supplies, with no conversion between them.
         */
        private int isAlarm;
        private String isNeedTongfeng;
        private String jobAnalyzeStandard;
        private String krqt;
        private String krqtArray;
        private String person;
        private String photo;
        private String position;
        private String sign;
        private String stander;
        private int state;
        private String stime;
        /**
         * Stored as an int, while person above is a String, so the two are not kept in step by
         * this class.
         */
        private int taskPerson;
        private String ydjz;
        private String ydjzArray;

        public String getAnaTime() {
            return anaTime;
        }

        public void setAnaTime(String anaTime) {
            this.anaTime = anaTime;
        }

        public int getApplyPlanId() {
            return applyPlanId;
        }

        public void setApplyPlanId(int applyPlanId) {
            this.applyPlanId = applyPlanId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentArray() {
            return contentArray;
        }

        public void setContentArray(String contentArray) {
            this.contentArray = contentArray;
        }

        public String getContentStr() {
            return contentStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getHyl() {
            return hyl;
        }

        public void setHyl(String hyl) {
            this.hyl = hyl;
        }

        public String getHylArray() {
            return hylArray;
        }

        public void setHylArray(String hylArray) {
            this.hylArray = hylArray;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsAlarm() {
            return isAlarm;
        }

        public void setIsAlarm(int isAlarm) {
            this.isAlarm = isAlarm;
        }

        public String getIsNeedTongfeng() {
            return isNeedTongfeng;
        }

        public void setIsNeedTongfeng(String isNeedTongfeng) {
            this.isNeedTongfeng = isNeedTongfeng;
        }

        public String getJobAnalyzeStandard() {
            return jobAnalyzeStandard;
        }

        public void setJobAnalyzeStandard(String jobAnalyzeStandard) {
            this.jobAnalyzeStandard = jobAnalyzeStandard;
        }

        public String getKrqt() {
            return krqt;
        }

        public void setKrqt(String krqt) {
            this.krqt = krqt;
        }

        public String getKrqtArray() {
            return krqtArray;
        }

        public void setKrqtArray(String krqtArray) {
            this.krqtArray = krqtArray;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getStander() {
            return stander;
        }

        public void setStander(String stander) {
            this.stander = stander;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public int getTaskPerson() {
            return taskPerson;
        }

        public void setTaskPerson(int taskPerson) {
            this.taskPerson = taskPerson;
        }

        public String getYdjz() {
            return ydjz;
        }

        public void setYdjz(String ydjz) {
            this.ydjz = ydjz;
        }

        public String getYdjzArray() {
            return ydjzArray;
        }

        public void setYdjzArray(String ydjzArray) {
            this.ydjzArray = ydjzArray;
        }
    }
}
