/*
 * Wraps a paged response: a code, a message and an ObjectBean that pairs paging numbers and flags
 * with one page of ListBean records. ListBean implements Android's Parcelable, so a record can be
 * flattened into a Parcel and rebuilt from one. writeToParcel and the Parcel constructor must walk
 * the fields in one shared order, and CREATOR is the entry point the platform uses to call that
 * constructor. The envelope and ObjectBean are plain holders whose setters store values unchanged,
 * and nothing here keeps the paging numbers consistent with each other or with the list.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * code, message and object are public and also have accessors, so both routes read and write the
 * same fields.
 */
public class HandoverClassBean {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public ObjectBean getObject() {
        return this.object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Paging state is a set of independent values: nothing computes pages from total and pageSize
     * or checks that list holds size entries. For instance, total 45 with pageSize 20 implies 3
     * pages, but pages keeps whatever value was set.
     */
    public static class ObjectBean {
        private int total;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int pages;
        private int pageNum;
        private int prePage;
        private int nextPage;
        /**
         * The Is-prefixed fields get accessors named isIsFirstPage and setIsFirstPage (likewise
         * for isLastPage), which JavaBeans introspection reads as properties called isFirstPage
         * and isLastPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        /**
         * Both lists start null, so callers must check for null before looping over them.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;
        private int navigateFirstPage;
        private int navigateLastPage;

        public int getTotal() {
            return this.total;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        /**
         * size is stored apart from list, so it matches list.size() only if whoever fills the
         * object sets both that way.
         */
        public int getSize() {
            return this.size;
        }

        public int getStartRow() {
            return this.startRow;
        }

        public int getEndRow() {
            return this.endRow;
        }

        public int getPages() {
            return this.pages;
        }

        public int getPageNum() {
            return this.pageNum;
        }

        public int getPrePage() {
            return this.prePage;
        }

        public int getNextPage() {
            return this.nextPage;
        }

        public boolean isIsFirstPage() {
            return this.isFirstPage;
        }

        public boolean isIsLastPage() {
            return this.isLastPage;
        }

        public boolean isHasPreviousPage() {
            return this.hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return this.hasNextPage;
        }

        public int getNavigatePages() {
            return this.navigatePages;
        }

        public List<ListBean> getList() {
            return this.list;
        }

        public List<Integer> getNavigatepageNums() {
            return this.navigatepageNums;
        }

