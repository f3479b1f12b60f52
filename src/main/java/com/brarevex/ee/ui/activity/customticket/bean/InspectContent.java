/*
 * Holds one inspection item. Its fields are public and can be read either directly or through the
 * getters present. isConform is a boxed Integer and can be null when no answer is stored. isPhoto
 * and needInput are ints that read 0 when unset.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

public class InspectContent {

    public String cnt;
    public String content;
    public String detail;
    public String htmlContent;
    /**
     * Boxed, so null remains distinct from any number, unlike the int flags below.
     */
    public Integer isConform;
    public int isPhoto;
    public int needInput;
    public String orginContent;
    public String photoUrl;
    public String preparePerson;
    public String remark;
    /**
     * Public with a getter. Direct writes bypass any accessor, since no setters exist.
     */
    public String sign;

    public String getContent() {
        return content;
    }

    public String getSign() {
        return sign;
    }

    public Integer getIsConform() {
        return isConform;
    }

    public String getPreparePerson() {
        return preparePerson;
    }

    public String getOrginContent() {
        return orginContent;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public int getNeedInput() {
        return needInput;
    }
}
