/*
 * Mutable tile model filled through setters: a name, a count kept as a String, an int percent and
 * an int type.
 */
package com.brarevex.ee.modle.bean;

public class CheckBoardBean {

    private String count;
    private String name;
    /**
     * percent and count are separate fields; setting one never updates the other.
     */
    private int percent;
    private int type;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public int getPercent() {
        return percent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
