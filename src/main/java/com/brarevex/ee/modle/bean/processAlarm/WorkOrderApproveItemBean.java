/*
 * Carries one approval item record as plain fields, with getters and setters that store and return
 * values unchanged. It holds int ids (id, processId, processNodeId, triId, item) and text such as
 * user names, tag data and before and after values. No field is validated, so ints that were never
 * set read 0 and unset Strings read null.
 */
package com.brarevex.ee.modle.bean.processAlarm;

public class WorkOrderApproveItemBean {

    /**
     * approveUser and userName are separate fields, and the class keeps no link between them.
     */
    private String approveUser;
    private String createDate;
    private int id;
    private int item;
    private String name;
    private int processId;
    private int processNodeId;
    private int state;
    private String tag;
    private String tagName;
    private int targetType;
    private int triId;
    private int types;
    private String userName;
    /**
     * valBefore and valAfter are independent Strings. The class neither compares them nor requires
     * them to differ, and either may be null.
     */
    private String valAfter;
    private String valBefore;

    public String getApproveUser() {
        return approveUser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public int getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    public int getProcessId() {
        return processId;
    }

    public int getProcessNodeId() {
        return processNodeId;
    }

    public int getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTriId() {
        return triId;
    }

    public int getTypes() {
        return types;
    }

    public String getUserName() {
        return userName;
    }

    public String getValAfter() {
        return valAfter;
    }

    public String getValBefore() {
        return valBefore;
    }

    public void setApproveUser(String approveUser) {
        this.approveUser = approveUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public void setProcessNodeId(int processNodeId) {
        this.processNodeId = processNodeId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTriId(int triId) {
        this.triId = triId;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValAfter(String valAfter) {
        this.valAfter = valAfter;
    }

    public void setValBefore(String valBefore) {
        this.valBefore = valBefore;
    }
}
