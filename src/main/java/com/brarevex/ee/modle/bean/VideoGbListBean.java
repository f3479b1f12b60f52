/*
 * One camera channel entry for a list, with device and channel ids, a position held as two
 * Strings, a name and a URL. It can be passed through a Parcel: writeToParcel and the protected
 * constructor move the eleven fields in one fixed order, and CREATOR rebuilds instances from that
 * stream.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Private fields behind accessors. The only constructor takes a Parcel, so the class has no no-arg
 * constructor.
 */
public class VideoGbListBean implements Parcelable{
    private String channelId;
    private String createTime;
    private String deviceId;
    private int enterId;
    private String enterName;
    private int id;
    /**
     * posX and posY are kept as Strings; any numeric use must parse them and handle null or
     * non-numeric text.
     */
    private String posX;
    private String posY;
    private String remark;
    private String vname;
    private String videoUrl;

    /**
     * Reads the eleven values in exactly the order writeToParcel writes them. Here vname comes
     * after remark and before videoUrl, even though its accessors are declared in a different
     * order. Changing one side without the other shifts every later field.
     */
    protected VideoGbListBean(Parcel in) {
        channelId = in.readString();
        createTime = in.readString();
        deviceId = in.readString();
        enterId = in.readInt();
        enterName = in.readString();
        id = in.readInt();
        posX = in.readString();
        posY = in.readString();
        remark = in.readString();
        vname = in.readString();
        videoUrl = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling. createFromParcel hands the Parcel to the
     * constructor above, and newArray returns null slots for the framework to fill.
     */
    public static final Creator<VideoGbListBean> CREATOR = new Creator<VideoGbListBean>() {
        @Override
        public VideoGbListBean createFromParcel(Parcel in) {
            return new VideoGbListBean(in);
        }

        @Override
        public VideoGbListBean[] newArray(int size) {
            return new VideoGbListBean[size];
        }
    };

    public String getChannelId() {return channelId;}
    public void setChannelId(String channelId) {this.channelId = channelId;}
    public String getCreateTime() {return createTime;}
    public void setCreateTime(String createTime) {this.createTime = createTime;}
    public String getDeviceId() {return deviceId;}
    public void setDeviceId(String deviceId) {this.deviceId = deviceId;}
    public int getEnterId() {return enterId;}
    public void setEnterId(int enterId) {this.enterId = enterId;}
    public String getEnterName() {return enterName;}
    public void setEnterName(String enterName) {this.enterName = enterName;}
    public int getId() {return id;}
    public void setId(int id) {this.id = id;}
    public String getPosX() {return posX;}
    public void setPosX(String posX) {this.posX = posX;}
    public String getPosY() {return posY;}
    public void setPosY(String posY) {this.posY = posY;}
    public String getRemark() {return remark;}
    public void setRemark(String remark) {this.remark = remark;}
    public String getVideoUrl() {return videoUrl;}
    public void setVideoUrl(String videoUrl) {this.videoUrl = videoUrl;}
    /**
     * Accessor order here does not affect parcelling; only the order in the constructor and
     * writeToParcel matters.
     */
    public void setVname(String vname) {this.vname = vname;}
    public String getVname() {return vname;}

    /**
     * Returns 0 because no file descriptors are among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(createTime);
        dest.writeString(deviceId);
        dest.writeInt(enterId);
        dest.writeString(enterName);
        dest.writeInt(id);
        dest.writeString(posX);
        dest.writeString(posY);
        dest.writeString(remark);
        dest.writeString(vname);
        dest.writeString(videoUrl);
    }
}
