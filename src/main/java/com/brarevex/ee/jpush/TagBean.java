/*
 * Holds one tag entry: an id, its text, an edit flag and an item type that is either TEXT or ADD,
 * and implements Serializable.
 */
package com.brarevex.ee.jpush;

import java.io.Serializable;

public class TagBean implements Serializable {

    public static final int TEXT = 0x01;
    public static final int ADD = 0x02;

    private String id;
    private String text;
    private boolean isEdit = false;
    /**
     * New entries start as TEXT (1) and not in edit mode; only setItemType changes the type.
     */
    private int itemType = TEXT;

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getText() {
        return text;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // itemType is left out of this text, so an ADD entry and a TEXT entry with equal fields
        // print the same.
        return "TagBean{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", isEdit=" + isEdit +
                '}';
    }
}
