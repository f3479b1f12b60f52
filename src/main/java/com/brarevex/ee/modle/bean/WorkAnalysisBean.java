package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Carries the analysis data of a work ticket so it can travel between Android components as a
 * Parcelable. writeToParcel flattens every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Besides scalar strings and ints,
 * the class holds three ArrayLists of WorkAnalysisDataBean, which are parceled with that class's
 * own CREATOR. The no-arg constructor leaves every field at its default, so callers fill the bean
 * through setters.
 */
public class WorkAnalysisBean implements Parcelable {


    private String analysisTime;
    private String place;
    private String dataFxSj;
    private String dataYdJz;
    private String dataKrQt;
    private String dataHyl;
    private String analysisImg;
    private String analysisPeopleName;
    private int analysisPeopleId;
    private String signUrl;//分析人签字id

    /**
     * allData and submitData are opaque strings here; this class never builds one from the other
     * or from the lists.
     */
    private String allData;
    private String submitData;
    private String workTicketType;

    /**
     * Both booleans are false on a bean made by the no-arg constructor.
     */
    private boolean addNewWorkAnalysis;

    //跳转触发提交时是否使用已经填写的分析数据
    private boolean needSubmitInCurrentPage;



    private String  id;
    private int applyId;
    //可燃气、有毒物质记录提交的数据
    private String cusDataFxSj;
    private String cusDataKrQt;
    private String cusDataHyl;




    /**
     * The three lists are stored and returned by reference, not copied, and start out null.
     */
    private ArrayList<WorkAnalysisDataBean> fireList;
    private ArrayList<WorkAnalysisDataBean> KrqtList;
    private ArrayList<WorkAnalysisDataBean> HylList;

    public ArrayList<WorkAnalysisDataBean> getFireList() {
        return fireList;
    }

    public void setFireList(ArrayList<WorkAnalysisDataBean> fireList) {
        this.fireList = fireList;
    }

    public ArrayList<WorkAnalysisDataBean> getKrqtList() {
        return KrqtList;
    }

    public void setKrqtList(ArrayList<WorkAnalysisDataBean> krqtList) {
        // KrqtList and HylList start with a capital letter, unlike the other fields. Their setters
        // assign the field directly without "this." because the parameter name differs in case.
        KrqtList = krqtList;
    }

    public ArrayList<WorkAnalysisDataBean> getHylList() {
        return HylList;
    }

    public void setHylList(ArrayList<WorkAnalysisDataBean> hylList) {
        HylList = hylList;
    }

