/*
 * Holds one notice as public fields; id is a boxed Integer that may be null, while the other
 * numbers are ints that default to 0.
 */
package com.brarevex.ee.modle.bean;

public class NoticeBean {

    public int canDeal;
    public String content;
    public String createDate;
    public int dealType;
    public String endDate;
    public int enterpriseId;
    public Integer id;
    public int isClose;
    public String startDate;
    public String title;
    public String userId;
    public String userPhone;
}
