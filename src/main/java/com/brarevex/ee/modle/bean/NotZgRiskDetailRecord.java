/*
 * Holds a result code, a message and one ObjectBean of detail fields, which can be passed through
 * an Android Parcel together with its list of RectifyHisBean entries. Each Parcelable type writes
 * its fields in writeToParcel and reads them back in its Parcel constructor, which is reached
 * through its CREATOR. The two sequences must list the same fields in the same order with matching
 * read and write types, because a Parcel holds no field names. Most fields are public and read
 * directly; only a few have accessors.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotZgRiskDetailRecord {

    public int code;
    public String message;
    public ObjectBean object;

    /**
     * The only constructor takes a Parcel and is protected, so code outside this package and its
     * subclasses gets instances through CREATOR.createFromParcel.
     */
    public static class ObjectBean implements Parcelable {

        public String acceptPhoto;
        public String acceptSign;
        public String acceptTime;
        public int acceptUserId;
        public String acceptUserName;
        public int classify;
        public String dangerDesc;
        public int dangerLevel;
        public String dangerName;
        public String dangerPhoto;
        public String discoverTime;
        public int discoverUserId;
        public String discoverUserName;
        public int id;
        public String meddledDesc;
        public String officerWarning;
        public int rectifyState;
        public String rectifyTerm;
        public String rectifyTime;
        public int rectifyUserId;
        public String rectifyUserName;
        public String rectifyWarning;
        public int riskPointId;
        public int riskPointLevel;
        public String riskPointName;
        public String dangerPosition;
        public String rectifyMeasure;
        public String rectifyPhoto;
        public double rectifyMoney;
        public String oldRectifyTerm;
        public int isUp;
        public String stateChangedReason;
        public int subClassify;
        public int deptApproveState;
        public int rectifyOrgLevel;
        public String copyFor;
        public String source;
        public String hdArea;
        public String rectifyRequire;
        public String delayRectifyDate;
        public String delayReason;
        public int cate;
        /**
         * delayApprResult and delayTimes are boxed Integers so they can be null, which is why they
         * travel with writeValue and readValue instead of writeInt.
         */
        public Integer delayApprResult;
        public Integer delayTimes;
        public String dangerSourceName;
        public String effects;
        public String bigCateName;
        public String rectifySign;
        /**
         * Entries are RectifyHisBean instances; a null list written to the Parcel comes back null
         * from createTypedArrayList.
         */
        public List<RectifyHisBean> hiddenDangerRectifyHisList;

        /**
         * Accessors may appear before the fields they use, because Java resolves members across
         * the whole class body.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * latitude and longitude are not in the Parcel sequence, so after a round trip they hold
         * null.
         */
        public String latitude;
        public String longitude;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        /**
         * Follows the same pattern on a smaller scale: three ints and then three Strings, written
         * and read in the same order.
         */
        public static class RectifyHisBean implements Parcelable {

            public int id;
            public int hiddenId;
            public int rectifyUserId;
            public String rectifyUserName;
            public String rectifyTerm;
            public String createTime;

            /**
             * Mirrors writeToParcel exactly. Reordering only one side shifts every later value;
             * for example, swapping the first two reads would put the written id into hiddenId.
             */
            protected RectifyHisBean(Parcel in) {
                id = in.readInt();
                hiddenId = in.readInt();
                rectifyUserId = in.readInt();
                rectifyUserName = in.readString();
                rectifyTerm = in.readString();
                createTime = in.readString();
            }

            /**
             * Android looks up a public static field named CREATOR to rebuild Parcelable objects,
             * including the list entries read by createTypedArrayList.
             */
            public static final Creator<RectifyHisBean> CREATOR = new Creator<RectifyHisBean>() {
                @Override
                public RectifyHisBean createFromParcel(Parcel in) {
                    return new RectifyHisBean(in);
                }

                @Override
                public RectifyHisBean[] newArray(int size) {
                    return new RectifyHisBean[size];
                }
            };

            /**
             * 0 means none of the written fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(hiddenId);
                dest.writeInt(rectifyUserId);
                dest.writeString(rectifyUserName);
                dest.writeString(rectifyTerm);
                dest.writeString(createTime);
            }
        }

        /**
         * delayCopyFor and dispatchCopyFor have accessors but, like latitude, are left out of the
         * Parcel sequence.
         */
        public String getDelayCopyFor() {
            return delayCopyFor;
        }

        public void setDelayCopyFor(String delayCopyFor) {
            this.delayCopyFor = delayCopyFor;
        }

        public String delayCopyFor;


        public String getDispatchCopyFor() {
            return dispatchCopyFor;
        }

        public void setDispatchCopyFor(String dispatchCopyFor) {
            this.dispatchCopyFor = dispatchCopyFor;
        }

        public String dispatchCopyFor;


        /**
         * Reads fields in exactly the order writeToParcel writes them. readString returns null
         * where null was written, and each readInt pairs with a writeInt.
         */
        protected ObjectBean(Parcel in) {
            acceptTime = in.readString();
            acceptUserId = in.readInt();
            acceptUserName = in.readString();
            classify = in.readInt();
            dangerDesc = in.readString();
            dangerLevel = in.readInt();
            dangerName = in.readString();
            dangerPhoto = in.readString();
            discoverTime = in.readString();
            discoverUserId = in.readInt();
            discoverUserName = in.readString();
            id = in.readInt();
            meddledDesc = in.readString();
            officerWarning = in.readString();
            rectifyState = in.readInt();
            rectifyTerm = in.readString();
            rectifyTime = in.readString();
            rectifyUserId = in.readInt();
            rectifyUserName = in.readString();
            rectifyWarning = in.readString();
            riskPointId = in.readInt();
            riskPointLevel = in.readInt();
            riskPointName = in.readString();
            dangerPosition = in.readString();
            rectifyMeasure = in.readString();
            rectifyPhoto = in.readString();
            // readDouble must stay at this position because writeDouble sits between the
            // rectifyPhoto and acceptSign strings on the write side; any other read here would
            // consume the wrong bytes.
            rectifyMoney = in.readDouble();
            acceptSign = in.readString();
            oldRectifyTerm = in.readString();
            isUp = in.readInt();
            hiddenDangerRectifyHisList = in.createTypedArrayList(RectifyHisBean.CREATOR);
            stateChangedReason = in.readString();
            subClassify = in.readInt();
            deptApproveState = in.readInt();
            rectifyOrgLevel = in.readInt();
            copyFor = in.readString();
            source = in.readString();
            hdArea = in.readString();
            delayRectifyDate = in.readString();
            delayReason = in.readString();
            rectifyRequire = in.readString();
            cate = in.readInt();
            // readValue keeps null, so delayApprResult and delayTimes come back null when they
            // were written as null.
            delayApprResult = (Integer) in.readValue(Integer.class.getClassLoader());
            delayTimes = (Integer) in.readValue(Integer.class.getClassLoader());
            dangerSourceName = in.readString();
            effects = in.readString();
            bigCateName = in.readString();
            // cateNameStr and hiddenType are declared further down but are part of the sequence,
            // read last just as they are written last.
            cateNameStr = in.readString();
            rectifySign = in.readString();
            hiddenType = in.readInt();
        }

        /**
         * createFromParcel delegates to the Parcel constructor, so that constructor's read order
         * is the only decoding logic.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A new field must be written here and read in the constructor at the same position with a
         * matching type. Fields left out of both, such as acceptPhoto, rectifyEnterpriseName or
         * appFlag, read back as null or 0 after a round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(acceptTime);
            dest.writeInt(acceptUserId);
            dest.writeString(acceptUserName);
            dest.writeInt(classify);
            dest.writeString(dangerDesc);
            dest.writeInt(dangerLevel);
            dest.writeString(dangerName);
            dest.writeString(dangerPhoto);
            dest.writeString(discoverTime);
            dest.writeInt(discoverUserId);
            dest.writeString(discoverUserName);
            dest.writeInt(id);
            dest.writeString(meddledDesc);
            dest.writeString(officerWarning);
            dest.writeInt(rectifyState);
            dest.writeString(rectifyTerm);
            dest.writeString(rectifyTime);
            dest.writeInt(rectifyUserId);
            dest.writeString(rectifyUserName);
            dest.writeString(rectifyWarning);
            dest.writeInt(riskPointId);
            dest.writeInt(riskPointLevel);
            dest.writeString(riskPointName);
            dest.writeString(dangerPosition);
            dest.writeString(rectifyMeasure);
            dest.writeString(rectifyPhoto);
            dest.writeDouble(rectifyMoney);
            dest.writeString(acceptSign);
            dest.writeString(oldRectifyTerm);
            dest.writeInt(isUp);
            // writeTypedList writes the size, or -1 for a null list, and then each RectifyHisBean
            // through its own writeToParcel.
            dest.writeTypedList(hiddenDangerRectifyHisList);
            dest.writeString(stateChangedReason);
            dest.writeInt(subClassify);
            dest.writeInt(deptApproveState);
            dest.writeInt(rectifyOrgLevel);
            dest.writeString(copyFor);
            dest.writeString(source);
            dest.writeString(hdArea);
            dest.writeString(delayRectifyDate);
            dest.writeString(delayReason);
            dest.writeString(rectifyRequire);
            dest.writeInt(cate);
            // writeValue does not unbox delayApprResult and delayTimes, so either may be null
            // here.
            dest.writeValue(delayApprResult);
            dest.writeValue(delayTimes);
            dest.writeString(dangerSourceName);
            dest.writeString(effects);
            dest.writeString(bigCateName);
            dest.writeString(cateNameStr);
            dest.writeString(rectifySign);
            dest.writeInt(hiddenType);
        }

        /**
         * Fields in this block are read and written directly; apart from cateNameStr and
         * hiddenType, none has accessors or takes part in parceling.
         */
        public String rectifyEnterpriseName;
        public String rectifyOrganName;
        public String cateNameStr;
        public String checkType;
        public int hiddenType;
        public int rectifyType;
        public String rectifyTypeName;
        public String taskTypeStr;
        public String dutyArea;
        public String reasonAnalysis;
        public String rectifyMeasures;
        public String rectifyOrgLevelName;
        public String delayApprPeron;
        public String delayApprOpinion;
        public String delayApprTime;

        public int taskType;
        public String repeatShow;
        public int rewardState;
        public String awardAdvice;
        public String hiddenCheckType;
        public String hiddenLgType;
        public String hiddenLevelSub;
        public String safetyOfficer;
        public int safetyOfficerId;


        /**
         * alreadyRead and appFlag are ints that default to 0 and are not parceled.
         */
        public int alreadyRead;

        public int appFlag;
    }




}
