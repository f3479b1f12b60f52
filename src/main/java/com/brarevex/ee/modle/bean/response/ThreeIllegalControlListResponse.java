/*
 * Holds one paged list result: a numeric code and a message beside an ObjectBean payload. The
 * payload carries page counters and a list of ListBean entries, and each entry owns three child
 * lists of copy users, advice records and rectification items. Every class here only stores and
 * returns values, and no method computes, checks or converts anything. Page counters, totals and
 * list sizes therefore agree only if whoever fills the object makes them agree. Unset int fields
 * read as 0, booleans as false, and String or List fields as null, so readers must expect null at
 * every nesting level.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class ThreeIllegalControlListResponse {

    /**
     * Public as well as reachable through getObject and setObject, so code can replace the payload
     * directly without going through the setter. It stays null until something assigns it.
     */
    public ObjectBean object;
    /**
     * Defaults to 0 when never set, so a 0 here cannot by itself tell an explicit zero from a
     * missing value.
     */
    public int code;
    /**
     * Null until set. The text is kept exactly as given, with no trimming or defaulting.
     */
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored reference itself, so callers must null-check before reading page data and
     * will share any changes they make.
     */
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
     * Page metadata plus the page's entries. Every field is a plain copy of whatever was set, so
     * for example pageNum 3 with pages 2 is stored without complaint.
     */
    public static class ObjectBean {

        /**
         * endRow and startRow are independent ints, so nothing ties endRow to startRow plus size.
         * Both read 0 when unset, which looks the same as a real row 0.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The field name already starts with is, which is why its accessors below come out as
         * isIsFirstPage and setIsFirstPage. Renaming the field without renaming those methods
         * breaks the matching pair.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * Like the other page counters, this int is never checked against pages or
         * navigatepageNums. A value of 0 may mean either zero or not set.
         */
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size is kept separately from list, so it can differ from list.size(). Readers that need
         * the real entry count should use the list itself.
         */
        private int size;
        private int startRow;
        /**
         * total is a separate int, unrelated to list length or pages by any code here.
         */
        private int total;
        /**
         * Null when never set. This is different from an empty list, and code iterating it must
         * check for null first.
         */
        private List<ListBean> list;
        /**
         * The name keeps its lowercase p, and the getter and setter follow that spelling exactly.
         * The list is stored as passed in.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Hands back the same list instance that was stored, so adding to or removing from it
         * changes this object's contents too.
         */
        public List<ListBean> getList() {
            return list;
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

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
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

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The doubled is comes from the field name isFirstPage plus the boolean getter prefix.
         * isIsLastPage below follows the same pattern.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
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

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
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

        /**
         * Stores the given list reference as is. A null argument leaves the field null again.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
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
         * One entry of the page. Identifiers are ints, while times, photos and descriptive values
         * are plain Strings. No method parses, validates or links any of them.
         */
        public static class ListBean {

            /**
             * The photo and signature fields are opaque Strings. Nothing here checks whether they
             * hold a path, an encoded image or anything else.
             */
            private String acceptPhoto;
            private String acceptSign;
            /**
             * The time fields in this class are Strings, not date types, so comparing or sorting
             * them works on text only.
             */
            private String acceptTime;
            /**
             * User ids are ints that default to 0 when unset. Code that looks users up should not
             * treat 0 as a valid id without knowing how the object was filled.
             */
            private int acceptUserId;
            private String acceptUserName;
            private String createTime;
            private int createUserId;
            private String createUserName;
            /**
             * enterId and infoId are stored independently of id, and nothing here checks that they
             * refer to anything.
             */
            private int enterId;
            /**
             * Entry id. The child beans carry their own infoId and rcdId, and no code here makes
             * those match this value.
             */
            private int id;
            private int infoId;
            private int punishUserId;
            private String punishUserName;
            private String punishUserOrg;
            private String punishUserPhone;
            /**
             * Kept as a raw int, and no mapping from its numbers to meanings exists in this class.
             */
            private int punishUserType;
            private String rectifyPhoto;
            private String rectifyReq;
            private String rectifySecumeas;
            /**
             * Kept as text rather than a number or date, so any arithmetic on the term needs
             * parsing first.
             */
            private String rectifyTerm;
            private String rectifyTime;
            private int rectifyUserId;
            private String rectifyUserName;
            private String remark;
            /**
             * A raw int state with no enum or range check. Any value set is returned unchanged,
             * and 0 when never set.
             */
            private int state;
            private String tvrDesc;
            /**
             * tvrGrid, tvrLevel and tvrType each sit beside a matching Name field. The two halves
             * of each pair are set separately and can drift apart, because no setter updates both.
             */
            private String tvrGrid;
            private String tvrGridName;
            private String tvrLevel;
            private String tvrLevelName;
            private String tvrName;
            private String tvrPhoto;
            private String tvrType;
            private String tvrTypeName;
            /**
             * Each of these three child lists is null until set and is stored and returned by
             * reference, exactly like ObjectBean.list.
             */
            private List<TvrCopyUserListBean> tvrCopyUserList;
            private List<TvrRectifyAdviceListBean> tvrRectifyAdviceList;
            private List<TvrRectifyItemListBean> tvrRectifyItemList;

            public String getAcceptPhoto() {
                return acceptPhoto;
            }

            public String getAcceptSign() {
                return acceptSign;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public int getAcceptUserId() {
                return acceptUserId;
            }

            public String getAcceptUserName() {
                return acceptUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getInfoId() {
                return infoId;
            }

            public int getPunishUserId() {
                return punishUserId;
            }

            public String getPunishUserName() {
                return punishUserName;
            }

            public String getPunishUserOrg() {
                return punishUserOrg;
            }

            public String getPunishUserPhone() {
                return punishUserPhone;
            }

            public int getPunishUserType() {
                return punishUserType;
            }

            public String getRectifyPhoto() {
                return rectifyPhoto;
            }

            public String getRectifyReq() {
                return rectifyReq;
            }

            public String getRectifySecumeas() {
                return rectifySecumeas;
            }

            public String getRectifyTerm() {
                return rectifyTerm;
            }

            public String getRectifyTime() {
                return rectifyTime;
            }

            public int getRectifyUserId() {
                return rectifyUserId;
            }

            public String getRectifyUserName() {
                return rectifyUserName;
            }

            public String getRemark() {
                return remark;
            }

            public int getState() {
                return state;
            }

            public String getTvrDesc() {
                return tvrDesc;
            }

            public String getTvrGrid() {
                return tvrGrid;
            }

            public String getTvrGridName() {
                return tvrGridName;
            }

            public String getTvrLevel() {
                return tvrLevel;
            }

            public String getTvrLevelName() {
                return tvrLevelName;
            }

            public String getTvrName() {
                return tvrName;
            }

            public String getTvrPhoto() {
                return tvrPhoto;
            }

            public String getTvrType() {
                return tvrType;
            }

            public String getTvrTypeName() {
                return tvrTypeName;
            }

            public void setAcceptPhoto(String acceptPhoto) {
                this.acceptPhoto = acceptPhoto;
            }

            public void setAcceptSign(String acceptSign) {
                this.acceptSign = acceptSign;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public void setAcceptUserId(int acceptUserId) {
                this.acceptUserId = acceptUserId;
            }

            public void setAcceptUserName(String acceptUserName) {
                this.acceptUserName = acceptUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfoId(int infoId) {
                this.infoId = infoId;
            }

            public void setPunishUserId(int punishUserId) {
                this.punishUserId = punishUserId;
            }

            public void setPunishUserName(String punishUserName) {
                this.punishUserName = punishUserName;
            }

            public void setPunishUserOrg(String punishUserOrg) {
                this.punishUserOrg = punishUserOrg;
            }

            public void setPunishUserPhone(String punishUserPhone) {
                this.punishUserPhone = punishUserPhone;
            }

            public void setPunishUserType(int punishUserType) {
                this.punishUserType = punishUserType;
            }

            public void setRectifyPhoto(String rectifyPhoto) {
                this.rectifyPhoto = rectifyPhoto;
            }

            public void setRectifyReq(String rectifyReq) {
                this.rectifyReq = rectifyReq;
            }

            public void setRectifySecumeas(String rectifySecumeas) {
                this.rectifySecumeas = rectifySecumeas;
            }

            public void setRectifyTerm(String rectifyTerm) {
                this.rectifyTerm = rectifyTerm;
            }

            public void setRectifyTime(String rectifyTime) {
                this.rectifyTime = rectifyTime;
            }

            public void setRectifyUserId(int rectifyUserId) {
                this.rectifyUserId = rectifyUserId;
            }

            public void setRectifyUserName(String rectifyUserName) {
                this.rectifyUserName = rectifyUserName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTvrDesc(String tvrDesc) {
                this.tvrDesc = tvrDesc;
            }

            public void setTvrGrid(String tvrGrid) {
                this.tvrGrid = tvrGrid;
            }

            public void setTvrGridName(String tvrGridName) {
                this.tvrGridName = tvrGridName;
            }

            public void setTvrLevel(String tvrLevel) {
                this.tvrLevel = tvrLevel;
            }

            public void setTvrLevelName(String tvrLevelName) {
                this.tvrLevelName = tvrLevelName;
            }

            public void setTvrName(String tvrName) {
                this.tvrName = tvrName;
            }

            public void setTvrPhoto(String tvrPhoto) {
                this.tvrPhoto = tvrPhoto;
            }

            public void setTvrType(String tvrType) {
                this.tvrType = tvrType;
            }

            public void setTvrTypeName(String tvrTypeName) {
                this.tvrTypeName = tvrTypeName;
            }

            /**
             * Returns the stored reference, so a null field comes back as null and is not replaced
             * by an empty list.
             */
            public List<TvrCopyUserListBean> getTvrCopyUserList() {
                return tvrCopyUserList;
            }

            public List<TvrRectifyAdviceListBean> getTvrRectifyAdviceList() {
                return tvrRectifyAdviceList;
            }

            public List<TvrRectifyItemListBean> getTvrRectifyItemList() {
                return tvrRectifyItemList;
            }

            /**
             * Replaces the whole list reference in one step. Elements are not copied, and
             * ownership stays shared with the caller.
             */
            public void setTvrCopyUserList(List<TvrCopyUserListBean> tvrCopyUserList) {
                this.tvrCopyUserList = tvrCopyUserList;
            }

            public void setTvrRectifyAdviceList(List<TvrRectifyAdviceListBean> tvrRectifyAdviceList) {
                this.tvrRectifyAdviceList = tvrRectifyAdviceList;
            }

            public void setTvrRectifyItemList(List<TvrRectifyItemListBean> tvrRectifyItemList) {
                this.tvrRectifyItemList = tvrRectifyItemList;
            }

            /**
             * One user attached to an entry, holding only ids and a display name.
             */
            public static class TvrCopyUserListBean {

                private int id;
                /**
                 * Not checked against the enclosing ListBean's id or infoId. Any value is accepted
                 * as given.
                 */
                private int infoId;
                private int userId;
                private String userName;

                public int getId() {
                    return id;
                }

                public int getInfoId() {
                    return infoId;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setInfoId(int infoId) {
                    this.infoId = infoId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            /**
             * One advice or operation record on an entry. actType is a raw int whose values are
             * not interpreted anywhere in this class.
             */
            public static class TvrRectifyAdviceListBean {
                private int actType;
                private String createTime;
                private int id;
                /**
                 * Free text, stored and returned unchanged, and null when never set.
                 */
                private String operContent;
                private int operUserId;
                private String operUserName;
                /**
                 * rcdId is an int stored separately, and nothing here ties it to the enclosing
                 * entry's id.
                 */
                private int rcdId;

                public int getActType() {
                    return actType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public String getOperContent() {
                    return operContent;
                }

                public int getOperUserId() {
                    return operUserId;
                }

                public String getOperUserName() {
                    return operUserName;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public void setActType(int actType) {
                    this.actType = actType;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setOperContent(String operContent) {
                    this.operContent = operContent;
                }

                public void setOperUserId(int operUserId) {
                    this.operUserId = operUserId;
                }

                public void setOperUserName(String operUserName) {
                    this.operUserName = operUserName;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }
            }

            /**
             * One rectification item with a name and a photo String. Like the other child beans,
             * it has no behaviour beyond storing values.
             */
            public static class TvrRectifyItemListBean {
                private String createTime;
                private int id;
                /**
                 * Defaults to 0 when never set. No code here relates it to any other id.
                 */
                private int rcdId;
                private String rectifyItemName;
                /**
                 * Opaque String, not checked or decoded by this class.
                 */
                private String rectifyItemPhoto;

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public int getRcdId() {
                    return rcdId;
                }

                public String getRectifyItemName() {
                    return rectifyItemName;
                }

                public String getRectifyItemPhoto() {
                    return rectifyItemPhoto;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setRcdId(int rcdId) {
                    this.rcdId = rcdId;
                }

                public void setRectifyItemName(String rectifyItemName) {
                    this.rectifyItemName = rectifyItemName;
                }

                public void setRectifyItemPhoto(String rectifyItemPhoto) {
                    this.rectifyItemPhoto = rectifyItemPhoto;
                }
            }
        }
    }
}
