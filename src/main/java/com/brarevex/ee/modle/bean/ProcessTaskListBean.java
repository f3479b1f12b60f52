/*
 * Describes one task step of a process as private fields with plain getters and setters. It
 * carries ids that link it to a process and to the users involved, an order number, a set of int
 * and String flags, and text such as note, photo, sign and securityMeasures. Nothing is computed
 * or validated, so each getter returns the last value set, or null or 0 if none was set.
 */
package com.brarevex.ee.modle.bean;

public class ProcessTaskListBean {

    /**
     * approveTime is an unparsed String, so any format or an empty value is kept unchanged.
     */
    private String approveTime;
    /**
     * checkUserId and checkUserName are separate from userId and userName, and nothing keeps the
     * names matching the ids.
     */
    private int checkUserId;
    private String checkUserName;
    private String dealStr;
    private int enterId;
    private String fileName;
    private int id;
    /**
     * isCanFinish and isCanStart are Strings, while isLaster, isPhoto and isSecurityMeasures are
     * ints. Code that reads them must compare each with the type it has here.
     */
    private String isCanFinish;
    private String isCanStart;
    private int isLaster;
    /**
     * isPhoto and the photo text are not linked. Setting isPhoto leaves photo null unless setPhoto
     * is also called.
     */
    private int isPhoto;
    /**
     * isSecurityMeasures and securityMeasures are set separately in the same way, with no check
     * that the text is present when the flag is set.
     */
    private int isSecurityMeasures;
    private String note;
    private int opinion;
    /**
     * orders is only stored. This class does no sorting, and repeated order values are allowed.
     */
    private int orders;
    private String photo;
    /**
     * proId, process and zyId are independent ints with no cross-check between them.
     */
    private int proId;
    private int process;
    private String processTitle;
    private String securityMeasures;
    private String sign;
    /**
     * state and opinion are ints that accept any value, with no range applied here.
     */
    private int state;
    private String taskName;
    private int userId;
    private String userName;
    private String userType;
    private int zyId;

    public String getApproveTime() {
        return approveTime;
    }

    public int getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getDealStr() {
        return dealStr;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public String getIsCanFinish() {
        return isCanFinish;
    }

    public String getIsCanStart() {
        return isCanStart;
    }

    public int getIsLaster() {
        return isLaster;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public int getIsSecurityMeasures() {
        return isSecurityMeasures;
    }

    public String getNote() {
        return note;
    }

    public int getOpinion() {
        return opinion;
    }

    /**
     * Returns the stored order number, or 0 when it was never set.
     */
    public int getOrders() {
        return orders;
    }

    public String getPhoto() {
        return photo;
    }

    public int getProId() {
        return proId;
    }

    public int getProcess() {
        return process;
    }

    public String getProcessTitle() {
        return processTitle;
    }

    public String getSecurityMeasures() {
        return securityMeasures;
    }

    public String getSign() {
        return sign;
    }

    public int getState() {
        return state;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public int getZyId() {
        return zyId;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setDealStr(String dealStr) {
        this.dealStr = dealStr;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCanFinish(String isCanFinish) {
        this.isCanFinish = isCanFinish;
    }

    public void setIsCanStart(String isCanStart) {
        this.isCanStart = isCanStart;
    }

    public void setIsLaster(int isLaster) {
        this.isLaster = isLaster;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public void setIsSecurityMeasures(int isSecurityMeasures) {
        this.isSecurityMeasures = isSecurityMeasures;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpinion(int opinion) {
        this.opinion = opinion;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    /**
     * Stores the photo String as given, with no decoding or size check.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setProcessTitle(String processTitle) {
        this.processTitle = processTitle;
    }

    public void setSecurityMeasures(String securityMeasures) {
        this.securityMeasures = securityMeasures;
    }

    /**
     * Stores the sign String as given, and null is allowed.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setZyId(int zyId) {
        this.zyId = zyId;
    }
}
