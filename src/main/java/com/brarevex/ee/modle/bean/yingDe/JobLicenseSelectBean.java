/*
 * One selectable row: an order label, an int selection flag, content text, and optional num and
 * hazard strings. All fields are public and can be changed after construction.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class JobLicenseSelectBean {

    /**
     * order : 序号
     * is_select : 1是0否
     * content : 内容，例如 动火制度、
     */

    public String order;
    public int isSelect;
    public String content;

    public String num;
    public String hazard;
    /**
     * The full form sets all five fields.
     */
    public JobLicenseSelectBean(String order, int isSelect, String content, String num, String hazard) {
        this.order = order;
        this.isSelect = isSelect;
        this.content = content;
        this.num = num;
        this.hazard = hazard;
    }

    /**
     * This short form leaves num and hazard null, so readers of those fields must allow for null.
     */
    public JobLicenseSelectBean(String order, int isSelect, String content) {
        this.order = order;
        this.isSelect = isSelect;
        this.content = content;
    }
}
