/*
 * Holds a server reply whose object list is user entries. Each entry carries identity,
 * organisation, certificate and approval fields, plus two derived sort keys. Calling setUserName
 * fills pyName and firstLetter from the name, and compareTo then orders entries by pyName. Entries
 * cross Android component boundaries as Parcelables: writeToParcel and the Parcel constructor walk
 * the fields in one shared order, and the nested approval node list travels through its own type's
 * CREATOR.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.utils.PinYinUtil;

import java.util.List;

public class SearchUserBarbarismRecord {
    public int code;
    public String message;
    public List<ListBean> object;

    /**
     * Ordering uses pyName alone, so two entries with the same romanised name compare as equal
     * even when their ids differ.
     */
    public static class ListBean implements Parcelable, Comparable<ListBean>{

        public int id;
        public int userId;
        public int enterpriseId;//单位机构Id
        /**
         * sort is boxed so it can be absent, and that is why the parcel code writes a presence
         * byte ahead of it.
         */
        public Integer sort;
        /**
         * Holds an uppercase A–Z letter or '#', as setUserName chooses it, unless setFirstLetter
         * or the parcel sets it directly.
         */
        public char firstLetter;
        /**
         * Holds the space-stripped name in uppercase Latin letters, its pinyin, or "#". It is the
         * only key compareTo reads.
         */
        public String pyName;

        public String userName;
        public String organName;
        public String grade;//等级
        public int status;
        public int type;
        public String sign;
        public String phone;
        public String certNum;
        public String appoName;
        public String certPic;
        public String photo;
        public String showName;//tab列表选中过显示
        public int position;

        public String uLevel;
        public String approveDate;
        public int isNeedCheck;
        public String message;
        public String certNo;
        /**
         * 0:否  1: 是
         */
        public int isMustAppr;//是否是审核人
        private int applyId;//作业审核applyId
        public List<JobTicketApproveNodeList> tzyApproveNodeList;

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public boolean isShowOtherTitle() {
            return showOtherTitle;
        }

        public void setShowOtherTitle(boolean showOtherTitle) {
            this.showOtherTitle = showOtherTitle;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        private String itemType;//索引字节，专门自定义一些项目比如：新增用户项目
        private boolean showOtherTitle;

        public ListBean() {
        }

        /**
         * Builds a marker entry that carries only itemType. userName and pyName stay null, so
         * pyName must be set before such an entry is compared.
         */
        public ListBean(String itemType) {
            this.itemType = itemType;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getPhoto() {
            return photo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Stores the name exactly as given, then derives both sort keys from a copy with its
         * spaces removed. A name that starts with a Latin letter keeps its letters: "Tom Lee"
         * gives pyName "TOMLEE" and firstLetter 'T'. Any other name goes through PinYinUtil, and a
         * result whose first character falls outside A–Z gets firstLetter '#'. Callers must pass a
         * non-null name, because replace runs before the emptiness test.
         */
        public void setUserName(String userName) {
            this.userName = userName;
            // Only the local copy loses its spaces. The userName field keeps the original
            // spelling.
            userName = userName.replace(" ", "");
            //先判断
            if(!TextUtils.isEmpty(userName)){
                String item = userName.substring(0, 1).toUpperCase();
                // item is the uppercased first character, so this checks whether it is A–Z. Digits
                // and Chinese characters go to the pinyin branch.
                if("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(item)){
                    pyName = userName.toUpperCase();
                    firstLetter = item.charAt(0);
                }else {
                    String pinyin = PinYinUtil.getInstance().covertHanziToPinyinUpCase(userName);
                    if(!TextUtils.isEmpty(pinyin)){
                        pyName = pinyin;
                        char first = pinyin.charAt(0);
                        if(first >= 'A' && first <= 'Z'){
                            firstLetter = first;
                        }else {
                            firstLetter = '#';
                        }
                    }else {
                        // '#' is code 35 and 'A' is code 65, so under String.compareTo entries
                        // that have no usable pinyin sort ahead of all lettered names.
                        pyName = "#";
                        firstLetter = '#';
                    }
                }
            }else {
                // A name that is empty or made only of spaces also ends up here and gets the same
                // '#' keys.
                pyName = "#";
                firstLetter = '#';
            }
        }



        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public char getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(char firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getPyName() {
            return pyName;
        }

        public void setPyName(String pyName) {
            this.pyName = pyName;
        }

        public int getIsNeedCheck() {
            return isNeedCheck;
        }

        public void setIsNeedCheck(int isNeedCheck) {
            this.isNeedCheck = isNeedCheck;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getuLevel() {
            return uLevel;
        }

        public void setuLevel(String uLevel) {
            this.uLevel = uLevel;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public int getIsMustAppr() {
            return isMustAppr;
        }

        public void setIsMustAppr(int isMustAppr) {
            this.isMustAppr = isMustAppr;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }


        @Override
        public int compareTo(@NonNull ListBean o) {
            // The comparison is case-sensitive on pyName. Keys set through setUserName are all
            // uppercase, so they order alphabetically. Both sides need a non-null pyName.
            return pyName.compareTo(o.pyName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every field is written. The Parcel constructor reads them back in exactly this
            // order, so a new field must go in at the same position in both methods, or every
            // later field is read from the wrong place.
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeInt(this.enterpriseId);
            dest.writeString(this.userName);
            dest.writeString(this.organName);
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeString(this.approveDate);
            dest.writeInt(this.isNeedCheck);
            dest.writeString(this.message);
            dest.writeString(this.sign);
            dest.writeString(this.uLevel);
            dest.writeString(this.pyName);
            // The char is widened to an int here and narrowed back with a cast on read.
            dest.writeInt(this.firstLetter);
            // A presence byte of 0 stands for a null sort. A byte of 1 means an int follows.
            if (this.sort == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.sort);
            }
            dest.writeString(this.showName);
            dest.writeInt(this.position);
            dest.writeString(this.photo);
            dest.writeInt(this.applyId);
            dest.writeString(this.itemType);
            dest.writeByte(this.showOtherTitle ? (byte) 1 : (byte) 0);
            dest.writeString(this.certNo);
            dest.writeInt(this.isMustAppr);
            dest.writeString(this.phone);
            dest.writeString(this.certNum);
            dest.writeString(this.certPic);
            dest.writeString(this.grade);
            dest.writeString(this.appoName);
            dest.writeTypedList(this.tzyApproveNodeList);
        }

        /**
         * Restores pyName and firstLetter as they were stored instead of calling setUserName, so
         * the keys are not recomputed on the receiving side.
         */
        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.enterpriseId = in.readInt();
            this.userName = in.readString();
            this.organName = in.readString();
            this.status = in.readInt();
            this.type = in.readInt();
            this.approveDate = in.readString();
            this.isNeedCheck = in.readInt();
            this.message = in.readString();
            this.sign = in.readString();
            this.uLevel = in.readString();
            this.pyName = in.readString();
            this.firstLetter = (char) in.readInt();
            if (in.readByte() == 0) {
                this.sort = null;
            } else {
                this.sort = in.readInt();
            }
            this.showName = in.readString();
            this.position = in.readInt();
            this.photo = in.readString();
            this.applyId = in.readInt();
            this.itemType = in.readString();
            this.showOtherTitle = in.readByte() != 0;
            this.certNo = in.readString();
            this.isMustAppr = in.readInt();
            this.phone = in.readString();
            this.certNum = in.readString();
            this.certPic = in.readString();
            this.grade = in.readString();
            this.appoName = in.readString();
            // Pairs with the writeTypedList call and depends on JobTicketApproveNodeList.CREATOR
            // to rebuild each node.
            this.tzyApproveNodeList = in.createTypedArrayList(JobTicketApproveNodeList.CREATOR);
        }

        /**
         * Android looks up this static field to rebuild ListBean objects from a Parcel, and to
         * allocate arrays through newArray.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

}
