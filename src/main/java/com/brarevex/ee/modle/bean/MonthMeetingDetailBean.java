/*
 * Holds a single flat record rather than a page. At the top are a status code, a message and an
 * ObjectBean. That ObjectBean carries the same per-row fields as
 * MonthMeetingBean.ObjectBean.ListBean, with no paging fields and no list wrapper around the
 * record. It also holds a list of its own MettingPeopleInfoListBean entries. Every accessor only
 * reads or overwrites one field, so nothing is computed, validated or kept consistent between
 * fields. Until set, int fields read 0, and strings and lists read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The fields are public and also have accessors, and both routes reach the same storage, so
 * writing through either one is equivalent.
 */
public class MonthMeetingDetailBean {
    public int code;
    public String message;
    /**
     * Null until set, so a caller must check it before reading any record field through
     * getObject().
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Has the same fields and accessors as MonthMeetingBean.ObjectBean.ListBean but is a separate
     * type, so a row from that list cannot be passed where this type is expected. Converting
     * between them needs a field-by-field copy, and a field added to one class is not added to the
     * other.
     */
    public static class ObjectBean {


            private int id;
            private int enterId;
            private String title;
            private int  months;
            private int  years;
            /**
             * The four time fields are plain Strings; nothing parses them or checks that an end
             * value comes after its start value.
             */
            private String planStartTime;
            private String planEndTime;
            private String factStartTime;
            private String factEndTime;
            private int  hours;
            private int leaderId;
            private String leaderName;
            private String address;
            private int speakerId;
            private String speakerName;
            /**
             * meetter and meetterUserName are two separate Strings, and no link between them is
             * kept here.
             */
            private String meetter;
            private String meetterUserName;
            private String remark;
            /**
             * state and stateStr are stored independently; updating one leaves the other
             * unchanged.
             */
            private int state;
            private String stateStr;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored as given.
             */
            private int isMeetter;
            private String photoFile;
            private String photoStart;
            private String photoEnd;
            private String cancelReason;
            private String createTime;
            private String meetingPeopleName;
            /**
             * Stored and returned by reference, so edits to the list returned by the getter change
             * this bean's data; null until set.
             */
            private List<MettingPeopleInfoListBean> mettingPeopleInfoList;
            private String  qrCode;
            private String  qrCodeOut;
            private String  cnt01;
            private String  cnt02;
            private String  cnt03;
            private String  cnt04;
            private String  cnt05;
            private String  cnt06;

        /**
         * cnt01 through cnt06 have identical plain accessors; nothing here relates their values to
         * each other or to any other field.
         */
        public String getCnt01() {
            return cnt01;
        }

        public void setCnt01(String cnt01) {
            this.cnt01 = cnt01;
        }

        public String getCnt02() {
            return cnt02;
        }

        public void setCnt02(String cnt02) {
            this.cnt02 = cnt02;
        }

        public String getCnt03() {
            return cnt03;
        }

        public void setCnt03(String cnt03) {
            this.cnt03 = cnt03;
        }

        public String getCnt04() {
            return cnt04;
        }

        public void setCnt04(String cnt04) {
            this.cnt04 = cnt04;
        }

        public String getCnt05() {
            return cnt05;
        }

        public void setCnt05(String cnt05) {
            this.cnt05 = cnt05;
        }

        public String getCnt06() {
            return cnt06;
        }

        public void setCnt06(String cnt06) {
            this.cnt06 = cnt06;
        }

