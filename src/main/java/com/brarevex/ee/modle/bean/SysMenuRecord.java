/*
 * Holds a menu list: a code, a message and menu items, each with an id, a parent id, names and
 * untyped children.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 菜单列表
 */
public class SysMenuRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;


    public static class ObjectBean {

        public int id;
        public int parentMenuId;
        public String displayName;
        public String menuName;
        public Object children;


    }
}
