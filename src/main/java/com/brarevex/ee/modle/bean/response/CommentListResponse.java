/*
 * The object field is the list itself, with no inner wrapper. Each comment holds opinion, user
 * name, org name and create time as Strings, and each is null when absent.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class CommentListResponse {

    public int code;
    public String message;
    public List<CommentListResponse.ObjectBean> object;

    public static class ObjectBean {

        private String createTime;
        private String opinion;
        private String orgName;
        private String userName;

        public String getOpinion() {
            return opinion;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