        public int getNavigateFirstPage() {
            return this.navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return this.navigateLastPage;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        /**
         * One handover record. Its only constructor takes a Parcel and is protected, so code that
         * is neither in this package nor a subclass cannot call new ListBean and must obtain
         * instances through CREATOR.
         */
        public static class ListBean implements Parcelable {
            /**
             * The id, status, contentState and handType fields are ints that default to 0; all
             * text fields, including the photo, sign and date fields, are plain strings with no
             * format checks.
             */
            private int enterpriseId;
            private int status;
            private int handId;
            private String handName;
            private int takeId;
            private String takeName;
            private String idea;
            private String handSign;
            private String takeSign;
            private String handoverTime;
            private int deptId;
            private String deptName;
            private String inspectData;
            private String hdData;
            private String zyData;
            private String inspectContent;
            private String inspectContentPhoto;
            private String inspectContentResult;
            private String inspectResultPhoto;
            private String inspect;
            private String inspectSign;
            private String inspectDate;
            /**
             * Typed Object, and the only field neither written to nor read from the parcel, so a
             * copy rebuilt through CREATOR has it null.
             */
            private Object handoverTimeStr;
            private String dealType;
            private String videoUrl;
            private int contentState;
            private String inspectDatas;
            private int id;
            private int handType;
            private String inspectDateStr;
            private String hiddenDangers;
            private String hiddenDangerIds;


            /**
             * Reads values in exactly the order writeToParcel writes them, since a Parcel holds a
             * bare sequence with no field names. This order differs from the declaration order:
             * inspectDateStr, hiddenDangers and hiddenDangerIds come right after inspectDate.
             * Swapping two reads, or adding a field on one side only, shifts every later value, so
             * for example an int would be read where a string was written.
             */
            protected ListBean(Parcel in) {
                enterpriseId = in.readInt();
                status = in.readInt();
                handId = in.readInt();
                handName = in.readString();
                takeId = in.readInt();
                takeName = in.readString();
                idea = in.readString();
                handSign = in.readString();
                takeSign = in.readString();
                handoverTime = in.readString();
                deptId = in.readInt();
                deptName = in.readString();
                inspectData = in.readString();
                hdData = in.readString();
                zyData = in.readString();
                inspectContent = in.readString();
                inspectContentPhoto = in.readString();
                inspectContentResult = in.readString();
                inspectResultPhoto = in.readString();
                inspect = in.readString();
                inspectSign = in.readString();
                inspectDate = in.readString();
                inspectDateStr = in.readString();
                hiddenDangers = in.readString();
                hiddenDangerIds = in.readString();
                dealType = in.readString();
                videoUrl = in.readString();
                // The last four reads go int, string, int, int, matching the write side; each
                // readInt and readString must line up one for one with a writeInt or writeString.
                contentState = in.readInt();
                inspectDatas = in.readString();
                id = in.readInt();
                handType = in.readInt();
            }

            /**
             * Writes 31 values, eight ints through writeInt and 23 strings through writeString;
             * writeString accepts null, so unset text fields come back as null after the round
             * trip. The flags argument is not consulted.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(enterpriseId);
                dest.writeInt(status);
                dest.writeInt(handId);
                dest.writeString(handName);
                dest.writeInt(takeId);
                dest.writeString(takeName);
                dest.writeString(idea);
                dest.writeString(handSign);
                dest.writeString(takeSign);
                dest.writeString(handoverTime);
                dest.writeInt(deptId);
                dest.writeString(deptName);
                dest.writeString(inspectData);
                dest.writeString(hdData);
                dest.writeString(zyData);
                dest.writeString(inspectContent);
                dest.writeString(inspectContentPhoto);
                dest.writeString(inspectContentResult);
                dest.writeString(inspectResultPhoto);
                dest.writeString(inspect);
                dest.writeString(inspectSign);
                dest.writeString(inspectDate);
                dest.writeString(inspectDateStr);
                dest.writeString(hiddenDangers);
                dest.writeString(hiddenDangerIds);
                dest.writeString(dealType);
                dest.writeString(videoUrl);
                dest.writeInt(contentState);
                dest.writeString(inspectDatas);
                dest.writeInt(id);
                dest.writeInt(handType);
            }

            /**
             * Returns 0 because no field is a file descriptor, which is the only special content
             * describeContents reports.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel-reading code looks up this static CREATOR field to rebuild ListBean objects;
             * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
             * array of nulls of the requested size.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * The getters return fields directly; a text getter returns null when its value was
             * never set or was parcelled as null.
             */
            public int getEnterpriseId() {
                return this.enterpriseId;
            }

            public int getStatus() {
                return this.status;
            }

            public int getHandId() {
                return this.handId;
            }

            public String getHandName() {
                return this.handName;
            }

            public int getTakeId() {
                return this.takeId;
            }

            public String getTakeName() {
                return this.takeName;
            }

            public String getIdea() {
                return this.idea;
            }

            public String getHandSign() {
                return this.handSign;
            }

            public String getTakeSign() {
                return this.takeSign;
            }

            public String getHandoverTime() {
                return this.handoverTime;
            }

            public int getDeptId() {
                return this.deptId;
            }

            public String getDeptName() {
                return this.deptName;
            }

            public String getInspectData() {
                return this.inspectData;
            }

            public String getHdData() {
                return this.hdData;
            }

            public String getZyData() {
                return this.zyData;
            }

            public String getInspectContent() {
                return this.inspectContent;
            }

            public String getInspectContentPhoto() {
                return this.inspectContentPhoto;
            }

            public String getInspectContentResult() {
                return this.inspectContentResult;
            }

            public String getInspectResultPhoto() {
                return this.inspectResultPhoto;
            }

            public String getInspect() {
                return this.inspect;
            }

            public String getInspectSign() {
                return this.inspectSign;
            }

            public String getInspectDate() {
                return this.inspectDate;
            }

            /**
             * Returns Object rather than String, so callers must check the runtime type before
             * casting; the value is null on any copy rebuilt from a parcel.
             */
            public Object getHandoverTimeStr() {
                return this.handoverTimeStr;
            }

            public String getDealType() {
                return this.dealType;
            }

            public String getVideoUrl() {
                return this.videoUrl;
            }

            public int getContentState() {
                return this.contentState;
            }

            public String getInspectDatas() {
                return this.inspectDatas;
            }

            public int getId() {
                return this.id;
            }

            public int getHandType() {
                return this.handType;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setHandId(int handId) {
                this.handId = handId;
            }

            public void setHandName(String handName) {
                this.handName = handName;
            }

            public void setTakeId(int takeId) {
                this.takeId = takeId;
            }

            public void setTakeName(String takeName) {
                this.takeName = takeName;
            }

            public void setIdea(String idea) {
                this.idea = idea;
            }

            public void setHandSign(String handSign) {
                this.handSign = handSign;
            }

            public void setTakeSign(String takeSign) {
                this.takeSign = takeSign;
            }

            public void setHandoverTime(String handoverTime) {
                this.handoverTime = handoverTime;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setInspectData(String inspectData) {
                this.inspectData = inspectData;
            }

            public void setHdData(String hdData) {
                this.hdData = hdData;
            }

            public void setZyData(String zyData) {
                this.zyData = zyData;
            }

            public void setInspectContent(String inspectContent) {
                this.inspectContent = inspectContent;
            }

            public void setInspectContentPhoto(String inspectContentPhoto) {
                this.inspectContentPhoto = inspectContentPhoto;
            }

            public void setInspectContentResult(String inspectContentResult) {
                this.inspectContentResult = inspectContentResult;
            }

            public void setInspectResultPhoto(String inspectResultPhoto) {
                this.inspectResultPhoto = inspectResultPhoto;
            }

            public void setInspect(String inspect) {
                this.inspect = inspect;
            }

            public void setInspectSign(String inspectSign) {
                this.inspectSign = inspectSign;
            }

            public void setInspectDate(String inspectDate) {
                this.inspectDate = inspectDate;
            }

            /**
             * Accepts any object, but whatever is stored here is dropped when the record passes
             * through a parcel.
             */
            public void setHandoverTimeStr(Object handoverTimeStr) {
                this.handoverTimeStr = handoverTimeStr;
            }

            public void setDealType(String dealType) {
                this.dealType = dealType;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setContentState(int contentState) {
                this.contentState = contentState;
            }

            public void setInspectDatas(String inspectDatas) {
                this.inspectDatas = inspectDatas;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setHandType(int handType) {
                this.handType = handType;
            }

            /**
             * These three fields are parcelled straight after inspectDate. Any field added to the
             * class needs a matching line in both writeToParcel and the Parcel constructor, at the
             * same position in each.
             */
            public String getInspectDateStr() {
                return inspectDateStr;
            }

            public void setInspectDateStr(String inspectDateStr) {
                this.inspectDateStr = inspectDateStr;
            }

            public String getHiddenDangers() {
                return hiddenDangers;
            }

            public void setHiddenDangers(String hiddenDangers) {
                this.hiddenDangers = hiddenDangers;
            }

            public String getHiddenDangerIds() {
                return hiddenDangerIds;
            }

            public void setHiddenDangerIds(String hiddenDangerIds) {
                this.hiddenDangerIds = hiddenDangerIds;
            }
        }
    }
}