    public String getId() {
        return id;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getAllData() {
        return allData;
    }

    public void setAllData(String allData) {
        this.allData = allData;
    }

    public String getSubmitData() {
        return submitData;
    }

    public void setSubmitData(String submitData) {
        this.submitData = submitData;
    }

    public String getWorkTicketType() {
        return workTicketType;
    }

    public void setWorkTicketType(String workTicketType) {
        this.workTicketType = workTicketType;
    }

    public String getAnalysisTime() {
        return analysisTime;
    }

    public void setAnalysisTime(String analysisTime) {
        this.analysisTime = analysisTime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDataFxSj() {
        return dataFxSj;
    }

    public void setDataFxSj(String dataFxSj) {
        this.dataFxSj = dataFxSj;
    }

    public String getDataYdJz() {
        return dataYdJz;
    }

    public void setDataYdJz(String dataYdJz) {
        this.dataYdJz = dataYdJz;
    }

    public String getDataKrQt() {
        return dataKrQt;
    }

    public void setDataKrQt(String dataKrQt) {
        this.dataKrQt = dataKrQt;
    }

    public String getDataHyl() {
        return dataHyl;
    }

    public void setDataHyl(String dataHyl) {
        this.dataHyl = dataHyl;
    }

    public String getAnalysisImg() {
        return analysisImg;
    }

    public void setAnalysisImg(String analysisImg) {
        this.analysisImg = analysisImg;
    }

    public String getAnalysisPeopleName() {
        return analysisPeopleName;
    }

    public void setAnalysisPeopleName(String analysisPeopleName) {
        this.analysisPeopleName = analysisPeopleName;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }



    public int getAnalysisPeopleId() {
        return analysisPeopleId;
    }

    public void setAnalysisPeopleId(int analysisPeopleId) {
        this.analysisPeopleId = analysisPeopleId;
    }

    public void setNeedSubmitInCurrentPage(boolean needSubmitInCurrentPage) {
        this.needSubmitInCurrentPage = needSubmitInCurrentPage;
    }


    public boolean isNeedSubmitInCurrentPage() {
        return needSubmitInCurrentPage;
    }

    public boolean isAddNewWorkAnalysis() {
        return addNewWorkAnalysis;
    }

    public void setAddNewWorkAnalysis(boolean addNewWorkAnalysis) {
        this.addNewWorkAnalysis = addNewWorkAnalysis;
    }

    public String getCusDataFxSj() {
        return cusDataFxSj;
    }

    public void setCusDataFxSj(String cusDataFxSj) {
        this.cusDataFxSj = cusDataFxSj;
    }

    public String getCusDataKrQt() {
        return cusDataKrQt;
    }

    public void setCusDataKrQt(String cusDataKrQt) {
        this.cusDataKrQt = cusDataKrQt;
    }

    public String getCusDataHyl() {
        return cusDataHyl;
    }

    public void setCusDataHyl(String cusDataHyl) {
        this.cusDataHyl = cusDataHyl;
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of writes here is the wire format. The Parcel constructor must read the same
        // types in exactly this order, so a new field has to be added at the same position in both
        // places, or every later read gets the wrong value.
        parcel.writeString(analysisTime);
        parcel.writeString(place);
        parcel.writeString(dataFxSj);
        parcel.writeString(dataYdJz);
        parcel.writeString(dataKrQt);
        parcel.writeString(dataHyl);
        parcel.writeString(analysisImg);
        parcel.writeString(analysisPeopleName);
        // Ints are written with writeInt and must be read with readInt at the same slot. A null
        // String written with writeString comes back as null from readString.
        parcel.writeInt(analysisPeopleId);
        parcel.writeString(signUrl);
        parcel.writeString(allData);
        parcel.writeString(submitData);
        parcel.writeString(workTicketType);
        // Each boolean is written as one byte, 1 for true and 0 for false, which matches the
        // readByte() != 0 check in the constructor.
        parcel.writeByte((byte) (addNewWorkAnalysis ? 1 : 0));
        parcel.writeByte((byte) (needSubmitInCurrentPage ? 1 : 0));
        parcel.writeString(id);
        parcel.writeInt(applyId);
        // writeTypedList writes each element through that element's own writeToParcel. A null list
        // is written as a marker, so the reader restores null, not an empty list.
        parcel.writeTypedList(fireList);
        parcel.writeTypedList(KrqtList);
        parcel.writeTypedList(HylList);
        parcel.writeString(cusDataFxSj);
        parcel.writeString(cusDataKrQt);
        parcel.writeString(cusDataHyl);
    }

    /**
     * Mirrors writeToParcel step by step. Code outside the package and subclasses rebuilds
     * instances from a Parcel through CREATOR.
     */
    protected WorkAnalysisBean(Parcel in) {
        analysisTime = in.readString();
        place = in.readString();
        dataFxSj = in.readString();
        dataYdJz = in.readString();
        dataKrQt = in.readString();
        dataHyl = in.readString();
        analysisImg = in.readString();
        analysisPeopleName = in.readString();
        analysisPeopleId = in.readInt();
        signUrl = in.readString();
        allData = in.readString();
        submitData = in.readString();
        workTicketType = in.readString();
        addNewWorkAnalysis = in.readByte() != 0;
        needSubmitInCurrentPage = in.readByte() != 0;
        id = in.readString();
        applyId = in.readInt();
        // createTypedArrayList needs WorkAnalysisDataBean.CREATOR to rebuild each element, so the
        // element type must stay Parcelable with a matching CREATOR.
        fireList = in.createTypedArrayList(WorkAnalysisDataBean.CREATOR);
        KrqtList = in.createTypedArrayList(WorkAnalysisDataBean.CREATOR);
        HylList = in.createTypedArrayList(WorkAnalysisDataBean.CREATOR);
        cusDataFxSj = in.readString();
        cusDataKrQt = in.readString();
        cusDataHyl = in.readString();
    }

    /**
     * The framework looks up this public static field by name to unparcel the class. newArray only
     * allocates an array of the requested size, with null slots.
     */
    public static final Creator<WorkAnalysisBean> CREATOR = new Creator<WorkAnalysisBean>() {
        @Override
        public WorkAnalysisBean createFromParcel(Parcel in) {
            return new WorkAnalysisBean(in);
        }

        @Override
        public WorkAnalysisBean[] newArray(int size) {
            return new WorkAnalysisBean[size];
        }
    };

    /**
     * Needed beside the Parcel constructor so code can create an empty bean and fill it with
     * setters.
     */
    public WorkAnalysisBean() {

    }
}
