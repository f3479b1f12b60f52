/*
 * Computes pyName and firstLetter once in the constructor; compareTo then orders users by those
 * two fields only, never by name.
 */
package com.brarevex.ee.modle.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

/**
 * A learner's name in the video learners list, with its upper-case pinyin key and index letter
 * ('#' when there is none) so the list can be sorted and split into letter sections.
 */
public class VideoUser implements Comparable<VideoUser> {

    public String name;
    public String pyName;
    public char firstLetter;

    public VideoUser(String name) {
        this.name = name;
        // name must not be null; only plain spaces are dropped, so 'Tom Li' gives 'TomLi' while
        // tabs stay.
        String userName = name.replace(" ", "");
        if (!TextUtils.isEmpty(userName)) {
            String firstChar = userName.substring(0, 1).toUpperCase();
            String letterStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            // A Latin first letter of either case keeps the name as its own key: 'anna' gives
            // pyName 'ANNA' and firstLetter 'A'.
            if (letterStr.contains(firstChar)) {
                this.pyName = userName.toUpperCase();
                this.firstLetter = firstChar.charAt(0);
            } else {
                this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(userName);
                if (TextUtils.isEmpty(pyName)) {
                    this.pyName = "#";
                    this.firstLetter = '#';
                } else {
                    char char0 = pyName.charAt(0);
                    if (char0 >= 'A' && char0 <= 'Z') {
                        this.firstLetter = char0;
                    } else {
                        this.firstLetter = '#';
                    }
                }
            }
        } else {
            this.pyName = "#";
            this.firstLetter = '#';
        }
    }

    @Override
    public int compareTo(@NonNull VideoUser another) {
        // '#' entries sort before all letters: against a letter this returns -1, and the reverse
        // call gives 'A' - '#' = 65 - 35 = 30 > 0; two '#' entries compare equal.
        if ("#".equals(this.pyName) || '#' == this.firstLetter) {
            return '#' == another.firstLetter ? 0 : -1;
        } else if (this.firstLetter == another.firstLetter) {
            // With the same letter, the full key decides: 'ALEX' sorts before 'ANNA' since 'L' is
            // below 'N'.
            return this.pyName.compareTo(another.pyName);
        } else {
            return this.firstLetter - another.firstLetter;
        }
    }
}
