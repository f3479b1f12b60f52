/*
 * Response listing users whose ObjectBean can be sorted by name. setUserName derives an upper-case
 * pinyin form and a first-letter key, and compareTo orders beans on those two fields.
 */
package com.brarevex.ee.modle.bean;

import android.text.TextUtils;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class FindUserInfoRecord {
    public int code;
    public String message;
    public List<ObjectBean> object;


    public static class ObjectBean implements Comparable<ObjectBean> {
        public String appoName;
        public int orgId;
        public String organName;
        public String phone;
        // 展示的名字
        public String userName;
        // 用户名称的拼音
        public String pyName;
        // 名字的第一个字符
        public char firstLetter;
        public int userId;

        /**
         * Keeps the given name for display, strips its spaces, and then sets pyName and
         * firstLetter. A null argument throws at replace. A first letter in A–Z keeps the whole
         * name upper-cased, so "Li Lei" gives pyName "LILEI" and firstLetter 'L'. Other text goes
         * through PinYinUtil, and an empty result or a first character outside A–Z files the bean
         * under '#'.
         */
        public void setUserName(String userName) {
            this.userName = userName;
            userName = userName.replace(" ", "");
            if (!TextUtils.isEmpty(userName)) {
                // 如果是英文字符则直接返回大写
                String firstEn = userName.substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstEn)) {
                    pyName = userName.toUpperCase();
                    firstLetter = firstEn.charAt(0);
                } else {
                    pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(userName);
                    if (TextUtils.isEmpty(pyName)) {
                        pyName = "#";
                        firstLetter = '#';
                    } else {
                        char firstChar = pyName.charAt(0);
                        if (firstChar >= 'A' && firstChar <= 'Z') {
                            firstLetter = firstChar;
                        } else {
                            firstLetter = '#';
                        }
                    }
                }
            } else {
                pyName = "#";
                firstLetter = '#';
            }
        }

        // 根据拼音排序
        @Override
        public int compareTo(ObjectBean another) {
            // Beans keyed under '#' sort before lettered ones. A lettered bean against '#' returns
            // 'A' - '#' = 30. A '#' bean against a letter returns -1, and two '#' beans compare
            // equal. 'B' against 'A' gives 1, and an equal first letter falls back to comparing
            // pyName.
            if (!"#".equals(ObjectBean.this.pyName) && ObjectBean.this.firstLetter != '#') {
                if (ObjectBean.this.firstLetter == another.firstLetter) {
                    return ObjectBean.this.pyName.compareTo(another.pyName);
                } else {
                    return ObjectBean.this.firstLetter - another.firstLetter;
                }
            }
            return another.firstLetter == '#' ? 0 : -1;
        }
    }
}
