/*
 * Holds a response with a status code, a message and a list of user entries that sort
 * alphabetically by a pinyin key. setUserName stores the display name and derives pyName and
 * firstLetter, which compareTo reads. setShowName stores the name alone and leaves both sort
 * fields untouched. The name-to-key rules match those of the student entries in
 * DirectorStudentRecord.
 */
package com.brarevex.ee.modle.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class DispatchUserRecord {

    public int code;
    public String message;
    public List<ListBean> object;

    public static class ListBean implements Comparable<ListBean>{

        /**
         * The sort key and index letter are public, so they can be read or set directly, and
         * setUserName is the method here that fills them.
         */
        public String pyName;
        public  char firstLetter;
        private String enterpriseId;
        private String gridName;
        private String id;
        private String isUser;
        private String showName;
        public Integer sort;

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getGridName() {
            return gridName;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsUser() {
            return isUser;
        }

        public void setIsUser(String isUser) {
            this.isUser = isUser;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        @Override
        public int compareTo(@NonNull ListBean another) {
            // An exception inside the comparison, such as a null pyName when both index letters
            // match, ends at the return -1 below.
            try {
                // Entries indexed under '#' always report as smaller
                boolean thisHash = "#".equals(this.pyName) || '#' == this.firstLetter;
                boolean anotherHash = "#".equals(another.pyName) || '#' == another.firstLetter;
                if(thisHash || anotherHash){
                    return thisHash == anotherHash ? 0 : (thisHash ? -1 : 1);
                }else if(this.firstLetter==another.firstLetter) {
                    // With the same letter, entries follow the lexical order of the full key, so
                    // "ZHANGSAN" comes before "ZHAO" since 'N' < 'O'.
                    return this.pyName.compareTo(another.pyName);
                }else {
                    return this.firstLetter-another.firstLetter;
                }
            }catch (Exception e){
                // treated as smaller on failure
            }
            return -1;
        }

        // Sets the name and derives its upper-case pinyin sort key and index letter ('#' if none).
        public void setUserName(String showName){
            // Stores into showName, the field getShowName returns, and then derives the sort
            // fields from it. A null name throws at replace after showName is set but before
            // either sort field changes.
            this.showName = showName;
            String userName=showName.replace(" ","");
            if(!TextUtils.isEmpty(userName)){
                String firstChar=userName.substring(0, 1).toUpperCase();
                String  letterStr="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                if(letterStr.contains(firstChar)){
                    this.pyName = userName.toUpperCase();
                    this.firstLetter = firstChar.charAt(0);
                }else {
                    this.pyName = PinYinUtil.getInstance().covertHanziToPinyinUpCase(userName);
                    // An empty conversion result puts the entry under '#' for both fields.
                    if(TextUtils.isEmpty(pyName)){
                        this.pyName = "#";
                        this.firstLetter = '#';
                    }else {
                        char char0=pyName.charAt(0);
                        if(char0>='A' && char0<='Z'){
                            this.firstLetter =char0;
                        }else {
                            this.firstLetter = '#';
                        }
                    }
                }
            }else {
                this.pyName = "#";
                this.firstLetter = '#';
            }
        }
    }
}
