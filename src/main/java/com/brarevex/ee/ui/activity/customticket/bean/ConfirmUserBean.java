/*
 * Holds a user's id and name, plus a phone that only the three-argument constructor sets. After
 * the two-argument or no-argument constructor, getPhone returns null. Only id and name have
 * setters.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

/**
 * The fields are private and exposed through getters, with setters for id and name only.
 */
public class ConfirmUserBean {

    private int id;
    private String name;
    private String phone;

    public ConfirmUserBean() {
    }

    public ConfirmUserBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ConfirmUserBean(int id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
