/*
 * Carries one approver's signature entry (time, image, approver id and name, opinion) and can pass
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and the platform calls CREATOR to rebuild an instance.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveSignListBean implements Parcelable {

    public String signTime;
    public String signatureImg;
    public int approverId;
    public String approverName;
    public String opinion;

    /**
     * Builds an entry in code, with strings null and approverId 0 until they are assigned.
     */
    public ApproveSignListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, string, int, string, string. A new field must go in the same
        // position in the Parcel constructor, or every later read shifts onto the wrong value.
        dest.writeString(this.signTime);
        dest.writeString(this.signatureImg);
        dest.writeInt(this.approverId);
        dest.writeString(this.approverName);
        dest.writeString(this.opinion);
    }

    protected ApproveSignListBean(Parcel in) {
        this.signTime = in.readString();
        this.signatureImg = in.readString();
        this.approverId = in.readInt();
        this.approverName = in.readString();
        this.opinion = in.readString();
    }

    public static final Creator<ApproveSignListBean> CREATOR = new Creator<ApproveSignListBean>() {
        @Override
        public ApproveSignListBean createFromParcel(Parcel source) {
            return new ApproveSignListBean(source);
        }

        @Override
        public ApproveSignListBean[] newArray(int size) {
            return new ApproveSignListBean[size];
        }
    };
}
