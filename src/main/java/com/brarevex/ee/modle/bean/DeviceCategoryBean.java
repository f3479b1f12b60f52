/*
 * Describes one device category node that can hold child nodes of the same type, so a list of
 * these forms a tree of any depth. Besides the category data it keeps two boolean flags, canEdit
 * and selected, that start false and change only through their setters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DeviceCategoryBean {

    private int enterId;
    private int id;
    private int isDeleted;
    private int orders;
    /**
     * parentNo and typeNo are kept only as strings; this bean carries nesting through children,
     * not by matching these values.
     */
    private String parentNo;
    private String typeName;
    private String typeNo;
    /**
     * Null until setChildren runs; code that walks the tree recursively must treat null and empty
     * alike as a leaf.
     */
    private List<DeviceCategoryBean> children;
    private boolean canEdit;// 是否可以修改
    private boolean selected;// 是否选中

    public List<DeviceCategoryBean> getChildren() {
        return children;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getOrders() {
        return orders;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setChildren(List<DeviceCategoryBean> children) {
        this.children = children;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }
}
