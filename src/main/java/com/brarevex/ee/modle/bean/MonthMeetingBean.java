/*
 * Holds a three-level tree of plain data with no logic of its own. At the top are a status code, a
 * message and an ObjectBean. ObjectBean carries paging counters and flags plus a list of ListBean
 * rows, and each ListBean row carries a list of MettingPeopleInfoListBean entries. Every getter
 * returns its field unchanged and every setter overwrites it, so values stay exactly as a caller
 * writes them. Data is reached only downward: holder to object, object to list, and row to
 * mettingPeopleInfoList. Until set, int fields read 0, booleans read false, and strings and lists
 * read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The top-level fields are public as well as exposed through accessors that add no checks, so
 * direct field access and the getters and setters reach the same stored value.
 */
public class MonthMeetingBean {
    public int code;
    public String message;
    /**
     * Null until set, so a caller must check getObject() for null before reading any paging field
     * or row through it.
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
     * Paging state is held as independent fields: nothing here derives one field from another or
     * checks them against each other. For example, after setPages(5) and setPageNum(5),
     * isIsLastPage() still returns false until setIsLastPage(true) is called. Likewise, size is
     * never compared with list.size().
     */
    public static class ObjectBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The getter is named isIsFirstPage, so JavaBeans introspection pairs it with
         * setIsFirstPage as the property isFirstPage; renaming only one of the two leaves a
         * read-only or write-only property.
         */
        private boolean isFirstPage;
        /**
         * Uses the same isIs/setIs accessor naming as isFirstPage, giving the property isLastPage.
         */
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Rows for this page; null until set, and nothing limits its length to pageSize.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integers, so elements may be null, and unboxing a null element into an int
         * throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * are seen by every later getList() caller.
         */
        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list by reference, so the caller and this bean share it afterward;
         * passing null clears the rows.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * Flat record for one row. Time values are kept as raw Strings with no parsing or format
         * check. Ints such as months, years, hours, state and isMeetter read 0 when never set,
         * which cannot be told apart from an explicit 0.
         */
        public static class ListBean {

            private int id;
            private int enterId;
            private String title;
            /**
             * months and years are separate ints with no range check, so a month of 0 or 13 is
             * stored as given.
             */
            private int  months;
            private int  years;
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
            private String meetter;
            private String meetterUserName;
            private String remark;
            /**
             * state and stateStr are separate fields; setting one does not update the other, so a
             * caller that changes state must also set stateStr if both are read.
             */
            private int state;
            private String stateStr;
            /**
             * An int rather than a boolean, so any value, not only 0 or 1, is stored as given.
             */
            private int isMeetter;
            private String photoFile;
            private String photoStart;
            private String photoEnd;
            private String cancelReason;
            private String createTime;
            private String meetingPeopleName;
            /**
             * Nested entries for this row; like list in ObjectBean, they are stored and returned
             * by reference and are null until set.
             */
            private List<MettingPeopleInfoListBean> mettingPeopleInfoList;
            private String  qrCode;
            private String  qrCodeOut;
            /**
             * cnt01 through cnt06 are six independent String slots with identical plain accessors;
             * no relation between them is kept here.
             */
            private String  cnt01;
            private String  cnt02;
            private String  cnt03;
            private String  cnt04;
            private String  cnt05;
            private String  cnt06;


            /**
             * The accessors appear in a different order from the fields, but they are matched to
             * fields by name, so their order has no effect.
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
             * Whole hours only, because the field is an int and cannot hold a fraction.
             */
            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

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
             * Stores the caller's list itself, so later changes the caller makes to that list show
             * through getMettingPeopleInfoList().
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
             * Entry type for ListBean.mettingPeopleInfoList. It is a separate type from the class
             * of the same name and fields nested in MonthMeetingDetailBean.ObjectBean, so an
             * instance of one cannot be placed in a list of the other without copying each field.
             */
            public static class MettingPeopleInfoListBean {

                private int id;
                /**
                 * No range check, so any int, not just 0 or 1, is accepted.
                 */
                private int valid;
                private String remark;
                private int mid;
                private int peopleId;
                private String peopleName;
                private int enterId;
                /**
                 * signIn and signOut are raw Strings, null when never set, and no order between
                 * them is checked.
                 */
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

                public void setSignIn(String signIn) {
                    this.signIn = signIn;
                }

                /**
                 * Overwrites signOut without regard to signIn, so an entry may hold a sign-out
                 * value while signIn is still null.
                 */
                public void setSignOut(String signOut) {
                    this.signOut = signOut;
                }
            }
        }
    }
}
