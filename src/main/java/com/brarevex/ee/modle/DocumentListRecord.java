/*
 * Wraps a paged list of documents: code and message, then an ObjectBean holding page counters,
 * navigation page numbers and the rows as ListBean. Only ListBean implements Serializable, so a
 * single document row can be serialized on its own while the page wrapper and the envelope cannot.
 */
package com.brarevex.ee.modle;

import java.io.Serializable;
import java.util.List;

public class DocumentListRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public int pages;
        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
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
        /**
         * Boxed Integers, so entries can be null, and the list itself is null until set.
         */
        public List<Integer> navigatepageNums;

    }

    public static class ListBean implements Serializable{

        /**
         * Public fields mix with private ones: id, docName and the archive and feedback fields are
         * read directly, while docNo, docTitle, createDate and enterpriseId go through accessors.
         * docName has both.
         */
        public String id;
        private String docNo;
        public String docName;
        private String docTitle;
        public String docAtta;
        public String docType;
        public String docNum;
        public String docUnit;
        public String archiveDept;
        public String archiveUnit;
        public String archiveUserName;
        public String archiveDate;
        public String feedbackMsg;  //反馈说明
        public String feedbackDate;  //反馈时间
        public String feedbackAtta;  //反馈附件
        public String status;
        private String createDate;
        private String enterpriseId;
        public int archiveUserId;
        public String enterpriseName;
        /**
         * ids is an int kept apart from the string id; nothing here links the two.
         */
        public int ids;


        public String getCreateDate() {
            return createDate;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocNo() {
            return docNo;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setCreateDate(String create_date) {
            this.createDate = create_date;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public void setDocNo(String docNo) {
            this.docNo = docNo;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public void setEnterpriseId(String enterprise_id) {
            this.enterpriseId = enterprise_id;
        }
    }
}
