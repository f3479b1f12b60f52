/*
 * Holds one named choice with selected and normal flags; the no-argument constructor leaves name
 * null and both flags false, while the three-argument one sets all three in the order name,
 * selected, normal.
 */
package com.brarevex.ee.modle.bean;

public class PatrolSelectBean {
    private String name;
    private boolean selected;
    private boolean normal;

    public PatrolSelectBean() {
    }

    public String getName() {
        return name;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PatrolSelectBean(String name, boolean selected, boolean normal) {
        this.name = name;
        this.selected = selected;
        this.normal = normal;
    }
}