        /**
         * Returns id unchanged; it reads 0 if never set, which cannot be told apart from a stored
         * 0.
         */
        public int getId() {
                return id;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getTitle() {
                return title;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public String getPlanEndTime() {
                return planEndTime;
            }

            public String getFactStartTime() {
                return factStartTime;
            }

            public String getFactEndTime() {
                return factEndTime;
            }

            public int getLeaderId() {
                return leaderId;
            }

            public String getLeaderName() {
                return leaderName;
            }

            public String getAddress() {
                return address;
            }

            public int getSpeakerId() {
                return speakerId;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public String getMeetter() {
                return meetter;
            }

            public String getMeetterUserName() {
                return meetterUserName;
            }

            public String getRemark() {
                return remark;
            }

            public int getState() {
                return state;
            }

            public String getStateStr() {
                return stateStr;
            }

            public int getIsMeetter() {
                return isMeetter;
            }

            public String getPhotoFile() {
                return photoFile;
            }

            public String getPhotoStart() {
                return photoStart;
            }

            public String getPhotoEnd() {
                return photoEnd;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public void setFactStartTime(String factStartTime) {
                this.factStartTime = factStartTime;
            }

            public void setFactEndTime(String factEndTime) {
                this.factEndTime = factEndTime;
            }

            public void setLeaderId(int leaderId) {
                this.leaderId = leaderId;
            }

            public void setLeaderName(String leaderName) {
                this.leaderName = leaderName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setSpeakerId(int speakerId) {
                this.speakerId = speakerId;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            public void setMeetter(String meetter) {
                this.meetter = meetter;
            }

            public void setMeetterUserName(String meetterUserName) {
                this.meetterUserName = meetterUserName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStateStr(String stateStr) {
                this.stateStr = stateStr;
            }

            public void setIsMeetter(int isMeetter) {
                this.isMeetter = isMeetter;
            }

            public void setPhotoFile(String photoFile) {
                this.photoFile = photoFile;
            }

            public void setPhotoStart(String photoStart) {
                this.photoStart = photoStart;
            }

            public void setPhotoEnd(String photoEnd) {
                this.photoEnd = photoEnd;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMeetingPeopleName() {
                return meetingPeopleName;
            }

            public void setMeetingPeopleName(String meetingPeopleName) {
                this.meetingPeopleName = meetingPeopleName;
            }

            /**
             * Whole hours only; the int field cannot hold a fraction.
             */
            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            /**
             * months and years are separate ints with no range check, so a month of 0 or 13 is
             * accepted and returned unchanged.
             */
            public int getMonths() {
                return months;
            }

            public void setMonths(int months) {
                this.months = months;
            }

            public int getYears() {
                return years;
            }

            public void setYears(int years) {
                this.years = years;
            }

            public List<MettingPeopleInfoListBean> getMettingPeopleInfoList() {
                return mettingPeopleInfoList;
            }

            /**
             * Keeps the caller's list itself rather than a copy, so later changes the caller makes
             * to it show through getMettingPeopleInfoList().
             */
            public void setMettingPeopleInfoList(List<MettingPeopleInfoListBean> mettingPeopleInfoList) {
                this.mettingPeopleInfoList = mettingPeopleInfoList;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getQrCodeOut() {
                return qrCodeOut;
            }

            public void setQrCodeOut(String qrCodeOut) {
                this.qrCodeOut = qrCodeOut;
            }


            /**
             * Distinct from MonthMeetingBean's nested class of the same name and fields, so
             * instances of one cannot be added to a list typed for the other.
             */
            public static class MettingPeopleInfoListBean {

                private int id;
                /**
                 * Any int is accepted; nothing limits it to 0 or 1.
                 */
                private int valid;
                private String remark;
                private int mid;
                private int peopleId;
                private String peopleName;
                private int enterId;
                private String signIn;
                private String signOut;

                public int getId() {
                    return id;
                }

                public int getValid() {
                    return valid;
                }

                public String getRemark() {
                    return remark;
                }

                public int getMid() {
                    return mid;
                }

                public int getPeopleId() {
                    return peopleId;
                }

                public String getPeopleName() {
                    return peopleName;
                }

                public int getEnterId() {
                    return enterId;
                }

                /**
                 * Returns the stored string unchanged, or null if setSignIn was never called.
                 */
                public String getSignIn() {
                    return signIn;
                }

                public String getSignOut() {
                    return signOut;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setValid(int valid) {
                    this.valid = valid;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setMid(int mid) {
                    this.mid = mid;
                }

                public void setPeopleId(int peopleId) {
                    this.peopleId = peopleId;
                }

                public void setPeopleName(String peopleName) {
                    this.peopleName = peopleName;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                /**
                 * signIn and signOut are set independently, so one may be non-null while the other
                 * is still null.
                 */
                public void setSignIn(String signIn) {
                    this.signIn = signIn;
                }

                public void setSignOut(String signOut) {
                    this.signOut = signOut;
                }
            }
        }
}
