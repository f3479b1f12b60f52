/*
 * Models a paged response for pre-job training template records. Code and message sit beside an
 * ObjectBean whose paging counters describe one page and whose list carries ListBean records. Each
 * ListBean nests five lists of smaller beans: students, talk content, training content, safety
 * content and selectable content items. Every bean except the outer wrapper and ObjectBean
 * implements Parcelable. Each one writes its fields in a fixed order in writeToParcel and reads
 * them back in the same order in its Parcel constructor, which its CREATOR calls. Any field left
 * out of that sequence comes back at its Java default after a parcel round trip.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FindPreJobTrainTemplateRecord {

    public int code;
    public String message;
    public ObjectBean object;

    /**
     * Holds the paging counters and the records of one page. No method here derives or checks
     * these values, so figures such as pages, nextPage or isLastPage agree with each other only as
     * far as the data that filled them does.
     */
    public static class ObjectBean {

        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;


    }

    /**
     * Student entry attached to a ListBean. Besides its Parcel constructor it is the only bean in
     * this file that declares a public no-argument constructor, so code can build it directly and
     * fill the public fields.
     */
    public static class PreJobTrainStuDtoListBean implements Parcelable {

        public int id;
        public int templId;
        public int userId;
        public String userName;
        public int enterpriseId;
        public int isSel;


        /**
         * Android rebuilds instances through this CREATOR. createFromParcel hands the stream to
         * the Parcel constructor. newArray only allocates, so newArray(3) gives an array with
         * three null slots.
         */
        public static final Creator<PreJobTrainStuDtoListBean> CREATOR = new Creator<PreJobTrainStuDtoListBean>() {
            @Override
            public PreJobTrainStuDtoListBean createFromParcel(Parcel source) {
                return new PreJobTrainStuDtoListBean(source);
            }

            @Override
            public PreJobTrainStuDtoListBean[] newArray(int size) {
                return new PreJobTrainStuDtoListBean[size];
            }
        };

        /**
         * Writes six values in the order int, int, int, String, int, int. A Parcel carries no
         * field names, so the constructor below must read the same types at the same positions.
         * Swapping two writes would shift every value read after them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(templId);
            dest.writeInt(userId);
            dest.writeString(userName);
            dest.writeInt(enterpriseId);
            dest.writeInt(isSel);
        }

        public PreJobTrainStuDtoListBean() {
        }


        /**
         * Reads back in exactly the order writeToParcel wrote. A new field has to be added at the
         * same position in both methods.
         */
        protected PreJobTrainStuDtoListBean(Parcel in) {
            id = in.readInt();
            templId = in.readInt();
            userId = in.readInt();
            userName = in.readString();
            enterpriseId = in.readInt();
            isSel = in.readInt();
        }

        /**
         * Returns 0 because no field here is a file descriptor. The content beans below do the
         * same.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Talk content entry whose fields are private behind getters and setters, unlike the
     * public-field student bean above.
     */
    public static class SayContentListBean implements Parcelable {

        private int id;
        private int enterpriseId;
        private int trainId;
        private String content;
        private int contentType;
        /**
         * templId is neither written by writeToParcel nor read by the Parcel constructor, so a
         * copy rebuilt from a parcel has it null.
         */
        private Object templId;

        public static final Creator<SayContentListBean> CREATOR = new Creator<SayContentListBean>() {
            @Override
            public SayContentListBean createFromParcel(Parcel source) {
                return new SayContentListBean(source);
            }

            @Override
            public SayContentListBean[] newArray(int size) {
                return new SayContentListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getTrainId() {
            return trainId;
        }

        public void setTrainId(int trainId) {
            this.trainId = trainId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public Object getTemplId() {
            return templId;
        }

        public void setTemplId(Object templId) {
            this.templId = templId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, enterpriseId, trainId, content and contentType. The Parcel constructor reads
         * these five values in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.trainId);
            dest.writeString(this.content);
            dest.writeInt(this.contentType);
        }

        protected SayContentListBean(Parcel in) {
            this.id = in.readInt();
            this.enterpriseId = in.readInt();
            this.trainId = in.readInt();
            this.content = in.readString();
            this.contentType = in.readInt();
        }
    }

    /**
     * Has the same fields, accessors and parcel layout as SayContentListBean but is a separate
     * type. A change to one layout does not carry over to the other, and templId again stays out
     * of the parcel.
     */
    public static class TrainContentListBean implements Parcelable {

        private int id;
        private int enterpriseId;
        private int trainId;
        private String content;
        private int contentType;
        private Object templId;


        public static final Creator<TrainContentListBean> CREATOR = new Creator<TrainContentListBean>() {
            @Override
            public TrainContentListBean createFromParcel(Parcel source) {
                return new TrainContentListBean(source);
            }

            @Override
            public TrainContentListBean[] newArray(int size) {
                return new TrainContentListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getTrainId() {
            return trainId;
        }

        public void setTrainId(int trainId) {
            this.trainId = trainId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public Object getTemplId() {
            return templId;
        }

        public void setTemplId(Object templId) {
            this.templId = templId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.trainId);
            dest.writeString(this.content);
            dest.writeInt(this.contentType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected TrainContentListBean(Parcel in) {
            this.id = in.readInt();
            this.enterpriseId = in.readInt();
            this.trainId = in.readInt();
            this.content = in.readString();
            this.contentType = in.readInt();
        }
    }


    /**
     * Safety content entry whose trainId is an Object and whose templId is an int, the reverse of
     * the two content beans above.
     */
    public static class SafeContentListBean implements Parcelable {

        public int id;
        public int enterpriseId;
        public Object trainId;
        public String content;
        public int contentType;
        public int templId;

        public static final Creator<SafeContentListBean> CREATOR = new Creator<SafeContentListBean>() {
            @Override
            public SafeContentListBean createFromParcel(Parcel source) {
                return new SafeContentListBean(source);
            }

            @Override
            public SafeContentListBean[] newArray(int size) {
                return new SafeContentListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getTrainId() {
            return trainId;
        }

        public void setTrainId(Object trainId) {
            this.trainId = trainId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getTemplId() {
            return templId;
        }

        public void setTemplId(int templId) {
            this.templId = templId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * templId takes the third slot, where the other content beans put trainId. trainId itself
         * is not written, so it is null after a round trip. The constructor below reads the same
         * order: id, enterpriseId, templId, content, contentType.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.templId);
            dest.writeString(this.content);
            dest.writeInt(this.contentType);
        }

        protected SafeContentListBean(Parcel in) {
            this.id = in.readInt();
            this.enterpriseId = in.readInt();
            this.templId = in.readInt();
            this.content = in.readString();
            this.contentType = in.readInt();
        }
    }

    /**
     * Content item with an isSel value. Here content is the first value written and read, ahead of
     * the four ints, so its layout differs from the content beans above.
     */
    public static class PreJobTrainContentDtoListBean implements Parcelable {

        public String content;
        public int id;
        public int templId;
        public int enterpriseId;
        public int isSel;


        public static final Creator<PreJobTrainContentDtoListBean> CREATOR = new Creator<PreJobTrainContentDtoListBean>() {
            @Override
            public PreJobTrainContentDtoListBean createFromParcel(Parcel source) {
                return new PreJobTrainContentDtoListBean(source);
            }

            @Override
            public PreJobTrainContentDtoListBean[] newArray(int size) {
                return new PreJobTrainContentDtoListBean[size];
            }
        };

        protected PreJobTrainContentDtoListBean(Parcel in) {
            this.content = in.readString();
            this.id = in.readInt();
            this.templId = in.readInt();
            this.enterpriseId = in.readInt();
            this.isSel = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeInt(this.id);
            dest.writeInt(this.templId);
            dest.writeInt(this.enterpriseId);
            dest.writeInt(this.isSel);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One template record of the page, holding scalar details such as teacher, title, signatures,
     * state, class and organisation, plus the five nested lists.
     */
    public static class ListBean implements Parcelable {

        public String content;
        public String createDate;
        public int id;
        public int teacherId;
        public int enterpriseId;
        public String teacherName;
        public String title;
        public String endTime;
        public String teacherSign;
        public String userSign;
        public String trainPhoto;
        public int state;
        public String classNo;
        public int orgId;
        public String orgName;
        public int templId;
        // The nested lists are not written to the parcel
        public List<PreJobTrainStuDtoListBean> preJobTrainStuDtoList;
        public List<SayContentListBean> sayContentList;
        public List<TrainContentListBean> trainContentList;
        public List<SafeContentListBean> safeContentList;
        public List<PreJobTrainContentDtoListBean> preJobTrainContentDtoList;



        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Writes sixteen scalar fields in declaration order, from content through templId,
         * interleaving strings and ints. For example, id is the third value, an int after the two
         * strings content and createDate.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.createDate);
            dest.writeInt(this.id);
            dest.writeInt(this.teacherId);
            dest.writeInt(this.enterpriseId);
            dest.writeString(this.teacherName);
            dest.writeString(this.title);
            dest.writeString(this.endTime);
            dest.writeString(this.teacherSign);
            dest.writeString(this.userSign);
            dest.writeString(this.trainPhoto);
            dest.writeInt(this.state);
            dest.writeString(this.classNo);
            dest.writeInt(this.orgId);
            dest.writeString(this.orgName);
            dest.writeInt(this.templId);
        }


        /**
         * Mirrors writeToParcel value for value. Because the lists are skipped, all five are null
         * on a copy rebuilt from a parcel, and code reading them from such a copy has to handle
         * null.
         */
        protected ListBean(Parcel in) {
            this.content = in.readString();
            this.createDate = in.readString();
            this.id = in.readInt();
            this.teacherId = in.readInt();
            this.enterpriseId = in.readInt();
            this.teacherName = in.readString();
            this.title = in.readString();
            this.endTime = in.readString();
            this.teacherSign = in.readString();
            this.userSign = in.readString();
            this.trainPhoto = in.readString();
            this.state = in.readInt();
            this.classNo = in.readString();
            this.orgId = in.readInt();
            this.orgName = in.readString();
            this.templId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
