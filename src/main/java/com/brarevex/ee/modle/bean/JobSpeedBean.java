/*
 * Holds a name, date, user name, show name and step, all set once by the constructor.
 */
package com.brarevex.ee.modle.bean;

public class JobSpeedBean {

    private String date;
    private String name;
    private String showName;
    private int step;
    private String userName;

    /**
     * Arguments go in the order name, date, userName, showName, step, which differs from the field
     * declaration order.
     */
    public JobSpeedBean(String name, String date, String userName, String showName, int step) {
        this.name = name;
        this.date = date;
        this.userName = userName;
        this.showName = showName;
        this.step = step;
    }
}
