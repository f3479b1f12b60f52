/*
 * Holds old, new and confirm password strings as public fields.
 */
package com.brarevex.ee.modle.bean;

public class LogoutParamsBean {

    public String confirmPassword;
    public String newPassword;
    public String oldPassword;

    /**
     * Arguments go in the order old, new, confirm, which differs from the field declaration order.
     */
    public LogoutParamsBean(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
