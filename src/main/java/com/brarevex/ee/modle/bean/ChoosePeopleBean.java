package com.brarevex.ee.modle.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

/**
 * A person's name with its upper-case pinyin, so the picker can sort the names and group them
 * under their first letter ('#' when the name gives no letter).
 */
public class ChoosePeopleBean implements Comparable<ChoosePeopleBean> {

    public String name;
    public String pinyin;

    public ChoosePeopleBean(String name) {
        this.name = name;
        String py = TextUtils.isEmpty(name) ? "" : PinYinUtil.getInstance().covertHanziToPinyinUpCase(name.replace(" ", ""));
        this.pinyin = TextUtils.isEmpty(py) ? "#" : py;
    }

    @Override
    public int compareTo(@NonNull ChoosePeopleBean another) {
        return this.pinyin.compareTo(another.pinyin);
    }
}
