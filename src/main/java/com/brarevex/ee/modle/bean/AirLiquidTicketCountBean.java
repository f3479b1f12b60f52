/*
 * Holds a result made of an int code, a message and an ObjectBean, where ObjectBean groups ten
 * separately typed holders that each carry a doingCount and a totalCount. Every type here only
 * stores and returns values, and nothing validates, computes or links one field to another. A
 * reader goes from getObject() to one category getter and then to its two counts. Any reference
 * left unset stays null, so both of the first two steps need a null check, while counts left unset
 * read as 0.
 */
package com.brarevex.ee.modle.bean;

/**
 * The outer fields are public and also have accessors, so callers may write code, message and
 * object directly without the setters; both paths reach the same storage.
 */
public class AirLiquidTicketCountBean {
    /**
     * A plain int with no range check; a code never set and a code set to 0 both read 0, so this
     * class cannot tell them apart.
     */
    public int code;
    /**
     * Null until assigned; no default text is supplied.
     */
    public String message;
    /**
     * Null until assigned, and getObject() hands back this same reference, so every category
     * lookup must check it first.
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
     * Ten category slots, each of a distinct nested type even though all ten have the same
     * doingCount/totalCount shape. Because the types differ, a holder from one slot cannot be
     * stored in another, and code that treats the categories alike must handle each type on its
     * own.
     */
    public static class ObjectBean {
        /**
         * Every slot is private and reachable only through its getter and setter. Each stays null
         * until its setter runs, and the slots are independent, so any subset may be filled.
         */
        private AnquanxukezhengBean anquanxukezheng;
        private DongtuBean dongtu;
        private DuanluBean duanlu;
        private DiaozhuangBean diaozhuang;
        private ShexianBean shexian;
        private GaochuBean gaochu;
        private ShouxiankongjianBean shouxiankongjian;
        private DonghuoBean donghuo;
        private LinshiyongdianBean linshiyongdian;
        private MangbanchouduBean mangbanchoudu;

        /**
         * Returns the stored object itself rather than a copy, so calling setters on the result
         * changes what this ObjectBean holds.
         */
        public AnquanxukezhengBean getAnquanxukezheng() {
            return anquanxukezheng;
        }

        public DongtuBean getDongtu() {
            return dongtu;
        }

        public DuanluBean getDuanlu() {
            return duanlu;
        }

        public DiaozhuangBean getDiaozhuang() {
            return diaozhuang;
        }

        public ShexianBean getShexian() {
            return shexian;
        }

        public GaochuBean getGaochu() {
            return gaochu;
        }

        public ShouxiankongjianBean getShouxiankongjian() {
            return shouxiankongjian;
        }

        public DonghuoBean getDonghuo() {
            return donghuo;
        }

        public LinshiyongdianBean getLinshiyongdian() {
            return linshiyongdian;
        }

        public MangbanchouduBean getMangbanchoudu() {
            return mangbanchoudu;
        }

        /**
         * Accepts null, which empties the slot again. No copy is taken, so later changes to the
         * passed object show through the getter.
         */
        public void setAnquanxukezheng(AnquanxukezhengBean anquanxukezheng) {
            this.anquanxukezheng = anquanxukezheng;
        }

        public void setDongtu(DongtuBean dongtu) {
            this.dongtu = dongtu;
        }

        public void setDuanlu(DuanluBean duanlu) {
            this.duanlu = duanlu;
        }

        public void setDiaozhuang(DiaozhuangBean diaozhuang) {
            this.diaozhuang = diaozhuang;
        }

        public void setShexian(ShexianBean shexian) {
            this.shexian = shexian;
        }

        public void setGaochu(GaochuBean gaochu) {
            this.gaochu = gaochu;
        }

        public void setShouxiankongjian(ShouxiankongjianBean shouxiankongjian) {
            this.shouxiankongjian = shouxiankongjian;
        }

        public void setDonghuo(DonghuoBean donghuo) {
            this.donghuo = donghuo;
        }

        public void setLinshiyongdian(LinshiyongdianBean linshiyongdian) {
            this.linshiyongdian = linshiyongdian;
        }

        public void setMangbanchoudu(MangbanchouduBean mangbanchoudu) {
            this.mangbanchoudu = mangbanchoudu;
        }

        /**
         * The two counts are set independently. Nothing keeps doingCount at or below totalCount or
         * stops negatives, so a caller working out a share must guard totalCount of 0 itself. For
         * example, with doingCount 3 and totalCount 10, 3 / 10 in int arithmetic gives 0, and only
         * (double) 3 / 10 gives 0.3.
         */
        public static class AnquanxukezhengBean {
            /**
             * Reads 0 when never set, the same as an explicit 0.
             */
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two-count shape as AnquanxukezhengBean, with the same lack of checks between the
         * counts.
         */
        public static class DongtuBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two independent int counts, both defaulting to 0.
         */
        public static class DuanluBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two independent int counts, with no ordering kept between them.
         */
        public static class DiaozhuangBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two-count shape; a caller dividing the counts must still guard against totalCount
         * of 0.
         */
        public static class ShexianBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two independent int counts, both defaulting to 0.
         */
        public static class GaochuBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two-count shape as the other slots, with no range checks.
         */
        public static class ShouxiankongjianBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two independent int counts, with no ordering kept between them.
         */
        public static class DonghuoBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Same two-count shape; either count may be written without the other.
         */
        public static class LinshiyongdianBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * Last of the ten slots, with the same two independent int counts defaulting to 0.
         */
        public static class MangbanchouduBean {
            private int doingCount;
            private int totalCount;

            public int getDoingCount() {
                return doingCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDoingCount(int doingCount) {
                this.doingCount = doingCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
