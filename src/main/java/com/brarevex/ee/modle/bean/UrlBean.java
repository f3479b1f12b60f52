/*
 * Describes a network or local file by type, url and name, with optional hascode, index and
 * filePath, and moves between Android components as a Parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlBean  implements Parcelable {
    /**
     * Values for type, as its own comment states: 1 for network, 0 for local.
     */
    public static final int TYPE_NET = 1;
    public static final int TYPE_LOCAL = 0;

    public UrlBean(int type, String url, String name, int hascode, int index, String filePath) {
        this.type = type;
        this.url = url;
        this.name = name;
        this.hascode = hascode;
        this.index = index;
        this.filePath = filePath;
    }

    public int hascode;
    public int index;
    public String filePath;
    /**
     * 网络和本地类型
     * 网络1 本地0
     */
    public int type;
    /**
     * url
     */
    public String url;
    /**
     * 名称
     */
    public String name;

    /**
     * Leaves name and filePath null and hascode and index at 0.
     */
    public UrlBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Leaves filePath null and hascode and index at 0.
     */
    public UrlBean(int type, String url, String name) {
        this.type = type;
        this.url = url;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, url, name, hascode, index and filePath; the Parcel constructor must read them
     * in the same order, because a Parcel does not tag values by name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        parcel.writeInt(this.hascode);
        parcel.writeInt(this.index);
        parcel.writeString(this.filePath);
    }

    public static final Creator<UrlBean> CREATOR = new Creator<UrlBean>() {
        @Override
        public UrlBean createFromParcel(Parcel in) {
            return new UrlBean(in);
        }

        @Override
        public UrlBean[] newArray(int size) {
            return new UrlBean[size];
        }
    };

    protected UrlBean(Parcel in) {
        this.type=in.readInt();
        this.url=in.readString();
        this.name=in.readString();
        this.hascode=in.readInt();
        this.index=in.readInt();
        this.filePath=in.readString();
    }
}
