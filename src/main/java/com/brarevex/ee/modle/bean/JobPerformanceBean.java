/*
 * Models a paged response: a status code and message, an ObjectBean holding page metadata, and a
 * list of ListBean rows. The outer class and ObjectBean are plain holders with no Parcel support,
 * so the Parcel imports serve only ListBean. ListBean is the only one of these that can pass
 * through an Android Parcel. Its writeToParcel and protected Parcel constructor must handle the
 * same 20 values in the same order, and its CREATOR calls that constructor on read.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable, so a whole response cannot be written to a Parcel as a Parcelable; only its
 * ListBean rows can.
 */
public class JobPerformanceBean {

    /**
     * These fields are public and also have getters and setters, so both routes read and write the
     * same storage.
     */
    public int code;
    public String message;
    /**
     * Null until set, so a chain such as getObject().getList() needs a null check at each step.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the reference given, with no copy.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested class, so it can be created without an outer JobPerformanceBean instance. It
     * computes none of its values, so page counts and flags stay whatever was set, with no check
     * that they agree.
     */
    public static class ObjectBean {

        /**
         * All ints default to 0 and all booleans to false until set.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * The rows of the current page; null until set, and nothing here ties its length to size
         * or pageSize.
         */
        private List<ListBean> list;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * Holds boxed Integer values, so an entry can be null, and unboxing such an entry to int
         * throws a NullPointerException.
         */
        private List<Integer> navigatepageNums;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Boolean getters take the form is plus the capitalised field name, which gives
         * isIsFirstPage and isIsLastPage for fields that already start with is.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list
         * show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        /**
         * Shares the caller's list in the same way as setList.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the page. It is static and Parcelable, so rows can be parcelled on their own
         * even though the enclosing ObjectBean cannot.
         */
        public static class ListBean implements Parcelable {

            private int enterId;
            private int id;
            private int inspectTaskId;
            private String inspectUserId;
            private String inspectUserName;
            private int isUpdate;
            private String majorHazardName;
            private int mid;
            private String pname;
            private int porder;
            private String ptime;
            private int pyear;
            /**
             * Declared as List, but rebuilt by createStringArrayList, so after a Parcel round trip
             * it is always an ArrayList, or null if null was written.
             */
            private List<String> recordItemList;
            private int riskPointId;

            private String riskPointName; // 地点

            private int state;
            private String taskCycle;
            private int uid;
            private String userName;
            private String utype;

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getInspectTaskId() {
                return inspectTaskId;
            }

            public String getInspectUserId() {
                return inspectUserId;
            }

            public String getInspectUserName() {
                return inspectUserName;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public String getMajorHazardName() {
                return majorHazardName;
            }

            public int getMid() {
                return mid;
            }

            public String getPname() {
                return pname;
            }

            public int getPorder() {
                return porder;
            }

            public String getPtime() {
                return ptime;
            }

            public int getPyear() {
                return pyear;
            }

            public List<String> getRecordItemList() {
                return recordItemList;
            }

            public int getRiskPointId() {
                return riskPointId;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public int getState() {
                return state;
            }

            public String getTaskCycle() {
                return taskCycle;
            }

            public int getUid() {
                return uid;
            }

            public String getUserName() {
                return userName;
            }

            public String getUtype() {
                return utype;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInspectTaskId(int inspectTaskId) {
                this.inspectTaskId = inspectTaskId;
            }

            public void setInspectUserId(String inspectUserId) {
                this.inspectUserId = inspectUserId;
            }

            public void setInspectUserName(String inspectUserName) {
                this.inspectUserName = inspectUserName;
            }

            public void setIsUpdate(int isUpdate) {
                this.isUpdate = isUpdate;
            }

            public void setMajorHazardName(String majorHazardName) {
                this.majorHazardName = majorHazardName;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPorder(int porder) {
                this.porder = porder;
            }

            public void setPtime(String ptime) {
                this.ptime = ptime;
            }

            public void setPyear(int pyear) {
                this.pyear = pyear;
            }

            /**
             * Keeps the given list as is; whatever List type is passed, the copy read from a
             * Parcel comes back as an ArrayList.
             */
            public void setRecordItemList(List<String> recordItemList) {
                this.recordItemList = recordItemList;
            }

            public void setRiskPointId(int riskPointId) {
                this.riskPointId = riskPointId;
            }

            public void setRiskPointName(String riskPointName) {
                this.riskPointName = riskPointName;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTaskCycle(String taskCycle) {
                this.taskCycle = taskCycle;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUtype(String utype) {
                this.utype = utype;
            }


            @Override
            public int describeContents() {
                // Zero marks that no file descriptors are among the written values.
                return 0;
            }

            /**
             * Writes 20 values in a fixed order that interleaves ints and strings. The Parcel
             * constructor must read them in exactly this order. If a string and an int swap places
             * in only one of the two methods, every field after them is misread.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.enterId);
                dest.writeInt(this.id);
                dest.writeInt(this.inspectTaskId);
                dest.writeString(this.inspectUserId);
                dest.writeString(this.inspectUserName);
                dest.writeInt(this.isUpdate);
                dest.writeString(this.majorHazardName);
                dest.writeInt(this.mid);
                dest.writeString(this.pname);
                dest.writeInt(this.porder);
                dest.writeString(this.ptime);
                dest.writeInt(this.pyear);
                // Writes the count and then each string: for the list ["a","b"] that is 2, "a",
                // "b". A null list is written as -1 and read back as null.
                dest.writeStringList(this.recordItemList);
                dest.writeInt(this.riskPointId);
                dest.writeString(this.riskPointName);
                dest.writeInt(this.state);
                dest.writeString(this.taskCycle);
                dest.writeInt(this.uid);
                dest.writeString(this.userName);
                dest.writeString(this.utype);
            }

            /**
             * Protected and the only declared constructor, so code outside the package and its
             * subclasses can rebuild rows only through CREATOR. Its reads mirror writeToParcel one
             * for one.
             */
            protected ListBean(Parcel in) {
                this.enterId = in.readInt();
                this.id = in.readInt();
                this.inspectTaskId = in.readInt();
                this.inspectUserId = in.readString();
                this.inspectUserName = in.readString();
                this.isUpdate = in.readInt();
                this.majorHazardName = in.readString();
                this.mid = in.readInt();
                this.pname = in.readString();
                this.porder = in.readInt();
                this.ptime = in.readString();
                this.pyear = in.readInt();
                // Reading this list at any other position would shift every later int and string
                // read.
                this.recordItemList = in.createStringArrayList();
                this.riskPointId = in.readInt();
                this.riskPointName = in.readString();
                this.state = in.readInt();
                this.taskCycle = in.readString();
                this.uid = in.readInt();
                this.userName = in.readString();
                this.utype = in.readString();
            }

            /**
             * Android looks up this public static field by the name CREATOR when it unparcels the
             * type, for example through readParcelable or createTypedArrayList. If the field is
             * renamed, rows can no longer be read back.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Array slots start null and are filled by createFromParcel.
                    return new ListBean[size];
                }
            };
        }
    }
}
