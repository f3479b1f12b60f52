/*
 * Carries one check result between Android components as a Parcelable. It holds the ids linking it
 * to an approval and an application, the check content in plain, original and HTML forms, and the
 * checking user and status. writeToParcel and the Parcel constructor must walk the same field
 * order, and CREATOR rebuilds objects through that constructor. The public no-argument constructor
 * serves code that fills the fields through setters instead.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectAqcsResultBean implements Parcelable{

    /**
     * Android finds this static field by name when it unparcels a SelectAqcsResultBean or an array
     * of them. newArray only allocates and does not fill entries.
     */
    public static final Creator<SelectAqcsResultBean> CREATOR = new Creator<SelectAqcsResultBean>() {
        @Override
        public SelectAqcsResultBean createFromParcel(Parcel in) {
            return new SelectAqcsResultBean(in);
        }

        @Override
        public SelectAqcsResultBean[] newArray(int size) {
            return new SelectAqcsResultBean[size];
        }
    };

    /**
     * Leaves every int at 0 and every string null until setters run.
     */
    public SelectAqcsResultBean(){}

    private int id;

    private int approveId;

    private int applyId;
    private String sign;
    private String orginContent;
    private String checkUserName;
    private String content;
    private int num;
    private int rcdId;
    private String htmlContent;
    private String createTime;
    private String checkDesc;
    private String needInput;

    private int status;
    private int checkUserId;
//    序号id
//   approveId
//    检维修作业票Id applyId
//    检查标签内容 content
//    是否通过 ① isConform
//    检查人电子签名 sign
//    创建时间 createTime
//    是否需要填写内容(逗号分隔)  needInput
//
//    显示html代码 ① htmlContent

//    原始内容 orginContent

    private int isConform;
    /**
     * preparePerson has no entry in the field notes above, yet it is parcelled next to sign.
     */
    private String preparePerson;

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

    public String getNeedInput() {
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

    public void setNeedInput(String needInput) {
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


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seventeen fields are written, ints through writeInt and strings through writeString.
        // The write order differs from the declaration order, so a new field must go in at the
        // same position here and in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.approveId);
        dest.writeInt(this.applyId);
        dest.writeString(this.content);
        dest.writeInt(this.isConform);
        dest.writeString(this.sign);
        dest.writeString(this.preparePerson);
        dest.writeString(this.createTime);
        dest.writeString(this.needInput);
        dest.writeString(this.htmlContent);
        dest.writeString(this.orginContent);
        dest.writeInt(this.status);
        dest.writeInt(this.checkUserId);
        dest.writeString(this.checkUserName);
        dest.writeString(this.checkDesc);
        dest.writeInt(this.rcdId);
        dest.writeInt(this.num);
    }

    /**
     * Reads the fields back in exactly the write order. A string that was null when written comes
     * back null.
     */
    protected SelectAqcsResultBean(Parcel in) {
        this.id = in.readInt();
        this.approveId = in.readInt();
        this.applyId = in.readInt();
        this.content = in.readString();
        this.isConform = in.readInt();
        this.sign = in.readString();
        this.preparePerson = in.readString();
        this.createTime = in.readString();
        this.needInput = in.readString();
        this.htmlContent = in.readString();
        this.orginContent = in.readString();
        this.status = in.readInt();
        this.checkUserId = in.readInt();
        this.checkUserName = in.readString();
        this.checkDesc = in.readString();
        this.rcdId = in.readInt();
        this.num = in.readInt();
    }
}
