/*
 * One bar-chart entry: a name and two values, number and number2, kept as Strings and fixed once
 * the constructor runs.
 */
package com.brarevex.ee.modle.bean;

public class BarChartBean {

    private String name;
    private String number;
    private String number2;

    public BarChartBean(String name, String number, String number2) {
        this.name = name;
        this.number = number;
        this.number2 = number2;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber2() {
        return number2;
    }
}
