/*
 * Holds one trouble point for a device, with two string and three int fields, and can travel
 * between Android components as a Parcelable. writeToParcel writes descs, deviceId, enterId, id
 * and sheshiName in that sequence, and the Parcel constructor reads them back in the same
 * sequence.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceRepairTroublePointListBean implements Parcelable {

    /**
     * descs : 可能原因说明
     * deviceId : 机器id
     * enterId : 企业id
     * id : 主键
     * sheshiName : 重大故障点名称
     */

    private String descs;
    private int deviceId;
    private int enterId;
    private int id;
    private String sheshiName;

    public String getDescs() {
        return descs;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getSheshiName() {
        return sheshiName;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSheshiName(String sheshiName) {
        this.sheshiName = sheshiName;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descs);
        dest.writeInt(this.deviceId);
        dest.writeInt(this.enterId);
        dest.writeInt(this.id);
        dest.writeString(this.sheshiName);
    }

    /**
     * This is the only constructor and it is protected, so code outside this package and its
     * subclasses can't create an instance with new; CREATOR.createFromParcel is the public path
     * from a Parcel.
     */
    protected DeviceRepairTroublePointListBean(Parcel in) {
        this.descs = in.readString();
        this.deviceId = in.readInt();
        this.enterId = in.readInt();
        this.id = in.readInt();
        this.sheshiName = in.readString();
    }

    public static final Parcelable.Creator<DeviceRepairTroublePointListBean> CREATOR = new Parcelable.Creator<DeviceRepairTroublePointListBean>() {
        @Override
        public DeviceRepairTroublePointListBean createFromParcel(Parcel source) {
            return new DeviceRepairTroublePointListBean(source);
        }

        @Override
        public DeviceRepairTroublePointListBean[] newArray(int size) {
            return new DeviceRepairTroublePointListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
