/*
 * Pairs a copied person's id with a name. Only the name can be read back, and neither value
 * changes after construction.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

public class CustomCopyPeopleBean {

    private int id;
    private String name;

    public CustomCopyPeopleBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
