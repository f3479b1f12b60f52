/*
 * Carries an organization-list response: a status code, a message and a list of organization
 * entries. Each entry can be passed between Android components as a Parcelable and sorted through
 * Comparable. The sort key pyName and the index letter firstLetter are built by setOrganName from
 * the name. Sorting therefore expects setOrganName to have run, or both values to have come back
 * from a parcel that carried them.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class OrgListRecord {
    public int code;
    public String message;
    public List<ObjectBean> object;

    /**
     * compareTo uses String.compareTo on pyName. Entries keyed "#" (char code 35) therefore sort
     * before keys that start with A to Z (codes 65 to 90).
     */
    public static class ObjectBean implements Parcelable,Comparable<ObjectBean> {
        public String appoName;
        public String areaCode;
        public int complete;
        public int enterpriseId;
        public String enterpriseName;
        public int id;
        public int isDeleted;
        public int isSuper;
        public String latitude;
        public String longitude;
        public int orgLevel;
        public String organCode;
        public String organName;
        public String organShortName;
        public String parentCode;
        public String permissionCode;
        public String remark;
        public int responsiblePerson;
        public int safetySupervisionDepartment;
        public int subordinatesCount;
        public int totalTask;
        public int userId;
        public String userName;
        /**
         * pyName and firstLetter are derived values. Only setOrganName writes them, or the Parcel
         * constructor restores them.
         */
        public String pyName;
        public char firstLetter;
        
        /**
         * Removes every space, then chooses a sort key. A name whose first character upper-cases
         * to A to Z becomes its own upper-cased key; anything else goes through PinYinUtil.
         * Example: " a b" becomes "ab", so pyName is "AB" and firstLetter is 'A'.
         */
        public void setOrganName(String organName){
			this.organName=organName.replace(" ","");
			if(!TextUtils.isEmpty(this.organName)){
				String firestSpell=this.organName.substring(0,1).toUpperCase();
				// contains on a one-character string works as a membership test. Because the
				// character was upper-cased first, a lowercase first letter passes, while a digit
				// or punctuation mark fails and goes to the pinyin branch.
				if("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firestSpell)){
					pyName=this.organName.toUpperCase();
					firstLetter=firestSpell.charAt(0);
				}else{
					pyName= PinYinUtil.getInstance().covertHanziToPinyinUpCase(this.organName);
					// An empty conversion result becomes "#", so on this path the key is never
					// null or empty and the entry groups under '#'.
					if(TextUtils.isEmpty(pyName)){
						pyName = "#";
						firstLetter = '#';
					}else{
						char first = pyName.charAt(0);
						// Only A to Z counts as an index letter. Any other first character of the
						// converted text gives '#', while pyName keeps the converted text.
						if (first >= 'A' && first <= 'Z') {
							firstLetter = first;
						} else {
							firstLetter = '#';
						}
					}
				}
			}else{
				pyName = "#";
				firstLetter = '#';
			}
		}
        
        @Override public int describeContents() {
            return 0;
        }

		/**
		 * Writes every field in a fixed order that the Parcel constructor reads back in the same
		 * order and with the same types. Adding, removing or reordering a field means changing
		 * both places together, or values shift into the wrong fields.
		 */
		@Override public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.appoName);
			dest.writeString(this.areaCode);
			dest.writeInt(this.complete);
			dest.writeInt(this.enterpriseId);
			dest.writeString(this.enterpriseName);
			dest.writeInt(this.id);
			dest.writeInt(this.isDeleted);
			dest.writeInt(this.isSuper);
			dest.writeString(this.latitude);
			dest.writeString(this.longitude);
			dest.writeInt(this.orgLevel);
			dest.writeString(this.organCode);
			dest.writeString(this.organName);
			dest.writeString(this.organShortName);
			dest.writeString(this.parentCode);
			dest.writeString(this.permissionCode);
			dest.writeString(this.remark);
			dest.writeInt(this.responsiblePerson);
			dest.writeInt(this.safetySupervisionDepartment);
			dest.writeInt(this.subordinatesCount);
			dest.writeInt(this.totalTask);
			dest.writeInt(this.userId);
			dest.writeString(this.userName);
			dest.writeString(this.pyName);
			// firstLetter is written as an int and cast back to char on read.
			dest.writeInt(this.firstLetter);
		}

		/**
		 * Leaves pyName null and firstLetter as char 0 until setOrganName runs.
		 */
		public ObjectBean() {
		}

		/**
		 * Restores pyName and firstLetter directly, without calling setOrganName, so the sort key
		 * comes back unchanged.
		 */
		protected ObjectBean(Parcel in) {
			this.appoName = in.readString();
			this.areaCode = in.readString();
			this.complete = in.readInt();
			this.enterpriseId = in.readInt();
			this.enterpriseName = in.readString();
			this.id = in.readInt();
			this.isDeleted = in.readInt();
			this.isSuper = in.readInt();
			this.latitude = in.readString();
			this.longitude = in.readString();
			this.orgLevel = in.readInt();
			this.organCode = in.readString();
			this.organName = in.readString();
			this.organShortName = in.readString();
			this.parentCode = in.readString();
			this.permissionCode = in.readString();
			this.remark = in.readString();
			this.responsiblePerson = in.readInt();
			this.safetySupervisionDepartment = in.readInt();
			this.subordinatesCount = in.readInt();
			this.totalTask = in.readInt();
			this.userId = in.readInt();
			this.userName = in.readString();
			this.pyName = in.readString();
			this.firstLetter = (char) in.readInt();
		}

		/**
		 * Android uses CREATOR to rebuild entries from a parcel; newArray supplies typed arrays of
		 * them.
		 */
		public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
			@Override public ObjectBean createFromParcel(Parcel source) {
				return new ObjectBean(source);
			}

			@Override public ObjectBean[] newArray(int size) {
				return new ObjectBean[size];
			}
		};

		@Override
		public int compareTo(ObjectBean orgListRecord) {
			return this.pyName.compareTo(orgListRecord.pyName);
		}
	}
}
