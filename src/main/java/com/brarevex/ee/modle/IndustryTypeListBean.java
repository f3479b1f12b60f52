/*
 * Holds a list of industry types: code and message around ObjectBean entries. Each entry has an
 * id, a name, the industry group it belongs to and three int values. Entries are plain data with
 * getters and setters and no checks.
 */
package com.brarevex.ee.modle;

import java.util.List;

public class IndustryTypeListBean {


    /**
     * message : success
     * code : 0
     * object : [{"belongsIndustry":"工业","id":9,"industryName":"常用有色金属冶炼","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":10,"industryName":"日用化学产品制造","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":11,"industryName":"日用硅酸盐制品制造","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":12,"industryName":"涉氨制冷企业 ","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":13,"industryName":"其他金属制造","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":14,"industryName":"非金属礼品及杂品制造","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":15,"industryName":"皮革制鞋及类似制品制造","isValid":1,"scort":100,"type":2},{"belongsIndustry":"工业","id":16,"industryName":"林产化学产品制造","isValid":1,"scort":100,"type":2},{"belongsIndustry":"服务业","id":17,"industryName":"婚娱用品零售经营","isValid":1,"scort":100,"type":3},{"belongsIndustry":"服务业","id":18,"industryName":"运营期汽车零配件销售企业","isValid":1,"scort":100,"type":3},{"belongsIndustry":"服务业","id":19,"industryName":"烟花爆竹","isValid":1,"scort":100,"type":3},{"belongsIndustry":"服务业","id":20,"industryName":"粮食收购及仓储","isValid":1,"scort":100,"type":3},{"belongsIndustry":"服务业","id":21,"industryName":"批发类农产品营销","isValid":1,"scort":100,"type":3},{"belongsIndustry":"服务业","id":22,"industryName":"食品经营","isValid":1,"scort":100,"type":3},{"belongsIndustry":"服务业","id":23,"industryName":"军品经营","isValid":1,"scort":100,"type":3},{"belongsIndustry":"教育培训","id":25,"industryName":"小学","isValid":1,"scort":100,"type":4}]
     */

    public String message;
    public int code;
    /**
     * Null until set; getObject returns this same list, not a copy.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * belongsIndustry : 工业
         * id : 9
         * industryName : 常用有色金属冶炼
         * isValid : 1
         * scort : 100
         * type : 2
         */

        private String belongsIndustry;
        /**
         * id is an int, and the sample's ids skip values (24 is absent between 23 and 25), so an
         * id cannot be used as a list index.
         */
        private int id;
        /**
         * Kept exactly as received; the sample's "涉氨制冷企业 " ends in a space, so comparing names
         * with typed text may need trimming first.
         */
        private String industryName;
        /**
         * An int, not a boolean; every sample entry has 1, and an unset entry reads 0.
         */
        private int isValid;
        /**
         * Every sample entry has 100 here; the value is only stored and returned.
         */
        private int scort;
        /**
         * In the sample, type 2 goes with 工业, 3 with 服务业 and 4 with 教育培训, but nothing in this
         * class enforces that pairing.
         */
        private int type;

        public String getBelongsIndustry() {
            return belongsIndustry;
        }

        public int getId() {
            return id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public int getIsValid() {
            return isValid;
        }

        public int getScort() {
            return scort;
        }

        public int getType() {
            return type;
        }

        public void setBelongsIndustry(String belongsIndustry) {
            this.belongsIndustry = belongsIndustry;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setScort(int scort) {
            this.scort = scort;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
