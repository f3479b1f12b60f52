/*
 * Holds a response made of an int code, a message and a list of member entries, and each entry
 * carries organisation, user and monthly task and hidden-danger figures. ObjectBean implements
 * Parcelable. writeToParcel writes a fixed sequence of ints and strings, and the Parcel
 * constructor, reached through CREATOR, reads that same sequence back in the same order. Fields
 * outside that sequence do not travel through a Parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MembersRecord {

	public int code;
	public String message;
	public List<ObjectBean> object;

	/**
	 * One member or department entry, with public fields assigned directly and no accessors.
	 */
	public static class ObjectBean implements Parcelable {

		public int responsiblePerson;
		public int safetySupervisionDepartment;
		public String organName;
		public String organShortName;
		public int userId;
		public String userName;
		public int id;
		public String permissionCode;
		public String parentCode;
		public String organCode;
		public int enterpriseId;
		public String enterpriseName;
		public String areaCode;
		public int orgLevel;
		public String latitude;
		public String longitude;
		public String remark;
		public String appoName;
		public int complete;
		public int isSuper;
		public int isDeleted;
		public int subordinatesCount;
		public int monthUnfinishTask;
		public int dayFinishTask;
		public int totalTask;
		public int taskOutInspCnt;

		public int isDept; // 1为部门，2为人员
		public int taskOutInspCntCurrent;
		public int monthFinishTask;

		//本月已完成隐患数+超期隐患数
		public int monthCaoqiTask;

		//本月符合率 = 本月已完成隐患/（本月已完成隐患+本月超期隐患数） * 100
		public int  monthAchieveHidden; //本月已完成隐患

		//职责部门:（本月新增隐患数+历史隐患数）
		public int monthCountHidden; //（本月新增隐患数+历史隐患数）

		//本月达成率 = 本月已完成的领导干部任务的分数 / 本月计划分数 * 100
		public int monthAchieveTask;

		//本月分数
		public int monthCountTask;

		//当前分数/ 本月分数 ;当前分数= 本月领导干部任务总分数+非安责分数
		public int currentCountTask; //当前分数
		//达成率 = 当前分 / 当前分数 * 100
		public int currentAchieveTask;//当前分

		/**
		 * Reads values strictly in the order writeToParcel writes them. A Parcel stores no field
		 * names, so adding, removing or reordering a line on only one side assigns every later
		 * value to the wrong field.
		 */
		protected ObjectBean(Parcel in) {
			dayFinishTask = in.readInt();
			monthUnfinishTask = in.readInt();
			appoName = in.readString();
			areaCode = in.readString();
			complete = in.readInt();
			enterpriseId = in.readInt();
			enterpriseName = in.readString();
			id = in.readInt();
			isDeleted = in.readInt();
			isSuper = in.readInt();
			latitude = in.readString();
			longitude = in.readString();
			orgLevel = in.readInt();
			organCode = in.readString();
			organName = in.readString();
			organShortName = in.readString();
			parentCode = in.readString();
			permissionCode = in.readString();
			remark = in.readString();
			responsiblePerson = in.readInt();
			safetySupervisionDepartment = in.readInt();
			subordinatesCount = in.readInt();
			totalTask = in.readInt();
			userId = in.readInt();
			userName = in.readString();

			// These values come after userName on both sides, so a new value must be added at the
			// same position here and in writeToParcel.
			isDept = in.readInt();
			monthFinishTask = in.readInt();

			monthCaoqiTask = in.readInt();
			monthAchieveHidden = in.readInt();
			monthCountHidden = in.readInt();
			monthAchieveTask = in.readInt();
			monthCountTask = in.readInt();
			currentCountTask = in.readInt();
			currentAchieveTask = in.readInt();

		}

		/**
		 * Android calls CREATOR to rebuild entries. createFromParcel delegates to the protected
		 * constructor, and newArray returns an array of nulls of the requested size.
		 */
		public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
			@Override
			public ObjectBean createFromParcel(Parcel in) {
				return new ObjectBean(in);
			}

			@Override
			public ObjectBean[] newArray(int size) {
				return new ObjectBean[size];
			}
		};

		/**
		 * These boxed counters start at 0 rather than null. The parcel methods neither write nor
		 * read them, so an entry rebuilt from a Parcel holds 0 here.
		 */
		public Integer jobsNum=0;
		public Integer inspectionNum=0;
		public Integer jobRate=0;
		public Integer hiddenNum=0;
		public Integer rectifyNum=0;
		public Integer rectifyRate=0;

		/**
		 * It has no initializer, so it stays null until assigned, and unboxing it to int while it
		 * is null throws NullPointerException.
		 */
		public Integer isUser;//1,0显否可设置为厂长和班组长


		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(dayFinishTask);
			dest.writeInt(monthUnfinishTask);
			dest.writeString(appoName);
			dest.writeString(areaCode);
			dest.writeInt(complete);
			dest.writeInt(enterpriseId);
			dest.writeString(enterpriseName);
			dest.writeInt(id);
			dest.writeInt(isDeleted);
			dest.writeInt(isSuper);
			dest.writeString(latitude);
			dest.writeString(longitude);
			dest.writeInt(orgLevel);
			dest.writeString(organCode);
			dest.writeString(organName);
			dest.writeString(organShortName);
			dest.writeString(parentCode);
			dest.writeString(permissionCode);
			dest.writeString(remark);
			dest.writeInt(responsiblePerson);
			dest.writeInt(safetySupervisionDepartment);
			dest.writeInt(subordinatesCount);
			dest.writeInt(totalTask);
			dest.writeInt(userId);
			dest.writeString(userName);

			dest.writeInt(isDept);
			dest.writeInt(monthFinishTask);

			dest.writeInt(monthCaoqiTask);
			dest.writeInt(monthAchieveHidden);
			dest.writeInt(monthCountHidden);
			dest.writeInt(monthAchieveTask);
			dest.writeInt(monthCountTask);
			dest.writeInt(currentCountTask);
			dest.writeInt(currentAchieveTask);
		}
	}
}
