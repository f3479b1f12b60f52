/*
 * Minimal user holding an int id and a user name.
 */
package com.brarevex.ee.modle.bean;

public class UserBean {
    public int id;
    public String userName;//用户名

}
