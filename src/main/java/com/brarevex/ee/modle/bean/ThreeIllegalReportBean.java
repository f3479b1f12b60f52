/*
 * Outgoing report assembled through setters. Scalar fields describe the item and its rectify
 * requirement, and three list types name the users involved. The outer class has no getters, so
 * code in this file never reads these values back, and they stay 0 or null until set.
 * CompanyUserListBean and CopyUserListBean have the same two fields yet are separate types, so one
 * list cannot be passed where the other is expected without converting each element.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeIllegalReportBean {

    private List<ThreeIllegalReportBean.CompanyUserListBean> companyUserList;
    private List<ThreeIllegalReportBean.CopyUserListBean> copyUserList;
    private int createUserId;
    private String createUserName;
    private int enterId;
    private List<ThreeIllegalReportBean.OutUserListBean> outUserList;
    private String rectifyReq;
    private String rectifyTerm;
    private int rectifyUserId;
    private String rectifyUserName;
    private String tvrDesc;
    /**
     * tvrGrid, tvrLevel and tvrType are int ids here, while ThreeIllegalDetailBean exposes the
     * matching values as name strings.
     */
    private int tvrGrid;
    private int tvrLevel;
    private String tvrName;
    /**
     * A single photo string on the report itself, separate from any per-item photos the detail
     * bean carries.
     */
    private String tvrPhoto;
    private int tvrType;

    public void setTvrName(String tvrName) {
        this.tvrName = tvrName;
    }

    public void setTvrDesc(String tvrDesc) {
        this.tvrDesc = tvrDesc;
    }

    public void setTvrType(int tvrType) {
        this.tvrType = tvrType;
    }

    public void setTvrLevel(int tvrLevel) {
        this.tvrLevel = tvrLevel;
    }

    public void setTvrGrid(int tvrGrid) {
        this.tvrGrid = tvrGrid;
    }

    public void setRectifyReq(String rectifyReq) {
        this.rectifyReq = rectifyReq;
    }

    public void setRectifyTerm(String rectifyTerm) {
        this.rectifyTerm = rectifyTerm;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * included in the report.
     */
    public void setCompanyUserList(List<ThreeIllegalReportBean.CompanyUserListBean> companyUserList) {
        this.companyUserList = companyUserList;
    }

    public void setOutUserList(List<ThreeIllegalReportBean.OutUserListBean> outUserList) {
        this.outUserList = outUserList;
    }

    public void setRectifyUserId(int rectifyUserId) {
        this.rectifyUserId = rectifyUserId;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    public void setCopyUserList(List<ThreeIllegalReportBean.CopyUserListBean> copyUserList) {
        this.copyUserList = copyUserList;
    }

    public void setTvrPhoto(String tvrPhoto) {
        this.tvrPhoto = tvrPhoto;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public static class CompanyUserListBean {

        private int userId;
        private String userName;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class CopyUserListBean {

        private int userId;
        private String userName;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Unlike the other two nested types, this one has getters as well as setters and an extra
     * phone field, so its values can be read back after being set.
     */
    public static class OutUserListBean {

        private String orgName;
        private String phone;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
