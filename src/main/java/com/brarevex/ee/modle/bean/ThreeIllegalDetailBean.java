/*
 * Detail record for one item. Its private fields are read through getters for display, and a
 * subset has setters so values can be changed on a loaded object. Four nested list types hold
 * outside users with their organisation, copied users, advice entries and rectify items with
 * photos. Some fields, such as optType, loginUserId, loginUserName and rectifyUserId, have setters
 * but no getters here, so within this file they are only ever written. Lists are returned and
 * stored by reference, so changing a returned list changes the bean.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeIllegalDetailBean {

    private String acceptPhoto;
    private String acceptSign;
    private String acceptTime;
    private int acceptUserId;
    private String acceptUserName;
    private String createTime;
    private String createUserName;
    private int delayApplyId;
    private int id;
    private int loginUserId;
    private String loginUserName;
    private String notRectifyReson;
    /**
     * optType is write-only in this file; its value matters only once the object is read
     * elsewhere.
     */
    private int optType;
    private List<ThreeIllegalDetailBean.OutUserListBean> outUserList;
    private String punishUserName;
    private String punishUserOrg;
    private String rectifySecumeas;
    private String rectifyTerm;
    private int rectifyUserId;
    private String rectifyUserName;
    /**
     * State is an int with no setter, so it reads as 0 when never set, which callers cannot tell
     * apart from a real 0.
     */
    private int state;
    private List<ThreeIllegalDetailBean.TvrCopyUserListBean> tvrCopyUserList;
    private String tvrDesc;
    private String tvrGridName;
    private String tvrLevelName;
    private String tvrName;
    private String tvrPhoto;
    private List<ThreeIllegalDetailBean.TvrRectifyAdviceListBean> tvrRectifyAdviceList;
    private List<ThreeIllegalDetailBean.TvrRectifyItemListBean> tvrRectifyItemList;
    private String tvrTypeName;

    public String getRectifyUserName() {
        return rectifyUserName;
    }

    public String getRectifyTerm() {
        return rectifyTerm;
    }

    /**
     * One of the few fields settable on a loaded detail; getRectifyTerm returns whatever was set
     * last.
     */
    public void setRectifyTerm(String rectifyTerm) {
        this.rectifyTerm = rectifyTerm;
    }

    /**
     * Returns the stored list itself, or null if it was never set; setTvrCopyUserList replaces it
     * wholesale.
     */
    public List<ThreeIllegalDetailBean.TvrCopyUserListBean> getTvrCopyUserList() {
        return tvrCopyUserList;
    }

    public List<ThreeIllegalDetailBean.TvrRectifyAdviceListBean> getTvrRectifyAdviceList() {
        return tvrRectifyAdviceList;
    }

    public String getTvrLevelName() {
        return tvrLevelName;
    }

    public String getTvrTypeName() {
        return tvrTypeName;
    }

    public String getTvrDesc() {
        return tvrDesc;
    }

    public String getTvrName() {
        return tvrName;
    }

    public String getTvrGridName() {
        return tvrGridName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPunishUserName() {
        return punishUserName;
    }

    public String getPunishUserOrg() {
        return punishUserOrg;
    }

    public String getTvrPhoto() {
        return tvrPhoto;
    }

    public List<ThreeIllegalDetailBean.OutUserListBean> getOutUserList() {
        return outUserList;
    }

    public List<ThreeIllegalDetailBean.TvrRectifyItemListBean> getTvrRectifyItemList() {
        return tvrRectifyItemList;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public String getAcceptSign() {
        return acceptSign;
    }

    public String getAcceptPhoto() {
        return acceptPhoto;
    }

    public int getState() {
        return state;
    }

    public String getNotRectifyReson() {
        return notRectifyReson;
    }

    public String getRectifySecumeas() {
        return rectifySecumeas;
    }

    /**
     * acceptUserId and acceptUserName each have both a getter and a setter, so the accepting user
     * can be reassigned on a loaded record.
     */
    public int getAcceptUserId() {
        return acceptUserId;
    }

    /**
     * Defaults to 0 when never set, and no setter exists to change it.
     */
    public int getDelayApplyId() {
        return delayApplyId;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show
     * through.
     */
    public void setTvrCopyUserList(List<ThreeIllegalDetailBean.TvrCopyUserListBean> tvrCopyUserList) {
        this.tvrCopyUserList = tvrCopyUserList;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    /**
     * rectifyUserId has no getter here, while rectifyUserName has both a getter and a setter.
     */
    public void setRectifyUserId(int rectifyUserId) {
        this.rectifyUserId = rectifyUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public void setAcceptUserId(int acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setRectifySecumeas(String rectifySecumeas) {
        this.rectifySecumeas = rectifySecumeas;
    }

    /**
     * Replaces the rectify item list; each element carries a name and a photo string.
     */
    public void setTvrRectifyItemList(List<ThreeIllegalDetailBean.TvrRectifyItemListBean> tvrRectifyItemList) {
        this.tvrRectifyItemList = tvrRectifyItemList;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    /**
     * Read-only pair of organisation name and user name strings.
     */
    public static class OutUserListBean {

        private String orgName;
        private String userName;

        public String getOrgName() {
            return orgName;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * Built by callers: id has a setter but no getter, while userName has a getter and a setter.
     */
    public static class TvrCopyUserListBean {

        private int id;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Read-only entry exposing a createTime, an operUserName and an operContent.
     */
    public static class TvrRectifyAdviceListBean {

        private String createTime;
        private String operContent;
        private String operUserName;

        public String getCreateTime() {
            return createTime;
        }

        public String getOperUserName() {
            return operUserName;
        }

        public String getOperContent() {
            return operContent;
        }
    }

    /**
     * Mutable pair of name and photo strings, read and written through accessors.
     */
    public static class TvrRectifyItemListBean {

        private String rectifyItemName;
        private String rectifyItemPhoto;

        public String getRectifyItemName() {
            return rectifyItemName;
        }

        public String getRectifyItemPhoto() {
            return rectifyItemPhoto;
        }

        public void setRectifyItemName(String rectifyItemName) {
            this.rectifyItemName = rectifyItemName;
        }

        public void setRectifyItemPhoto(String rectifyItemPhoto) {
            this.rectifyItemPhoto = rectifyItemPhoto;
        }
    }
}
