/*
 * Holds a page of video entries under an int code and a message, as public fields. ObjectBean
 * keeps the paging numbers and flags as assigned, with a list of ListBean videos that each carry
 * their own list of exam quiz entries.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class QueryVideowithPageRecord implements Serializable {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        public int total;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

    }

    public static class ListBean implements Serializable{
        public String createDate;
        public String descs;
        public int enterpriseId;
        public int id;
        public String name;
        public int top;
        public String url;
        public int uploadUserId;
        public String uploadUserName;
        public int vtype;
        public int videoTime;
        public int videoSize;
        public int examCount;
        public int duration;
        public int status;
        public List<ExamQuizListBean> examQuizList;
    }


    /**
     * Reads code, then message, from the parcel in that order and leaves object null, so a writer
     * must put the int before the string. Declaring this constructor removes the implicit
     * no-argument constructor.
     */
    protected QueryVideowithPageRecord(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }
}
