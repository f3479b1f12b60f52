/*
 * Describes a paged result: a code and message around an ObjectBean that carries page bookkeeping
 * and a list of ListBean places. Each place in turn nests its own lists of LocationCameraListBean
 * and LocationBroadcastListBean entries. Every level is a plain holder with private fields and
 * matching getters and setters, and no method computes, checks or copies anything, so each value
 * is exactly what was last set. Data flows only downward: ObjectBean.getList yields the places,
 * and each place's getLocationCameraList and getLocationBroadcastList yield its entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SelectKjPlaceListBean {


    public int code;
    public String message;
    /**
     * Null until it is set, so callers must check it before reading any page data.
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
     * Keeps the page numbers, counts and navigation flags side by side with no link between them.
     * For example, calling setTotal(45) on a bean whose pageSize is 10 leaves pages, isLastPage
     * and hasNextPage untouched, so they keep whatever values were set earlier.
     */
    public static class ObjectBean {

        /**
         * An int field that was never set reads as 0 and a boolean as false, so a bean that never
         * received page data looks like page 0 with no previous or next page.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * The getters for isFirstPage and isLastPage are named isIsFirstPage and isIsLastPage,
         * while the setters are setIsFirstPage and setIsLastPage, so callers must use these exact
         * names.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * Null until it is set, and an empty list means a page with no places. getList hands back
         * this same reference, so a caller that adds or removes places changes the bean.
         */
        private List<ListBean> list;
        /**
         * Holds navigation page numbers as boxed Integers, so an entry can be null, and unboxing
         * such an entry throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * Describes one place with an id, lname, coordinates, state, enterId, creation time, a
         * position, text fields for camera names, broadcast names and notify persons, an isDeleted
         * value and two nested entry lists.
         */
        public static class ListBean {

            private int id;
            private String lname;
            /**
             * lat and lng are kept as strings, so any numeric use must parse them and handle null
             * or non-numeric text first.
             */
            private String lat;
            private String lng;
            private String state;
            private int enterId;
            private String createTime;
            /**
             * cameraNameStr and broadcastNameStr are single strings held apart from
             * locationCameraList and locationBroadcastList. Setting one side does not update the
             * other, so the two can disagree.
             */
            private String cameraNameStr;
            /**
             * Like lat and lng, posY and posX are stored as strings with no range or format check.
             */
            private String posY;
            private String posX;
            private String broadcastNameStr;
            private String notifyPersonName;
            /**
             * notifyPersonIds is a single string rather than a list, so getting separate ids out
             * of it means splitting the text.
             */
            private String notifyPersonIds;
            /**
             * A plain int whose values are not defined here; it reads as 0 when never set.
             */
            private int isDeleted;
            /**
             * Both nested lists are null until set, so code that walks a place's entries must
             * check for null as well as for an empty list.
             */
            private List<LocationBroadcastListBean> locationBroadcastList;
            private List<LocationCameraListBean> locationCameraList;

            public int getId() {
                return id;
            }

            public String getLname() {
                return lname;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getState() {
                return state;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCameraNameStr() {
                return cameraNameStr;
            }

            public String getPosY() {
                return posY;
            }

            public String getPosX() {
                return posX;
            }

            public String getBroadcastNameStr() {
                return broadcastNameStr;
            }

            public String getNotifyPersonName() {
                return notifyPersonName;
            }

            public String getNotifyPersonIds() {
                return notifyPersonIds;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public List<LocationBroadcastListBean> getLocationBroadcastList() {
                return locationBroadcastList;
            }

            public List<LocationCameraListBean> getLocationCameraList() {
                return locationCameraList;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLname(String lname) {
                this.lname = lname;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCameraNameStr(String cameraNameStr) {
                this.cameraNameStr = cameraNameStr;
            }

            public void setPosY(String posY) {
                this.posY = posY;
            }

            public void setPosX(String posX) {
                this.posX = posX;
            }

            public void setBroadcastNameStr(String broadcastNameStr) {
                this.broadcastNameStr = broadcastNameStr;
            }

            public void setNotifyPersonName(String notifyPersonName) {
                this.notifyPersonName = notifyPersonName;
            }

            public void setNotifyPersonIds(String notifyPersonIds) {
                this.notifyPersonIds = notifyPersonIds;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLocationBroadcastList(List<LocationBroadcastListBean> locationBroadcastList) {
                this.locationBroadcastList = locationBroadcastList;
            }

            public void setLocationCameraList(List<LocationCameraListBean> locationCameraList) {
                this.locationCameraList = locationCameraList;
            }

            /**
             * One entry of locationCameraList. Its locId and enterId are plain ints that nothing
             * here checks against the enclosing ListBean's id or enterId.
             */
            public static class LocationCameraListBean {
                private int id;
                private int enterId;
                private int locId;
                private int camId;
                /**
                 * deviceId and channelId are kept as strings, unlike the int ids above, so no
                 * numeric range or conversion applies to them.
                 */
                private String deviceId;
                private String channelId;
                private String cname;

                public int getId() {
                    return id;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getLocId() {
                    return locId;
                }

                public int getCamId() {
                    return camId;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public String getChannelId() {
                    return channelId;
                }

                public String getCname() {
                    return cname;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setLocId(int locId) {
                    this.locId = locId;
                }

                public void setCamId(int camId) {
                    this.camId = camId;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }
            }

            /**
             * One entry of locationBroadcastList. Like the camera entries, its locId and enterId
             * are stored as given and are never matched against the place that holds the list.
             */
            public static class LocationBroadcastListBean {

                private int id;
                private int enterId;
                private int locId;
                /**
                 * idno is a string separate from the int id, so the two are set and read
                 * independently.
                 */
                private String idno;
                private String bname;
                private String producer;

                public int getId() {
                    return id;
                }

                public int getEnterId() {
                    return enterId;
                }

                public int getLocId() {
                    return locId;
                }

                public String getIdno() {
                    return idno;
                }

                public String getBname() {
                    return bname;
                }

                public String getProducer() {
                    return producer;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setLocId(int locId) {
                    this.locId = locId;
                }

                public void setIdno(String idno) {
                    this.idno = idno;
                }

                public void setBname(String bname) {
                    this.bname = bname;
                }

                public void setProducer(String producer) {
                    this.producer = producer;
                }
            }
        }
    }
}
