/*
 * Models a paged response: object holds pages, size and a list of ListBean rows describing tasks,
 * organisations, risk points and hidden-danger counts. ListBean implements Android's Parcelable so
 * a row can be passed in a Parcel, for example through an Intent or Bundle. writeToParcel and the
 * Parcel constructor must handle fields in exactly the same order, and CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LevelListCountRecord {

    /**
     * code : 1
     * message : 接口返回成功
     * object : {"list":[{"appoName":"任务名称","dangersRectified":1,"id":"主键Id","organName":"单位名称","personNum":"联系电话","gridOwner":"网格名称网格长","riskLevel":"风险等级","riskPointArea":"风险点区域","riskPointName":"名称","totlk":5,"uncorrectedHiddenDangers":2,"userId":3,"userName":"用户名称"}],"pages":1,"size":5}
     */

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        /**
         * list : [{"appoName":"任务名称","dangersRectified":1,"id":"主键Id","organName":"单位名称","personNum":"联系电话","gridOwner":"网格名称网格长","riskLevel":"风险等级","riskPointArea":"风险点区域","riskPointName":"名称","totlk":5,"uncorrectedHiddenDangers":2,"userId":3,"userName":"用户名称"}]
         * pages : 1
         * size : 5
         */

        public int pages;
        /**
         * pages and size are plain ints copied as given; nothing here checks the list length
         * against size.
         */
        public int size;
        public List<ListBean> list;

    }

    /**
     * Declared as a sibling of ObjectBean rather than inside it, so it is referenced as
     * LevelListCountRecord.ListBean.
     */
    public static class ListBean implements Parcelable {
        /**
         * appoName : 任务名称
         * dangersRectified : 1
         * id : 主键Id
         * organName : 单位名称
         * personNum : 联系电话
         * gridOwner : 网格名称网格长
         * riskLevel : 风险等级
         * riskPointArea : 风险点区域
         * riskPointName : 名称
         * totlk : 5
         * uncorrectedHiddenDangers : 2
         * userId : 3
         * userName : 用户名称
         */

        public String organName;
        public String gridOwner;
        /**
         * inspectCycle, orgLevel and lastInspectDate do not appear in the sample above, yet they
         * are still parceled, at the end of the sequence.
         */
        public String inspectCycle;
        public int orgLevel;

        public String lastInspectDate;
        public int userId;
        public String userName;

        public String appoName;
        public int dangersRectified;
        public String id;
        public String personNum;
        public String riskLevel;
        public String riskPointArea;
        public String riskPointName;
        public int totlk;
        public int uncorrectedHiddenDangers;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * explicit one is what keeps new ListBean() and reflective creation working.
         */
        public ListBean(){}


        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the format: 16 values, strings and ints interleaved. A new field
            // must be appended here and read at the same position in the Parcel constructor, or
            // every later read shifts.
            dest.writeString(this.appoName);
            dest.writeInt(this.dangersRectified);
            dest.writeString(this.id);
            dest.writeString(this.organName);
            dest.writeString(this.personNum);
            dest.writeString(this.gridOwner);
            dest.writeString(this.riskLevel);
            dest.writeString(this.riskPointArea);
            dest.writeString(this.riskPointName);
            dest.writeInt(this.totlk);
            dest.writeInt(this.uncorrectedHiddenDangers);
            dest.writeInt(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.lastInspectDate);
            dest.writeInt(this.orgLevel);
            dest.writeString(this.inspectCycle);
        }

        protected ListBean(Parcel in) {
            // Reads mirror writeToParcel one for one; for example, moving the readInt for totlk
            // ahead of the readString for riskPointName would misalign every value after it.
            this.appoName = in.readString();
            this.dangersRectified = in.readInt();
            this.id = in.readString();
            this.organName = in.readString();
            this.personNum = in.readString();
            this.gridOwner = in.readString();
            this.riskLevel = in.readString();
            this.riskPointArea = in.readString();
            this.riskPointName = in.readString();
            this.totlk = in.readInt();
            this.uncorrectedHiddenDangers = in.readInt();
            this.userId = in.readInt();
            this.userName = in.readString();
            this.lastInspectDate = in.readString();
            this.orgLevel = in.readInt();
            this.inspectCycle = in.readString();
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, which is what Parcelable
                // array creation expects.
                return new ListBean[size];
            }
        };
    }
}
