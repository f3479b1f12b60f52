/*
 * Packs a user id and seven text fields into a Parcelable so one person record can travel between
 * Android components. The public constructor fills all eight fields. writeToParcel and the Parcel
 * constructor carry them in one matching order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherPeopleBean implements Parcelable {
	public int userId;
	public String  userName;
	public String  userPhone;
	public String  photo;
	public String  url;
	public String userSign;
	public String userType;
	public String taskStatus;

	public OtherPeopleBean(int userId, String userName, String userPhone, String photo, String url, String userSign,
		String userType, String taskStatus) {
		this.userId = userId;
		this.userName = userName;
		this.userPhone = userPhone;
		this.photo = photo;
		this.url = url;
		this.userSign = userSign;
		this.userType = userType;
		this.taskStatus = taskStatus;
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * The order here must match the Parcel constructor exactly: userId first as an int, then the
	 * seven Strings. Any mismatch shifts values into the wrong fields.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.userId);
		dest.writeString(this.userName);
		dest.writeString(this.userPhone);
		dest.writeString(this.photo);
		dest.writeString(this.url);
		dest.writeString(this.userSign);
		dest.writeString(this.userType);
		dest.writeString(this.taskStatus);
	}

	/**
	 * Reads fields back in the order writeToParcel wrote them; a String written as null reads back
	 * as null.
	 */
	protected OtherPeopleBean(Parcel in) {
		this.userId = in.readInt();
		this.userName = in.readString();
		this.userPhone = in.readString();
		this.photo = in.readString();
		this.url = in.readString();
		this.userSign = in.readString();
		this.userType = in.readString();
		this.taskStatus = in.readString();
	}

	/**
	 * Android calls createFromParcel to rebuild an instance and newArray for arrays of them.
	 */
	public static final Creator<OtherPeopleBean> CREATOR = new Creator<OtherPeopleBean>() {
		@Override public OtherPeopleBean createFromParcel(Parcel source) {
			return new OtherPeopleBean(source);
		}

		@Override public OtherPeopleBean[] newArray(int size) {
			return new OtherPeopleBean[size];
		}
	};
}
