/*
 * Holds one item's check data and flags in private fields with plain accessors, and implements
 * Parcelable so instances can pass through an Android Parcel; ApproveBean.DataBean keeps a list of
 * them. writeToParcel writes all 23 fields in declaration order, and the protected Parcel
 * constructor reads them back in exactly that order, which CREATOR relies on to rebuild an
 * instance. The two booleans travel as bytes and everything else as an int or a String, so null
 * Strings survive the round trip. A new field must be appended at the same position in both
 * methods.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AqCsItemBean implements Parcelable {


    private int applyId;
    private int checkUserId;
    private String checkUserName;
    private String content;
    private String createTime;
    private String htmlContent;
    private int id;
    private int isConform;
    private int needInput;
    /**
     * Spelled orginContent here, unlike the orginalContent of AqCsBean, and returned as stored
     * with no empty-string fallback, so it may be null.
     */
    private String orginContent;
    private String preparePerson;
    private String sign;
    private int status;
    private String checkDesc;
    /**
     * isAdd, isConform, needInput and isSelect are ints rather than booleans, so any int value is
     * kept and parcelled unchanged.
     */
    private int isAdd;
    /**
     * canSubmit and needFinishActivity are the only booleans; they default to false and are the
     * two values parcelled as bytes.
     */
    private boolean canSubmit;
    private int itemIndex;
    private boolean needFinishActivity;
    private int enterId;
    private int applyPlanId;
    /**
     * num and rcdId are ints stored as given; nothing here computes or checks them.
     */
    private int num;
    private int rcdId;


    /**
     * Declared apart from the other fields, but still written last and read last, which keeps the
     * parcel order aligned.
     */
    private int isSelect;

    /**
     * The no-argument constructor leaves ints at 0, booleans false and Strings null.
     */
    public AqCsItemBean() {
    }

    public int getApplyId() {
        return applyId;
    }

    public int getApplyPlanId() {
        return applyPlanId;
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

    public int getEnterId() {
        return enterId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public int getId() {
        return id;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public int getIsConform() {
        return isConform;
    }

    /**
     * Returns the raw int; callers decide which values count as selected.
     */
    public int getIsSelect() {
        return isSelect;
    }

    public int getItemIndex() {
        return itemIndex;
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

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public boolean isNeedFinishActivity() {
        return needFinishActivity;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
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

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setIsConform(int isConform) {
        this.isConform = isConform;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setNeedFinishActivity(boolean needFinishActivity) {
        this.needFinishActivity = needFinishActivity;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyId);
        dest.writeInt(this.checkUserId);
        dest.writeString(this.checkUserName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.htmlContent);
        dest.writeInt(this.id);
        dest.writeInt(this.isConform);
        dest.writeInt(this.needInput);
        dest.writeString(this.orginContent);
        dest.writeString(this.preparePerson);
        dest.writeString(this.sign);
        dest.writeInt(this.status);
        dest.writeString(this.checkDesc);
        dest.writeInt(this.isAdd);
        // Written as 1 for true and 0 for false.
        dest.writeByte(this.canSubmit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemIndex);
        dest.writeByte(this.needFinishActivity ? (byte) 1 : (byte) 0);
        dest.writeInt(this.enterId);
        dest.writeInt(this.applyPlanId);
        dest.writeInt(this.num);
        dest.writeInt(this.rcdId);
        dest.writeInt(this.isSelect);
    }

    /**
     * Reads values in the order writeToParcel writes them; the two bytes are decoded with != 0, so
     * 1 gives true and 0 gives false.
     */
    protected AqCsItemBean(Parcel in) {
        this.applyId = in.readInt();
        this.checkUserId = in.readInt();
        this.checkUserName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.htmlContent = in.readString();
        this.id = in.readInt();
        this.isConform = in.readInt();
        this.needInput = in.readInt();
        this.orginContent = in.readString();
        this.preparePerson = in.readString();
        this.sign = in.readString();
        this.status = in.readInt();
        this.checkDesc = in.readString();
        this.isAdd = in.readInt();
        this.canSubmit = in.readByte() != 0;
        this.itemIndex = in.readInt();
        this.needFinishActivity = in.readByte() != 0;
        this.enterId = in.readInt();
        this.applyPlanId = in.readInt();
        this.num = in.readInt();
        this.rcdId = in.readInt();
        this.isSelect = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, so
     * all field decoding stays in one place.
     */
    public static final Creator<AqCsItemBean> CREATOR = new Creator<AqCsItemBean>() {
        @Override
        public AqCsItemBean createFromParcel(Parcel source) {
            return new AqCsItemBean(source);
        }

        @Override
        public AqCsItemBean[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return new AqCsItemBean[size];
        }
    };
}
