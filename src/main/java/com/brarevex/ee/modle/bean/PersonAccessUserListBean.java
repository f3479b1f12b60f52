/*
 * Plain record of one person's attributes: ints for identifiers, scores and flag-like values, and
 * strings such as idcard, phone, sex, uname and workKind. Every field is private, so values change
 * only through the matching setters, which store their argument without any check.
 */
package com.brarevex.ee.modle.bean;

public class PersonAccessUserListBean {
    /**
     * Int fields default to 0 when never set, so to readers of this bean a missing value and a
     * real 0 look the same.
     */
    private int age;
    private int enterId;
    private int examScore;
    private int examTimes;
    private int id;
    /**
     * String fields default to null, so callers must check them before dereferencing.
     */
    private String idcard;
    /**
     * Flag fields are plain ints with no enforced range, and the setters accept any integer.
     */
    private int isBlackList;
    private int isHead;
    private int isLeave;
    private int isNew;
    private int isOk;
    private int isSpec;
    private String phone;
    private int rcdId;
    private String sex;
    private String uname;
    /**
     * workKind and workKindName are stored independently, and nothing here keeps the two
     * consistent.
     */
    private String workKind;
    private String workKindName;
    public int getAge() {
        return age;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getExamScore() {
        return examScore;
    }

    public int getExamTimes() {
        return examTimes;
    }

    public int getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * Accessors keep the is prefix inside the get and set names, so under JavaBeans naming the
     * property is called isBlackList, not blackList.
     */
    public int getIsBlackList() {
        return isBlackList;
    }

    public int getIsHead() {
        return isHead;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsOk() {
        return isOk;
    }

    public int getIsSpec() {
        return isSpec;
    }

    public String getPhone() {
        return phone;
    }

    public int getRcdId() {
        return rcdId;
    }

    public String getSex() {
        return sex;
    }

    public String getUname() {
        return uname;
    }

    public String getWorkKind() {
        return workKind;
    }

    public String getWorkKindName() {
        return workKindName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public void setExamTimes(int examTimes) {
        this.examTimes = examTimes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }

    public void setIsHead(int isHead) {
        this.isHead = isHead;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOk(int isOk) {
        this.isOk = isOk;
    }

    public void setIsSpec(int isSpec) {
        this.isSpec = isSpec;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRcdId(int rcdId) {
        this.rcdId = rcdId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setWorkKind(String workKind) {
        this.workKind = workKind;
    }

    public void setWorkKindName(String workKindName) {
        this.workKindName = workKindName;
    }
}
