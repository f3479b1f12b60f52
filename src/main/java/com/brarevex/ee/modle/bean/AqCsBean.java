/*
 * Holds one item's text, author, signature URL and flags, and implements Parcelable so it can be
 * written to an Android Parcel and rebuilt from one. writeToParcel writes the nine fields in a
 * fixed order, and the protected Parcel constructor, which CREATOR calls, reads them back in that
 * same order. The two methods must change together, or fields are read into the wrong slots.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AqCsBean implements Parcelable {
    private int index;
    private String htmlStr;
    private String orginalContent;
    private boolean isCustom;
    private String author;
    private int checkResult;
    private String signUrl;
    private int needInput;
    private String title;

    public AqCsBean() {
    }

    public String getAuthor() {
        return author;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public int getIndex() {
        return index;
    }

    public int getNeedInput() {
        return needInput;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so a null field comes back as "" and
     * callers never get null here; the field itself stays null and is parcelled as null.
     */
    public String getOrginalContent() {
        return TextUtils.isEmpty(orginalContent) ? "" : orginalContent;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNeedInput(int needInput) {
        this.needInput = needInput;
    }

    public void setOrginalContent(String orginalContent) {
        this.orginalContent = orginalContent;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.htmlStr);
        dest.writeString(this.orginalContent);
        // The Parcel carries the boolean as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isCustom ? (byte) 1 : (byte) 0);
        dest.writeString(this.author);
        dest.writeInt(this.checkResult);
        dest.writeString(this.signUrl);
        dest.writeInt(this.needInput);
        dest.writeString(this.title);
    }

    protected AqCsBean(Parcel in) {
        this.index = in.readInt();
        this.htmlStr = in.readString();
        this.orginalContent = in.readString();
        // Any nonzero byte reads as true, so a written 1 restores true and a written 0 restores
        // false.
        this.isCustom = in.readByte() != 0;
        this.author = in.readString();
        this.checkResult = in.readInt();
        this.signUrl = in.readString();
        this.needInput = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<AqCsBean> CREATOR = new Creator<AqCsBean>() {
        @Override
        public AqCsBean createFromParcel(Parcel source) {
            return new AqCsBean(source);
        }

        @Override
        public AqCsBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new AqCsBean[size];
        }
    };
}
