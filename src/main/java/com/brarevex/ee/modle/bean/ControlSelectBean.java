/*
 * A list-row model. Each of the three constructors fixes itemType and index, plus either a title,
 * a list of Item children, or a title with a selected flag. Any field a constructor skips starts
 * as null, 0 or false. Of the skipped fields, only name, nameId, startTime, endTime and selected
 * can be set afterwards through setters, so title and items stay null on rows not built with them.
 * Item is a child entry with a name, an id, a selected flag and a fatherPosition int.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ControlSelectBean {

    private String endTime;
    private int index;
    private int itemType;
    /**
     * Null unless the list constructor built this row; the list reference is stored as given, so
     * later edits by the caller show up here.
     */
    private List<ControlSelectBean.Item> items;
    private String name;
    private int nameId;
    private boolean selected;
    private String startTime;
    private String title;

    /**
     * The list and time fields stay null here, so callers must not read getItems() on rows made by
     * this constructor.
     */
    public ControlSelectBean(int itemType, String title, int index) {
        this.itemType = itemType;
        this.title = title;
        this.index = index;
    }

    public ControlSelectBean(int itemType, List<ControlSelectBean.Item> items, int index) {
        this.itemType = itemType;
        this.items = items;
        this.index = index;
    }

    public ControlSelectBean(int itemType, String title, boolean selected, int index) {
        this.itemType = itemType;
        this.title = title;
        this.selected = selected;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public List<ControlSelectBean.Item> getItems() {
        return items;
    }

    public int getNameId() {
        return nameId;
    }

    public String getName() {
        return name;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only selected, the times, name and nameId can change after construction; itemType, title,
     * index and items are fixed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public static class Item {

        private int fatherPosition;
        private int itemId;
        private String name;
        private boolean selected;

        /**
         * fatherPosition is stored as given; nothing here checks it against any parent row's
         * index.
         */
        public Item(boolean selected, String name, int itemId, int fatherPosition) {
            this.selected = selected;
            this.name = name;
            this.itemId = itemId;
            this.fatherPosition = fatherPosition;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getFatherPosition() {
            return fatherPosition;
        }

        /**
         * selected is the only mutable field of an Item.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
